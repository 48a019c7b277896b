/*
 * Turns a swipe-to-refresh gesture into LottoFragment.reloadLottoResults. That call starts a new
 * download and stops the spinner at once rather than when the download ends.
 */
package app.lotto.results;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The swipe refresh listener */
public class LottoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  /** The fragment */
  public final LottoFragment fragment;

  public LottoRefreshListener(LottoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    LottoFragment.reloadLottoResults(fragment);
  }
}

/*
 * Turns a swipe-to-refresh gesture into ThunderFragment.reloadThunderResults. That call starts a
 * new download and stops the spinner at once rather than when the download ends.
 */
package app.lotto.results;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The swipe refresh listener */
public class ThunderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  /** The fragment */
  public final ThunderFragment fragment;

  public ThunderRefreshListener(ThunderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    ThunderFragment.reloadThunderResults(fragment);
  }
}

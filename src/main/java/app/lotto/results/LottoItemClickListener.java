package app.lotto.results;

import android.view.View;

/** The results adapter view holder click listener */
public class LottoItemClickListener implements View.OnClickListener {
  public final LottoResultsAdapter adapter;

  @Override
  public void onClick(View v) {
    // Invoke the listener
    LottoFragment.OnLottoResultListener listener = adapter.listener;
    // The adapter's listener was fixed when the adapter was built and may be null, in which case
    // clicks do nothing.
    if (listener != null) {
      listener.onLottoResultClicked();
    }
  }

  public LottoItemClickListener(LottoResultsAdapter adapter) {
    this.adapter = adapter;
  }
}

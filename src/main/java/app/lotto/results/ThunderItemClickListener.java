package app.lotto.results;

import android.view.View;

/** The results adapter view holder click listener */
public class ThunderItemClickListener implements View.OnClickListener {
  public final ThunderResultsAdapter adapter;

  @Override
  public void onClick(View v) {
    // Invoke the listener
    ThunderFragment.OnThunderResultListener listener = adapter.listener;
    // The adapter's listener was fixed when the adapter was built and may be null, in which case
    // clicks are ignored.
    if (listener != null) {
      listener.onThunderResultClicked();
    }
  }

  public ThunderItemClickListener(ThunderResultsAdapter adapter) {
    this.adapter = adapter;
  }
}

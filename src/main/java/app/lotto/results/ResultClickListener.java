/*
 * Forwards a tap on a result row to the adapter's EuroListener, checking for null on each click
 * because the adapter may have been built with a null listener.
 */
package app.lotto.results;

import android.view.View;

public class ResultClickListener implements View.OnClickListener {
    public final EuroResultsAdapter adapter;

    public ResultClickListener(EuroResultsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (null != this.adapter.listener) {
            this.adapter.listener.onEuroResultClicked();
        }
    }
}

package app.lottery.ui;

import android.view.View;

public class ResultItemClickListener implements View.OnClickListener {
    public final ResultsAdapter adapter;

    public ResultItemClickListener(ResultsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A click does nothing when the adapter was built with a null callback.
     */
    @Override
    public void onClick(View v) {
         // Clicking the item itself is forwarded to the adapter's listener
         if (adapter.callback != null)
             adapter.callback.onRandomClicked();
    }
}

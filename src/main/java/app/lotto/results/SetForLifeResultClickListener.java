/*
 * Passes a row tap to the adapter's SetForLifeListener, checking for null on every click since the
 * adapter can have been created with a null listener.
 */
package app.lotto.results;

import android.view.View;

public class SetForLifeResultClickListener implements View.OnClickListener {
    public final LifeResultsAdapter adapter;

    public SetForLifeResultClickListener(LifeResultsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (null != this.adapter.listener) {
            this.adapter.listener.onSetForLifeResultClicked();
        }
    }
}

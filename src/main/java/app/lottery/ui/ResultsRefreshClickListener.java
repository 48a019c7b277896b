/*
 * Handles a click by calling onSearchClicked on the listener returned for the owner fragment,
 * ignoring the view.
 */
package app.lottery.ui;

import android.view.View;

public class ResultsRefreshClickListener implements View.OnClickListener {
    public final Lotto49Fragment owner;

    public ResultsRefreshClickListener(Lotto49Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Lotto49Fragment.getListener(owner).onSearchClicked();
    }
}

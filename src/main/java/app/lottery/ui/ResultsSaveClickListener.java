/*
 * Handles a click by calling onSettingsClicked on the owner fragment's listener, ignoring the
 * clicked view.
 */
package app.lottery.ui;

import android.view.View;

public class ResultsSaveClickListener implements View.OnClickListener {
    public final Lotto49Fragment owner;

    public ResultsSaveClickListener(Lotto49Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Lotto49Fragment.getListener(owner).onSettingsClicked();
    }
}

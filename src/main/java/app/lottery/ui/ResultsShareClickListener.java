/*
 * Shares the app through Utils.shareApp, using the owner fragment's activity.
 */
package app.lottery.ui;

import android.view.View;

import com.alvedex.lotto.Utils;

public class ResultsShareClickListener implements View.OnClickListener {
    public final Lotto49Fragment owner;

    public ResultsShareClickListener(Lotto49Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Nothing is shared when getActivity() returns null.
        if (owner.getActivity() == null)
            return;

        // getActivity() is called again here rather than cached, so this reads the same activity
        // that was just checked.
        Utils.shareApp(owner.getActivity());
    }
}

package app.lottery.ui;

import android.view.View;

import com.alvedex.lotto.Utils;

public class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    /**
     * Keeps the fragment so getActivity() is read at click time, not at creation.
     */
    public ShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing is shared when getActivity() returns null.
        if (fragment.getActivity() == null)
            return;

        Utils.shareApp(fragment.getActivity());
    }
}

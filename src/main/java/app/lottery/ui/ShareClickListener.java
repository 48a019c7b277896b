package app.lottery.ui;

import android.view.View;

import b.y.O;

public class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    /**
     * Keeps the fragment so h() is read at click time, not at creation.
     */
    public ShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Nothing is shared when h() returns null.
        if (fragment.h() == null)
            return;

        O.a(fragment.h());
    }
}

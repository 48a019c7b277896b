package app.lottery.ui;

import android.view.View;

public class SettingsBackListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsBackListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // If h() gives null, the click does nothing.
        b.a.c_2 activity = this.fragment.h();
        if (null == activity)
            return;
        activity.onBackPressed();
    }
}

/*
 * Makes the back image button on the settings screen act like the system back key by calling
 * onBackPressed on the fragment's host activity.
 */
package app.lottery.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class SettingsBackListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsBackListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // If getActivity() gives null, the click does nothing.
        FragmentActivity activity = this.fragment.getActivity();
        if (null == activity)
            return;
        activity.onBackPressed();
    }
}

/*
 * Saves the tea notification switch. On each change it writes the new value under
 * "preference_notification_tea" in the activity's private preferences, then passes it to
 * Preferences.setNotificationEnabled with the key "Tea".
 */
package app.lottery.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.lottery.ui.preferences.Preferences;

public class TeaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public TeaCheckListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Nothing is stored while getActivity() returns null.
        if (this.fragment.getActivity() == null)
            return;

        Preferences preferences = new Preferences(this.fragment.getActivity());

        SharedPreferences.Editor preferenceEditor = preferences.activity.getPreferences(Context.MODE_PRIVATE).edit();
        preferenceEditor.putBoolean("preference_notification_tea", checked);
        // commit() writes synchronously, so the value is stored before setNotificationEnabled
        // runs.
        preferenceEditor.commit();

        preferences.setNotificationEnabled("Tea", checked);
    }
}

/*
 * Saves the lunch notification switch. On each change it writes the new value under
 * "preference_notification_lunch" in the activity's private preferences, then passes it to
 * Preferences.setNotificationEnabled with the key "Lunch".
 */
package app.lottery.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.lottery.ui.preferences.Preferences;

public class LunchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Nothing is stored while getActivity() returns null.
        if (this.fragment.getActivity() == null)
            return;

        Preferences preferences = new Preferences(this.fragment.getActivity());

        SharedPreferences.Editor preferenceEditor = preferences.activity.getPreferences(Context.MODE_PRIVATE).edit();
        preferenceEditor.putBoolean("preference_notification_lunch", checked);
        // commit() writes synchronously, so the value is stored before setNotificationEnabled
        // runs.
        preferenceEditor.commit();

        preferences.setNotificationEnabled("Lunch", checked);
    }

    public LunchCheckListener(SettingsFragment fragment) {

        this.fragment = fragment;
    }
}

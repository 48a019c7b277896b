package app.lottery.ui.preferences;

import android.app.Activity;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The 49s notification settings: the activity whose preferences hold the switches, and the push
 * topics ("Lunch", "Tea") that the notifications come on.
 */
public class Preferences {
    public final Activity activity;

    public Preferences(Activity activity) {
        this.activity = activity;
    }

    /** Subscribes to the topic's pushes when enabled, and unsubscribes otherwise. */
    public void setNotificationEnabled(String topic, boolean enabled) {
        if (enabled)
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        else
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }
}

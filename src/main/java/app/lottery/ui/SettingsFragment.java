/*
 * Builds the settings screen: a back button, two notification switches and a share row. Each
 * control gets its own listener that keeps this fragment. The switches start from the activity's
 * private preferences, on by default when a key is absent, and are hidden when no activity is
 * attached.
 */
package app.lottery.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.alvedex.lotto.national_lottery.R;

public class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        // Set the back button onClickListener
        ImageButton backBtn = view.findViewById(R.id.imageButtonBack);
        // The listener keeps the fragment rather than the activity, so it can look the activity up
        // when it is clicked.
        backBtn.setOnClickListener(new SettingsBackListener(this));

        // Set the lunch and tea notification selections
        Switch switchLunch = view.findViewById(R.id.switchNotificationLunch);
        Switch switchTea = view.findViewById(R.id.switchNotificationTea);

        if (getActivity() != null) {
            Activity activity = getActivity();
            // getPreferences reads the activity's own preference file, so changes made by the
            // switches show here only if they are written to that same file under these keys.
            switchLunch.setChecked(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("preference_notification_lunch", true));
            switchTea.setChecked(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("preference_notification_tea", true));
        } else {
            // Without an activity there are no preferences to show
            switchLunch.setVisibility(View.GONE);
            // Hidden switches still get listeners below, but they cannot be toggled while hidden.
            switchTea.setVisibility(View.GONE);
        }

        // Listeners are attached after setChecked, so setting the initial states does not fire
        // them.
        switchLunch.setOnCheckedChangeListener(new LunchCheckListener(this));
        switchTea.setOnCheckedChangeListener(new TeaCheckListener(this));

        // The whole row is clickable, not only an icon inside it.
        LinearLayout layoutShare = view.findViewById(R.id.layoutShare);
        layoutShare.setOnClickListener(new ShareClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

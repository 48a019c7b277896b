package c.b.b;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for the rate-this-app dialog library's dialog (a framework DialogFragment): shows the
 * app name and a rate button that opens the app's store page by id and tells the listener. Only
 * the arguments the app's layout needs are kept.
 */
public class l extends DialogFragment implements f_2.a_2 {
    private final String appId;
    private final String appName;
    private final int iconRes;
    private final f_2 listener;

    public l(String appId, String appName, int iconColor, int titleColor, int backgroundColor,
             int textColor, boolean showFeedback, String feedbackEmail, boolean cancelable,
             int iconRes, int iconTint, int buttonColor, int buttonTextColor, int contentTextColor,
             int starColor, int ratingColor, int dividerColor, boolean showNeverButton, f_2 listener) {
        this.appId = appId;
        this.appName = appName;
        this.iconRes = iconRes;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setIcon(iconRes)
                .setTitle(appName)
                .setMessage("Enjoying " + appName + "? Please rate it.")
                .setPositiveButton("Rate", (dialog, which) -> rate())
                .setNegativeButton("Later", null)
                .create();
    }

    private void rate() {
        m.optOut(getActivity());
        listener.a(this, 5f);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
    }
}

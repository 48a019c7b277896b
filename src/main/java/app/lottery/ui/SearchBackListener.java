/*
 * Makes the back image button on the search screen act like the system back key by calling
 * onBackPressed on the fragment's host activity.
 */
package app.lottery.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class SearchBackListener implements View.OnClickListener {

    public final SearchFragment fragment;

    public SearchBackListener(SearchFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        // If getActivity() gives null, the click does nothing.
        if (null == activity)
            return;
        activity.onBackPressed();
    }
}

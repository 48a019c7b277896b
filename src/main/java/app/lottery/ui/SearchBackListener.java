package app.lottery.ui;

import android.view.View;

public class SearchBackListener implements View.OnClickListener {

    public final SearchFragment fragment;

    public SearchBackListener(SearchFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        b.a.c_2 activity = fragment.h();
        // If h() gives null, the click does nothing.
        if (null == activity)
            return;
        activity.onBackPressed();
    }
}

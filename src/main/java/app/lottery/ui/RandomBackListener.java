package app.lottery.ui;

import android.view.View;

public class RandomBackListener implements View.OnClickListener {

    public final RandomFragment fragment;

    public RandomBackListener(RandomFragment fragment) {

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

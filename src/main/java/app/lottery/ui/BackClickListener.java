package app.lottery.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class BackClickListener implements View.OnClickListener {
    public final LotteryFragment lotteryFragment;

    public BackClickListener(LotteryFragment lotteryFragment) {
        this.lotteryFragment = lotteryFragment;
    }

    @Override
    public void onClick(View v) {
        // Cause pressing the back button to generate a back key press
        // so that the containing activity gets this!
        FragmentActivity activity = lotteryFragment.getActivity();

        if (activity == null)
            return;

        activity.onBackPressed();
    }
}

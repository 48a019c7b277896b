/*
 * Switches the fragment to last-seen sorting: it marks the last-seen button as current and resets
 * the other two. It then sets sortMode and recomputes the results.
 */
package app.lottery.ui;

import android.view.View;

import com.alvedex.lotto.national_lottery.R;

public class SortLastSeenClickListener implements View.OnClickListener {
    public final LotteryFragment lotteryFragment;

    public SortLastSeenClickListener(LotteryFragment lotteryFragment) {
        this.lotteryFragment = lotteryFragment;
    }

    @Override
    public void onClick(View v) {
        lotteryFragment.lastSeenButton.setBackgroundResource(R.drawable.lottery_selection_current);
        lotteryFragment.frequencyButton.setBackgroundResource(R.drawable.lottery_selecton);
        lotteryFragment.triplesButton.setBackgroundResource(R.drawable.lottery_selecton);
        // Assigned before updateResults, which reads the mode when it rebuilds the list.
        lotteryFragment.sortMode = LotteryFragment.SortMode.LastSeen;
        lotteryFragment.updateResults();
    }
}

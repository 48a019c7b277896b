/*
 * Switches the fragment to triples sorting: it marks the triples button as current and resets the
 * other two. It then sets sortMode and recomputes the results.
 */
package app.lottery.ui;

import android.view.View;

import com.alvedex.lotto.national_lottery.R;

public class SortTriplesClickListener implements View.OnClickListener {
    public final LotteryFragment lotteryFragment;

    public SortTriplesClickListener(LotteryFragment lotteryFragment) {
        this.lotteryFragment = lotteryFragment;
    }

    @Override
    public void onClick(View v) {
        lotteryFragment.lastSeenButton.setBackgroundResource(R.drawable.lottery_selecton);
        lotteryFragment.frequencyButton.setBackgroundResource(R.drawable.lottery_selecton);
        lotteryFragment.triplesButton.setBackgroundResource(R.drawable.lottery_selection_current);
        // Assigned before updateResults, so the rebuilt list uses triples ordering.
        lotteryFragment.sortMode = LotteryFragment.SortMode.Triples;
        lotteryFragment.updateResults();
    }
}

/*
 * Forwards every item selection on the first spinner to the fragment given at construction,
 * whatever the position or id.
 */
package app.lottery.ui;

import android.view.View;
import android.widget.AdapterView;

public class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final LotteryFragment lotteryFragment;

    public FirstSpinnerListener(LotteryFragment lotteryFragment) {
        this.lotteryFragment = lotteryFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The fragment works out its own state through the static FirstNumberSelected, so the
        // spinner arguments are not passed on.
        LotteryFragment.FirstNumberSelected(lotteryFragment);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing here...
    }
}

/*
 * Sets the fragment's lunch flag from whichever time button is checked, then recomputes the
 * results.
 */
package app.lottery.ui;

import android.widget.RadioGroup;

import com.alvedex.lotto.national_lottery.R;

public class TimeSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final LotteryFragment lotteryFragment;

    public TimeSelectionListener(LotteryFragment lotteryFragment) {
        this.lotteryFragment = lotteryFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the checked id from the fragment's time group rather than using checkedId. With no
        // button checked the id is -1, so lunch is set false.
        int id = LotteryFragment.getTimeGroup(lotteryFragment).getCheckedRadioButtonId();
        LotteryFragment.setLunchSelected(lotteryFragment, id == R.id.radioButtonLunch);
        // Runs after the flag is set, so the results reflect the new time selection.
        lotteryFragment.updateResults();
    }
}

/*
 * Forwards clicks on the Start/Stop button to RandomFragment.toggleTimer, which starts or stops
 * the shuffle.
 */
package app.lottery.ui;

import android.view.View;

public class RandomStartListener implements View.OnClickListener {
    public final RandomFragment fragment;

    public RandomStartListener(RandomFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RandomFragment.toggleTimer(fragment);
    }
}

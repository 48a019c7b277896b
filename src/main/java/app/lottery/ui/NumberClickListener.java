/*
 * Routes a click on one number cell to SearchFragment.toggle; number is the zero-based cell index,
 * so index 0 is ball 01.
 */
package app.lottery.ui;

import android.view.View;

public class NumberClickListener implements View.OnClickListener {

    public final int number;
    public final SearchFragment fragment;

    public NumberClickListener(SearchFragment searchFragment, int index) {

        fragment = searchFragment;
        number = index;
    }

    @Override
    public void onClick(View view) {
        SearchFragment.toggle(fragment, number);
    }
}

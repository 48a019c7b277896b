/*
 * Connects the swipe gesture to the fragment: every pull on the layout invokes
 * SetForLifeFragment.requestRefresh for the fragment given at construction.
 */
package app.lotto.results;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SetForLifeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SetForLifeFragment fragment;

    public SetForLifeRefreshListener(SetForLifeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        SetForLifeFragment.requestRefresh(fragment);
    }
}

/*
 * Links the swipe gesture to the fragment: each pull on the SwipeRefreshLayout calls
 * EuroFragment.requestRefresh for the fragment given at construction.
 */
package app.lotto.results;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class EuroRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final EuroFragment fragment;

    public EuroRefreshListener(EuroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        EuroFragment.requestRefresh(fragment);
    }
}

package app.lottery.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ResultsSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Lotto49Fragment owner;

    public ResultsSwipeRefreshListener(Lotto49Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // The swipe gesture and refresh() share one path through the fragment.
        Lotto49Fragment.refresh(owner);
    }
}

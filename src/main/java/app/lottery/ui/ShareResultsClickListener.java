/*
 * Shares one result row as text: the row's date text, a blank line, then the lunch and tea
 * summaries captured when the row was bound.
 */
package app.lottery.ui;

import android.content.Context;
import android.view.View;

import com.alvedex.lotto.Utils;

public class ShareResultsClickListener implements View.OnClickListener {
    public final String lunchSummary;
    public final String teaSummary;
    public final ResultsAdapter.ResultsViewHolder holder;

    public ShareResultsClickListener(ResultsAdapter adapter,
                                     ResultsAdapter.ResultsViewHolder holder,
                                     String lunchSummary, String teaSummary) {
        this.holder = holder;
        this.lunchSummary = lunchSummary;
        this.teaSummary = teaSummary;
    }

    @Override
    public void onClick(View buttonView) {
        // The context comes from the row's own view, so no fragment or activity reference is
        // needed.
        Context context = holder.itemView.getContext();

        if (context == null)
            return;

        // For example, this gives "Sat\n\nLunchTime: 1 2 3 4 5 6 + 7\nTeaTime: Pending Results\n".
        // A hidden section's summary is empty and drops out.
        Utils.shareText(context, "UK49 Lotto Results",
                String.format("%s\n\n%s%s", ResultsAdapter.ResultsViewHolder.getDateText(holder).getText(),
                        lunchSummary, teaSummary));
    }
}

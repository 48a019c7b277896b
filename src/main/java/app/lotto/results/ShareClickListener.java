/*
 * Shares one EuroResultsAdapter row as plain text. The summary is fixed at bind time and the date
 * is read from the holder's date view when clicked. Both are joined under a fixed title and passed
 * to Utils.shareText.
 */
package app.lotto.results;

import android.content.Context;
import android.view.View;

import com.alvedex.lotto.Utils;

public class ShareClickListener implements View.OnClickListener {
    public final EuroResultsAdapter.EuroResultHolder holder;
    public final String summary;

    public ShareClickListener(EuroResultsAdapter adapter, EuroResultsAdapter.EuroResultHolder holder, String summary) {
        this.holder = holder;
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        // Resolved when clicked; without a context the method returns and nothing is shared.
        Context context = holder.rootView.getContext();
        if (context == null) {
            return;
        }

        String drawDate = holder.getDateText().getText().toString();
        String title = "EuroMillions Results";
        // Puts title, date and summary on separate lines; an empty summary, left when the draw did
        // not have seven numbers, gives only title and date.
        String result = String.format("%s\n%s\n%s", title, drawDate, summary);
        Utils.shareText(context, title, result);
    }
}

/*
 * Shares the draw shown in one LifeResultsAdapter row. The holder and a summary built at bind time
 * are captured when the listener is created, while the date is read from the row's view at click
 * time. The text goes to Utils.shareText under a fixed title.
 */
package app.lotto.results;

import android.content.Context;
import android.view.View;

import com.alvedex.lotto.Utils;

public class SetForLifeShareClickListener implements View.OnClickListener {
    public final LifeResultsAdapter.LifeResultViewHolder holder;
    public final String summary;

    public SetForLifeShareClickListener(LifeResultsAdapter adapter, LifeResultsAdapter.LifeResultViewHolder holder, String summary) {
        this.holder = holder;
        this.summary = summary;
    }

    @Override
    public void onClick(View v) {
        // The context is taken from the row's view when clicked; a null context ends the click
        // without sharing.
        Context context = holder.root.getContext();
        if (context == null) {
            return;
        }

        // The date is whatever text the holder shows now, while the summary stays as it was when
        // this listener was created.
        String drawDate = holder.getDateText().getText().toString();
        String title = "Set For Life Results";
        // Layout is title, date and summary on separate lines, as in "Set For Life
        // Results\n<date>\n<summary>".
        String result = String.format("%s\n%s\n%s", title, drawDate, summary);
        Utils.shareText(context, title, result);
    }
}

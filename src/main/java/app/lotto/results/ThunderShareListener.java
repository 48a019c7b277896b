/*
 * Shares one Thunderball row. The text is the title, then the date currently on the row, then the
 * numbers line captured when the row was bound.
 */
package app.lotto.results;

import android.content.Context;
import android.view.View;

import com.alvedex.lotto.Utils;

/** Class for communicating share event */
public class ThunderShareListener implements View.OnClickListener {
  public final ThunderResultsAdapter.ThunderResultViewHolder holder;
  public final String shareText;

  public ThunderShareListener(ThunderResultsAdapter adapter, ThunderResultsAdapter.ThunderResultViewHolder holder, String shareText) {
    this.holder = holder;
    this.shareText = shareText;
  }

  @Override
  public void onClick(View v) {
    Context context = holder.root.getContext();

    // With no context there is nothing to start the share from, so the click is ignored.
    if (context == null) return;

    Utils.shareText(context, "ThunderBall Results",
            String.format("%s\n%s\n%s",
                    "ThunderBall Results", holder.getDateText().getText(), shareText));
  }
}

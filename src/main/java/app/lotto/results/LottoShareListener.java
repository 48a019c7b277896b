/*
 * Shares one row's result. The text is the title, then the date currently shown on the row, then
 * the numbers line captured at bind time.
 */
package app.lotto.results;

import android.content.Context;
import android.view.View;

import com.alvedex.lotto.Utils;

/** Class for communicating share event */
public class LottoShareListener implements View.OnClickListener {
  public final LottoResultsAdapter.LottoResultViewHolder holder;
  public final String shareText;

  public LottoShareListener(LottoResultsAdapter adapter, LottoResultsAdapter.LottoResultViewHolder holder, String shareText) {
    this.holder = holder;
    this.shareText = shareText;
  }

  @Override
  public void onClick(View v) {
    Context context = holder.root.getContext();

    // Without a context there is no way to start the share, so the click does nothing.
    if (context == null) return;

    Utils.shareText(context, "Lotto Results",
            String.format("%s\n%s\n%s",
                    "Lotto Results", holder.getDateText().getText(), shareText));
  }
}

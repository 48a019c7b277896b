/*
 * Binds each Lotto draw key in items to a row by fetching its LottoDraw2 record, showing its date
 * and seven comma-separated numbers, and attaching share and row click listeners.
 * LottoFragment.bindLottoResults replaces items with every key from the DAO and then calls
 * notifyDataSetChanged, so the adapter never edits the list itself. Row clicks reach the listener
 * held here through LottoItemClickListener, which skips the call when it is null. Share clicks go
 * to LottoShareListener with the text built during the bind.
 */
package app.lotto.results;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvedex.lotto.Utils;

import com.alvedex.lotto.national_lottery.R;

import app.lottery.data.LottoDraw2;

import java.util.ArrayList;
import java.util.List;

/** Adapter for the recycler view */
public class LottoResultsAdapter extends RecyclerView.Adapter<LottoResultsAdapter.LottoResultViewHolder> {
  /**
   * String keys for findByNumber, one per row. The initial empty list makes getItemCount return
   * zero until the fragment binds results.
   */
  public List<String> items = new ArrayList<>();

  /**
   * Set when LottoFragment builds the adapter in onCreateView, after onAttach has filled the
   * fragment's listener. onDetach clears only the fragment's field, not this copy.
   */
  public final LottoFragment.OnLottoResultListener listener;

  public LottoResultsAdapter(LottoFragment.OnLottoResultListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public LottoResultViewHolder onCreateViewHolder(
          @NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_lotto_results, parent, false);
    return new LottoResultViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final @NonNull LottoResultViewHolder holder, int position) {
    // retrieve the corresponding result
    holder.resultKey = items.get(position);

    // Fetched again on every bind, so a recycled holder queries the database whenever its row
    // comes back into view.
    LottoDraw2 result = Utils.db.lottoDao().findByNumber(holder.resultKey);

    // Sanity check
    if (result == null) return;

    // Otherwise, update view
    holder.getDateText().setText(result.drawDate);

    // Empty unless the record has exactly seven parts; otherwise the share text carries no
    // numbers.
    String resultStr = "";

    // No trimming is done: "1,2,3,4,5,6,7" puts 1 to 7 in the views and yields "Numbers: 1 2 3 4 5
    // 6 + 7" with a trailing newline, the seventh value set apart by the plus sign.
    String[] nums = result.numbers.split(",");
    if (nums.length == 7) {
      holder.getNumber1().setText(nums[0]);
      holder.getNumber2().setText(nums[1]);
      holder.getNumber3().setText(nums[2]);
      holder.getNumber4().setText(nums[3]);
      holder.getNumber5().setText(nums[4]);
      holder.getNumber6().setText(nums[5]);
      holder.getNumber7().setText(nums[6]);
      // Reads back the values just set on the views, so it depends on the setText calls running
      // first.
      resultStr = String.format("Numbers: %s %s %s %s %s %s + %s\n",
                                          holder.getNumber1().getText(), holder.getNumber2().getText(),
                                          holder.getNumber3().getText(), holder.getNumber4().getText(),
                                          holder.getNumber5().getText(), holder.getNumber6().getText(),
                                          holder.getNumber7().getText());
    }

    final String message = resultStr;

    // Set the click listener to share
    holder.getShareButton().setOnClickListener(
            new LottoShareListener(LottoResultsAdapter.this, holder, message));

    // Set the click listener for data view
    holder.root.setOnClickListener(new LottoItemClickListener(LottoResultsAdapter.this));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /** The view holder for this result */
  public class LottoResultViewHolder extends RecyclerView.ViewHolder {
    // The root view
    public final View root;
    // The text view displaying the date
    public TextView dateText;
    // The share button
    public ImageButton shareButton;
    // Number text views
    public TextView number1, number2, number3, number4, number5, number6, number7;
    // The result key
    public String resultKey;

    /**
     * Caches the date view, the share button and the seven number views once per inflated row.
     */
    public LottoResultViewHolder(View view) {
      super(view);
      root = view;
      dateText = view.findViewById(R.id.textDateString);
      shareButton = view.findViewById(R.id.btnShareResults);
      number1 = view.findViewById(R.id.textNumber1);
      number2 = view.findViewById(R.id.textNumber2);
      number3 = view.findViewById(R.id.textNumber3);
      number4 = view.findViewById(R.id.textNumber4);
      number5 = view.findViewById(R.id.textNumber5);
      number6 = view.findViewById(R.id.textNumber6);
      number7 = view.findViewById(R.id.textNumber7);
    }

    public TextView getDateText() {
      return dateText;
    }

    public TextView getNumber1() {
      return number1;
    }

    public TextView getNumber2() {
      return number2;
    }

    public TextView getNumber3() {
      return number3;
    }

    public TextView getNumber4() {
      return number4;
    }

    public TextView getNumber5() {
      return number5;
    }

    public TextView getNumber6() {
      return number6;
    }

    public TextView getNumber7() {
      return number7;
    }

    public ImageButton getShareButton() {
      return shareButton;
    }

    @Override
    public String toString() {
      return super.toString() + " '" + dateText.getText() + "'";
    }
  }
}

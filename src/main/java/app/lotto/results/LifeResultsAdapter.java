/*
 * Binds each draw number in items to a row by fetching its LifeDraw from the database, showing its
 * date and six comma-separated numbers, and attaching a share listener and a row click listener.
 * The owner fills items, and getItemCount follows its size. Each holder caches its child views
 * when the row is inflated, so a bind only sets text and listeners.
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

import app.lottery.data.LifeDraw;

import java.util.ArrayList;
import java.util.List;

public class LifeResultsAdapter extends RecyclerView.Adapter<LifeResultsAdapter.LifeResultViewHolder> {
  /**
   * Draw numbers, one per row in display order. The records are looked up by these keys at bind
   * time, not stored here.
   */
  public List<Integer> items = new ArrayList<>();

  /**
   * Captured once at construction and handed to every row click listener, so a later change to the
   * owner's listener field does not reach this adapter.
   */
  public final SetForLifeFragment.SetForLifeListener listener;

  public LifeResultsAdapter(SetForLifeFragment.SetForLifeListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public LifeResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.fragment_life_results, parent, false);
    return new LifeResultViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull final LifeResultViewHolder holder, int position) {
    // retrieve the corresponding result
    holder.resultKey = items.get(position);

    // The lookup runs on every bind, so a recycled holder queries the database again each time its
    // row scrolls into view.
    LifeDraw result = Utils.db.lifeDrawDao().findByDrawNumber(holder.resultKey);

    // Sanity check
    if (result == null) return;

    // Otherwise, update view
    holder.getDateText().setText(result.drawDate);

    // Stays empty unless the record splits into exactly six parts; with any other count the share
    // text carries no numbers.
    String resultStr = "";

    // The split does no trimming: "1,2,3,4,5,6" fills the six views with 1 to 6 and gives
    // "Numbers: 1 2 3 4 5 + 6" plus a newline, with the last value set apart by the plus sign.
    String[] nums = result.numbers.split(",");
    if (nums.length == 6) {
      holder.getNumber1().setText(nums[0]);
      holder.getNumber2().setText(nums[1]);
      holder.getNumber3().setText(nums[2]);
      holder.getNumber4().setText(nums[3]);
      holder.getNumber5().setText(nums[4]);
      holder.getNumber6().setText(nums[5]);
      // Reads the text back from the views just set, so this must stay after the setText calls
      // above.
      resultStr = String.format("Numbers: %s %s %s %s %s + %s\n",
              holder.getNumber1().getText(), holder.getNumber2().getText(),
              holder.getNumber3().getText(), holder.getNumber4().getText(),
              holder.getNumber5().getText(), holder.getNumber6().getText());
    }

    final String message = resultStr;

    // Set the click listener to share
    holder.getShareButton().setOnClickListener(new SetForLifeShareClickListener(this, holder, message));

    // Set the click listener for data view
    holder.root.setOnClickListener(new SetForLifeResultClickListener(this));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /** The view holder for this result */
  public class LifeResultViewHolder extends RecyclerView.ViewHolder {
    // The root view
    public final View root;
    // The text view displaying the date
    public TextView dateText;
    // The share button
    public ImageButton shareButton;
    // Number text views
    public TextView number1, number2, number3, number4, number5, number6;
    // The result key
    public Integer resultKey;

    /**
     * Finds each child view once when the row is inflated; later binds only change text and
     * listeners.
     */
    public LifeResultViewHolder(View view) {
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

    public ImageButton getShareButton() {
      return shareButton;
    }

    @Override
    public String toString() {
      // Appends the shown date to the default holder description, which makes logged holders
      // easier to tell apart.
      return super.toString() + " '" + dateText.getText() + "'";
    }
  }
}

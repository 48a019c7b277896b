/*
 * Renders each draw number in items as one row. onBindViewHolder looks up the full EuroDraw for
 * that number, fills the date and seven number views, and wires share and click listeners.
 * EuroFragment replaces items from outside. Row clicks reach the fragment's EuroListener through
 * ResultClickListener, and shares go through ShareClickListener with a summary text built during
 * binding.
 */
package app.lotto.results;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lottery.data.EuroDraw;

import com.alvedex.lotto.Utils;

import com.alvedex.lotto.national_lottery.R;

import java.util.ArrayList;
import java.util.List;

public class EuroResultsAdapter extends RecyclerView.Adapter<EuroResultsAdapter.EuroResultHolder> {
    public final EuroFragment.EuroListener listener;
    /**
     * Starts empty so getItemCount returns 0 before the first load; EuroFragment swaps in a new
     * list later.
     */
    public List<String> items = new ArrayList<>();

    public EuroResultsAdapter(EuroFragment.EuroListener listener) {
        this.listener = listener;
    }

    @Override
    public EuroResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_euro_results, parent, false);
        return new EuroResultHolder(view);
    }


    @Override
    public void onBindViewHolder(final EuroResultHolder holder, int position) {
        // Set before the lookup so the holder records this position's number even if no draw is
        // found.
        holder.drawNumber = items.get(position);
        EuroDraw draw = Utils.db.euroDrawDao().findByDrawNumber(holder.drawNumber);
        // With no stored draw the method returns early, so a recycled holder keeps the texts and
        // listeners from its previous binding.
        if (draw == null) {
            return;
        }

        holder.getDateText().setText(draw.drawDate);
        // numbers is comma-separated, so '1,2,3,4,5,6,7' splits into 7 fields.
        String[] numbers = draw.numbers.split(",");
        String summary = "";
        // Only exactly seven fields fill the views; any other count leaves them untouched and the
        // share summary empty.
        if (numbers.length == 7) {
            holder.getNumber1().setText(numbers[0]);
            holder.getNumber2().setText(numbers[1]);
            holder.getNumber3().setText(numbers[2]);
            holder.getNumber4().setText(numbers[3]);
            holder.getNumber5().setText(numbers[4]);
            holder.getNumber6().setText(numbers[5]);
            holder.getNumber7().setText(numbers[6]);

            // Reads back the texts just set: six numbers separated by spaces, then a plus sign and
            // the seventh, e.g. 'Numbers: 1 2 3 4 5 6 + 7' followed by a newline.
            summary = String.format(
                    "Numbers: %s %s %s %s %s %s + %s\n",
                    holder.getNumber1().getText(),
                    holder.getNumber2().getText(),
                    holder.getNumber3().getText(),
                    holder.getNumber4().getText(),
                    holder.getNumber5().getText(),
                    holder.getNumber6().getText(),
                    holder.getNumber7().getText()
            );
        }
        // New listeners replace those from any earlier binding of this recycled holder, and the
        // share listener keeps this row's summary.
        holder.getShareButton().setOnClickListener(new ShareClickListener(this, holder, summary));
        holder.rootView.setOnClickListener(new ResultClickListener(this));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches a row's child views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    public class EuroResultHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public TextView dateText;
        public TextView number1;
        public TextView number2;
        public TextView number3;
        public TextView number4;
        public TextView number5;
        public TextView number6;
        public TextView number7;
        public ImageButton shareButton;
        /**
         * Draw number currently bound to this row, written in onBindViewHolder.
         */
        public String drawNumber;

        public EuroResultHolder(View view) {
            super(view);
            rootView = view;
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
            // Adds the displayed date text in quotes to the default description.
            return super.toString() + " '" + dateText.getText() + "'";
        }
    }

}

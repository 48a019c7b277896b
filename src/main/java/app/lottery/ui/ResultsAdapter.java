package app.lottery.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lottery.data.Lotto49Draw;
import app.download.ConfigRepository;

import com.alvedex.lotto.Utils;

import com.alvedex.lotto.national_lottery.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds a list of draw-date strings to result rows in a RecyclerView. Each bind looks its date up
 * in the database, then fills the lunch and tea sections from comma-separated values. The first
 * value goes in the seventh slot, and the other six are sorted numerically unless numbersSorted is
 * set, with flagged numbers shown in red. On the first row, an incomplete stored draw falls back
 * to ConfigRepository.cache when the dates match. Each bind also builds the text that row's share
 * button sends and attaches the click listeners.
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultsViewHolder> {
    /**
     * Receives item clicks through ResultItemClickListener; when it is null those clicks do
     * nothing.
     */
    public final Lotto49Fragment.ResultsListener callback;
    /**
     * There is one row per entry: getItemCount returns its size and onBindViewHolder indexes it by
     * position, so it must not be null.
     */
    public List<String> dates = new ArrayList<>();
    /**
     * Indexed by number minus one, so numbers 1 to 49 use slots 0 to 48, and null means nothing is
     * flagged.
     */
    public boolean[] highlightedNumbers;
    /**
     * When true, the six main numbers keep their stored order; when false, they are sorted
     * numerically before display.
     */
    public boolean numbersSorted;
    /**
     * Master switch for the lunch section; lunchSelections can only hide it further for a row,
     * never show it.
     */
    public boolean showLunch;
    /**
     * Master switch for the tea section; teaSelections can only hide it further for a row.
     */
    public boolean showTea;
    /**
     * Per-row flags indexed like dates, so they need at least as many entries as dates. Null means
     * every row follows showLunch alone.
     */
    public List<Boolean> lunchSelections;
    /**
     * Per-row flags indexed like dates; null means every row follows showTea alone.
     */
    public List<Boolean> teaSelections;

    public ResultsAdapter(Lotto49Fragment.ResultsListener callback) {
        this.callback = callback;
        highlightedNumbers = null;
    }

    /**
     * Sorts the array in place through NumericStringComparator. For example, {"12","3","45"}
     * becomes {"3","12","45"} instead of the text order {"12","3","45"}.
     */
    public static void sortNumbers(String[] array) {
        // Sort in-place, with support for arbitrary textual content using a numeric sort
        Arrays.sort(array, new NumericStringComparator());
    }

    /**
     * Also clears the highlights and both per-row filters, so every row falls back to showLunch
     * and showTea. This method only assigns fields; it sends no change notification itself.
     */
    public void setData(List<String> dates, boolean numbersSorted, boolean showLunch, boolean showTea) {
        this.dates = dates;
        this.numbersSorted = numbersSorted;
        this.showLunch = showLunch;
        this.showTea = showTea;
        this.highlightedNumbers = null;
        this.lunchSelections = null;
        this.teaSelections = null;
    }

    /**
     * Keeps the caller's array and lists as given, so changes the caller makes later show up on
     * the next bind. No change notification is sent here.
     */
    public void setDataWithFilters(List<String> dates, boolean numbersSorted, boolean showLunch, boolean showTea,
                                   boolean[] highlightedNumbers, List<Boolean> lunchSelections, List<Boolean> teaSelections) {
        this.dates = dates;
        this.numbersSorted = numbersSorted;
        this.showLunch = showLunch;
        this.showTea = showTea;
        this.highlightedNumbers = highlightedNumbers;
        this.lunchSelections = lunchSelections;
        this.teaSelections = teaSelections;
    }

    @Override
    public ResultsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_lotto49_results, parent, false);
        return new ResultsViewHolder(item);
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public void onBindViewHolder(ResultsViewHolder holder, int position) {
        // Stores the date on the holder so the holder records which entry it currently shows.
        holder.date = dates.get(position);
        // Queries the database on every bind, including for reused holders.
        Lotto49Draw draw = Utils.db.lotto49Dao().findByDrawDate(holder.date);

        // With no draw the row shows only its date, and its share button does nothing.
        if (draw == null) {
            ResultsViewHolder.getDateText(holder).setText(holder.date);
            ResultsViewHolder.getLunchLayout(holder).setVisibility(View.GONE);
            ResultsViewHolder.getTeaLayout(holder).setVisibility(View.GONE);
            // Holders are reused, so clearing the listener stops a previous row's summary from
            // being shared from this row.
            ResultsViewHolder.getShareButton(holder).setOnClickListener(null);
            return;
        }

        // The row shows the draw's own drawDate rather than holder.date.
        ResultsViewHolder.getDateText(holder).setText(draw.drawDate);

        // Stays empty when the section is hidden, so the shared text then leaves lunch out.
        String summaryLunch = "";
        boolean shouldDisplayLunch = showLunch;

        if (lunchSelections != null) {
            // The per-row flag is ANDed in, so a true entry cannot show lunch when showLunch is
            // false.
            shouldDisplayLunch = shouldDisplayLunch && lunchSelections.get(position);
        }

        if (shouldDisplayLunch) {
            // Reset first because holders are reused; only the first-row fallback below turns it
            // back on.
            ResultsViewHolder.getLunchNewLabel(holder).setVisibility(View.GONE);
            // A null column gives an empty array, and an empty string gives one empty part; both
            // fail the seven-part test below.
            String[] numbers = draw.lunchNumbers == null ? new String[0] : draw.lunchNumbers.split(","); // For UK49, only 6 numbers and bonus

            // While the first entry is still incomplete, fall back to the cached
            // latest draw for the same date and flag it as new if it is complete.
            if ((position == 0) && (numbers.length != 7)) {
                // The cache replaces the numbers only when its drawDate equals this draw's date.
                // For example, if row 0 stores "4,9" (2 parts) and the cache holds a seven-part
                // lunch value for that date, the cached value is shown.
                if ((ConfigRepository.cache != null) && ConfigRepository.cache.drawDate.equals(draw.drawDate))
                    numbers = ConfigRepository.cache.lunchNumbers.split(","); // For UK49, only 6 numbers and bonus

                // NEW appears only when the replacement is complete. With a different cache date,
                // numbers stays short and the label stays hidden.
                if (numbers.length == 7)
                    ResultsViewHolder.getLunchNewLabel(holder).setVisibility(View.VISIBLE);
            }

            // Exactly seven parts are required; six or eight parts both fall through to the
            // pending label.
            if (numbers.length == 7) {
                // The first value goes in the seventh view, which the summary prints after the
                // "+".
                ResultsViewHolder.getLunchNumber7(holder).setText(numbers[0]);
                // Takes indices 1 to 6, so sorting this copy leaves numbers[0] and the numbers
                // array itself unchanged.
                String[] sortedNumbers = Arrays.copyOfRange(numbers, 1, 7);

                // For example, "30,7,12,1,44,9" is shown as 1, 7, 9, 12, 30, 44 when numbersSorted
                // is false.
                if (!numbersSorted)
                    sortNumbers(sortedNumbers);

                ResultsViewHolder.getLunchNumber1(holder).setText(sortedNumbers[0]);
                ResultsViewHolder.getLunchNumber2(holder).setText(sortedNumbers[1]);
                ResultsViewHolder.getLunchNumber3(holder).setText(sortedNumbers[2]);
                ResultsViewHolder.getLunchNumber4(holder).setText(sortedNumbers[3]);
                ResultsViewHolder.getLunchNumber5(holder).setText(sortedNumbers[4]);
                ResultsViewHolder.getLunchNumber6(holder).setText(sortedNumbers[5]);
                // The numbers and the pending label are toggled together, so exactly one of them
                // is visible.
                ResultsViewHolder.getLunchNumbersLayout(holder).setVisibility(View.VISIBLE);
                ResultsViewHolder.getLunchNoLabel(holder).setVisibility(View.GONE);
                // All seven views are passed in, so the first value can be shown in red too.
                highlightNumbers(holder.lunchNumberViews);

                // Built from the views' text after sorting, so the shared line matches the order
                // on screen.
                summaryLunch = String.format("LunchTime: %s %s %s %s %s %s + %s\n",
                        ResultsViewHolder.getLunchNumber1(holder).getText(), ResultsViewHolder.getLunchNumber2(holder).getText(),
                        ResultsViewHolder.getLunchNumber3(holder).getText(), ResultsViewHolder.getLunchNumber4(holder).getText(),
                        ResultsViewHolder.getLunchNumber5(holder).getText(), ResultsViewHolder.getLunchNumber6(holder).getText(),
                        ResultsViewHolder.getLunchNumber7(holder).getText());
            } else {
                ResultsViewHolder.getLunchNumbersLayout(holder).setVisibility(View.GONE);
                ResultsViewHolder.getLunchNoLabel(holder).setVisibility(View.VISIBLE);
                // The row still shares a line for this section even when its numbers are missing.
                summaryLunch = "LunchTime: Pending Results\n";
            }

            // Shown here because a reused holder may have had this section hidden by an earlier
            // bind.
            ResultsViewHolder.getLunchLayout(holder).setVisibility(View.VISIBLE);
        } else {
            // Hidden when showLunch is off or this row's lunch flag is false.
            ResultsViewHolder.getLunchLayout(holder).setVisibility(View.GONE);
        }

        // Stays empty when tea is hidden, so the shared text then has no tea line.
        String summaryTea = "";
        boolean shouldDisplayTea = showTea;

        if (teaSelections != null) {
            // Gives the same result as the lunch rule: showTea ANDed with this row's flag.
            shouldDisplayTea = showTea && teaSelections.get(position);
        }

        if (shouldDisplayTea) {
            // Reset on every bind; only the first-row fallback below can show it.
            ResultsViewHolder.getTeaNewLabel(holder).setVisibility(View.GONE);
            // Same parsing as lunch: a null column gives no parts and counts as incomplete.
            String[] numbers = draw.teaNumbers == null ? new String[0] : draw.teaNumbers.split(","); // For UK49, only 6 numbers and bonus

            // While the first entry is still incomplete, fall back to the cached
            // latest draw for the same date and flag it as new if it is complete.
            if ((position == 0) && (numbers.length != 7)) {
                // Uses the cache's tea value only when the cache's date matches this draw's date.
                if ((ConfigRepository.cache != null) && ConfigRepository.cache.drawDate.equals(draw.drawDate))
                    numbers = ConfigRepository.cache.teaNumbers.split(","); // For UK49, only 6 numbers and bonus

                // NEW is shown only if the cached tea value has exactly seven parts.
                if (numbers.length == 7)
                    ResultsViewHolder.getTeaNewLabel(holder).setVisibility(View.VISIBLE);
            }

            // Anything other than seven parts shows the pending label instead of numbers.
            if (numbers.length == 7) {
                // As with lunch, the first value goes in the seventh view and the rest are sorted
                // on a copy.
                ResultsViewHolder.getTeaNumber7Text(holder).setText(numbers[0]);
                String[] sortedNumbers = Arrays.copyOfRange(numbers, 1, 7);

                if (!numbersSorted)
                    sortNumbers(sortedNumbers);

                ResultsViewHolder.getTeaNumber1(holder).setText(sortedNumbers[0]);
                ResultsViewHolder.getTeaNumber2(holder).setText(sortedNumbers[1]);
                ResultsViewHolder.getTeaNumber3(holder).setText(sortedNumbers[2]);
                ResultsViewHolder.getTeaNumber4(holder).setText(sortedNumbers[3]);
                ResultsViewHolder.getTeaNumber5(holder).setText(sortedNumbers[4]);
                ResultsViewHolder.getTeaNumber6(holder).setText(sortedNumbers[5]);
                ResultsViewHolder.getTeaNumbersLayout(holder).setVisibility(View.VISIBLE);
                ResultsViewHolder.getTeaNoLabel(holder).setVisibility(View.GONE);
                // Colours all seven tea views from the same highlightedNumbers array used for
                // lunch.
                highlightNumbers(holder.teaNumberViews);

                // Reads the views after they are filled, so the shared order matches the screen.
                summaryTea = String.format("TeaTime: %s %s %s %s %s %s + %s\n",
                        ResultsViewHolder.getTeaNumber1(holder).getText(), ResultsViewHolder.getTeaNumber2(holder).getText(),
                        ResultsViewHolder.getTeaNumber3(holder).getText(), ResultsViewHolder.getTeaNumber4(holder).getText(),
                        ResultsViewHolder.getTeaNumber5(holder).getText(), ResultsViewHolder.getTeaNumber6(holder).getText(),
                        ResultsViewHolder.getTeaNumber7Text(holder).getText());
            } else {
                ResultsViewHolder.getTeaNumbersLayout(holder).setVisibility(View.GONE);
                ResultsViewHolder.getTeaNoLabel(holder).setVisibility(View.VISIBLE);
                // A pending tea section still adds a line to the shared text.
                summaryTea = "TeaTime: Pending Results\n";
            }

            // Re-shown explicitly because the holder may have been hidden by an earlier bind.
            ResultsViewHolder.getTeaLayout(holder).setVisibility(View.VISIBLE);
        } else {
            ResultsViewHolder.getTeaLayout(holder).setVisibility(View.GONE);
        }

        // Captures this bind's summaries in a new listener, so the button shares exactly what this
        // bind showed; the next bind replaces it.
        ResultsViewHolder.getShareButton(holder).setOnClickListener(new ShareResultsClickListener(this, holder, summaryLunch, summaryTea));

        // Set the click listener for the item as well
        holder.itemView.setOnClickListener(new ResultItemClickListener(this));
    }

    /**
     * Colours each view red when its number is flagged, black otherwise. With null highlights
     * every view is black.
     */
    public final void highlightNumbers(List<TextView> numberViews) {
        // Checks each view on its own, so one bad value does not stop the others from being
        // coloured.
        for (TextView number : numberViews) {
            try {
                // Text that is not a number, such as an empty view, throws here and is skipped by
                // the catch, leaving its colour as it was.
                int value = Integer.parseInt(number.getText().toString());

                // Values outside 1 to 49 keep whatever colour the view already had.
                if ((value < 1) || (value > 49))
                    continue;

                // Looks up slot value minus one; for example, a 7 reads highlightedNumbers[6].
                if (highlightedNumbers != null && highlightedNumbers[value - 1])
                    number.setTextColor(Color.RED);
                else
                    number.setTextColor(Color.BLACK);
            } catch (Exception ignored) {
                // Do nothing here...
            }
        }
    }

    /**
     * Finds every view of the row once when the holder is created, so binds only read fields.
     */
    public static class ResultsViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public TextView dateText;
        public LinearLayout lunchLayout;
        public LinearLayout teaLayout;
        public LinearLayout lunchNumbersLayout;
        public LinearLayout teaNumbersLayout;
        public TextView lunchNumber1;
        public TextView lunchNumber2;
        public TextView lunchNumber3;
        public TextView lunchNumber4;
        public TextView lunchNumber5;
        public TextView lunchNumber6;
        public TextView lunchNumber7;
        public TextView teaNumber1;
        public TextView teaNumber2;
        public TextView teaNumber3;
        public TextView teaNumber4;
        public TextView teaNumber5;
        public TextView teaNumber6;
        public TextView teaNumber7;
        public TextView lunchNewLabel;
        public TextView lunchNoLabel;
        public TextView teaNewLabel;
        public TextView teaNoLabel;
        public ImageButton shareButton;
        public List<TextView> lunchNumberViews;
        public List<TextView> teaNumberViews;

        // The draw date this holder is bound to
        public String date;

        public ResultsViewHolder(View view) {
            super(view);
            itemView = view;
            dateText = view.findViewById(R.id.textDateString);
            shareButton = view.findViewById(R.id.btnShareResults);

            lunchLayout = view.findViewById(R.id.layoutLunch);
            // Both sections use the same ids for their number views, so each lookup is scoped to
            // its own section layout to get that section's copy.
            lunchNumbersLayout = lunchLayout.findViewById(R.id.layoutNumbers);
            // The NEW and pending labels have distinct ids, so they are looked up on the whole
            // row.
            lunchNewLabel = view.findViewById(R.id.textViewLunchNew);
            lunchNoLabel = view.findViewById(R.id.textViewLunchNo);
            lunchNumber1 = lunchLayout.findViewById(R.id.textNumber1);
            lunchNumber2 = lunchLayout.findViewById(R.id.textNumber2);
            lunchNumber3 = lunchLayout.findViewById(R.id.textNumber3);
            lunchNumber4 = lunchLayout.findViewById(R.id.textNumber4);
            lunchNumber5 = lunchLayout.findViewById(R.id.textNumber5);
            lunchNumber6 = lunchLayout.findViewById(R.id.textNumber6);
            lunchNumber7 = lunchLayout.findViewById(R.id.textNumber7);

            teaLayout = view.findViewById(R.id.layoutTea);
            teaNumbersLayout = teaLayout.findViewById(R.id.layoutNumbers);
            teaNewLabel = view.findViewById(R.id.textViewTeaNew);
            teaNoLabel = view.findViewById(R.id.textViewTeaNo);
            teaNumber1 = teaLayout.findViewById(R.id.textNumber1);
            teaNumber2 = teaLayout.findViewById(R.id.textNumber2);
            teaNumber3 = teaLayout.findViewById(R.id.textNumber3);
            teaNumber4 = teaLayout.findViewById(R.id.textNumber4);
            teaNumber5 = teaLayout.findViewById(R.id.textNumber5);
            teaNumber6 = teaLayout.findViewById(R.id.textNumber6);
            teaNumber7 = teaLayout.findViewById(R.id.textNumber7);

            // Lists are in slot order 1 to 7, including the seventh view, so highlightNumbers
            // covers the whole section.
            lunchNumberViews = new ArrayList<>();
            lunchNumberViews.add(lunchNumber1);
            lunchNumberViews.add(lunchNumber2);
            lunchNumberViews.add(lunchNumber3);
            lunchNumberViews.add(lunchNumber4);
            lunchNumberViews.add(lunchNumber5);
            lunchNumberViews.add(lunchNumber6);
            lunchNumberViews.add(lunchNumber7);

            teaNumberViews = new ArrayList<>();
            teaNumberViews.add(teaNumber1);
            teaNumberViews.add(teaNumber2);
            teaNumberViews.add(teaNumber3);
            teaNumberViews.add(teaNumber4);
            teaNumberViews.add(teaNumber5);
            teaNumberViews.add(teaNumber6);
            teaNumberViews.add(teaNumber7);
        }

        /**
         * These static accessors each return one field unchanged.
         */
        public static TextView getDateText(ResultsViewHolder holder) {
            return holder.dateText;
        }

        public static TextView getTeaNumber6(ResultsViewHolder holder) {
            return holder.teaNumber6;
        }

        public static TextView getTeaNumber5(ResultsViewHolder holder) {
            return holder.teaNumber5;
        }

        public static TextView getTeaNumber4(ResultsViewHolder holder) {
            return holder.teaNumber4;
        }

        public static TextView getTeaNumber3(ResultsViewHolder holder) {
            return holder.teaNumber3;
        }

        public static TextView getTeaNumber2(ResultsViewHolder holder) {
            return holder.teaNumber2;
        }

        public static TextView getTeaNumber1(ResultsViewHolder holder) {
            return holder.teaNumber1;
        }

        public static TextView getTeaNumber7Text(ResultsViewHolder holder) {
            return holder.teaNumber7;
        }

        public static LinearLayout getTeaNumbersLayout(ResultsViewHolder holder) {
            return holder.teaNumbersLayout;
        }

        public static TextView getTeaNoLabel(ResultsViewHolder holder) {
            return holder.teaNoLabel;
        }

        public static TextView getTeaNewLabel(ResultsViewHolder holder) {
            return holder.teaNewLabel;
        }

        public static TextView getLunchNewLabel(ResultsViewHolder holder) {
            return holder.lunchNewLabel;
        }

        public static TextView getLunchNumber7(ResultsViewHolder holder) {
            return holder.lunchNumber7;
        }

        public static LinearLayout getTeaLayout(ResultsViewHolder holder) {
            return holder.teaLayout;
        }

        public static LinearLayout getLunchLayout(ResultsViewHolder holder) {
            return holder.lunchLayout;
        }

        public static TextView getLunchNoLabel(ResultsViewHolder holder) {
            return holder.lunchNoLabel;
        }

        public static ImageButton getShareButton(ResultsViewHolder holder) {
            return holder.shareButton;
        }

        public static TextView getLunchNumber1(ResultsViewHolder holder) {
            return holder.lunchNumber1;
        }

        public static TextView getLunchNumber2(ResultsViewHolder holder) {
            return holder.lunchNumber2;
        }

        public static TextView getLunchNumber3(ResultsViewHolder holder) {
            return holder.lunchNumber3;
        }

        public static TextView getLunchNumber4(ResultsViewHolder holder) {
            return holder.lunchNumber4;
        }

        public static TextView getLunchNumber5(ResultsViewHolder holder) {
            return holder.lunchNumber5;
        }

        public static TextView getLunchNumber6(ResultsViewHolder holder) {
            return holder.lunchNumber6;
        }

        public static LinearLayout getLunchNumbersLayout(ResultsViewHolder holder) {
            return holder.lunchNumbersLayout;
        }

        @Override
        public String toString() {
            // Adds the shown date text in quotes to the default description.
            return super.toString() + " '" + dateText.getText() + "'";
        }
    }
}

/*
 * Lets the user pick balls from a grid of 49 number cells and lists the draws that contain any of
 * them. onCreateView builds the grid, creates the ResultsAdapter with the host listener from
 * onAttach, and loads every Lotto49DrawResult once into results. A cell click goes through
 * NumberClickListener and toggle to toggleNumber. toggleNumber flips selectedNumbers, recolours
 * the cell, packs the selection into a 49-bit mask and rescans results with isMatch. Index i in
 * selectedNumbers and numberViews both stand for ball i + 1, and the grid loop keeps them in that
 * order.
 */
package app.lottery.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lottery.data.Lotto49DrawResult;

import com.alvedex.lotto.national_lottery.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Allows the user to search for a set of results that contains selected balls
 */
public class SearchFragment extends Fragment {
    public ResultsAdapter resultsAdapter;
    /**
     * Forty-nine flags, one per ball; every onCreateView recreates them as false, so a selection
     * does not survive view recreation.
     */
    public boolean[] selectedNumbers;
    public List<Lotto49DrawResult> results;
    public TableLayout numberTable;
    public Lotto49Fragment.ResultsListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        this.numberTable = view.findViewById(R.id.tableLayoutTotoNumbers);

        ImageButton imgBack = view.findViewById(R.id.imageButtonBack);
        imgBack.setOnClickListener(new SearchBackListener(this));

        this.numberViews = new ArrayList<>();
        this.selectedNumbers = new boolean[]{
                false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false
        };
        for (int i = 0; i < 5; i++) {
            TableRow tr = new TableRow(this.getContext());
            for (int j = 0; j < 10; j++) {
                int index = 10 * i + j;
                // Five rows of ten would make 50 cells. Skipping index 49 leaves the last row with
                // balls 41 to 49 and gives numberViews exactly 49 entries in ball order.
                if (index != 49) {
                    TextView nT = new TextView(this.getContext());
                    // Turns the zero-based index into a two-digit label; index 4 shows "05".
                    nT.setText(String.format("%02d", index + 1));
                    nT.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    nT.setTextColor(Color.BLACK);
                    nT.setBackgroundColor(Color.WHITE);
                    nT.setTextSize(22.0f);
                    nT.setOnClickListener(new NumberClickListener(this, index));

                    tr.addView(nT, j);
                    this.numberViews.add(nT);
                }
            }
            this.numberTable.addView(tr, new TableRow.LayoutParams(10));
        }

        // Set the adapter
        View recyclerView = view.findViewById(R.id.list);
        if (recyclerView instanceof RecyclerView) {
            Context context = recyclerView.getContext();
            RecyclerView rv = (RecyclerView) recyclerView;
            rv.setLayoutManager(new LinearLayoutManager(context));
            this.resultsAdapter = new ResultsAdapter(this.listener);
            rv.setAdapter(this.resultsAdapter);
        }

        // Results are read once per view, and later toggles only filter this in-memory list.
        this.results = Lotto49DrawResult.loadAll();

        return view;
    }

    public ArrayList<TextView> numberViews;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Lotto49Fragment.ResultsListener) {
            this.listener = (Lotto49Fragment.ResultsListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement TotoSearchFragmentListener");
    }

    public final void toggleNumber(int index) {
        // Index 49 and above has no ball and is ignored.
        if (index >= 49) {
            return;
        }
        boolean value = !this.selectedNumbers[index];
        this.selectedNumbers[index] = value;

        TextView nT = this.numberViews.get(index);
        if (value) {
            nT.setTextColor(Color.WHITE);
            nT.setBackgroundColor(Color.RED);
        } else {
            nT.setTextColor(Color.BLACK);
            nT.setBackgroundColor(Color.TRANSPARENT);
        }

        long value_bitmap = 0;
        int count = 0;
        for (int i = 0; i < 49; i++) {
            if (this.selectedNumbers[i]) {
                // Bit i stands for ball i + 1. The cast to long is needed because an int shift
                // uses only the low five bits and would wrap after 32. Selecting balls 3 and 10
                // sets bits 2 and 9, giving 516 with count 2.
                value_bitmap |= ((long) 1 << i);
                count++;
            }
        }
        if (count == 0) {
            // With nothing selected the list is emptied instead of showing every draw.
            this.resultsAdapter.setData(new ArrayList(), false, true, true);
        } else {
            // The lists are parallel: entry i of lunchMatches and teaMatches says which session of
            // dates.get(i) matched.
            List<String> dates = new ArrayList<>();
            List<Boolean> lunchMatches = new ArrayList<>();
            List<Boolean> teaMatches = new ArrayList<>();
            Iterator<Lotto49DrawResult> it = this.results.iterator();
            while (it.hasNext()) {
                Lotto49DrawResult result = it.next();
                boolean lunchMatch = isMatch(result.lunchNumbers, value_bitmap, count);
                boolean teaMatch = isMatch(result.teaNumbers, value_bitmap, count);
                if (lunchMatch || teaMatch) {
                    dates.add(result.drawDate);
                    lunchMatches.add(lunchMatch);
                    teaMatches.add(teaMatch);
                }
            }
            this.resultsAdapter.setDataWithFilters(dates, false, true, true, this.selectedNumbers, lunchMatches, teaMatches);
        }
        this.resultsAdapter.notifyDataSetChanged();
    }

    /**
     * Static entry point used by NumberClickListener.
     */
    public static void toggle(SearchFragment fragment, int number) {
        fragment.toggleNumber(number);
    }

    @Override
    public void onDestroyView() {
        // Clears the grid and its cell references; onCreateView() builds both again.
        this.numberTable.removeAllViews();
        this.numberViews.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach(Context).
        this.listener = null;
    }

    public final boolean isMatch(int[] balls, long bitmap, int smallestBalls) {
        if (balls == null) {
            return false;
        }
        // Draws with no number array, or with fewer than seven entries, never match.
        if (balls.length < 7) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < 7; i += 1) {
            int index = balls[i];
            // Ball value n tests bit n - 1, matching the mask built in toggleNumber.
            if ((bitmap & ((long) 1 << (index - 1))) != 0) {
                count += 1;
            }
        }
        // Both branches need only one hit, so a draw matches when any of its first seven balls is
        // selected, whatever smallestBalls is. For example, balls 3, 15, 22, 30, 41, 44, 49
        // against mask 516 hit ball 3, so count is 1 and the result is true.
        if (smallestBalls < 6) {
            return count >= 1;
        }
        return count >= 1;
    }
}

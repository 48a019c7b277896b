/*
 * Builds a 49s statistics screen: two spinners pick balls 1 to 49, a radio group picks the lunch
 * or tea session, and three buttons pick one of three counts. onCreateView sets every widget from
 * the fragment's fields, so a recreated view shows the last choices, and it fills the list only
 * after the results adapter exists. The static helpers copy a spinner position or the session
 * choice into those fields. updateResults then reloads the stored draws, counts every ball and
 * rewrites the list adapter.
 */
package app.lottery.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.lottery.data.Lotto49DrawResult;

import com.alvedex.lotto.national_lottery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 49s statistics for the lunch or tea draws: per ball, the draws since it last came, the draws it
 * came in, or the draws it shared with both spinner numbers, most first.
 */
public class LotteryFragment extends Fragment {

    /**
     * updateResults tests LastSeen and Frequency and sends any other mode to its last branch, so
     * Triples is handled by elimination.
     */
    public enum SortMode { LastSeen, Frequency, Triples }

    /**
     * Activity hosting the statistics screen.
     */
    public interface LotteryListener {
    }

    public Button lastSeenButton;
    public Button frequencyButton;
    public Button triplesButton;
    /**
     * The selected mode: onCreateView gives its button the current background, and updateResults
     * picks its count from it.
     */
    public SortMode sortMode = SortMode.LastSeen;

    public Spinner firstSpinner;
    public Spinner secondSpinner;
    public RadioGroup timeGroup;
    public ArrayAdapter<String> resultsAdapter;
    /**
     * Chooses which stored numbers updateResults reads: lunchNumbers when true, teaNumbers
     * otherwise.
     */
    public boolean lunchSelected = true;
    /**
     * These hold ball numbers from 1 to 49, not spinner positions, so the defaults select the
     * first two spinner items.
     */
    public int firstNumber = 1;
    public int secondNumber = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lottery, container, false);

        ImageButton backButton = view.findViewById(R.id.imageButtonBack);
        backButton.setOnClickListener(new BackClickListener(this));

        List<String> balls = new ArrayList<>();
        for (int i = 1; i <= 49; i++)
            balls.add(String.valueOf(i));
        firstSpinner = view.findViewById(R.id.spinnerFirst);
        firstSpinner.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, balls));
        // The position is the ball minus one because the list holds 1 to 49 in order: ball 12 is
        // position 11.
        firstSpinner.setSelection(firstNumber - 1);
        firstSpinner.setOnItemSelectedListener(new FirstSpinnerListener(this));
        secondSpinner = view.findViewById(R.id.spinnerSecond);
        secondSpinner.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, balls));
        secondSpinner.setSelection(secondNumber - 1);
        secondSpinner.setOnItemSelectedListener(new SecondSpinnerListener(this));

        timeGroup = view.findViewById(R.id.radioGroupTime);
        timeGroup.check(lunchSelected ? R.id.radioButtonLunch : R.id.radioButtonTea);
        timeGroup.setOnCheckedChangeListener(new TimeSelectionListener(this));

        lastSeenButton = view.findViewById(R.id.buttonLastSeen);
        lastSeenButton.setOnClickListener(new SortLastSeenClickListener(this));
        frequencyButton = view.findViewById(R.id.buttonFrequency);
        frequencyButton.setOnClickListener(new SortFrequencyClickListener(this));
        triplesButton = view.findViewById(R.id.buttonTriples);
        triplesButton.setOnClickListener(new SortTriplesClickListener(this));
        // Only the button matching sortMode gets the current background; the other two get the
        // plain one.
        lastSeenButton.setBackgroundResource(sortMode == SortMode.LastSeen ? R.drawable.lottery_selection_current : R.drawable.lottery_selecton);
        frequencyButton.setBackgroundResource(sortMode == SortMode.Frequency ? R.drawable.lottery_selection_current : R.drawable.lottery_selecton);
        triplesButton.setBackgroundResource(sortMode == SortMode.Triples ? R.drawable.lottery_selection_current : R.drawable.lottery_selecton);

        // The adapter starts empty and updateResults clears and refills it, so it must exist
        // before the call at the end of this method.
        resultsAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = view.findViewById(R.id.list);
        list.setAdapter(resultsAdapter);

        updateResults();
        return view;
    }

    public static void FirstNumberSelected(LotteryFragment fragment) {
        // Turns the spinner position back into a ball, so position 0 gives ball 1 and position 48
        // gives ball 49, then recounts with the new ball.
        fragment.firstNumber = fragment.firstSpinner.getSelectedItemPosition() + 1;
        fragment.updateResults();
    }

    public static void SecondNumberSelected(LotteryFragment fragment) {
        fragment.secondNumber = fragment.secondSpinner.getSelectedItemPosition() + 1;
        fragment.updateResults();
    }

    public static RadioGroup getTimeGroup(LotteryFragment fragment) {
        return fragment.timeGroup;
    }

    /**
     * Only stores the session flag, which updateResults reads the next time it runs.
     */
    public static void setLunchSelected(LotteryFragment fragment, boolean lunch) {
        fragment.lunchSelected = lunch;
    }

    /**
     * Counts over the stored draws of the chosen session, newest first; a draw whose numbers are
     * not complete is left out. Each line is the ball and its count; equal counts keep ball order.
     */
    public void updateResults() {
        List<int[]> draws = new ArrayList<>();
        for (Lotto49DrawResult result : Lotto49DrawResult.loadAll()) {
            // A result with no numbers for the chosen session gives null here and takes no part in
            // the counts.
            int[] numbers = lunchSelected ? result.lunchNumbers : result.teaNumbers;
            if (numbers != null)
                draws.add(numbers);
        }

        List<int[]> counts = new ArrayList<>();
        for (int ball = 1; ball <= 49; ball++) {
            int count = 0;
            if (sortMode == SortMode.LastSeen) {
                // Walks from the newest draw until one holds the ball, so the count is how many
                // newer draws missed it. With ball 12 first found in the third draw the count is
                // 2, and a ball in no draw gets draws.size().
                while (count < draws.size() && !contains(draws.get(count), ball))
                    count++;
            } else if (sortMode == SortMode.Frequency) {
                for (int[] draw : draws)
                    if (contains(draw, ball))
                        count++;
            } else {
                // The two chosen balls get no line at all, so this mode lists 47 balls, or 48 when
                // both spinners name the same ball.
                if (ball == firstNumber || ball == secondNumber)
                    continue;
                // Counts draws holding this ball together with both chosen balls: with firstNumber
                // 3 and secondNumber 8, a draw of 3,8,20,... adds one to ball 20.
                for (int[] draw : draws)
                    if (contains(draw, ball) && contains(draw, firstNumber) && contains(draw, secondNumber))
                        count++;
            }
            counts.add(new int[]{ball, count});
        }
        // Sorts by descending count, so in LastSeen the longest-absent ball is on top, and in the
        // other modes the most frequent one is.
        counts.sort((a, b) -> Integer.compare(b[1], a[1]));

        resultsAdapter.clear();
        for (int[] count : counts)
            resultsAdapter.add(String.format(Locale.ENGLISH, "%02d    %d", count[0], count[1]));
        resultsAdapter.notifyDataSetChanged();
    }

    /**
     * Scans one draw in order. A ball repeated within a draw still counts once for that draw,
     * because callers only get true or false.
     */
    private static boolean contains(int[] draw, int ball) {
        for (int number : draw)
            if (number == ball)
                return true;
        return false;
    }
}

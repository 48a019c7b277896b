/*
 * Robolectric tests of Main49Activity's secondary screens. Each test starts the activity with
 * TestSupport.start49 on a fixed set of draws, opens a screen by clicking its button, and checks
 * results by reading the fragments' public fields (numberViews, timer, sortMode and the sort
 * buttons) along with the views. back() clicks the back button and asserts that Lotto49Fragment is
 * shown again. The expected counts below all follow from DRAWS, so changing a draw means reworking
 * them.
 */
package com.alvedex.lotto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lottery.data.Lotto49Draw;
import app.lottery.ui.LotteryFragment;
import app.lottery.ui.Lotto49Fragment;
import app.lottery.ui.RandomFragment;
import app.lottery.ui.SearchFragment;
import app.lottery.ui.SettingsFragment;

import com.alvedex.lotto.national_lottery.R;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13 to 17: the 49s search, random numbers, statistics and settings screens, and their back buttons. */
@RunWith(RobolectricTestRunner.class)
public class Screens49Test {

    /**
     * Each entry is a date, the lunch numbers and the tea numbers, newest first. Only the first
     * draw has tea numbers. Lunch covers balls 1 to 17; ball 2 is in all three draws, 1 and 2 are
     * together in the first two, and 8 is only in the second.
     */
    private static final Lotto49Draw[] DRAWS = {
            new Lotto49Draw("2025-12-03", "1,2,3,4,5,6,7", "40,41,42,43,44,45,46"),
            new Lotto49Draw("2025-12-02", "1,2,8,9,10,11,12", ""),
            new Lotto49Draw("2025-12-01", "3,2,13,14,15,16,17", "")};

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static Main49Activity open(int button) {
        Main49Activity activity = TestSupport.start49(DRAWS);
        activity.findViewById(button).performClick();
        TestSupport.settle(activity);
        return activity;
    }

    private static void back(Main49Activity activity) {
        activity.findViewById(R.id.imageButtonBack).performClick();
        TestSupport.settle(activity);
        assertTrue(TestSupport.current(activity) instanceof Lotto49Fragment);
    }

    @Test
    public void searchListsTheDrawsHoldingAChosenBallInRed() {
        Main49Activity activity = open(R.id.imageButtonSearch);
        SearchFragment search = (SearchFragment) TestSupport.current(activity);
        RecyclerView list = activity.findViewById(R.id.list);
        // numberViews holds one view per ball, 1 to 49, and the list stays empty until a ball is
        // chosen.
        assertEquals(49, search.numberViews.size());
        assertEquals(0, list.getAdapter().getItemCount());

        // Index 7 is ball 8. Only the 2025-12-02 draw holds it, so the list shows one row.
        TextView ball8 = search.numberViews.get(7);
        ball8.performClick();
        TestSupport.settle(activity);
        assertEquals(Color.RED, ((ColorDrawable) ball8.getBackground()).getColor());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("2025-12-02", ((TextView) row.findViewById(R.id.textDateString)).getText().toString());
        // That draw's tea numbers are empty, so the tea layout is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.layoutTea).getVisibility());
        // 8 is the draw's second lunch number, so it sits in textNumber2, coloured red as a chosen
        // ball.
        TextView eight = row.findViewById(R.id.layoutLunch).findViewById(R.id.textNumber2);
        assertEquals("8", eight.getText().toString());
        assertEquals(Color.RED, eight.getCurrentTextColor());

        // Index 40 is ball 41, which is in the first draw's tea. A draw holding either chosen ball
        // is listed, so there are 2 rows.
        search.numberViews.get(40).performClick();
        TestSupport.settle(activity);
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicking both balls again deselects them, which empties the list.
        ball8.performClick();
        search.numberViews.get(40).performClick();
        TestSupport.settle(activity);
        assertEquals(0, list.getAdapter().getItemCount());
        back(activity);
    }

    @Test
    public void aDrawStoredWithoutTeaNumbersShowsTeaPendingAndIsStillSearched() {
        // Null tea numbers show the pending notice textViewTeaNo instead of tea numbers.
        Main49Activity activity = TestSupport.start49(new Lotto49Draw("2025-12-04", "1,2,3,4,5,6,7", null));
        RecyclerView list = activity.findViewById(R.id.list);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.textViewTeaNo).getVisibility());

        activity.findViewById(R.id.imageButtonSearch).performClick();
        TestSupport.settle(activity);
        ((SearchFragment) TestSupport.current(activity)).numberViews.get(1).performClick();
        TestSupport.settle(activity);
        // The list is looked up again because the search screen has replaced the one read above.
        list = activity.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static List<String> balls(Main49Activity activity) {
        List<String> balls = new ArrayList<>();
        for (int id : new int[]{R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4,
                R.id.imageView5, R.id.imageView6, R.id.imageView7}) {
            balls.add(((Button) activity.findViewById(id)).getText().toString());
        }
        return balls;
    }

    @Test
    public void randomNumbersShuffleSevenDifferentBallsUntilStopped() throws Exception {
        Main49Activity activity = open(R.id.imageButtonTrends);
        RandomFragment random = (RandomFragment) TestSupport.current(activity);
        Button start = activity.findViewById(R.id.btnStart);

        start.performClick();
        assertEquals("Stop", start.getText().toString());
        Set<List<String>> seen = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            Thread.sleep(150);
            TestSupport.settle(activity);
            List<String> balls = balls(activity);
            // Seven distinct labels, each from 1 to 49, on every sample.
            assertEquals(7, new HashSet<>(balls).size());
            for (String ball : balls) {
                int value = Integer.parseInt(ball);
                assertTrue(ball, value >= 1 && value <= 49);
            }
            seen.add(balls);
        }
        // At least two different sets over six samples show that the numbers keep changing while
        // running.
        assertTrue(seen.size() > 1);

        // Stopping freezes the labels: the same seven remain after 300 ms.
        start.performClick();
        assertEquals("Start", start.getText().toString());
        List<String> held = balls(activity);
        Thread.sleep(300);
        TestSupport.settle(activity);
        assertEquals(held, balls(activity));

        // Starting again and then leaving the screen must clear the timer field.
        start.performClick();
        back(activity);
        assertNull(random.timer);
    }

    private static String firstLine(Main49Activity activity) {
        ListView list = activity.findViewById(R.id.list);
        return list.getAdapter().getItem(0).toString();
    }

    private static int createdFrom(Button button) {
        // The resource id the button's background was inflated from, which shows whether the
        // button is drawn as the current selection.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    @Test
    public void statisticsCountLastSeenFrequencyAndTriplesPerSession() {
        Main49Activity activity = open(R.id.imageButtonSettings);
        LotteryFragment statistics = (LotteryFragment) TestSupport.current(activity);
        ListView list = activity.findViewById(R.id.list);

        // Last seen: balls never drawn (three draws ago and more) come first, then 13 to 17.
        assertEquals(49, list.getAdapter().getCount());
        // Entries read as the two-digit ball, four spaces, then the value. The 32 balls never
        // drawn in lunch come first with 3, at indices 0 to 31. Then 13 to 17 with 2 (32 to 36), 8
        // to 12 with 1 (37 to 41), and 1 to 7 with 0 from index 42.
        assertEquals("18    3", firstLine(activity));
        assertEquals("13    2", list.getAdapter().getItem(32).toString());
        assertEquals("01    0", list.getAdapter().getItem(42).toString());
        assertEquals(R.drawable.lottery_selection_current, createdFrom(statistics.lastSeenButton));

        statistics.frequencyButton.performClick();
        assertEquals(LotteryFragment.SortMode.Frequency, statistics.sortMode);
        assertEquals(R.drawable.lottery_selection_current, createdFrom(statistics.frequencyButton));
        assertEquals(R.drawable.lottery_selecton, createdFrom(statistics.lastSeenButton));
        // Ball 2 is in all three draws. Balls 1 and 3 follow with 2 each; ties are ordered by ball
        // number.
        assertEquals("02    3", firstLine(activity));
        assertEquals("01    2", list.getAdapter().getItem(1).toString());
        assertEquals("03    2", list.getAdapter().getItem(2).toString());

        // Triples with 1 and 2: the other balls of the two draws holding both.
        statistics.triplesButton.performClick();
        // 47 entries, since the two chosen balls are left out. Balls 3 to 7 and 8 to 12 each come
        // from one of the two draws holding both 1 and 2, so they fill indices 0 to 9 with 1, and
        // 13 follows with 0.
        assertEquals(47, list.getAdapter().getCount());
        assertEquals("03    1", firstLine(activity));
        assertEquals("12    1", list.getAdapter().getItem(9).toString());
        assertEquals("13    0", list.getAdapter().getItem(10).toString());
        ((Spinner) activity.findViewById(R.id.spinnerSecond)).setSelection(2);
        TestSupport.settle(activity);
        assertEquals("02    1", firstLine(activity));
        assertEquals("08    0", list.getAdapter().getItem(5).toString());

        // Tea: only the first draw is complete.
        activity.findViewById(R.id.radioButtonTea).performClick();
        statistics.frequencyButton.performClick();
        // Balls 40 to 46 each count 1 in tea, and the lowest, 40, leads.
        assertEquals("40    1", firstLine(activity));
        back(activity);
    }

    @Test
    public void settingsSaveTheSwitchesAndFollowThePushTopics() {
        Main49Activity activity = TestSupport.start49();
        // onShareClicked opens the settings screen, where both switches start checked.
        activity.onShareClicked();
        TestSupport.settle(activity);
        assertTrue(TestSupport.current(activity) instanceof SettingsFragment);
        Switch lunch = activity.findViewById(R.id.switchNotificationLunch);
        Switch tea = activity.findViewById(R.id.switchNotificationTea);
        assertTrue(lunch.isChecked() && tea.isChecked());

        // Unchecking lunch saves false under preference_notification_lunch in the activity's
        // preferences and drops the Lunch topic.
        lunch.performClick();
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("preference_notification_lunch", true));
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("Lunch"));
        tea.performClick();
        // Unchecking and checking tea again leaves the Tea topic subscribed.
        tea.performClick();
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("Tea"));

        activity.findViewById(R.id.layoutShare).performClick();
        // The share row starts a chooser whose inner intent carries the store link ending with
        // ?id= and the package name.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
        back(activity);

        // Shown again, the screen reads the saved switches.
        activity.onShareClicked();
        TestSupport.settle(activity);
        assertFalse(((Switch) activity.findViewById(R.id.switchNotificationLunch)).isChecked());
    }
}

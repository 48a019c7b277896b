/*
 * Robolectric tests for the 49s main screen. They start the activity with chosen stored draws,
 * drive its widgets and listeners, and then read the list rows, the result cache, the database and
 * the started intents. Network calls reach a local MockWebServer because the downloader's client
 * is swapped, and live results arrive by writing a JSON string to the repository's "messages"
 * reference. Asynchronous work is waited on by await, which polls while settling the activity.
 * tearDown stops the server and resets the shared test state after every test.
 */
package com.alvedex.lotto;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.ConfigRepository;
import app.download.Lotto49Callback;
import app.lottery.data.Lotto49Draw;
import app.lottery.ui.LotteryFragment;
import app.lottery.ui.Lotto49Fragment;
import app.lottery.ui.NullCallbackHolder;
import app.lottery.ui.RandomFragment;
import app.lottery.ui.SearchFragment;

import com.alvedex.lotto.national_lottery.R;
import com.google.android.gms.ads.AdView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 12: the 49s results list, the live result, the day download, sharing, the banner and the buttons. */
@RunWith(RobolectricTestRunner.class)
public class Main49ActivityTest {
    /**
     * A local HTTP server whose responses are queued per test.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * A stored day with lunch numbers and an empty tea string. It is newer than COMPLETE, so it
     * lists as the first row.
     */
    private static final Lotto49Draw PENDING_TEA = new Lotto49Draw("2025-12-16", "12,30,3,45,7,20,1", "");
    /**
     * An older day with both sessions filled, so next to PENDING_TEA it is the second row.
     */
    private static final Lotto49Draw COMPLETE = new Lotto49Draw("2025-12-15", "5,10,2,33,4,40,8", "9,1,2,3,4,5,6");

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TestSupport.reset();
    }

    private static View row(Main49Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        // Finds only rows the layout manager has laid out; a row that is not laid out gives null.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static int rows(Main49Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    /** The seven number texts of a row's lunch or tea session, in view order. */
    private static String numbers(View row, int session) {
        // The session id picks the row's lunch or tea block, and both blocks hold the same seven
        // number ids.
        View numbers = row.findViewById(session).findViewById(R.id.layoutNumbers);
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.textNumber1, R.id.textNumber2, R.id.textNumber3, R.id.textNumber4,
                R.id.textNumber5, R.id.textNumber6, R.id.textNumber7}) {
            // Joins the seven texts with single spaces, giving strings such as "1 2 3 4 5 6 9".
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) numbers.findViewById(id)).getText());
        }
        return sb.toString();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Lotto49Fragment results(Main49Activity activity) {
        return (Lotto49Fragment) TestSupport.current(activity);
    }

    private static void await(Main49Activity activity, BooleanSupplier done) throws InterruptedException {
        // Up to 300 polls of 20 ms, about six seconds of sleep in all, settling the activity each
        // time so posted work and callbacks can run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            TestSupport.settle(activity);
        }
        // Checked once more after the loop, so a condition that is still false fails the test.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void resultsListShowsDrawsNewestFirstWithOrderAndSessionFilters() {
        Main49Activity activity = TestSupport.start49(COMPLETE, PENDING_TEA);
        // Rows come newest first, so the pending day is row 0 even though it is passed second.
        assertEquals(2, rows(activity));
        View first = row(activity, 0);
        assertEquals("2025-12-16", ((TextView) first.findViewById(R.id.textDateString)).getText().toString());
        // Stored lunch 12,30,3,45,7,20,1 shows as "30 3 45 7 20 1 12": the first stored number
        // moves to the last place and the rest keep their stored order.
        assertEquals("30 3 45 7 20 1 12", numbers(first, R.id.layoutLunch));
        // An empty tea string shows the no-result text inside the tea block, and neither session
        // of a stored row is marked new.
        assertTrue(shown(first.findViewById(R.id.layoutTea), R.id.textViewTeaNo));
        assertTrue(!shown(first, R.id.textViewLunchNew) && !shown(first, R.id.textViewTeaNew));

        ((CheckBox) activity.findViewById(R.id.checkBoxOrder)).setChecked(false);
        TestSupport.settle(activity);
        // With the order box unchecked, the six leading numbers are sorted and the moved number
        // stays last: 30,3,45,7,20,1 becomes 1 3 7 20 30 45, followed by 12.
        assertEquals("1 3 7 20 30 45 12", numbers(row(activity, 0), R.id.layoutLunch));
        assertEquals("1 2 3 4 5 6 9", numbers(row(activity, 1), R.id.layoutTea));

        RadioGroup sessions = activity.findViewById(R.id.radioGroupLunchTea);
        sessions.check(R.id.radioButtonLunch);
        TestSupport.settle(activity);
        // Choosing lunch hides each row's tea block, and choosing tea hides its lunch block.
        assertTrue(shown(row(activity, 1), R.id.layoutLunch) && !shown(row(activity, 1), R.id.layoutTea));
        sessions.check(R.id.radioButtonTea);
        TestSupport.settle(activity);
        assertTrue(!shown(row(activity, 1), R.id.layoutLunch) && shown(row(activity, 1), R.id.layoutTea));
    }

    @Test
    public void liveResultFillsTheIncompleteFirstRowAndMarksItNew() {
        Main49Activity activity = TestSupport.start49(COMPLETE, PENDING_TEA);
        // The live value holds an L and a T entry, each with a time and seven balls.
        results(activity).repository.database.getReference("messages").setValue(
                "{\"L\":{\"t\":\"2025-12-16T12:49:00\",\"b\":[12,30,3,45,7,20,1]},"
                        + "\"T\":{\"t\":\"2025-12-16T17:49:00\",\"b\":[11,2,13,24,35,46,7]}}");
        TestSupport.settle(activity);

        // The cache keeps the date part of the entry times.
        assertEquals("2025-12-16", ConfigRepository.cache.drawDate);
        View first = row(activity, 0);
        // Tea balls 11,2,13,24,35,46,7 fill the row's empty tea session and display with the first
        // ball moved last.
        assertEquals("2 13 24 35 46 7 11", numbers(first, R.id.layoutTea));
        assertTrue(shown(first, R.id.textViewTeaNew));
        // The lunch session, whose live numbers match the stored ones, gets no new mark.
        assertTrue(!shown(first, R.id.textViewLunchNew));
    }

    @Test
    public void liveResultReachesOnlyTheResultsViewOnScreen() {
        Main49Activity activity = TestSupport.start49(COMPLETE);
        Lotto49Fragment fragment = results(activity);
        int[] changes = new int[2];
        // Counts the change notifications the results adapter sends.
        fragment.resultsAdapter.registerAdapterDataObserver(counter(changes, 0));
        activity.findViewById(R.id.imageButtonSearch).performClick();
        TestSupport.settle(activity);
        fragment.repository.database.getReference("messages").setValue("{}");
        TestSupport.settle(activity);
        // A value written while the search screen is on top causes no adapter change.
        assertEquals(0, changes[0]);

        activity.onBackPressed();
        TestSupport.settle(activity);
        // A fresh counter for the case where the results are back on screen; the value written
        // next differs from the one before.
        fragment.resultsAdapter.registerAdapterDataObserver(counter(changes, 1));
        fragment.repository.database.getReference("messages").setValue("[]");
        TestSupport.settle(activity);
        assertEquals(1, changes[1]);
    }

    private static RecyclerView.AdapterDataObserver counter(int[] changes, int index) {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[index]++;
            }
        };
    }

    @Test
    public void malformedLiveValuesLeaveTheCacheEmpty() {
        Main49Activity activity = TestSupport.start49(COMPLETE, PENDING_TEA);
        // Each value here is refused: text that is not JSON, an object with neither entry, entries
        // with empty ball lists and times on different days, and a time with no day part. Each one
        // must leave the cache null and the two stored rows.
        for (String value : new String[]{"not json", "{\"X\":{}}",
                "{\"L\":{\"t\":\"2025-12-16T12:49\",\"b\":[]},\"T\":{\"t\":\"2025-12-15T17:49\",\"b\":[]}}",
                "{\"L\":{\"t\":\"2025-12\",\"b\":[1,2,3,4,5,6,7]}}"}) {
            results(activity).repository.database.getReference("messages").setValue(value);
            TestSupport.settle(activity);
            assertNull(value, ConfigRepository.cache);
            assertEquals(2, rows(activity));
        }
    }

    private static String ball(int ball, int order, boolean bonus) {
        // One ball of the day answer: its number, its place in the draw and whether it is the
        // bonus.
        return String.format("{\"ball\":%d,\"order\":%d,\"isBonus\":%b}", ball, order, bonus);
    }

    private static String answer(boolean success, String... draws) {
        return "{\"success\":" + success + ",\"results\":[" + String.join(",", draws) + "]}";
    }

    private static String draw(String name, String... balls) {
        return "{\"name\":\"" + name + "\",\"results\":[" + String.join(",", balls) + "]}";
    }

    /**
     * Lunch balls given out of order, with 33 as the bonus at order 0. They are stored as
     * 33,1,2,3,4,5,6: bonus first, then the others by order.
     */
    private static final String LUNCH = draw("Lunchtime", ball(6, 6, false), ball(1, 1, false), ball(2, 2, false),
            ball(33, 0, true), ball(3, 3, false), ball(4, 4, false), ball(5, 5, false));

    @Test
    public void dayDownloadStoresBothDrawsAsOneRowAndAsksNothingAfterItsEndDate() throws Exception {
        Main49Activity activity = TestSupport.start49(COMPLETE);
        Lotto49Fragment fragment = results(activity);
        // Every request this client makes goes to the local server, whatever URL it names.
        OkHttpClient local = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(server.url("/results")).build())).build();

        fragment.downloader.client = local;
        fragment.downloader.download(new NullCallbackHolder(fragment));
        // download() sends no request in this state, so the server has seen none.
        assertEquals(0, server.getRequestCount());

        // Behind the cut-off: the answer for one day, fetched as download() fetches each day.
        server.enqueue(new MockResponse().setBody(answer(true, LUNCH, draw("Teatime"))));
        local.newCall(new Request.Builder().url("https://api.49s.co.uk/results/previous?type=49&start=2025-12-17").build())
                .enqueue(new Lotto49Callback(fragment.downloader, "2025-12-17", new NullCallbackHolder(fragment)));
        // Waits until the new day is stored and listed next to COMPLETE.
        await(activity, () -> rows(activity) == 2);
        Lotto49Draw stored = Utils.db.lotto49Dao().findByDrawDate("2025-12-17");
        assertEquals("33,1,2,3,4,5,6", stored.lunchNumbers);
        // A Teatime draw with no balls is stored as an empty string.
        assertEquals("", stored.teaNumbers);
        assertEquals("2025-12-17", ((TextView) row(activity, 0).findViewById(R.id.textDateString)).getText().toString());
    }

    @Test
    public void dayAnswersOfAnotherShapeStoreNothing() {
        Main49Activity activity = TestSupport.start49();
        Lotto49Fragment fragment = results(activity);
        NullCallbackHolder holder = new NullCallbackHolder(fragment);
        // Refused answers: success false, a Lunchtime draw alone, a second draw not named Teatime,
        // and a Teatime with one ball. None of them stores a row for that day.
        String[] refused = {answer(false, LUNCH, draw("Teatime")), answer(true, LUNCH),
                answer(true, LUNCH, draw("Supper")), answer(true, LUNCH, draw("Teatime", ball(1, 1, false)))};
        for (String answer : refused) {
            fragment.downloader.parseAndSave("2025-12-17", answer, holder);
            assertNull(answer, Utils.db.lotto49Dao().findByDrawDate("2025-12-17"));
        }
        // Only Christmas Day may have a single draw.
        fragment.downloader.parseAndSave("2025-12-25", answer(true, LUNCH), holder);
        assertEquals("33,1,2,3,4,5,6", Utils.db.lotto49Dao().findByDrawDate("2025-12-25").lunchNumbers);
    }

    @Test
    public void shareButtonsShareARowsResultsAndTheApp() {
        Main49Activity activity = TestSupport.start49(COMPLETE);
        row(activity, 0).findViewById(R.id.btnShareResults).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is the chooser, and the shared send intent sits inside it under
        // EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("UK49 Lotto Results", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // Stored lunch 5,10,2,33,4,40,8 is shared as "10 2 33 4 40 8 + 5": the first stored number
        // comes after a plus sign, and the others keep their stored order.
        assertEquals("2025-12-15\n\nLunchTime: 10 2 33 4 40 8 + 5\nTeaTime: 1 2 3 4 5 6 + 9\n",
                shared.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.imageButtonShare).performClick();
        shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The app share text ends with a query naming this package.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
    }

    private static String banner(Main49Activity activity) {
        LinearLayout slot = activity.findViewById(R.id.banner_container);
        View ad = slot.getChildAt(0);
        // The slot's first child is either an AdMob view, named here by its unit id, or a Facebook
        // view, named by its placement id.
        return ad instanceof AdView ? "AdMob " + ((AdView) ad).getAdUnitId()
                : "Facebook " + ((com.facebook.ads.AdView) ad).getPlacementId();
    }

    @Test
    public void bannerRotatesOneAdASecondAfterEachLoadsAndStopsOnPause() throws Exception {
        ActivityController<Main49Activity> controller = Robolectric.buildActivity(Main49Activity.class).setup();
        Main49Activity activity = controller.get();
        // Waits for the first tick and then pauses. After 1.5 s of settling the count must still
        // be one, so no tick runs while the activity is paused.
        await(activity, () -> activity.tickCount == 1);
        controller.pause();
        Thread.sleep(1500);
        TestSupport.settle(activity);
        assertEquals(1, activity.tickCount);

        controller.resume();
        // After resuming, each tick shows the next banner in this order, and the second AdMob unit
        // is still shown on the fourth tick.
        String[] expected = {"AdMob YOUR_ADMOB_BANNER_UNIT_ID_1", "Facebook YOUR_FACEBOOK_PLACEMENT_ID",
                "AdMob YOUR_ADMOB_BANNER_UNIT_ID_2", "AdMob YOUR_ADMOB_BANNER_UNIT_ID_2"};
        for (int tick = 0; tick < expected.length; tick++) {
            final long next = tick + 1;
            await(activity, () -> activity.tickCount == next);
            assertEquals(expected[tick], banner(activity));
        }
    }

    @Test
    public void buttonsOpenTheirScreensOnTheBackStack() {
        Main49Activity activity = TestSupport.start49();
        int[] buttons = {R.id.imageButtonSearch, R.id.imageButtonTrends, R.id.imageButtonSettings};
        // Each screen class matches the button at the same index above.
        Class<?>[] screens = {SearchFragment.class, RandomFragment.class, LotteryFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            TestSupport.settle(activity);
            assertTrue(screens[i].isInstance(TestSupport.current(activity)));
            // Each screen is pushed as exactly one back stack entry, and back pops it to reveal
            // the results fragment again.
            assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
            activity.onBackPressed();
            TestSupport.settle(activity);
            assertTrue(TestSupport.current(activity) instanceof Lotto49Fragment);
        }
        Lotto49Fragment home = results(activity);
        activity.findViewById(R.id.imageButtonRandom).performClick();
        TestSupport.settle(activity);
        // The random button keeps the same results fragment on screen and adds no back stack
        // entry.
        assertSame(home, TestSupport.current(activity));
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}

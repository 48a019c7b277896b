/*
 * Robolectric tests that drive MainActivity through its real lifecycle and check what the user
 * would see and share. Each test builds and settles the activity with start(), then reaches the
 * drawer, the fragment in fragment_container and the RecyclerView rows through small lookup
 * helpers. Download tests put into the fragment's public loader an OkHttp client whose interceptor
 * sends every request to this test's MockWebServer, so one queued response answers whatever URL
 * the downloader builds. State lives in statics such as Utils.db and in preferences, which carries
 * over between starts until TestSupport.reset; a reset in the middle of a test makes the next
 * start behave like a fresh process.
 */
package com.alvedex.lotto;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.csv.exceptions.MalformedLineException;
import app.lottery.data.EuroDraw;
import app.lottery.data.LottoDraw;
import app.lottery.data.LottoDraw2;
import app.lotto.results.EuroFragment;
import app.lotto.results.LottoFragment;
import app.lotto.results.SetForLifeFragment;
import app.lotto.results.ThunderFragment;

import com.alvedex.lotto.national_lottery.R;
import com.google.android.material.navigation.NavigationView;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 8: MainActivity's start, the four game screens, sharing, the drawer and menu, and the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server with an empty
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Runs after every test so the next test's start() does not inherit the open database and
        // other static state, which a second start in the same process would otherwise keep.
        TestSupport.reset();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The settle step then
     * lets queued work finish, so the seeded tables and the list are filled before a test reads
     * them.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle(activity);
        return activity;
    }

    /**
     * Returns the fragment that the navigation handler last placed in the container, or null when
     * there is none.
     */
    private Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Calls the activity's own navigation handler with the menu item, the same path a drawer tap
     * takes. animate then runs pending animations so the drawer closes and the fragment swap
     * completes before the caller asserts.
     */
    private void select(MainActivity activity, int id) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(id));
        TestSupport.animate(activity);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * findViewByPosition returns null for rows that are not laid out, so the tests only ask for
     * row 0.
     */
    private static View row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Counts adapter items rather than laid-out views, so rows scrolled off screen are included.
     */
    private static int rows(MainActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.list)).getAdapter().getItemCount();
    }

    /** Serves the CSV (or a dropped connection when null) to whatever the downloader asks for. */
    private OkHttpClient clientFor(String csv) {
        server.enqueue(csv == null ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                : new MockResponse().setBody(csv));
        return new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().url(server.url(chain.request().url().encodedPath())).build())).build();
    }

    /** Pulls the screen down, as a user's swipe does. */
    private static void swipe(MainActivity activity) throws Exception {
        SwipeRefreshLayout layout = activity.findViewById(R.id.swiperefresh);
        // setRefreshing does not notify the listener, so the private mListener field is read by
        // reflection and onRefresh is called directly. If the library renames that field, this
        // throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Polls up to 250 times at 20 ms, about five seconds. Between checks it settles the main
     * looper so results posted from the download thread get delivered, and it fails with "timed
     * out" if the condition never holds.
     */
    private static void await(MainActivity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            TestSupport.settle(activity);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent sharedIntent(MainActivity activity) {
        // Removes the next started intent from Robolectric's record, so each share can be read
        // only once. The share must go through a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        return shared;
    }

    @Test
    public void startOpensTheDatabaseSeedsEachTableAndCreatesTheChannel() {
        MainActivity activity = start();

        assertNotNull(Utils.db);
        // These counts are the rows seeded on first start: 3 Lotto, 2 EuroMillions, 2 Set For Life
        // and 2 Thunderball. Changing the seed data means changing these numbers.
        assertEquals(3, Utils.db.lottoDao().count());
        assertEquals(2, Utils.db.euroDrawDao().count());
        assertEquals(2, Utils.db.lifeDrawDao().count());
        assertEquals(2, Utils.db.thunderDao().count());
        assertTrue(current(activity) instanceof LottoFragment);
        // The channel is created at start; its id and name both come from string resources.
        NotificationChannel channel = activity.getSystemService(NotificationManager.class)
                .getNotificationChannel(activity.getString(R.string.default_notification_channel_id));
        assertEquals(activity.getString(R.string.default_notification_channel_name), channel.getName());

        // A second start in the same process keeps the open database.
        Object database = Utils.db;
        start();
        assertSame(database, Utils.db);
    }

    @Test
    public void startInANewProcessEmptiesEuroDrawAndSeedsOnlyTablesUnderTheirThreshold() {
        start();
        // Inserts through the DAO's insertion adapter directly, bypassing CSV import, so only the
        // restart can remove this row.
        Utils.db.euroDrawDao().insertionAdapter.insert(new EuroDraw("9999", "01-Jan-2026", "1,2,3,4,5,6,7", "X"));
        List<LottoDraw2> lotto = new ArrayList<>();
        List<LottoDraw> thunder = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            lotto.add(new LottoDraw2("L" + i, "01-Jan-2000", "1,2,3,4,5,6,7", "1", "Arthur"));
            thunder.add(new LottoDraw("T" + i, "01-Jan-2000", "1,2,3,4,5,6", "1", "Excalibur 1"));
        }
        // Draws 3132 and 3650 reuse seeded draw numbers and overwrite them with zeroed numbers.
        // After the restart, zeros still present mean that table was not reseeded.
        lotto.add(new LottoDraw2("3132", "13-Dec-2025", "0,0,0,0,0,0,0", "6", "Lancelot"));
        thunder.add(new LottoDraw("3650", "13-Dec-2025", "0,0,0,0,0,0", "4", "Excalibur 1"));
        Utils.db.lottoDao().insertionAdapter.insert(lotto);
        Utils.db.thunderDao().insertionAdapter.insert(thunder);

        TestSupport.reset();
        start();
        // On a new process the EuroDraw table is emptied and seeded again, so the extra draw is
        // gone and the count is back to 2.
        assertNull(Utils.db.euroDrawDao().findByDrawNumber("9999"));
        assertEquals(2, Utils.db.euroDrawDao().count());
        // 63 Lotto draws reach the threshold of 50; 62 Thunderball draws stay under its 100.
        assertEquals("0,0,0,0,0,0,0", Utils.db.lottoDao().findByNumber("3132").numbers);
        // Thunderball was under its threshold, so reseeding put back the seeded numbers for draw
        // 3650.
        assertEquals("6,13,22,29,38,10", Utils.db.thunderDao().findByNumber("3650").numbers);
    }

    /**
     * Opens the game from the drawer, checks its first row, swipes to download a CSV with one new
     * draw, and shares the new first row.
     */
    private void checkGame(int menuId, Class<?> screen, String csv, String firstDate, int numbers,
                           String newDate, String title, Consumer<View> checkNewRow) throws Exception {
        MainActivity activity = start();
        select(activity, menuId);
        assertTrue(screen.isInstance(current(activity)));
        // The row count before downloading. The CSV must hold exactly one draw that is not yet
        // stored, because await waits for stored + 1. For Lotto that is 3 seeded rows, then 4 once
        // 3133 is added and the repeated 3132 is skipped.
        int stored = rows(activity);
        assertEquals(firstDate, text(row(activity, 0), R.id.textDateString));
        // Seven-number games fill textNumber7 and six-number games fill textNumber6, so the last
        // number view must not be empty.
        assertTrue(text(row(activity, 0), numbers == 7 ? R.id.textNumber7 : R.id.textNumber6).length() > 0);

        Fragment fragment = current(activity);
        // Reflection reaches the fragment's public loader field and the downloader's public client
        // field. Each screen class must expose both under these names.
        Object downloader = screen.getField("loader").get(fragment);
        downloader.getClass().getField("client").set(downloader, clientFor(csv));
        swipe(activity);
        await(activity, () -> rows(activity) == stored + 1);
        assertTrue(server.takeRequest().getPath().endsWith("/csv"));
        // The new draw is the latest date, so it becomes row 0, ahead of the previously first
        // seeded draw.
        assertEquals(newDate, text(row(activity, 0), R.id.textDateString));
        checkNewRow.accept(row(activity, 0));

        row(activity, 0).findViewById(R.id.btnShareResults).performClick();
        Intent shared = sharedIntent(activity);
        assertEquals(title, shared.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        // The share text is the title, then the date, then a line starting "Numbers: ", each
        // separated by a newline.
        assertTrue(text, text.startsWith(title + "\n" + newDate + "\nNumbers: "));

        // A request that fails leaves the list and the table as they were.
        downloader.getClass().getField("client").set(downloader, clientFor(null));
        swipe(activity);
        // takeRequest blocks until the failed request reaches the server. The sleep and settle
        // then give any failure callback time to run before the row count is checked.
        server.takeRequest();
        Thread.sleep(200);
        TestSupport.settle(activity);
        assertEquals(stored + 1, rows(activity));
    }

    @Test
    public void lottoScreenShowsSevenNumbersAndDownloadsNewDraws() throws Exception {
        // The first CSV row is the new draw 3133; the second repeats seeded draw 3132. The seventh
        // shown number is the bonus ball.
        checkGame(R.id.nav_lotto, LottoFragment.class,
                "DrawDate,Ball 1,Ball 2,Ball 3,Ball 4,Ball 5,Ball 6,Bonus Ball,Ball Set,Machine,DrawNumber\n"
                        + "17-Dec-2025,1,2,3,4,5,6,7,1,Arthur,3133\n13-Dec-2025,4,11,23,37,42,58,19,6,Lancelot,3132\n",
                "13-Dec-2025", 7, "17-Dec-2025", "Lotto Results", row -> {
                    assertEquals("1", text(row, R.id.textNumber1));
                    assertEquals("7", text(row, R.id.textNumber7));
                    assertEquals("3133", Utils.db.lottoDao().findByNumber("3133").drawNumber);
                });
    }

    @Test
    public void euroMillionsScreenShowsBallsAndStarsAndDownloadsNewDraws() throws Exception {
        // The seventh view shows Lucky Star 2, which is 12 here. The UK Millionaire Maker code is
        // stored as maker.
        checkGame(R.id.nav_euromillion, EuroFragment.class,
                "DrawDate,Ball 1,Ball 2,Ball 3,Ball 4,Ball 5,Lucky Star 1,Lucky Star 2,UK Millionaire Maker,European Millionaire Maker,DrawNumber\n"
                        + "16-Dec-2025,10,20,30,40,50,1,12,XYZ99999,,1899\n12-Dec-2025,5,18,27,36,49,3,11,ABCD12345,,1898\n",
                "12-Dec-2025", 7, "16-Dec-2025", "EuroMillions Results", row -> {
                    assertEquals("12", text(row, R.id.textNumber7));
                    assertEquals("XYZ99999", Utils.db.euroDrawDao().findByDrawNumber("1899").maker);
                });
    }

    @Test
    public void setForLifeScreenShowsSixNumbersAndDownloadsNewDraws() throws Exception {
        // There is a single new row, 591. The Life Ball 9 appears as the sixth number, and the
        // first stored draw before download is 15-Dec-2025.
        checkGame(R.id.nav_setforlife, SetForLifeFragment.class,
                "DrawDate,Ball 1,Ball 2,Ball 3,Ball 4,Ball 5,Life Ball,Ball Set,Machine,DrawNumber\n"
                        + "18-Dec-2025,1,9,19,29,39,9,1,Excalibur 5,591\n",
                "15-Dec-2025", 6, "18-Dec-2025", "Set For Life Results", row -> {
                    assertEquals("9", text(row, R.id.textNumber6));
                    assertEquals("Excalibur 5", Utils.db.lifeDrawDao().findByDrawNumber(591).machine);
                });
    }

    @Test
    public void thunderballScreenShowsSixNumbersAndDownloadsNewDraws() throws Exception {
        // The stored numbers put the Thunderball last, so draw 3651 keeps "3,8,14,27,36,11" and
        // the row shows 11 as its sixth number.
        checkGame(R.id.nav_thunderball, ThunderFragment.class,
                "DrawDate,Ball 1,Ball 2,Ball 3,Ball 4,Ball 5,Thunderball,Ball Set,Machine,DrawNumber\n"
                        + "16-Dec-2025,3,8,14,27,36,11,2,Excalibur 1,3651\n13-Dec-2025,6,13,22,29,38,10,4,Excalibur 1,3650\n",
                "13-Dec-2025", 6, "16-Dec-2025", "ThunderBall Results", row -> {
                    assertEquals("11", text(row, R.id.textNumber6));
                    assertEquals("3,8,14,27,36,11", Utils.db.thunderDao().findByNumber("3651").numbers);
                });
    }

    @Test
    public void rowWhoseNumbersDoNotSplitShowsNoNumbersAndSharesNoNumbersLine() {
        MainActivity activity = start();
        // "1,2,3" has three parts, not seven, so the row fills no number views and the share text
        // ends after the date line, with no Numbers line.
        Utils.db.lottoDao().insertionAdapter.insert(new LottoDraw2("9999", "20-Dec-2025", "1,2,3", "1", "Arthur"));
        // The draw was inserted outside the fragment, so its static refresh is called to reload
        // the list.
        LottoFragment.refreshLottoList((LottoFragment) current(activity));
        TestSupport.settle(activity);

        View first = row(activity, 0);
        assertEquals("20-Dec-2025", text(first, R.id.textDateString));
        assertNotEquals("1", text(first, R.id.textNumber1));
        first.findViewById(R.id.btnShareResults).performClick();
        assertEquals("Lotto Results\n20-Dec-2025\n", sharedIntent(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerAndOptionsMenuSwapScreensShareAndOpenThePolicy() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        drawer.openDrawer(GravityCompat.START);
        TestSupport.animate(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        select(activity, R.id.nav_thunderball);
        assertTrue(current(activity) instanceof ThunderFragment);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        Fragment before = current(activity);
        // The two hot-picks items leave the current fragment in place, which the assertSame below
        // checks.
        select(activity, R.id.nav_lottohotpicks);
        select(activity, R.id.nav_euromillionhotpicks);
        assertSame(before, current(activity));

        select(activity, R.id.nav_share);
        Intent shared = sharedIntent(activity);
        // The app share text ends with the store query ?id= followed by the package name.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));

        select(activity, R.id.nav_privacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://privacy.example/privacy-policy/", privacy.getDataString());

        // clickMenuItem goes through the options menu rather than the drawer; it returns true only
        // when the item is handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.nav_setforlife));
        TestSupport.settle(activity);
        assertTrue(current(activity) instanceof SetForLifeFragment);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.nav_share));
        assertNotNull(sharedIntent(activity));

        drawer.openDrawer(GravityCompat.START);
        TestSupport.animate(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back closes the drawer instead of finishing the activity.
        activity.onBackPressed();
        TestSupport.animate(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
    }

    private static boolean rateDialogShown(MainActivity activity) {
        // The dialog is looked up in the platform fragment manager, not the support one, by its
        // tag "custom-dialog".
        return activity.getFragmentManager().findFragmentByTag("custom-dialog") != null;
    }

    @Test
    public void rateDialogShowsOnTheSeventhLaunchOrAWeekAfterTheFirstThenCountsAgain() {
        // Preferences persist across starts within a test, so each start counts as one launch;
        // launches 1 to 6 show no dialog.
        for (int launch = 1; launch <= 6; launch++) {
            assertFalse("launch " + launch, rateDialogShown(start()));
        }
        assertTrue(rateDialogShown(start()));
        SharedPreferences preferences = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("rate_dialog", Context.MODE_PRIVATE);
        // Showing the dialog resets launch_count to 0, so launch 8 shows nothing.
        assertEquals(0, preferences.getInt("launch_count", -1));
        assertFalse(rateDialogShown(start()));

        // Moves the first launch eight days back, more than a week, which shows the dialog again
        // even though only one launch has been counted since the reset.
        preferences.edit().putLong("first_launch", System.currentTimeMillis() - 8L * 24 * 3600 * 1000).commit();
        assertTrue(rateDialogShown(start()));
    }

    @Test
    public void csvImportsStoreWholeFilesOnlyOnePerDraw() throws Exception {
        start();
        String header = "DrawDate,Ball 1,Ball 2,Ball 3,Ball 4,Ball 5,Ball 6,Bonus Ball,Ball Set,Machine,DrawNumber\n";
        try {
            // The second row has too few fields. The exception also keeps the valid first row out
            // of the table, as the next assertion checks.
            Utils.importLottoCsv(header + "20-Dec-2025,1,2,3,4,5,6,7,1,Arthur,4000\n21-Dec-2025,1,2,3\n");
            fail("a short row must be refused");
        } catch (MalformedLineException expected) {
        }
        assertNull(Utils.db.lottoDao().findByNumber("4000"));

        // A file with only a header adds nothing, so the count stays at the 3 seeded rows.
        Utils.importLottoCsv(header);
        assertEquals(3, Utils.db.lottoDao().count());

        String csv = header + "20-Dec-2025,1,2,3,4,5,6,7,1,Arthur,4000\n";
        Utils.importLottoCsv(csv);
        // Importing the same draw twice stores it once: 3 rows become 4.
        Utils.importLottoCsv(csv);
        assertEquals(4, Utils.db.lottoDao().count());
        // Draw 4000, dated 20-Dec-2025, is listed before the seeded draws.
        assertEquals(Collections.singletonList("4000"), Utils.db.lottoDao().getAllNumbers().subList(0, 1));
    }
}

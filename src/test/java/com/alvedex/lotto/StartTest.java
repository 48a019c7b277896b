/*
 * Starts each launcher activity at a fixed 360x640 dp, xxhdpi size with native graphics, saves a
 * picture of its first screen and checks what that screen holds.
 */
package com.alvedex.lotto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lotto.results.LottoFragment;
import app.lottery.ui.Lotto49Fragment;

import com.alvedex.lotto.national_lottery.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start of each launcher activity, as README's start command runs it: each screen is left to
 * settle and saved as a picture under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void mainActivityShowsTheLottoRowsSeededFromItsAsset() throws Exception {
        // Unlike MainActivityTest, this start is not followed by a settle call before the picture
        // is saved.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.saveScreen(activity, "main.png");

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof LottoFragment);
        RecyclerView list = activity.findViewById(R.id.list);
        // These are the three seeded Lotto rows. The first is draw 3132, with 4 as its first ball
        // and the bonus ball 19 as its seventh number.
        assertEquals(3, list.getAdapter().getItemCount());
        View firstRow = list.getLayoutManager().findViewByPosition(0);
        assertEquals("13-Dec-2025", ((TextView) firstRow.findViewById(R.id.textDateString)).getText().toString());
        assertEquals("4", ((TextView) firstRow.findViewById(R.id.textNumber1)).getText().toString());
        assertEquals("19", ((TextView) firstRow.findViewById(R.id.textNumber7)).getText().toString());
    }

    @Test
    public void main49ActivityShowsTheResultsScreenWithItsButtonsAndBanner() throws Exception {
        Main49Activity activity = Robolectric.buildActivity(Main49Activity.class).setup().get();
        // Settled: the banner's first tick comes a second after the start.
        for (int i = 0; i < 100 && activity.tickCount == 0; i++) {
            Thread.sleep(30);
            TestSupport.settle(activity);
        }
        TestSupport.saveScreen(activity, "main49.png");

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof Lotto49Fragment);
        for (int id : new int[]{R.id.imageButtonSearch, R.id.imageButtonTrends, R.id.imageButtonRandom,
                R.id.imageButtonSettings, R.id.imageButtonShare, R.id.checkBoxOrder, R.id.radioGroupLunchTea,
                R.id.list}) {
            assertNotNull(activity.findViewById(id));
        }
        // The banner container must hold exactly one child view once started.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
    }
}

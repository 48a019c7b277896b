/*
 * Rotates banner ads on a one-second timer while the activity is in the foreground. A TimerTask
 * posts each tick to the main thread, where refreshBanner swaps in a new banner once the current
 * one has loaded. The counter picks this order: the first AdMobBanner unit, then FacebookBanner,
 * then the second AdMobBanner unit, and rotation stops after four banners. onResume starts the
 * timer and resets the counter, and onPause cancels the timer.
 */
package app.banner;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alvedex.lotto.national_lottery.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;
import java.util.TimerTask;

public class BannerActivity extends AppCompatActivity {

    /**
     * Counts banners created since the last resume, not timer ticks. It only goes up when
     * refreshBanner actually swaps a banner in.
     */
    public long tickCount = 0L;
    public Timer timer = null;
    public FacebookBanner facebookBanner = null;
    public AdMobBanner adMobBanner = null;

    @Override
    public void onPause() {
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        tickCount = 0L;
        // Timer threads can't touch views, so each tick is handed to a Handler on the main looper.
        final Handler handler = new Handler(getMainLooper());
        timer = new Timer();
        BannerTickTask bannerTickTask = new BannerTickTask(this, handler); //<-- Timertask
        // The first run comes one second after resume, then one runs every second.
        timer.scheduleAtFixedRate(bannerTickTask, 1000L, 1000L);
        super.onResume();
    }

    public static void refreshBanner(BannerActivity activity) {
        // A tick posted just before onPause finds timer null and does nothing. Once four banners
        // (counts 0 to 3) have been shown, rotation ends until the next resume.
        if(activity.timer == null || activity.tickCount > 3L)
            return;
        // Waits while the current banner is still loading. A banner whose load failed also keeps
        // the rotation waiting, because its flag stays false.
        if(activity.facebookBanner != null && !activity.facebookBanner.loaded)
            return;
        if(activity.adMobBanner != null && !activity.adMobBanner.loaded)
            return;

        activity.facebookBanner = null;
        activity.adMobBanner = null;

        View rootView = activity.getWindow().getDecorView().getRootView();

        LinearLayout layout = rootView.findViewById(R.id.banner_container);
        layout.removeAllViews();
        // A count of 0 gives the first AdMobBanner unit and 1 gives FacebookBanner; 2 and 3 both
        // give the second AdMobBanner unit.
        if(activity.tickCount == 0L) {
            activity.adMobBanner = new AdMobBanner(activity, rootView, 1);
        }
        else if(activity.tickCount == 1L) {
            activity.facebookBanner = new FacebookBanner(activity, rootView);
        }
        else {
            activity.adMobBanner = new AdMobBanner(activity, rootView, 2);
        }
        activity.tickCount++;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
    }

    private static class BannerTickTask extends TimerTask {

        private final BannerActivity activity;
        private final Handler handler;

        BannerTickTask(BannerActivity activity, final Handler handler) {
            this.activity = activity;
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.post(new Runnable() { public void run() {
                refreshBanner(activity);
            }});
        }
    }
}

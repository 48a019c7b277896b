/*
 * Creates one standard-size banner ad view, adds it to the layout's banner container and starts
 * loading it. A nested listener sets the public loaded flag when the load succeeds or fails.
 * BannerActivity reads that flag to decide when it may replace the banner.
 */
package app.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.alvedex.lotto.national_lottery.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdMobBanner {

    /**
     * Stays false until the ad network reports a successful load, and goes back to false after a
     * failed load.
     */
    public boolean loaded = false;

    public AdMobBanner(Activity activity, View rootView, int adMobId) {
        AdView adView = new AdView(activity);
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.BANNER;
        adView.setAdSize(adSize);
        // An id of 1 picks the first unit; any other value, including 2, picks the second.
        adView.setAdUnitId(adMobId == 1 ? "YOUR_ADMOB_BANNER_UNIT_ID_1" : "YOUR_ADMOB_BANNER_UNIT_ID_2");
        LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();
        // The listener is set before loadAd, so the result of this load is recorded on this
        // instance.
        adView.setAdListener(new AdMobAdListener(this));
        adView.loadAd(adRequest);
    }

    /**
     * Only onAdLoaded and onAdFailedToLoad change state; the other callbacks leave the flag as it
     * is.
     */
    private static class AdMobAdListener extends AdListener {

        private final AdMobBanner banner;

        AdMobAdListener(AdMobBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onAdLoaded() { banner.loaded = true; }

        @Override
        public void onAdFailedToLoad(int errorCode) { banner.loaded = false; }

        @Override
        public void onAdClosed() { }

        @Override
        public void onAdLeftApplication() { }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            // Code to be executed when an ad opened an overlay that
            // covers the screen.
        }

        @Override
        public void onAdClicked() { }

        @Override
        public void onAdImpression() { }
    }
}

/*
 * Builds a 50-high banner ad view, adds it to the banner container and starts loading it. A nested
 * listener records the outcome in the public loaded flag, which BannerActivity reads before
 * rotating.
 */
package app.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.alvedex.lotto.national_lottery.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookBanner {

    /**
     * False until onAdLoaded; onError sets it back to false.
     */
    public boolean loaded = false;

    public FacebookBanner(Activity activity, View rootView) {
        AdView adView = new AdView(activity, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        // Registered before loadAd, so the load result is recorded on this instance.
        adView.setAdListener(new FacebookAdListener(this));
        adView.loadAd();
    }

    private static class FacebookAdListener implements AdListener {

        private final FacebookBanner banner;

        FacebookAdListener(FacebookBanner banner) {
            this.banner = banner;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            banner.loaded = false;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            banner.loaded = true;
        }

        @Override
        public void onAdClicked(Ad ad) { }

        @Override
        public void onLoggingImpression(Ad ad) { }
    }
}

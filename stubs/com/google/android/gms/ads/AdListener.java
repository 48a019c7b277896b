package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: every callback does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() { }

    public void onAdFailedToLoad(int errorCode) { }

    public void onAdClosed() { }

    public void onAdLeftApplication() { }

    public void onAdOpened() { }

    public void onAdClicked() { }

    public void onAdImpression() { }
}

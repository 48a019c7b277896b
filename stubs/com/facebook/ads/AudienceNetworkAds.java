package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK entry point (ad services are not rebuilt here):
 * there is nothing to set up, so initializing does nothing.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}

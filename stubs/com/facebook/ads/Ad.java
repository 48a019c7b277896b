package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's Ad type.
 */
public interface Ad {
    String getPlacementId();
}

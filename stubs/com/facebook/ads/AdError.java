package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError: the stand-in banner never fails, so it carries
 * nothing.
 */
public class AdError {
}

package com.dorlelor.ddup.util.adapter;

/**
 * Holds the body of BannerAdapterInfo's default method, for the classes that call it directly.
 */
public final class BannerAdapterInfo$_CC {

    public static String $default$getXBannerTitle(BannerAdapterInfo info) {
        return "";
    }
}

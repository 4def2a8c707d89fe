/*
 * Presents one AdBanner through BannerAdapterInfo, giving the banner's image as the XBanner URL.
 */
package com.dorlelor.ddup.ui.fragment;

import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.util.adapter.BannerAdapterInfo;

/**
 * Wraps one AdBanner. The title comes from the BannerAdapterInfo default.
 */
public final class _$$Lambda$bPLfh1BjamOGWA2GAK_ffrzE3WA implements BannerAdapterInfo {
    public final AdBanner banner;

    public _$$Lambda$bPLfh1BjamOGWA2GAK_ffrzE3WA(AdBanner adBanner) {
        this.banner = adBanner;
    }

    @Override
    public String getXBannerUrl() {
        // Reads the image on each call, so later changes to the held banner show through. A null
        // banner throws NullPointerException here.
        return this.banner.getImage();
    }

    @Override
    public String getXBannerTitle() {
        return BannerAdapterInfo.super.getXBannerTitle();
    }
}

/*
 * Wraps an AdBanner so banner adapter code can read it through BannerAdapterInfo: the banner's
 * image is the banner URL, and the title falls back to the interface default.
 */
package com.dorlelor.ddup.activity;

import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.util.adapter.BannerAdapterInfo;

public final class AdBannerAdapterInfo implements BannerAdapterInfo {
    public final AdBanner adBanner;

    public AdBannerAdapterInfo(AdBanner adBanner) {
        this.adBanner = adBanner;
    }

    @Override
    public final String getXBannerUrl() {
        return this.adBanner.getImage();
    }

    @Override
    public String getXBannerTitle() {
        return BannerAdapterInfo.super.getXBannerTitle();
    }
}

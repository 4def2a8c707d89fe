package com.dorlelor.ddup.activity;

import com.dorlelor.ddup.data.bean.AdBanner;
import com.dorlelor.ddup.util.adapter.BannerAdapterInfo;

/**
 * One banner page over an AdBanner: its image is the page's URL.
 */
public class AdBannerItem implements BannerAdapterInfo {
    public final AdBanner adBanner;

    public AdBannerItem(AdBanner adBanner) {
        this.adBanner = adBanner;
    }

    @Override
    public String getXBannerUrl() {
        return adBanner.getImage();
    }
}

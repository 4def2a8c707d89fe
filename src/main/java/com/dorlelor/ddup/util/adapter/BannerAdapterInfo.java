/*
 * Lets a data class serve as an XBanner item by supplying only the image URL; the title getter
 * returns an empty title unless overridden.
 */
package com.dorlelor.ddup.util.adapter;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * A banner page for XBanner: only the image URL is needed, the title defaults to none.
 */
public interface BannerAdapterInfo extends BaseBannerInfo {

    String getXBannerUrl();

    default String getXBannerTitle() {
        return "";
    }
}

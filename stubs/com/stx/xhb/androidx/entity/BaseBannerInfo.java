// Stand-in for outside code no registry serves: one page of an XBanner, known by its image.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    /** The page's image: a URL, a file or whatever the banner's image loader takes. */
    Object getXBannerUrl();
}

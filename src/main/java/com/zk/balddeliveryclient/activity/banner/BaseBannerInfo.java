/*
 * Contract for banner items: an image source object and a title text.
 */
package com.zk.balddeliveryclient.activity.banner;

public interface BaseBannerInfo {
    public Object getXBannerUrl();
    public String getXBannerTitle();
}

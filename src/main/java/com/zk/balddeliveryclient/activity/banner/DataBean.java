/*
 * Holds one banner page, whose fields the adapter reads directly; on a video page, imageUrl
 * carries the video's address.
 */
package com.zk.balddeliveryclient.activity.banner;

/**
 * One page of the goods banner: an image (viewType 1) or a video (viewType 2) with its cover image.
 */
public class DataBean {

    public String imageUrl;
    public String title;
    public int viewType;
    /**
     * Not set by the constructor; it stays null until setCover is called.
     */
    public String cover;

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

package com.zk.balddeliveryclient.bean;

/**
 * Paging state of one message tab: the page to load, its size and whether more can be loaded.
 */
public class PageParamsBean {

    /**
     * These are public fields with no setters. pageCurrent starts at 1, so the first page is
     * numbered 1, not 0.
     */
    public int pageCurrent = 1;
    public int pageSize;
    public boolean enableLoadMore = true;

    public PageParamsBean(int pageSize) {
        this.pageSize = pageSize;
    }
}

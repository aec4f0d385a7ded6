/*
 * Settings object and its builder. The fields are package-private so StatusView reads them
 * directly when it builds its empty and error pages. By default both pages show a retry button,
 * with no listener and no empty icon.
 */
package com.zk.balddeliveryclient.weight.statusview;

import android.view.View;

/**
 * Settings of a StatusView's empty and error pages: texts, icon, whether each shows a retry
 * button and what that button does.
 */
public class StatusViewBuilder {

    String emptyTip = "暂无数据";
    String emptyRetryText = "重新加载";
    /**
     * 0 means no icon.
     */
    int emptyIcon;
    boolean showEmptyRetry = true;
    View.OnClickListener emptyRetryListener;
    boolean showErrorRetry = true;
    View.OnClickListener errorRetryListener;

    public static class Builder {
        /**
         * One instance per Builder, and build returns this same object every time. Setters called
         * after build still change it, and a StatusView picks that up for any page not yet built.
         */
        private final StatusViewBuilder b = new StatusViewBuilder();

        public Builder setEmptyip(String tip) {
            b.emptyTip = tip;
            return this;
        }

        public Builder setEmptyRetryText(String text) {
            b.emptyRetryText = text;
            return this;
        }

        public Builder setEmptyIcon(int resId) {
            b.emptyIcon = resId;
            return this;
        }

        public Builder showEmptyRetry(boolean show) {
            b.showEmptyRetry = show;
            return this;
        }

        public Builder setOnEmptyRetryClickListener(View.OnClickListener listener) {
            b.emptyRetryListener = listener;
            return this;
        }

        public Builder showErrorRetry(boolean show) {
            b.showErrorRetry = show;
            return this;
        }

        public Builder setOnErrorRetryClickListener(View.OnClickListener listener) {
            b.errorRetryListener = listener;
            return this;
        }

        public StatusViewBuilder build() {
            return b;
        }
    }
}

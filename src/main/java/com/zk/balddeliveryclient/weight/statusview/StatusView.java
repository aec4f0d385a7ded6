/*
 * Puts a FrameLayout in place of a content view and stacks loading, empty and error pages over the
 * content inside it. init finds the content by id, and wrap moves it into the wrapper once. Each
 * show method builds its page on first use; show() then hides the other pages and sets the
 * content's visibility. Empty and error pages read their texts, icon and retry settings from
 * config when built, which is why config drops them.
 */
package com.zk.balddeliveryclient.weight.statusview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Wraps a content view in place (same parent, index, layout params and id) and lays a loading,
 * empty or error page over it. The content is kept, only made invisible while a page is shown.
 */
public class StatusView extends FrameLayout {

    /**
     * Set only by wrap; show relies on it being present.
     */
    private View contentView;
    private StatusViewBuilder config = new StatusViewBuilder();
    /**
     * Each page is built on first show and reused after that; null until then.
     */
    private View loadingView;
    private View emptyView;
    private View errorView;

    private StatusView(Context context) {
        super(context);
        // The content keeps the same id, so only the content saves its state under it.
        setSaveEnabled(false);
    }

    public static StatusView init(Activity activity, int contentId) {
        // A second call finds the wrapper itself, since it now carries the id and is checked
        // before its child, and wrap returns it unchanged.
        return wrap(activity.findViewById(contentId));
    }

    /**
     * Needs the fragment's view, so call it from onViewCreated on (BaseFragment.initView is).
     */
    public static StatusView init(Fragment fragment, int contentId) {
        // getView is null until onCreateView has returned a view, so an earlier call fails.
        return wrap(fragment.getView().findViewById(contentId));
    }

    private static StatusView wrap(View content) {
        // Already wrapped, so nothing moves and pages built so far are kept.
        if (content instanceof StatusView) {
            return (StatusView) content;
        }
        StatusView statusView = new StatusView(content.getContext());
        // The content must sit in a parent ViewGroup, or this cast or the lookup below fails.
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        // The index is taken before removal so the wrapper goes back into the same slot.
        int index = parent.indexOfChild(content);
        // Removal must come before the addView below, because a view can have only one parent.
        parent.removeViewAt(index);
        statusView.setId(content.getId());
        // The wrapper takes over the content's visibility while the content becomes visible inside
        // it, so hidden content stays hidden as a whole.
        statusView.setVisibility(content.getVisibility());
        content.setVisibility(View.VISIBLE);
        statusView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The content's old layout params go to the wrapper, so the parent lays it out as it laid
        // out the content.
        parent.addView(statusView, index, lp);
        statusView.contentView = content;
        return statusView;
    }

    public void config(StatusViewBuilder builder) {
        this.config = builder;
        // Pages already built are rebuilt with the new settings when next shown.
        removePage(emptyView);
        removePage(errorView);
        emptyView = null;
        errorView = null;
    }

    public void showContentView() {
        // A null page means none: every page hides and the content shows.
        show(null);
    }

    public void showLoadingView() {
        if (loadingView == null) {
            LinearLayout page = newPage();
            page.addView(new ProgressBar(getContext()));
            page.addView(newText("加载中...", Color.parseColor("#999999")));
            loadingView = page;
        }
        show(loadingView);
    }

    public void showEmptyView() {
        if (emptyView == null) {
            LinearLayout page = newPage();
            // An icon id of 0 means no icon.
            if (config.emptyIcon != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(config.emptyIcon);
                page.addView(icon);
            }
            page.addView(newText(config.emptyTip, Color.parseColor("#999999")));
            if (config.showEmptyRetry) {
                page.addView(newRetry(config.emptyRetryText, config.emptyRetryListener));
            }
            emptyView = page;
        }
        show(emptyView);
    }

    public void showErrorView() {
        if (errorView == null) {
            LinearLayout page = newPage();
            page.addView(newText("加载失败，请检查网络", Color.parseColor("#999999")));
            if (config.showErrorRetry) {
                page.addView(newRetry("重新加载", config.errorRetryListener));
            }
            errorView = page;
        }
        show(errorView);
    }

    private void show(View page) {
        View[] pages = {loadingView, emptyView, errorView};
        for (View v : pages) {
            // GONE rather than INVISIBLE, so hidden pages take no layout space.
            if (v != null && v != page) {
                v.setVisibility(View.GONE);
            }
        }
        if (page != null) {
            // Added only on first show, after the content, so it draws on top of it; later shows
            // just change visibility.
            if (page.getParent() == null) {
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            page.setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the content's measured size, so a wrap_content wrapper does not collapse
        // under the page.
        contentView.setVisibility(page == null ? View.VISIBLE : View.INVISIBLE);
    }

    private void removePage(View page) {
        if (page != null) {
            removeView(page);
        }
    }

    private LinearLayout newPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        // A clickable page takes every touch on it, so touches do not reach views behind it.
        page.setClickable(true);
        int pad = dp(20);
        page.setPadding(pad, pad, pad, pad);
        return page;
    }

    private TextView newText(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(10), 0, 0);
        return tv;
    }

    private TextView newRetry(String text, View.OnClickListener listener) {
        TextView retry = newText(text, Color.parseColor("#FC4C52"));
        retry.setOnClickListener(listener);
        return retry;
    }

    private int dp(int v) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, plus 0.5 is 26.75, so 26
        // px.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}

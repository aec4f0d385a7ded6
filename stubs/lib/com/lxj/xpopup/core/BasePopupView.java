// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core), written from this app's calls.
// A popup is a layer added to the activity's content view (dimmed when shadowed) holding the popup's
// content; no window, no animation.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Shows and hides at once on the calling thread: show runs onCreate (first time only) and onShow
 * before it returns, and dismiss removes the layer and runs onDismiss, then onDestroy when
 * isDestroyOnDismiss is set, before it returns; in the library onShow and onDismiss wait for the
 * show and dismiss animations.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    /** Holds the inflated layout; clamped to getMaxHeight(). */
    protected FrameLayout contentView;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    /** The layout inflated as the popup's content. */
    protected abstract int getInnerLayoutId();

    protected int getMaxHeight() {
        return 0;
    }

    /** This layer's place in the activity's content view. */
    protected LayoutParams getLayerParams(ViewGroup root) {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** The content's place in this layer. */
    protected LayoutParams getContentParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void onDestroy() {
    }

    public BasePopupView show() {
        if (showing) return this;
        ViewGroup root = findActivity(getContext()).findViewById(android.R.id.content);
        root.addView(this, getLayerParams(root));
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        if (!created) {
            contentView = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    int max = getMaxHeight();
                    if (max > 0 && (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED
                            || MeasureSpec.getSize(heightSpec) > max)) {
                        heightSpec = MeasureSpec.makeMeasureSpec(max,
                                MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                    }
                    super.onMeasure(widthSpec, heightSpec);
                }
            };
            contentView.setClickable(true);
            if (getInnerLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getInnerLayoutId(), contentView, true);
            }
            addView(contentView);
        }
        contentView.setLayoutParams(getContentParams());
        showing = true;
        requestFocus();
        if (!created) {
            created = true;
            onCreate();
        }
        onShow();
        return this;
    }

    /** True until shown, and again once dismissed. */
    public boolean isDismiss() {
        return !showing;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && popupInfo.dismissOnBackPressed) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The anchor view's bounds in the content view's coordinates. */
    protected Rect getAnchorRect(ViewGroup root) {
        int[] at = new int[2], base = new int[2];
        popupInfo.atView.getLocationInWindow(at);
        root.getLocationInWindow(base);
        int left = at[0] - base[0], top = at[1] - base[1];
        return new Rect(left, top, left + popupInfo.atView.getWidth(), top + popupInfo.atView.getHeight());
    }

    /** The builder's position, or the side of the anchor with more room. */
    protected PopupPosition getPosition(ViewGroup root, Rect anchor) {
        if (popupInfo.popupPosition != null) return popupInfo.popupPosition;
        return anchor.top > root.getHeight() - anchor.bottom ? PopupPosition.Top : PopupPosition.Bottom;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an activity context");
    }
}

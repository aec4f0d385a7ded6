/*
 * AppCompatDialog plus a generic Builder. The builder collects a content view and window settings;
 * create() makes the dialog through createDialog and applies them, and getDialog and show create
 * it on first need. B is the concrete builder type, so chained setters keep it. Dismiss events fan
 * out from the one platform listener to every listener added with addOnDismissListener.
 */
package com.zk.baselibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog built by a chained Builder: content layout, gravity, window animation and cancel
 * behaviour. Dismiss listeners receive the dialog itself.
 */
public class BaseDialog extends AppCompatDialog {

    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        // Theme 0 lets AppCompatDialog resolve the dialog theme from the context's theme.
        super(context, 0);
        // Must come before setContentView, which create calls later.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Takes the single platform listener slot; a later setOnDismissListener on this dialog
        // would replace this fan-out.
        super.setOnDismissListener(dialog -> {
            // Iterating a copy lets a listener add another during dispatch without a
            // ConcurrentModificationException; one added then first runs on the next dismiss.
            for (OnDismissListener l : new ArrayList<>(dismissListeners)) {
                l.onDismiss(BaseDialog.this);
            }
        });
    }

    public BaseDialog addOnDismissListener(OnDismissListener listener) {
        // No duplicate check and no removal, so a listener added twice runs twice.
        dismissListeners.add(listener);
        return this;
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    public interface OnClickListener<V extends View> {
        void onClick(BaseDialog dialog, V view);
    }

    /**
     * The context and content view of a builder. Kept apart from the generic Builder so that
     * subclasses of the raw Builder still get the typed findViewById.
     */
    public static class ContentHolder {
        private final Context context;
        /**
         * Written by Builder.setContentView; null until then.
         */
        View contentView;

        ContentHolder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public String getString(int resId) {
            return context.getString(resId);
        }

        public View getContentView() {
            return contentView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            // Searches the content view, so it fails before one is set; a wrong V surfaces as a
            // ClassCastException at the caller.
            return (V) contentView.findViewById(id);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> extends ContentHolder {

        /**
         * Null until create, and replaced by every create call.
         */
        private BaseDialog dialog;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Keyed by view id; a second listener for the same id replaces the first.
         */
        private final SparseArray<OnClickListener> clickListeners = new SparseArray<>();

        public Builder(Context context) {
            super(context);
        }

        public B setContentView(int layoutId) {
            // The throwaway FrameLayout only gives the layout root its layout_ attributes; the
            // view is not attached to it.
            return setContentView(LayoutInflater.from(getContext()).inflate(layoutId, new FrameLayout(getContext()), false));
        }

        /**
         * Only create passes the content to the dialog, so content, gravity and animation set
         * after the dialog exists never reach it, unlike the two cancel settings below.
         */
        public B setContentView(View view) {
            contentView = view;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            // Also applied at once to a dialog that already exists.
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B setText(int viewId, CharSequence text) {
            ((TextView) findViewById(viewId)).setText(text);
            return (B) this;
        }

        public B setTextColor(int viewId, int color) {
            ((TextView) findViewById(viewId)).setTextColor(color);
            return (B) this;
        }

        /**
         * Replaces whatever click handling the view had; the listener gets the shown dialog.
         */
        public B setOnClickListener(int viewId, OnClickListener<? extends View> listener) {
            clickListeners.put(viewId, listener);
            View view = findViewById(viewId);
            // The listener is looked up at click time, so the latest one for this id runs;
            // getDialog makes the dialog if it does not exist yet.
            view.setOnClickListener(v -> clickListeners.get(viewId).onClick(getDialog(), v));
            return (B) this;
        }

        /**
         * Makes the dialog of this builder; subclasses hand out their own dialog type here.
         */
        protected BaseDialog createDialog(Context context) {
            return new BaseDialog(context);
        }

        public BaseDialog create() {
            // Each call makes a new dialog and drops the previous reference; getDialog and show
            // reuse the stored one instead.
            dialog = createDialog(getContext());
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the window's own background so only the content view's background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(gravity);
                // 0 keeps the theme's window animation.
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
                WindowManager.LayoutParams params = window.getAttributes();
                // Bottom and top dialogs span the screen width; others wrap their content.
                boolean edge = gravity == Gravity.BOTTOM || gravity == Gravity.TOP;
                params.width = edge ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The changed width and height take effect through setAttributes.
                window.setAttributes(params);
            }
            return dialog;
        }

        /**
         * The dialog, made on first need.
         */
        public BaseDialog getDialog() {
            if (dialog == null) {
                create();
            }
            return dialog;
        }

        public BaseDialog show() {
            BaseDialog d = getDialog();
            // Every call shows the same dialog, which is made only once.
            d.show();
            return d;
        }

        public boolean isShowing() {
            // False before the dialog is made; unlike getDialog, this never creates it.
            return dialog != null && dialog.isShowing();
        }

        public void dismiss() {
            // Before the dialog exists there is nothing to close.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}

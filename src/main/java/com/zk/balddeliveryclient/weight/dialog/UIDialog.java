/*
 * Shared frame for two-button dialogs. The constructor loads the frame layout and wires cancel and
 * confirm to dismiss the dialog, then call the onCancel or onConfirm hook, which subclasses such
 * as MessageDialog override. The body is any layout put into the container with setCustomView. B
 * is the subclass's own builder type, so the setters chain without casts.
 */
package com.zk.balddeliveryclient.weight.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;

/**
 * Dialog frame with a title, a custom body and cancel / confirm buttons (ids tv_ui_title,
 * tv_ui_cancel, tv_ui_confirm). Either button dismisses the dialog unless its click is replaced.
 */
public final class UIDialog {

    private UIDialog() {
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        private final ViewGroup container;

        public Builder(Context context) {
            super(context);
            // Must come before the findViewById calls below, which search the content view set
            // here.
            setContentView(R.layout.dialog_ui);
            container = findViewById(R.id.ll_ui_container);
            findViewById(R.id.tv_ui_cancel).setOnClickListener(v -> {
                dismiss();
                onCancel();
            });
            findViewById(R.id.tv_ui_confirm).setOnClickListener(v -> {
                dismiss();
                onConfirm();
            });
        }

        public B setCustomView(int layoutId) {
            // Removing first makes a later call replace the body rather than stack a second one.
            container.removeAllViews();
            // Attached to the container, so the body's root takes its layout params from it.
            LayoutInflater.from(getContext()).inflate(layoutId, container, true);
            return (B) this;
        }

        public B setTitle(CharSequence title) {
            ((TextView) findViewById(R.id.tv_ui_title)).setText(title);
            return (B) this;
        }

        /**
         * A null or empty text hides the confirm button as well.
         */
        public B setConfirm(CharSequence text) {
            return setButton(R.id.tv_ui_confirm, text);
        }

        /**
         * A null or empty text hides the cancel button, leaving confirm alone.
         */
        public B setCancel(CharSequence text) {
            return setButton(R.id.tv_ui_cancel, text);
        }

        private B setButton(int id, CharSequence text) {
            TextView button = findViewById(id);
            button.setText(text);
            // TextUtils.isEmpty treats null and "" alike; for example, setCancel(null) leaves
            // confirm as the only button.
            button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return (B) this;
        }

        /**
         * Called after the confirm button closed the dialog.
         */
        protected void onConfirm() {
        }

        /**
         * Called after the cancel button closed the dialog.
         */
        protected void onCancel() {
        }
    }
}

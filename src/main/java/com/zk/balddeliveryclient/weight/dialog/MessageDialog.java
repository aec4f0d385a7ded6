/*
 * Message dialog on UIDialog's frame. Its layout goes into the frame's body, setMessage fills
 * tv_message_message there, and UIDialog's button hooks forward to the listener after the dialog
 * has closed.
 */
package com.zk.balddeliveryclient.weight.dialog;

import android.content.Context;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;

/**
 * UIDialog with a message text; the listener hears which button closed it.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static class Builder extends UIDialog.Builder<Builder> {

        private OnListener listener;

        public Builder(Context context) {
            this(context, R.layout.dialog_ui_message);
        }

        /**
         * A message body of its own layout; it holds the tv_message_message text.
         */
        public Builder(Context context, int layoutId) {
            super(context);
            // The body is inflated into UIDialog's container at once, so setMessage can reach its
            // views right after construction.
            setCustomView(layoutId);
        }

        /**
         * The body layout must hold a TextView with this id, or the lookup or cast fails.
         */
        public Builder setMessage(CharSequence message) {
            ((TextView) findViewById(R.id.tv_message_message)).setText(message);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            // With no listener, either button only closes the dialog.
            if (listener != null) {
                listener.onConfirm(getDialog());
            }
        }

        @Override
        protected void onCancel() {
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {
        void onConfirm(BaseDialog dialog);

        default void onCancel(BaseDialog dialog) {
        }
    }
}

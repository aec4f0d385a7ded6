/*
 * Builds a menu dialog in code: a scrolling column of text rows above a cancel row, inside a white
 * panel set as the builder's content. setList turns each element into a row whose click closes the
 * dialog and reports its position and element; the cancel row reports onCancel instead. The
 * listener field is read at click time, so it may be set before or after setList.
 */
package com.zk.balddeliveryclient.weight.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * List of choices with a cancel row; each row shows String.valueOf(item). Picking a row or
 * cancel closes the dialog and tells the listener.
 */
public final class MenuDialog {

    private MenuDialog() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class Builder extends BaseDialog.Builder<Builder> {

        // Rows from setList go into this column, which sits inside the ScrollView.
        private final LinearLayout list;
        private final TextView cancel;
        // Raw, so an OnListener of any element type fits; its type must match the list given to
        // setList, or the listener fails with a cast error when it receives the item.
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            ScrollView scroll = new ScrollView(context);
            list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            scroll.addView(list);
            // Height 0 with weight 1 gives the scroll area whatever space is left after the cancel
            // row.
            root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            cancel = newRow("取消");
            cancel.setTextColor(Color.parseColor("#999999"));
            // The dialog is dismissed before the listener runs; getDialog then returns that same
            // closed dialog rather than making a new one.
            cancel.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            });
            root.addView(cancel);
            setContentView(root);
        }

        public Builder setList(List<?> data) {
            // Clearing first makes a second call replace the rows instead of adding to them.
            list.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                // Copied into finals so each row's click reports its own index and element.
                final int position = i;
                final Object item = data.get(i);
                // String.valueOf shows a null element as the text "null" rather than failing.
                TextView row = newRow(String.valueOf(item));
                row.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onSelected(getDialog(), position, item);
                    }
                });
                list.addView(row);
            }
            return this;
        }

        public Builder setCancel(CharSequence text) {
            cancel.setText(text);
            // Null or empty text hides the cancel row entirely.
            cancel.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setListener(OnListener<?> listener) {
            this.listener = listener;
            return this;
        }

        private TextView newRow(CharSequence text) {
            TextView row = new TextView(getContext());
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            row.setTextColor(Color.parseColor("#333333"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 14 dp in pixels with the fraction dropped: at density 2.75 this is 38.5, so 38 px.
            int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            return row;
        }
    }

    public interface OnListener<T> {
        void onSelected(BaseDialog dialog, int position, T item);

        default void onCancel(BaseDialog dialog) {
        }
    }
}

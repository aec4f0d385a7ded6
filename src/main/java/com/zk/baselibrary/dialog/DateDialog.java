/*
 * Builds a bottom-anchored date picker in code: three NumberPickers in a row under a cancel and
 * confirm bar, set as the builder's content. Changing year or month runs fitDays, which sets the
 * day wheel's upper limit to that month's length. Confirm reads the three wheels at click time and
 * passes them to the listener with the month counted from 1.
 */
package com.zk.baselibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Date picker dialog: year, month (1-12) and day wheels, today by default. The day wheel follows
 * the length of the chosen month and can be left out with setIgnoreDay().
 */
public final class DateDialog {

    private DateDialog() {
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        private final NumberPicker yearPicker;
        private final NumberPicker monthPicker;
        private final NumberPicker dayPicker;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            Calendar today = Calendar.getInstance();
            int thisYear = today.get(Calendar.YEAR);
            // 201 selectable years centred on the current one; a value set outside them is clamped
            // by the picker.
            yearPicker = newPicker(thisYear - 100, thisYear + 100, thisYear);
            // Calendar months start at 0, so 1 is added here and taken off again in fitDays.
            monthPicker = newPicker(1, 12, today.get(Calendar.MONTH) + 1);
            // 31 is only a starting limit; fitDays below trims it to the current month.
            dayPicker = newPicker(1, 31, today.get(Calendar.DAY_OF_MONTH));
            // Only year and month are watched; moving the day wheel changes nothing else.
            NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> fitDays();
            yearPicker.setOnValueChangedListener(fitDays);
            monthPicker.setOnValueChangedListener(fitDays);
            fitDays();

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            LinearLayout buttons = new LinearLayout(context);
            TextView cancel = newButton("取消", "#999999");
            TextView confirm = newButton("确定", "#FC4C52");
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // Width 0 with weight 1 splits the bar into equal halves for the two buttons.
            buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            LinearLayout wheels = new LinearLayout(context);
            wheels.setGravity(Gravity.CENTER);
            for (NumberPicker p : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
                wheels.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
            root.addView(wheels);
            setContentView(root);
            // Bottom gravity also makes the base builder stretch the window to full width.
            setGravity(Gravity.BOTTOM);

            cancel.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
            });
            confirm.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    // The wheels are read at click time, after dismiss, so the listener gets the
                    // values that were showing.
                    listener.onSelected(getDialog(), yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                }
            });
        }

        public Builder setYear(int year) {
            yearPicker.setValue(year);
            // Refits the day wheel, which may lower the chosen day.
            fitDays();
            return this;
        }

        /**
         * @param month 1 to 12
         */
        public Builder setMonth(int month) {
            monthPicker.setValue(month);
            fitDays();
            return this;
        }

        public Builder setDay(int day) {
            // No refit here; a day above the month's length is clamped, so set year and month
            // first. Example: with April showing, setDay(31) gives 30, and a later setMonth(5)
            // leaves it at 30.
            dayPicker.setValue(day);
            return this;
        }

        /**
         * Only year and month are picked; the day passed to the listener is then meaningless.
         */
        public Builder setIgnoreDay() {
            dayPicker.setVisibility(View.GONE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        private void fitDays() {
            Calendar c = Calendar.getInstance();
            // Clearing drops the current time fields, so only the year, month and day 1 set next
            // count.
            c.clear();
            c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
            // NumberPicker lowers its value when the maximum drops below it: day 31 followed by a
            // move to April gives 30, and February gives 29 in a leap year, otherwise 28.
            dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }

        private NumberPicker newPicker(int min, int max, int value) {
            NumberPicker picker = new NumberPicker(getContext());
            picker.setMinValue(min);
            picker.setMaxValue(max);
            // Set after min and max so the value is checked against the final range.
            picker.setValue(value);
            // Wheels stop at their ends instead of wrapping, for example from 12 back to 1.
            picker.setWrapSelectorWheel(false);
            // Blocks focus on the picker's text field, so tapping a wheel does not open the
            // keyboard.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            return picker;
        }

        private TextView newButton(String text, String color) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.parseColor(color));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 14 dp in pixels with the fraction dropped, matching MenuDialog's rows.
            int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            return tv;
        }
    }

    public interface OnListener {
        void onSelected(BaseDialog dialog, int year, int month, int day);

        default void onCancel(BaseDialog dialog) {
        }
    }
}

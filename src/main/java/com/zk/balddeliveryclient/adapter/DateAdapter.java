/*
 * Renders calendar cells for a date-range picker, choosing text, colors, background and an
 * optional caption from the entity's numeric type. Type 1 is a blank placeholder, 0 a normal day,
 * 3 and 8 selected days, 4 an unselectable day, 5 a day inside the range, and 7 and 6 the range
 * start and end captioned 开始 and 结束. A date value of 77 is shown as 今天 instead of the number.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.DateEntity;

import java.util.List;

public class DateAdapter extends BaseQuickAdapter<DateEntity, BaseViewHolder> {

    public DateAdapter(int layoutResId, List<DateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateEntity item) {
        TextView text = helper.getView(R.id.tv_date);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        // 空白占位
        if (item.getType() == 1) {
            text.setText("");
            tvDesc.setText("");
            helper.itemView.setClickable(false);
        }
        // 日期
        else if (item.getType() == 0) {
            helper.itemView.setClickable(true);
            // For normal days the 77 value is also drawn in common_red while every other day uses
            // black_cc.
            text.setText(item.getDate() != 77 ? String.valueOf(item.getDate()) : "今天");
            // 正常
            text.setTextColor(ContextCompat.getColor(mContext, item.getDate() == 77 ? R.color.common_red: R.color.black_cc));
            tvDesc.setVisibility(View.GONE);
        }
        // 选中日期
        else if (item.getType() == 3) {
            text.setText(item.getDate() != 77 ? String.valueOf(item.getDate()) : "今天");
            text.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            helper.itemView.setBackgroundResource(R.drawable.state_selected);
            tvDesc.setVisibility(View.GONE);
        }
        // 不可选日期
        else if (item.getType() == 4) {
            helper.itemView.setClickable(false);
            text.setTextColor(ContextCompat.getColor(mContext, R.color.black_cc_6));
            text.setText(item.getDate() != 77 ? String.valueOf(item.getDate()) : "今天");
            tvDesc.setVisibility(View.GONE);
        }
        // 区间内的日期
        else if (item.getType() == 5) {
            text.setText(item.getDate() != 77 ? String.valueOf(item.getDate()) : "今天");
            // Days inside the range use a fixed grey text color over the middle-range background.
            text.setTextColor(Color.parseColor("#FF666666"));
            helper.itemView.setBackgroundResource(R.drawable.state_middle_range);
            tvDesc.setVisibility(View.GONE);
        }else if (item.getType() == 6) {
            // Start and end cells are the only types that show tvDesc, drawn in white with the
            // date over the selected background.
            tvDesc.setVisibility(View.VISIBLE);
            text.setText(item.getDate() != 77 ? String.valueOf(item.getDate()) : "今天");
            tvDesc.setText("结束");
            text.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            helper.itemView.setBackgroundResource(R.drawable.state_selected);
        }else if (item.getType() == 7) {
            tvDesc.setVisibility(View.VISIBLE);
            text.setText(item.getDate() != 77 ? String.valueOf(item.getDate()) : "今天");
            tvDesc.setText("开始");
            text.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            helper.itemView.setBackgroundResource(R.drawable.state_selected);
        }else if (item.getType() == 8){
            text.setText(item.getDate() != 77 ? String.valueOf(item.getDate()) : "今天");
            text.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            helper.itemView.setBackgroundResource(R.drawable.state_selected);
            tvDesc.setVisibility(View.GONE);
        }
    }

}

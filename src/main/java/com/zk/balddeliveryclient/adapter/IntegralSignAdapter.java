/*
 * Binds one cell per day of a check-in calendar. It keeps the whole IntegralSignBean so each cell
 * can compare its day number with the signed-day count, today's sign-in flag and the total number
 * of days. Days past the signed count are dimmed. The final day shows a gift image instead of its
 * points text. The line view is hidden on every seventh day.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.IntegralSignBean;

public class IntegralSignAdapter extends BaseQuickAdapter<IntegralSignBean.DataBean, BaseViewHolder> {
    private IntegralSignBean signBean;
    private int size; //一共日历个数

    public IntegralSignAdapter(int layoutResId, IntegralSignBean data) {
        super(layoutResId, data.getData());
        signBean = data;
        size = data.getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralSignBean.DataBean item) {
        Integer thisDay = item.getDay();
        TextView tvDay = helper.getView(R.id.tx_content); //每天的获得积分显示
        tvDay.setText("+" + item.getIntegral_num());
        View topLineView = helper.getView(R.id.tx_line);
        //周线隐藏
        int weekDay = item.getDay() % 7;
        helper.setVisible(R.id.tx_line, weekDay == 0 ? false : true);
        // The cell whose day equals the list size is treated as the final day, e.g. day 7 in a
        // list of 7 shows the gift. The Integer day is unboxed here, so a null day throws.
        if (thisDay == signBean.getData().size()) { //特殊的天显示设置
            topLineView.setVisibility(View.INVISIBLE);//最后一天的线
            tvDay.setVisibility(View.GONE); //不要待领积分的提示
            helper.getView(R.id.img_gift).setVisibility(View.VISIBLE); //打开大礼包
        } else {
            tvDay.setVisibility(View.VISIBLE); //需要提示
        }

        TextView tx_day = helper.getView(R.id.tx_day);
        // For example, with signDay 3, days 4 onward get the dimmed background, grey text and a
        // 0.4 alpha icon.
        if (thisDay > signBean.getSignDay()) { //每天的布局设置
            RelativeLayout signIn = helper.getView(R.id.tx_container);
            signIn.setBackgroundResource(R.drawable.shape_integral_signin);
            topLineView.setBackgroundColor(Color.parseColor("#ff999999"));
            tx_day.setTextColor(Color.parseColor("#999999"));
            tvDay.setTextColor(Color.parseColor("#59B38619"));
            helper.getView(R.id.imgIntegral).setAlpha(0.4f);

            if (thisDay == signBean.getData().size()) {
                helper.getView(R.id.img_gift).setAlpha(0.3f); //设置透明
            }
        }

        // signIn must parse as an integer or parseInt throws. A value of 0 adds 1, so today's cell
        // is day signDay+1, and otherwise it is signDay itself.
        boolean isSignIn = Integer.parseInt(signBean.getSignIn()) == 0; //今天是否签到
        int diff = isSignIn ? 1 : 0;
        tx_day.setText(item.getDay() + "天");
        // For example, signDay 3 with signIn "0" greys the line of day 4, while any other signIn
        // greys the line of day 3.
        if (signBean.getSignDay() + diff == item.getDay()) { //今天的顶部线条灰色
            topLineView.setBackgroundColor(Color.parseColor("#ff999999"));
        }
    }

}

/*
 * Binds the tab strip of timed sales, where each tab shows its start time and a status. Only the
 * tab at index gets a tinted, rounded background and, once its sale has started, a live countdown.
 * Countdown timers sit in a list parallel to the data, one slot per row. initTimer fills the slots
 * and setCountDownTimer clears them. selectTab cancels the old tab's timer before moving the index
 * and rebinding every row.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;
import com.zk.balddeliveryclient.utils.TimeTools;
import com.zk.balddeliveryclient.utils.UnitHelper;

import java.util.ArrayList;
import java.util.List;

public class MainMultiSecTitileAdapter extends BaseQuickAdapter<MineLimitTimeBean.DataBean, BaseViewHolder> {

    /**
     * Position of the selected tab; it is 0 until selectTab is called.
     */
    private int index = 0;
    //计时器列表，与 DataList 一一对应，没有则为null
    private List<CountDownTimer> countDownTimerList = new ArrayList<>();

    public MainMultiSecTitileAdapter(int layoutResId, List<MineLimitTimeBean.DataBean> data) {
        super(layoutResId, data);
        // Fills one null slot per row so that get and set by position work; the list is sized from
        // the data at construction.
        for(int i=0; i<data.size(); i++){
            countDownTimerList.add(null);
        }
    }

    public CountDownTimer getCountDownTimer(int i){
        return countDownTimerList.get(i);
    }

    public void setCountDownTimer(CountDownTimer countDownTimer, int i){
        // Passing null cancels the stored timer and then calls onFinish directly, because cancel
        // does not trigger it, so the text shows 00:00:00 before the slot is cleared.
        if(null == countDownTimer) { //为null时表示是关闭舍弃
           if(countDownTimerList.get(i)!=null){
               countDownTimerList.get(i).cancel();
               countDownTimerList.get(i).onFinish();
           }
        }
        // A non-null timer replaces the slot's contents without cancelling whatever was stored
        // there.
        countDownTimerList.set(i, countDownTimer);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineLimitTimeBean.DataBean item) {
        TextView tv_act_time = helper.getView(R.id.tx_act_time);
        TextView tv_act_ytime = helper.getView(R.id.tx_act_ytime);

        // Shows the text from index 11 onward, so the string must be at least 11 characters long
        // or substring throws.
        tv_act_time.setText(item.getoStarttime().substring(11));
        // Started means the item's now time is at or past its start time; both values come from
        // the item, not the device clock.
        boolean isStart = item.getNowtime() >= item.getStarttime();
        LinearLayout ll_act_title = helper.getView(R.id.ll_act_title);

        int layoutPos = helper.getLayoutPosition();
        //左边短右边长
        if(layoutPos==index){
            tv_act_time.setTextColor(Color.parseColor("#F1645D"));
            tv_act_ytime.setTextColor(Color.parseColor("#F1645D"));
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(0xFFFEEBEB);
            int dp5 = UnitHelper.dip2px(mContext,5);
            // The eight values are x,y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so the top corners get 5dp and the bottom corners stay square.
            float [] corner = new float[]{dp5,dp5,dp5,dp5,
                    0, 0, 0, 0};
            //最左侧的背景框圆角处理
            if(layoutPos==0) {
                corner = new float[]{0, 0, dp5,dp5,
                        0, 0, 0, 0};
            }
            gradientDrawable.setCornerRadii(corner);
            ll_act_title.setBackground(gradientDrawable);
            // Only a started sale gets a countdown; otherwise the selected tab shows the
            // not-started text.
            if(isStart) {
                initTimer(tv_act_ytime, item, layoutPos);
            }else{
                tv_act_ytime.setText("即将开始");
            }
        }else{
            tv_act_time.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
            tv_act_ytime.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
            ll_act_title.setBackgroundResource(0);
            // Unselected tabs show status text only and get no timer.
            String desc = isStart?"火热抢购中":"即将开始";
            tv_act_ytime.setText(desc);
        }

    }

    private void initTimer(TextView tvTime, MineLimitTimeBean.DataBean item, int position){
        long nowtime = item.getNowtime();
        long startTime = item.getStarttime();
        long endTime = item.getEndtime();

        // Any timer already in this slot is cancelled and finished first, so repeated binds of the
        // same row do not leave an earlier timer running.
        CountDownTimer countDownTimer = countDownTimerList.get(position);
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        // The value is in seconds, since it is multiplied by 1000 below. Before the start it is
        // now minus start, which is negative, so no timer is made. During the sale it is the
        // seconds left, e.g. end 1000 and now 400 give 600. After the end it is 0.
        long timeDie = nowtime < startTime? (nowtime - startTime) : //还没开始 = 现在时间 - 开始时间
                (nowtime < endTime? (endTime - nowtime) : 0); //已经开始了 = 结束时间 - 现在时间
        if(timeDie>0) {
            // Ticks once a second for timeDie seconds; onTick hands the remaining milliseconds to
            // TimeTools to format the displayed text.
            CountDownTimer timer = new CountDownTimer(timeDie * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long seconds = millisUntilFinished;
                    String timeStr = TimeTools.getCountTimeByLong(seconds);
                    tvTime.setText(timeStr);
                }

                @Override
                public void onFinish() {
                    tvTime.setText("00:00:00");
                }
            };
            timer.start();
            // Stores the new timer in the slot that was cleared of its old timer above.
            setCountDownTimer(timer, position);
        }

    }

    /**
     * Uses the same interval rule as initTimer and returns formatted text, e.g. now 100, start 50
     * and end 160 give 60 seconds, passed on as 60000 milliseconds.
     */
    private String calcTime(Integer now, Integer start, Integer end){
        long timeDie = now<start? (now - start) : //还没开始 = 现在时间 - 开始时间
                (now<end? (end - now) : 0); //已经开始了 = 结束时间 - 现在时间

        return TimeTools.getCountTimeByLong(timeDie*1000);
    }

    public void selectTab(int pos){
        //之前的取消掉
        setCountDownTimer(null, this.index);
        this.index = pos;
        notifyDataSetChanged();
    }

    public int getIndex(){
        return this.index;
    }

    public MineLimitTimeBean.DataBean getCurTabData(){
        // Throws if the data list has no entry at index, for example after it is replaced with
        // fewer entries.
        return getData().get(index);
    }
}

/*
 * Renders a sectioned list of time-limited sale goods: header rows show a live countdown to a
 * sale's start or end, and item rows show prices, a promotion tip and cart controls. Header
 * countdowns run on CountDownTimer instances cached in a SparseArray keyed by the header TextView,
 * so rebinding a recycled header cancels its old timer first, and cancelAllTimers stops the rest.
 * Typing a quantity and pressing Done changes the row's cart count at once, then getAddCardNum
 * sends only the difference to the server and takes the change back when the request fails.
 */
package com.zk.balddeliveryclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.TimeLimitSaleBean;
import com.zk.balddeliveryclient.bean.TimeLimitSection;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.TimeTools;
import com.zk.balddeliveryclient.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TimeLimitGoodsRvAdapter extends BaseSectionQuickAdapter<TimeLimitSection, BaseViewHolder> {
    // 缓存计时器，key为TextView的hashCode
    private SparseArray<CountDownTimer> countDownCounters = new SparseArray<>();

    public TimeLimitGoodsRvAdapter(int layoutResId, int sectionHeadResId, ArrayList<TimeLimitSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TimeLimitSection item) {

        final TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvTimeStatus = helper.getView(R.id.tv_time_status);

        // A recycled header view may still own a timer from the section it showed before;
        // cancelling it first keeps two timers from writing into the same TextView.
        CountDownTimer timer = countDownCounters.get(tvTime.hashCode());
        if (timer != null) {
            timer.cancel();
        }

        // Times are in seconds: with start 1000 and now 940 the countdown is 60, run as a 60000 ms
        // timer ticking every 1000 ms. If start <= now < end, it counts down to the end instead.
        // It stays 0 only once now has reached the end time.
        long countDownSecond = 0;
        if (item.getNowTime() < item.getStartTime()) {
            countDownSecond = (item.getStartTime() - item.getNowTime());
            tvTimeStatus.setText("活动开始");
        } else if (item.getNowTime() < item.getEndTime()) {
            countDownSecond = (item.getEndTime() - item.getNowTime());
            tvTimeStatus.setText("距结束");
        } else {
            tvTimeStatus.setText("已经结束");
        }
        if (countDownSecond > 0) {
            CountDownTimer countDownTimer = new CountDownTimer(countDownSecond * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTime.setText(TimeTools.getCountTimeByLong(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // The finish only writes a zeroed clock; the status text stays as set at bind
                    // time until the header is bound again.
                    tvTime.setText("00:00:00");
                }
            }.start();
            tvTimeStatus.setVisibility(View.VISIBLE);

            // 缓存计时器到列表中
            countDownCounters.put(tvTime.hashCode(), countDownTimer);
        } else {
            tvTimeStatus.setVisibility(View.GONE);
            // Reached only after the sale has ended: the status label is hidden and the row shows
            // the start time, converted to milliseconds for RxTimeTool, followed by a fixed
            // suffix.
            tvTime.setText(RxTimeTool.milliseconds2String(item.getStartTime() * 1000L) + "开售");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimeLimitSection item) {
        // item.t holds the SKU data of an ordinary row; header rows are drawn by convertHead
        // instead.
        final TimeLimitSaleBean.DataBean.SkudataBean data = item.t;

        helper.setText(R.id.tv_title, data.getGoods_name())
                .setText(R.id.tv_sub_title, data.getShorttitle());

        GlideUtils.with(mContext).displayImage(data.getGoods_img(), helper.getView(R.id.iv_goods));

        ImageView ivTip = helper.getView(R.id.iv_tip);
        TextView tvSubDesc = helper.getView(R.id.tv_sub_desc);

        // Any ispromote value from "1" to "4" shows the tip image; "0" and every other value hide
        // it.
        if (data.getIspromote().equals("0")) {
            ivTip.setVisibility(View.GONE);
        } else if (data.getIspromote().equals("1")) {
            ivTip.setVisibility(View.VISIBLE);
        } else if (data.getIspromote().equals("2")) {
            ivTip.setVisibility(View.VISIBLE);
        } else if (data.getIspromote().equals("3")) {
            ivTip.setVisibility(View.VISIBLE);
        } else if (data.getIspromote().equals("4")) {
            ivTip.setVisibility(View.VISIBLE);
        } else {
            ivTip.setVisibility(View.GONE);
        }

        ImageView ivAdd = helper.getView(R.id.iv_add);
        LinearLayout llCard = helper.getView(R.id.ll_card);
        ImageView mIvSelectType = helper.getView(R.id.iv_select_type);

        TextView tvIsGoods = helper.getView(R.id.tv_is_goods);
        ImageView ivOpen = helper.getView(R.id.iv_open);
        // Both views are hidden on every bind, so nothing left over from a recycled row shows
        // them.
        ivOpen.setVisibility(View.INVISIBLE);
        tvIsGoods.setVisibility(View.INVISIBLE);

        // Skutype "0" gets inline add, subtract and quantity editing; any other value shows a spec
        // selector and a price range instead.
        if (data.getSkutype().equals("0")) {
            //单规格
            llCard.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
            mIvSelectType.setVisibility(View.INVISIBLE);

            // Registers add and subtract as child clicks for the owner's listener; the activeprice
            // text set here is overwritten below by the per-unit price in every branch.
            helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_sub).setText(
                    R.id.tv_money, "¥" + Utils.subZeroAndDot(data.getActiveprice()) + "/" + data.getUnit());//主单位价格

            tvSubDesc.setVisibility(View.GONE);
            tvSubDesc.setVisibility(View.VISIBLE);

            String x;
            // Every branch here gives the same text: unit price divided by unit rate, rounded
            // half-up to two places. With unitprice "10" and unitrate "3", z is 3.333... and
            // tv_money reads ¥3.33/unit; with "12" and "6" it reads ¥2.0 because a double is
            // printed. A unit rate of "0" makes z infinite, and new BigDecimal then throws
            // NumberFormatException.
            if (data.getIspromote().equals("1") || data.getIspromote().equals("2")) {//特殊活动
                if (item.getStartTime() < item.getNowTime() && item.getNowTime() < item.getEndTime()) {

                    x = "¥" + Utils.subZeroAndDot(data.getUnitprice());
                    double z = Double.valueOf(data.getUnitprice()) / Double.valueOf(data.getUnitrate());

                    helper.setText(R.id.tv_money, "¥" + (new BigDecimal(z).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "/" + data.getUnit());//主单位价格

                } else {
                    x = "¥" + Utils.subZeroAndDot(data.getUnitprice());
                    double z = Double.valueOf(data.getUnitprice()) / Double.valueOf(data.getUnitrate());
                    helper.setText(R.id.tv_money, "¥" + (new BigDecimal(z).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "/" + data.getUnit());//主单位价格

                }
            } else {

                x = "¥" + Utils.subZeroAndDot(data.getUnitprice());
                double z = Double.valueOf(data.getUnitprice()) / Double.valueOf(data.getUnitrate());
                helper.setText(R.id.tv_money, "¥" + (new BigDecimal(z).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "/" + data.getUnit());//主单位价格

            }
            // The sub description is the spec price over unitname, then unitrate and unit in
            // brackets: unitprice 12 and unitrate 6 give ¥12/<unitname>(6<unit>).
            x += "/" + data.getUnitname();// 规格单位

            tvSubDesc.setText(x + "(" + data.getUnitrate() + data.getUnit() + ")");

            // With items in the cart, subtract, add and the count all show; with none, only add
            // shows.
            if (data.getCarnum() > 0) {//购物车数量

                helper.setVisible(R.id.iv_sub, true).setVisible(R.id.iv_add, true).setVisible(R.id.tv_num, true).
                        setText(R.id.tv_num, data.getCarnum() + "");

            } else {
                helper.setVisible(R.id.iv_sub, false).setVisible(R.id.tv_num, false).setVisible(R.id.iv_add, true);
            }

            final EditText etNum = helper.getView(R.id.tv_num);
            // A new listener is set on each bind, replacing the one from the row this view showed
            // before, so data always refers to the item now bound.
            etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Empty text or a leading zero, such as "0" or "05", is forced to 1 with a
                        // toast, so typing never brings the count below 1.
                        if (etNum.getText().toString().startsWith("0") || etNum.getText().toString().equals("")) {
                            //自己更新自己的view
                            etNum.setText("1");
                            etNum.setSelection(1);
                            RxToast.showToast("数量最小为1");
                        }
                        //发送请求
                        int mChangedNum = Integer.parseInt(etNum.getText().toString()) - data.getCarnum();
                        Log.e("carnum", "onEditorAction: --->" + mChangedNum);
                        data.setCarnum(Integer.parseInt(etNum.getText().toString()));
                        notifyItemChanged(helper.getPosition());
                        getAddCardNum(data, mChangedNum);
                        // Casts the adapter context to Activity, so the adapter must be built with
                        // an Activity context or this throws ClassCastException.
                        closeKeybord((Activity) mContext);
                        // Returning true consumes the Done action; any other action falls through
                        // to default handling.
                        return true;
                    }
                    return false;
                }
            });

        } else {

            // Multi-spec rows hide the cart controls and register the selector and open buttons
            // for the owner's click handling.
            llCard.setVisibility(View.INVISIBLE);
            ivAdd.setVisibility(View.INVISIBLE);
            mIvSelectType.setVisibility(View.VISIBLE);
            tvSubDesc.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.iv_select_type).addOnClickListener(R.id.iv_open);

            // Each branch shows one price when the low and top prices format the same, else a
            // range: low 5 and top 8 give ¥5-8/unit.
            if (data.getIspromote().equals("1") || data.getIspromote().equals("2")) {//特殊活动
                if (item.getStartTime() < item.getNowTime() && item.getNowTime() < item.getEndTime()) {
                    if (Utils.subZeroAndDot(String.valueOf(data.getSkulowprice())).equals(Utils.subZeroAndDot(String.valueOf(data.getSkutopprice())))) {
                        helper.setText(R.id.tv_money, "¥" + Utils.subZeroAndDot(String.valueOf(data.getSkulowprice())) + "/" + data.getUnit());
                    } else {
                        helper.setText(R.id.tv_money, "¥" + Utils.subZeroAndDot(String.valueOf(data.getSkulowprice())) + "-" + Utils.subZeroAndDot(String.valueOf(data.getSkutopprice())) + "/" + data.getUnit());
                    }
                } else {
                    if (Utils.subZeroAndDot(data.getSkulowprice()).equals(Utils.subZeroAndDot(data.getSkutopprice()))) {
                        helper.setText(R.id.tv_money, "¥" + Utils.subZeroAndDot(data.getSkulowprice()) + "/" + data.getUnit());
                    } else {
                        helper.setText(R.id.tv_money, "¥" + Utils.subZeroAndDot(data.getSkulowprice()) + "-" + Utils.subZeroAndDot(data.getSkutopprice()) + "/" + data.getUnit());
                    }
                }
            } else {
                if (Utils.subZeroAndDot(data.getSkulowprice()).equals(Utils.subZeroAndDot(data.getSkutopprice()))) {
                    helper.setText(R.id.tv_money, "¥" + Utils.subZeroAndDot(data.getSkulowprice()) + "/" + data.getUnit());
                } else {
                    helper.setText(R.id.tv_money, "¥" + Utils.subZeroAndDot(data.getSkulowprice()) + "-" + Utils.subZeroAndDot(data.getSkutopprice()) + "/" + data.getUnit());
                }
            }
        }


    }

    /**
     * 取消所有倒计时
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownCounters.size());
        // Cancels each cached timer but leaves the entries, so a later rebind of the same header
        // cancels an already stopped timer, which has no effect.
        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    //隐藏虚拟键盘
    private void closeKeybord(Activity activity) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard closes whichever view in the window
        // holds focus.
        if (imm != null)
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Sends a cart change by a signed amount. On status "1" the event "1" is posted on EventBus;
     * otherwise the server's message is shown and, unless the status is "3", the count taken back.
     */
    private void getAddCardNum(TimeLimitSaleBean.DataBean.SkudataBean data, int mNum) {
        // The shop id comes from shared preferences, and goodsnum is the signed change, not the
        // new total.
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("goodsid", data.getGoodsid())
                .params("skuid", data.getSkuid())
                .params("goodsnum", mNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //解析析对象
                        CommonBean mCommonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (mCommonBean.getStatus().equals("1")) {
                            EventBus.getDefault().post("1");
                        } else {
                            RxToast.showToast(mContext, mCommonBean.getMsg(), 3);
                            // Status "3" has changed the cart and only carries a message.
                            if (!"3".equals(mCommonBean.getStatus())) {
                                // Subtracting the same change restores the count from before the
                                // edit: 5 after +2 goes back to 3. notifyDataSetChanged redraws
                                // every row because the row's position isn't known here.
                                data.setCarnum(data.getCarnum() - mNum);
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request rolls the count back the same way as a rejected one.
                        data.setCarnum(data.getCarnum() - mNum);
                        notifyDataSetChanged();
                    }

                });
    }
}

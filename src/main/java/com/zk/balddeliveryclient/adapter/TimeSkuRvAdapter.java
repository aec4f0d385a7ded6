/*
 * Lists the specs of one goods item, each with its spec price, an approximate price per main unit
 * and add/subtract buttons. The main unit and the sale's start, now and end times come from the
 * constructor and apply to every row, so a promotion price is used only while start < now < end
 * holds strictly. Add and subtract are registered as child clicks for the owner to handle.
 */
package com.zk.balddeliveryclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.TimeSkuBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimeSkuRvAdapter extends BaseQuickAdapter<TimeSkuBean.DataBean, BaseViewHolder> {
    private String mUnit;//单位
    private long mStartTime;
    /**
     * The times are fixed at construction and nothing here changes them, so the choice of active
     * price stays as it was when the adapter was built.
     */
    private long mNowTime;
    private long mEndTime;

    public TimeSkuRvAdapter(int layoutResId, List<TimeSkuBean.DataBean> data, String mUnit, long mStartTime, long mNowTime, long mEndTime) {
        super(layoutResId, data);
        this.mUnit = mUnit;
        this.mStartTime = mStartTime;
        this.mNowTime = mNowTime;
        this.mEndTime = mEndTime;
    }

    @Override
    protected void convert(final BaseViewHolder helper, TimeSkuBean.DataBean item) {
        helper.setText(R.id.tv_unit, item.getSku());//规格
        ImageView ivAdd = helper.getView(R.id.iv_add);
        ImageView ivSub = helper.getView(R.id.iv_sub);
        TextView tvNum = helper.getView(R.id.tv_num);

        // The no-stock label is hidden on every bind.
        helper.setVisible(R.id.tv_no_stock, false);

        // For ispromote "1" or "2" inside the window, both branches divide activeprice by unitrate
        // and round half-up to two places: activeprice 12 and unitrate 5 give 2.4, shown as
        // ≈¥2.4/unit.
        if (item.getIspromote().equals("1") || item.getIspromote().equals("2")) {//特殊活动
            if (mStartTime < mNowTime && mNowTime < mEndTime) {
                if (item.getIspromote().equals("1")) {
                    double aDouble = item.getActiveprice();//主单位价格
                    double bDouble = item.getUnitrate();//规格单位
                    double c = aDouble / bDouble;
                    BigDecimal b = new BigDecimal(c);
                    double cc = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //四舍五入取两位小数
                    helper.setText(R.id.tv_name, "¥" + item.getActiveprice()).setText(R.id.tv_money, "≈¥" + cc + "/" + mUnit);

                } else {
                    double aDouble = item.getActiveprice();//主单位价格
                    double bDouble = item.getUnitrate();//规格单位
                    double c = aDouble / bDouble;
                    BigDecimal b = new BigDecimal(c);
                    double cc = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //四舍五入取两位小数
                    helper.setText(R.id.tv_name, "¥" + item.getActiveprice()).setText(R.id.tv_money, "≈¥" + cc + "/" + mUnit);
                }
            } else {
                // Outside the window, the list price and the server's unit price are shown.
                helper.setText(R.id.tv_name, "¥" + item.getPrice()).setText(R.id.tv_money, "≈¥" + Utils.subZeroAndDot(String.valueOf(item.getUnitprice())) + "/" + mUnit);
            }
        } else {
            helper.setText(R.id.tv_name, "¥" + item.getPrice()).setText(R.id.tv_money, "≈¥" + Utils.subZeroAndDot(String.valueOf(item.getUnitprice())) + "/" + mUnit);//主单位价格
        }

        // Add and subtract are registered as child clicks in both cases; subtract and the count
        // are visible only while the cart count is above zero.
        if (item.getCarnum() > 0) {//购物车数量
            ivAdd.setVisibility(View.VISIBLE);
            ivSub.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_num, String.valueOf(item.getCarnum())).addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_sub);
        } else {
            ivAdd.setVisibility(View.VISIBLE);
            ivSub.setVisibility(View.INVISIBLE);
            tvNum.setVisibility(View.INVISIBLE);
            helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_sub);
        }


    }

    //隐藏虚拟键盘
    private void closeKeybord(Activity activity) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The service comes from mContext, but the token comes from the given Activity's decor
        // view.
        if (imm != null)
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Sends goodsnum as a signed change for the given goods and spec. On status "1" it posts "1"
     * on EventBus, otherwise it shows the server message; no local count is kept or rolled back
     * here.
     */
    private void getAddCardNum(String mGoodsId, String mSkuId, int mNum) {
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("goodsid", mGoodsId)
                .params("skuid", mSkuId)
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
                        }
                    }

                });
    }
}

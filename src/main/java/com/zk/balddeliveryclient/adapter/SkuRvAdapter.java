/*
 * Binds sku rows for a goods item with package price, unit price and a cart stepper whose taps go
 * out through the child-click listener. Also holds a keyboard-hiding helper. It also holds a
 * request that adds a quantity to the shop's cart and announces success on EventBus.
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
import com.zk.balddeliveryclient.bean.SkuListBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkuRvAdapter extends BaseQuickAdapter<SkuListBean.DataBean, BaseViewHolder> {

    /**
     * The base unit name, appended after the unit rate and the unit price, such as the "can" in
     * "¥30/box(12can)".
     */
    private String mUnit;
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    public SkuRvAdapter(int layoutResId, List<SkuListBean.DataBean> data, String unit) {
        super(layoutResId, data);
        mUnit = unit;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuListBean.DataBean item) {
        // For price 30, unitname "box", unitrate 12 and unit "can", tv_name reads
        // "¥30/box(12can)". unitprice is a string that must parse as a double; "2.50" then shows
        // as "¥2.5/can".
        helper.setText(R.id.tv_name, "" + "¥" + item.getPrice() + "/" + item.getUnitname() + "(" + item.getUnitrate() + mUnit + ")")
                .setText(R.id.tv_unit, item.getSku())
                .setText(R.id.tv_money, "¥" + decimalFormat.format(Double.parseDouble(item.getUnitprice())) + "/" + mUnit);
        ImageView add = helper.getView(R.id.iv_add);
        ImageView sub = helper.getView(R.id.iv_sub);
        TextView num = helper.getView(R.id.tv_num);
        helper.setVisible(R.id.tv_no_stock,false);
        // With the item in the cart, all three stepper views show. Otherwise minus and count are
        // INVISIBLE rather than GONE, so the plus button keeps its place. Both branches register
        // the same two clicks.
        if (item.getCarnum() > 0) {
            //加减和数量都显示
            add.setVisibility(View.VISIBLE);
            sub.setVisibility(View.VISIBLE);
            num.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_num, String.valueOf(item.getCarnum()))
                    .addOnClickListener(R.id.iv_add)
                    .addOnClickListener(R.id.iv_sub);
        } else {
            //隐藏减和数量
            add.setVisibility(View.VISIBLE);
            sub.setVisibility(View.INVISIBLE);
            num.setVisibility(View.INVISIBLE);
            helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_sub);
        }
    }

    /**
     * 关闭输入法
     *
     * @param activity
     */
    private void closeKeybord(Activity activity) {
        // The service comes from mContext, while the passed activity's decor view supplies the
        // window token.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * @param goodsid  商品id
     * @param skuid    规格id
     * @param goodsnum 数量
     *                 修改购物车数量(增加)
     */
    private void getAddCardNum(String goodsid, String skuid, int goodsnum) {
        // Sends the shopid read from SharedPreferUtils, together with goods id, sku id and
        // quantity. Status "1" posts the string "1" on the default EventBus. Any other status
        // shows the server message as a toast. Only onSuccess is handled.
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("goodsid", goodsid)
                .params("skuid", skuid)
                .params("goodsnum", goodsnum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CommonBean commonBean = new Gson().fromJson(body, CommonBean.class);
                        if ("1".equals(commonBean.getStatus()))
                            EventBus.getDefault().post("1");
                        else {
                            RxToast.showToast(mContext, commonBean.getMsg(), 3);
                        }

                    }
                });
    }
}

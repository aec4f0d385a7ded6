/*
 * Binds goods items into list rows: convert fills the title, subtitle and image, and shows the
 * delete icon only when isdelete is false. It adds a promotion tag chosen by the ispromote code,
 * and swaps the cart controls for a pre-sale badge when grouptype is "2". The same class holds a
 * keyboard-hiding helper and a cart request. That request posts to the cart endpoint, broadcasts
 * the string "1" on EventBus when the server returns status "1", and otherwise shows the server
 * message as a toast.
 */
package com.zk.balddeliveryclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonGoodRvAdapter extends BaseQuickAdapter<TypeGoodsListBean.DataBean, BaseViewHolder> {


    /**
     * Stores isdelete after the base adapter takes the layout and list; isdelete true hides the
     * delete icon in every bound row, and false shows it.
     */
    public CommonGoodRvAdapter(int layoutResId, List<TypeGoodsListBean.DataBean> data, boolean isdelete) {
        super(layoutResId, data);
        this.isdelete = isdelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeGoodsListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sub_title, item.getShorttitle())
                .addOnClickListener(R.id.iv_delete);
        ImageView ivGood = helper.getView(R.id.iv_goods);
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), ivGood);

        ImageView ivDelete = helper.getView(R.id.iv_delete);
        // Both branches set visibility because row views are recycled and may still hold the state
        // of an earlier item.
        if (isdelete) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }

        TextView tvTip = helper.getView(R.id.tv_tip);
        TextView tvSubDesc = helper.getView(R.id.tv_sub_desc);
        // Each known code sets a tag text, for example "2" shows 特价 and "7" shows 购即送; any other
        // code, including null, changes neither the visibility nor the text of tvTip.
        if ("0".equals(item.getIspromote())) {
            tvTip.setVisibility(View.GONE);
        } else if ("1".equals(item.getIspromote())) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("限时购");
        } else if ("2".equals(item.getIspromote())) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("特价");
        } else if ("3".equals(item.getIspromote())) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("满减");
        } else if ("4".equals(item.getIspromote())) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("满送");
        } else if ("7".equals(item.getIspromote())) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("购即送");
        }

        ImageView ivAdd = helper.getView(R.id.iv_add);
        LinearLayout llCard = helper.getView(R.id.ll_goods_card);
        TextView tvSelect = helper.getView(R.id.tv_select_type);
        TextView tvIsGoods = helper.getView(R.id.tv_is_goods);
        ImageView ivOpen = helper.getView(R.id.iv_open);
        // Grouptype "2" hides the cart controls and shows the pre-sale badge; any other item
        // restores the cart controls and hides the badge, since rows are recycled.
        if ("2".equals(item.getGrouptype())) {
            // INVISIBLE rather than GONE keeps the cart area's space in the layout, so pre-sale
            // rows keep the same shape as normal rows.
            llCard.setVisibility(View.INVISIBLE);
            ivAdd.setVisibility(View.INVISIBLE);
            tvSelect.setVisibility(View.VISIBLE);
            tvSelect.setText("预售商品");
            tvSelect.setTextColor(Color.parseColor("#ffffff"));
            tvSelect.setBackground(mContext.getResources().getDrawable(R.drawable.shape_goods_all));
        } else {
            llCard.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.VISIBLE);
            tvSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭软键盘
     *
     * @param activity 当前页面
     */
    private void closeKeybord(Activity activity) {
        // Gets the input method service from the adapter's context and hides the keyboard attached
        // to the activity's decor view window; the null check covers a missing service, and flag 0
        // means no extra hide flags.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //加入购物车
    private void getAddCardNum(String id, String skuid, int num) {
        // Sends shopid read from shared preferences under the key "shopid", together with the
        // goods id, sku id and quantity, as form parameters.
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("goodsid", id)
                .params("skuid", skuid)
                .params("goodsnum", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the response body into CommonBean; status "1" means the cart
                        // changed and subscribers receive "1", while any other status shows the
                        // message with duration argument 2.
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (bean.getStatus().equals("1")) {
                            EventBus.getDefault().post("1");
                        } else {
                            RxToast.showToast(mContext, bean.getMsg(), 2);
                        }
                    }
                });
    }

    private boolean isdelete;

}

/*
 * Binds goods beans into list rows for a BaseQuickAdapter, showing name, image, per-unit price, an
 * optional label and the current cart count, and marking the last row of each run of items that
 * share an activity goods id. Taps on add, subtract and the bottom view go out through the
 * library's child-click listeners. Typing a count into the row's number field and pressing Done
 * updates the bean, refreshes the row and posts the difference to the cart endpoint. The bean's
 * cart count is the shared state: it is changed before the request and reduced by the same
 * difference when the server rejects it or the request fails.
 */
package com.zk.balddeliveryclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.GiveGoodListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WswGoodsRvAdapter extends BaseQuickAdapter<GiveGoodListBean.DataBean, BaseViewHolder> {



    /**
     * The layout must hold every view id looked up in convert, with tv_num as an EditText, since
     * convert casts it to one.
     */
    public WswGoodsRvAdapter(int layoutResId, ArrayList<GiveGoodListBean.DataBean> GoodsListBeans) {
        super(layoutResId, GoodsListBeans);


    }


    @Override
    protected void convert(final BaseViewHolder helper, final GiveGoodListBean.DataBean skudataBean) {
        helper.setText(R.id.tv_title, skudataBean.getGoods_name())
                .setText(R.id.tv_sub_title, skudataBean.getShorttitle());
        GlideUtils.with(mContext).displayImage(skudataBean.getGoods_img(), helper.getView(R.id.iv_goods));

        ImageView ivTip = helper.getView(R.id.iv_tip);
        TextView tvSubDesc = helper.getView(R.id.tv_sub_desc);
        ImageView ivadd = helper.getView(R.id.iv_add);
        LinearLayout llcard = helper.getView(R.id.ll_card);
        LinearLayout OneGoview = helper.getView(R.id.one_go_view);
        TextView Isgoods = helper.getView(R.id.tv_is_goods);
        ImageView openImageView = helper.getView(R.id.iv_open);
        openImageView.setVisibility(View.INVISIBLE);
        Isgoods.setVisibility(View.INVISIBLE);
        llcard.setVisibility(View.VISIBLE);
        ivadd.setVisibility(View.VISIBLE);
        // Clicks on add, subtract and one_go are only registered here; acting on them is left to
        // the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_sub)
                .addOnClickListener(R.id.one_go)
                .setText(R.id.tv_tag, "满足条件送" + skudataBean.getMemo())
                .setText(R.id.tv_money, "¥" + Utils.subZeroAndDot(skudataBean.getPrice() + "") + "/" + skudataBean.getUnit());
        String Abbreviation = skudataBean.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label with GONE, so it takes no space in the row.
        if (Abbreviation != null && Abbreviation.length() > 0) {
            txLabel.setText(Abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }
        tvSubDesc.setVisibility(View.GONE);
        tvSubDesc.setVisibility(View.VISIBLE);
        String dw = "¥" + skudataBean.getPrice();
        // The per-unit price is the price divided by the unit rate, rounded up to two places:
        // price 10 with unitrate 3 gives 3.333..., shown as ¥3.34, and price 12 with unitrate 5
        // gives 2.4, shown as ¥2.4 because doubleValue drops the trailing zero.
        Double djs = (Double.valueOf(skudataBean.getPrice().doubleValue())) / (Double.valueOf(skudataBean.getUnitrate().intValue()));
        helper.setText(R.id.tv_money, "¥" + BigDecimal.valueOf(djs).setScale(2, BigDecimal.ROUND_UP).doubleValue() + "/" + skudataBean.getUnit());
        dw = dw + "/" + skudataBean.getUnitname();
        // The secondary line shows the whole price per unitname and the rate, so price 12 with
        // unitrate 5 reads ¥12/unitname(5unit).
        tvSubDesc.setText(dw + "(" + skudataBean.getUnitrate() + skudataBean.getUnit() + ")");

        // A positive cart count shows subtract and the count, while zero or less leaves only add.
        if (skudataBean.getCarnum() > 0) {//购物车有的
            helper.setVisible(R.id.iv_sub, true)
                    .setVisible(R.id.iv_add, true)
                    .setVisible(R.id.tv_num, true)
                    .setText(R.id.tv_num, skudataBean.getCarnum() + "");
        } else {//购物车没有的
            helper.setVisible(R.id.iv_sub, false)
                    .setVisible(R.id.tv_num, false)
                    .setVisible(R.id.iv_add, true);
        }

        //同一活动的最后一项显示底部视图
        OneGoview.setVisibility(View.GONE);
        // A row is last in its activity when it is the final item or the next item has a different
        // act_goodsid; only neighbours are compared, so equal ids split by other ids form separate
        // groups.
        if (helper.getLayoutPosition() != getData().size() - 1) {
            // The bottom view starts as GONE on each bind and is shown only for the last item of
            // an activity.
            if (!skudataBean.getAct_goodsid().equals(getData().get(helper.getLayoutPosition() + 1).getAct_goodsid())) {
                OneGoview.setVisibility(View.VISIBLE);
            }
        } else {
            OneGoview.setVisibility(View.VISIBLE);
        }
        EditText etNum = helper.getView(R.id.tv_num);
        // A TextView holds one editor-action listener, so setting it on each bind replaces the one
        // left by a recycled row and ties the field to the bean now shown.
        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {

                    // Empty text, or text starting with 0 such as 0 or 05, is reset to 1 before
                    // parsing, so zero is not sent as a count.
                    if (etNum.getText().toString().startsWith("0") || etNum.getText().toString().equals("")) {

                        etNum.setText("1");
                        etNum.setSelection(1);
                        RxToast.showToast("数量最小为1");

                    }
                    // The request carries the difference, not the new total: with 3 in the cart,
                    // typing 5 sends 2, and typing 0 (reset to 1) sends -2.
                    int ii = Integer.parseInt(etNum.getText().toString()) - skudataBean.getCarnum();
                    Log.e("carnum", "onEditorAction: --->" + ii);
                    // The local count is updated before the request is sent, so the row shows the
                    // new number at once; getAddCardNum takes it back if the request fails.
                    skudataBean.setCarnum(Integer.parseInt(etNum.getText().toString()));
                    // Rebinding the row updates the subtract button and count visibility for the
                    // new count.
                    notifyItemChanged(helper.getPosition());
                    //添加购物车
                    getAddCardNum(skudataBean, ii);

                    // The cast requires the adapter's context to be an Activity, whose window
                    // token is needed to hide the keyboard.
                    closeKeybord((Activity) mContext);
                    return true;
                }
                // Other editor actions return false so their default handling still runs.
                return false;
                }
            });
    }
    //关闭键盘
    private void closeKeybord(Activity activity){
        InputMethodManager imm=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),0);
        }
    }


    /**
     * goodsnum is a signed difference, and both failure paths reuse it to undo the early update: a
     * count raised from 3 to 5 sends 2 and falls back to 5 - 2 = 3.
     */
    private void getAddCardNum(GiveGoodListBean.DataBean item, int goodsnum) {
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("goodsid", item.getGoodsid())
                .params("skuid", item.getSkuid())
                .params("goodsnum", goodsnum);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean defult = new Gson().fromJson(response.body(), CommonBean.class);
                if (defult.getStatus().equals("1")) {
                    // Only status "1" counts as success; the string "1" is then posted on the
                    // default EventBus for any subscriber to String events.
                    EventBus.getDefault().post("1");
                } else {
                    RxToast.error(defult.getMsg());
                    // Status "3" has changed the cart and only carries a message.
                    if (!"3".equals(defult.getStatus())) {
                        item.setCarnum(item.getCarnum() - goodsnum);
                        // The callback holds the bean rather than a position, so every row is
                        // rebound to show the restored count.
                        notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A failed request gets the same rollback as a rejected one, but shows no toast.
                item.setCarnum(item.getCarnum() - goodsnum);
                notifyDataSetChanged();
            }
        });
    }

}

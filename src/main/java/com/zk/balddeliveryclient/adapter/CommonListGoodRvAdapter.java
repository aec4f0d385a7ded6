/*
 * Binds goods rows with a price, a promotion tag, an optional bought-count badge, a label and
 * inline cart editing. convert picks one of three layouts: an in-stock single-spec item with plus,
 * minus and an editable quantity, an in-stock multi-spec item with a spec button and a price
 * range, or an out-of-stock notice. When the user presses Done in the quantity field, carnum is
 * updated at once, the row is redrawn and the change in count is sent through getAddCardNum.
 * getAddCardNum subtracts that change again if the server rejects it or the request fails. Tourist
 * accounts see a masked price at the end of every bind.
 */
package com.zk.balddeliveryclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.view.round.RoundTextView;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.CommonListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.ScreenUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.UnitHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonListGoodRvAdapter extends BaseQuickAdapter<CommonListBean.DataBean, BaseViewHolder> {
    /**
     * With this constructor showBuyTime stays false and screenWidth stays 0.
     */
    public CommonListGoodRvAdapter() {
        super(R.layout.item_common_goods);
    }

    /**
     * Prints at most two decimals and drops trailing zeros: 12.50 prints "12.5" and 3 prints "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");
    private boolean showBuyTime = false;
    private int screenWidth = 0;

    public CommonListGoodRvAdapter(int layoutResId, List<CommonListBean.DataBean> data, Boolean showBuyTime) {
        super(layoutResId, data);
        this.showBuyTime = showBuyTime;
        // Reads the screen width once from the static MainActivity.mainContext, so that context
        // must be set before this constructor runs.
        screenWidth = ScreenUtils.getScreenWidth(MainActivity.mainContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListBean.DataBean item) {
        ImageView ivGood = helper.getView(R.id.iv_goods);
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), ivGood);
        // Registering these child clicks lets the owner's item-child click listener handle taps on
        // the image, texts, price and delete controls.
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sub_title, item.getShorttitle())
                .addOnClickListener(R.id.btnDelete)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_goods)
                .addOnClickListener(R.id.tv_sub_title)
                .addOnClickListener(R.id.tv_sub_desc)
                .addOnClickListener(R.id.tv_money)
                .addOnClickListener(R.id.tv_title);
        //购买次数角标显示
        RoundTextView rtvBuyTime = helper.getView(R.id.rtvBuyTime);
        // The badge shows the buy count (买过N次) and hides the delete icon; when it is off, only the
        // badge is hidden.
        if (showBuyTime) {
            //显示购买次数
            rtvBuyTime.setText(String.format("买过%s次", item.getBuyCount()));
            rtvBuyTime.setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        } else {
            //购买次数
            rtvBuyTime.setVisibility(View.GONE);
        }
        //标签 显示
        String abbreviation = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label.
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }
        //屏幕宽 - 150 最大宽度
        int maxWidth = screenWidth - UnitHelper.dip2px(mContext, 150);

        TextView tvTip = helper.getView(R.id.tv_tip);
        TextView tvSubDesc = helper.getView(R.id.tv_sub_desc);

        String ispromote = item.getIspromote();
        // Code "0" means no promotion; any other code gets a tag whose text comes from
        // ActivityPromotionConstant.
        if ("0".equals(ispromote)) {
            // 活动
            tvTip.setVisibility(View.GONE);
        } else {
            String text = ActivityPromotionConstant.getValueOf(ispromote);


            // Tag width is 18dp per character for a two-character text and 15.5dp per character
            // otherwise; for example, a two-character tag is 36dp and a three-character tag is
            // 46.5dp, converted to pixels.
            int width = UnitHelper.dip2px(mContext, text.length() * (text.length() == 2 ? 18 : 15.5f));

            tvTip.setWidth(width);
            tvTip.setText(text);
            tvTip.setVisibility(View.VISIBLE);

            TextView tvTitle = helper.getView(R.id.tv_title);
            // The title gets the row's free width minus the tag width, so the title and tag
            // together stay within screen width minus 150dp.
            tvTitle.setMaxWidth(maxWidth - width);
        }
        ImageView ivAdd = helper.getView(R.id.iv_add);
        LinearLayout llCard = helper.getView(R.id.ll_goods_card);
        TextView tvSelect = helper.getView(R.id.tv_select_type);
        TextView tvIsGoods = helper.getView(R.id.tv_is_goods);
        ImageView ivOpen = helper.getView(R.id.iv_open);
        // virtualstock above zero counts as in stock; zero or below takes the out-of-stock branch
        // at the end.
        if (item.getVirtualstock() > 0) {
            ivOpen.setVisibility(View.INVISIBLE);
            tvIsGoods.setVisibility(View.INVISIBLE);
            // skutype "0" marks a single-spec item that can be added to the cart directly from the
            // row.
            if ("0".equals(item.getSkutype())) {
                llCard.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.VISIBLE);
                tvSelect.setVisibility(View.INVISIBLE);
                helper.addOnClickListener(R.id.iv_add)
                        .addOnClickListener(R.id.iv_sub);
                // Unit price is price divided by unitrate, rounded half-up to two decimals; price
                // 24 and unitrate 12 give 2.00, shown as "¥2". A zero unitrate makes
                // BigDecimal.divide throw ArithmeticException.
                BigDecimal divide = item.getPrice().divide(item.getUnitrate(), 2, RoundingMode.HALF_UP);
                helper.setText(R.id.tv_money, "¥" + decimalFormat.format(divide));
                tvSubDesc.setVisibility(View.VISIBLE);
                // For example, price 24, unit "box", unitrate 12 and unitname "pcs" produce
                // "¥24/box(12pcs)".
                tvSubDesc.setText(String.format("¥%s/%s(%s%s)", decimalFormat.format(item.getPrice()), item.getUnit(), item.getUnitrate(), item.getUnitname()));

                // A positive cart count shows minus, the count and plus; a count of zero shows
                // only plus.
                if (item.getCarnum() > 0) {
                    helper.setVisible(R.id.iv_sub, true)
                            .setVisible(R.id.iv_add, true)
                            .setVisible(R.id.tv_num, true)
                            .setText(R.id.tv_num, String.valueOf(item.getCarnum()));

                } else {
                    helper.setVisible(R.id.iv_sub, false)
                            .setVisible(R.id.tv_num, false)
                            .setVisible(R.id.iv_add, true);

                }
                EditText etNum = helper.getView(R.id.tv_num);
                // The listener is set again on every bind, so it always refers to the item and
                // holder currently shown in this row.
                etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // An empty entry or one starting with "0" is reset to 1 with a toast,
                            // so "0" and "05" both become 1 and the later parseInt receives a
                            // number.
                            if (etNum.getText().toString().startsWith("0") || "".equals(etNum.getText().toString())) {
                                etNum.setText("1");
                                etNum.setSelection(1);
                                RxToast.showToast("数量最小为1");
                            }
                            // num is the change from the previous cart count. With carnum 3,
                            // typing 5 sends +2 and typing 1 sends -2. It must be computed before
                            // setCarnum, or it would always be 0.
                            int num = Integer.parseInt(etNum.getText().toString()) - item.getCarnum();
                            item.setCarnum(Integer.parseInt(etNum.getText().toString()));
                            // Rebinds only this row so the minus button and count match the new
                            // carnum.
                            notifyItemChanged(helper.getLayoutPosition());
                            getAddCardNum(item, num);
                            // The cast requires the adapter's context to be an Activity.
                            closeKeybord((Activity) mContext);
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                // Multi-spec items hide the cart controls and show a spec selector, since a spec
                // must be chosen first.
                llCard.setVisibility(View.INVISIBLE);
                ivAdd.setVisibility(View.INVISIBLE);
                tvSelect.setVisibility(View.VISIBLE);
                tvSelect.setText("选规格");
                tvSelect.setTextColor(Color.parseColor("#ffffff"));
                tvSelect.setBackgroundResource(R.drawable.shape_goods_all);
                tvSubDesc.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.tv_select_type)
                        .addOnClickListener(R.id.iv_open);
                // Equal low and high spec prices show one price; otherwise a range such as
                // "¥10-15" is shown.
                if (item.getSkulowprice().doubleValue() == item.getSkutopprice().doubleValue()) {
                    helper.setText(R.id.tv_money, "¥" + decimalFormat.format(item.getSkulowprice()));
                } else {
                    helper.setText(R.id.tv_money, "¥" + decimalFormat.format(item.getSkulowprice()) + "-" + decimalFormat.format(item.getSkutopprice()));
                }
            }

        } else {
            // Out-of-stock rows show the notice and hide the cart controls and the spec selector.
            tvIsGoods.setVisibility(View.VISIBLE);
            llCard.setVisibility(View.INVISIBLE);
            ivAdd.setVisibility(View.INVISIBLE);
            tvSelect.setVisibility(View.INVISIBLE);
        }
        // The unit suffix is set in every branch, after the price text.
        helper.setText(R.id.tv_money_unit, "/" + item.getUnit());
        // Runs last so the masked price "¥?" and the contact-service hint replace any price set
        // above; setGone with false hides the description and the quantity.
        if (CommonUtils.shopTourist(mContext)) {
            helper.setText(R.id.tv_money, "¥?")
                    .setText(R.id.tv_sub_title, "了解价格可联系客服")
                    .setGone(R.id.tv_sub_desc, false)
                    .setGone(R.id.tv_num, false);
        }
    }

    /**
     * 关闭软键盘
     *
     * @param activity 当前页面
     */
    private void closeKeybord(Activity activity) {
        // Hides the keyboard of the given activity's window using the adapter context's input
        // method service; nothing happens if the service is null.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    //加入购物车
    private void getAddCardNum(CommonListBean.DataBean item, int num) {
        // goodsnum is a change in count, not a total, because the quantity editor passes the
        // difference from the previous carnum.
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("goodsid", item.getGoodsid())
                .params("skuid", item.getSkuid())
                .params("goodsnum", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Status "1" means the cart changed; the EventBus post of "1" lets
                        // subscribers refresh their cart data.
                        if ("1".equals(bean.getStatus())) {
                            EventBus.getDefault().post("1");
                        } else {
                            RxToast.showToast(mContext, bean.getMsg(), 2);
                            // Status "3" has changed the cart and only carries a message.
                            if (!"3".equals(bean.getStatus())) {
                                // Undoes the optimistic edit: with carnum 5 after a +2 change,
                                // carnum goes back to 3, and all rows are redrawn.
                                item.setCarnum(item.getCarnum() - num);
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request undoes the change in the same way, so the displayed
                        // count matches the count before the edit.
                        item.setCarnum(item.getCarnum() - num);
                        notifyDataSetChanged();
                    }
                });
    }
}

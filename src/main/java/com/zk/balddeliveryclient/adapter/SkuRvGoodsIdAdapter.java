/*
 * Binds sku rows for a goods item, choosing between normal and promotion prices, and drives an
 * editable cart quantity. A typed quantity is applied to the item at once, then its difference
 * from the old count is sent to the cart endpoint. If the request fails, that difference is
 * subtracted again and the list redraws. Missing stock swaps the stepper for a notice. A tourist
 * shop has prices and notices hidden last, overriding earlier steps.
 */
package com.zk.balddeliveryclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkuRvGoodsIdAdapter extends BaseQuickAdapter<SkuListBean.DataBean, BaseViewHolder> {

    private String mUnit;
    /**
     * Rounds to at most two places and drops trailing zeros: 2.50 becomes "2.5" and 3.00 becomes
     * "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    /**
     * Leaves mUnit unset; only the three-argument constructor supplies the base unit.
     */
    public SkuRvGoodsIdAdapter() {
        super(R.layout.item_sku_data);
    }

    public SkuRvGoodsIdAdapter(int layoutResId, List<SkuListBean.DataBean> data, String unit) {
        super(layoutResId, data);
        mUnit = unit;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuListBean.DataBean item) {
        TextView tv_old_money = helper.getView(R.id.tv_old_money);
        TextView tx_limit_num = helper.getView(R.id.tx_limit_num);
        BigDecimal price = item.getPrice();
        // Computed for every row before the branch, so unitprice must parse as a double even when
        // the promotion path replaces it.
        String unitPrice = decimalFormat.format(Double.parseDouble(item.getUnitprice()));
        String ispromote = item.getIspromote();
        // Special activities and ispromote "10" use the active price. With activeprice 25, price
        // 30 and unitrate 12, the unit price is 25/12 rounded half-up to 2.08. The struck-through
        // old price is 30/12 = 2.50, shown as "2.5/" plus mUnit. unitrate must be non-zero for
        // these divisions.
        if(ActivityPromotionConstant.isSpecialActivity(ispromote) || "10".equals(ispromote)){
            //活动商品显示活动价格
            price = item.getActiveprice();
            unitPrice = decimalFormat.format(item.getActiveprice().divide(new BigDecimal(item.getUnitrate()),2,RoundingMode.HALF_UP));
            BigDecimal divide = item.getPrice().divide(new BigDecimal(item.getUnitrate()), 2, RoundingMode.HALF_UP);
            helper.setText(R.id.tv_old_money,String.format("%s/%s",decimalFormat.format(divide),mUnit));
            //设置中划线
            tv_old_money.setPaintFlags(tv_old_money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_old_money.setVisibility(View.VISIBLE);

            // Ispromote "13" shows no purchase limit. Other promotion values show actlimitnum
            // followed by the package unit name.
            if("13".equals(ispromote)){
                tx_limit_num.setVisibility(View.GONE);
            }else{
                tx_limit_num.setText(String.format("限购%s%s",item.getActlimitnum(),item.getUnitname()));
                tx_limit_num.setVisibility(View.VISIBLE);
            }
        } else {
            tv_old_money.setVisibility(View.GONE);
            tx_limit_num.setVisibility(View.GONE);
        }
        // tv_name shows the chosen package price, for example "¥25/box(12can)" in the promotion
        // case above. tv_money gets the bare unit price and tv_money_unit the "/can" suffix.
        helper.setText(R.id.tv_name, "" + "¥" + decimalFormat.format(price) + "/" + item.getUnitname() + "(" + item.getUnitrate() + mUnit + ")")
                .setText(R.id.tv_unit, item.getSku())
                .setText(R.id.tv_money, unitPrice)
                .setText(R.id.tv_money_unit, "/" + mUnit);

        ImageView add = helper.getView(R.id.iv_add);
        ImageView sub = helper.getView(R.id.iv_sub);
        TextView noticeText = helper.getView(R.id.tv_notice);
        EditText num = helper.getView(R.id.tv_num);
        helper.setVisible(R.id.tv_no_stock, false);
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
        //输入的监听
        num.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 6) {
                // A value that is empty or starts with "0", such as "05", is reset to 1 with the
                // cursor after it.
                if (num.getText().toString().startsWith("0") || "".equals(num.getText().toString())) {
                    num.setText("1");
                    num.setSelection(1);
                    RxToast.showToast("数量最小为1");
                }
                // The request carries a delta, not a total. With 3 in the cart and 5 typed, addNum
                // is 2; typing 1 gives -2.
                int addNum = Integer.parseInt(num.getText().toString()) - item.getCarnum();
                // The local count is updated before the request, so the row shows the typed value
                // at once; getAddCardNum takes it back if the request fails.
                item.setCarnum(Integer.parseInt(num.getText().toString()));
                notifyItemChanged(helper.getPosition());
                getAddCardNum(item, addNum);
                // mContext must be an Activity for this cast.
                closeKeybord((Activity) mContext);
                return true;
            }
            return false;
        });
        //判断是否可以显示订阅
        if ("0".equals(item.getRemindnum()) && item.getVirtualstock() <=0) {
            add.setVisibility(View.INVISIBLE);
            sub.setVisibility(View.INVISIBLE);
            num.setVisibility(View.INVISIBLE);
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText("到货提醒");
            noticeText.setTextColor(Color.parseColor("#fffc4c52"));
            noticeText.setBackgroundResource(R.drawable.tv_goods_remind);

            helper.addOnClickListener(R.id.tv_notice);
        }else if (item.getVirtualstock() <= 0){
            add.setVisibility(View.INVISIBLE);
            sub.setVisibility(View.INVISIBLE);
            num.setVisibility(View.INVISIBLE);
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText("已订阅");
            noticeText.setTextColor(Color.parseColor("#ff999999"));
            noticeText.setBackgroundResource(R.drawable.tv_already_order);
        }

        // Runs last, so for a tourist shop the row hides the package price, limit, old price and
        // notice, whatever earlier steps set.
        if (CommonUtils.shopTourist(mContext)) {
            helper.setText(R.id.tv_money, "¥?" + "/" + mUnit)
                    .setGone(R.id.tv_name, false)
                    .setGone(R.id.tx_limit_num,false);
            tv_old_money.setVisibility(View.GONE);
            noticeText.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭输入法
     *
     * @param activity
     */
    private void closeKeybord(Activity activity) {
        // The window token comes from the activity's decor view. If no input service is returned,
        // nothing happens.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * @param item     规格
     * @param goodsnum 数量
     *                 修改购物车数量(增加)
     */
    private void getAddCardNum(SkuListBean.DataBean item, int goodsnum) {
        // Posts the shop id from SharedPreferUtils, the sku id and the delta. Status "1" posts "1"
        // on the default EventBus; other statuses show the server message as a toast.
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("skuid", item.getSkuid())
                .params("goodsnum", goodsnum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        CommonBean commonBean = new Gson().fromJson(body, CommonBean.class);
                        if ("1".equals(commonBean.getStatus()))
                            EventBus.getDefault().post("1");
                        else {
                            RxToast.showToast(mContext, commonBean.getMsg(), 2);
                            // Status "3" has changed the cart and only carries a message.
                            if (!"3".equals(commonBean.getStatus())) {
                                // The rollback subtracts the same delta, so in the 3-to-5 example
                                // the count returns to 3. notifyDataSetChanged then redraws every
                                // row.
                                item.setCarnum(item.getCarnum() - goodsnum);
                                notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // An error response rolls back the count the same way.
                        item.setCarnum(item.getCarnum() - goodsnum);
                        notifyDataSetChanged();
                    }
                });
    }
}

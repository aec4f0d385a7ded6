/*
 * Lists goods in a full-reduction or full-gift promotion with promotion text, label, prices and a
 * cart quantity control. Goods with skutype "0" get add and subtract buttons and an editable
 * count; all others get a select button and a price or price range. Editing the count updates the
 * item and row first, then posts the difference to the cart endpoint; a failure subtracts that
 * difference back and redraws the list. Clicks on add, subtract, select and open go to the
 * adapter's child-click listener.
 */
package com.zk.balddeliveryclient.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.FullSubFullGiveBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FullSubFullGiveRvAdapter extends BaseQuickAdapter<FullSubFullGiveBean.DataBean, BaseViewHolder> {
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    public FullSubFullGiveRvAdapter(int layoutResId, List<FullSubFullGiveBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FullSubFullGiveBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_sub_title, item.getShorttitle());
        GlideUtils.with(mContext)
                .displayImage(item.getGoods_img(), helper.getView(R.id.iv_goods));

        TextView tvGivTip = helper.getView(R.id.tv_tip);
        TextView tvSubDesc = helper.getView(R.id.tv_sub_desc);
        // 满减规则
        if ("3".equals(item.getIspromote())) {
            tvGivTip.setVisibility(View.VISIBLE);
            String[] memo = item.getMemo().split("##");
            String str = "";
            for (String s1 : memo) {
                if (s1.length() > 2) {
                    // A kept segment must contain "||", or memo1[1] is out of range.
                    String[] memo1 = s1.split("\\|\\|");
                    str += ",满" + memo1[0] + "减" + memo1[1];
                }
            }
            tvGivTip.setText(str.length() > 1 ? str.substring(1) : str);
        }else if ("4".equals(item.getIspromote())){
            tvGivTip.setVisibility(View.VISIBLE);
            tvGivTip.setText("满送");
        } else {
            tvGivTip.setVisibility(View.GONE);
        }

        String label = item.getAbbreviation();
        TextView tvAbb =  helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label instead of showing blank text.
        if (label == null || label.length() <= 0) {
            tvAbb.setVisibility(View.GONE);
        } else {
            tvAbb.setText(label);
            tvAbb.setVisibility(View.VISIBLE);
        }

        ImageView addImageView = helper.getView(R.id.iv_add);//  加入购物车按钮
        LinearLayout ll_card = helper.getView(R.id.ll_card);// 调整数量的
        ImageView ivSelectUp = helper.getView(R.id.iv_select_type);
        TextView tvIsGoods = helper.getView(R.id.tv_is_goods); // 是否有货
        TextView tvMoney = helper.getView(R.id.tv_money);

        ImageView ivOpen = helper.getView(R.id.iv_open);
        // Both views stay hidden for every row; nothing later in this method shows them.
        ivOpen.setVisibility(View.INVISIBLE);
        tvIsGoods.setVisibility(View.INVISIBLE);
        //0 无规格 1 有规格 2 组合商品
        if ("0".equals(item.getSkutype())) {
            // 金额
            ll_card.setVisibility(View.VISIBLE); // 调整数量的
            addImageView.setVisibility(View.VISIBLE);//  加入购物车按钮
            ivSelectUp.setVisibility(View.INVISIBLE);

            helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_sub);
            tvSubDesc.setVisibility(View.VISIBLE);
            String str = "¥" + decimalFormat.format(item.getPrice());
            // 按基础单位计算单价
            double skuMinDouble = item.getPrice() / item.getUnitrate();
            BigDecimal b = new BigDecimal(skuMinDouble);
            double realPrice = b.setScale(2, RoundingMode.HALF_UP).doubleValue();// 四舍五入
            tvMoney.setText(decimalFormat.format(realPrice));
            helper.setText(R.id.tv_money_unit, "/" + item.getUnit());
            String unitNamePriceString = str + "/" + item.getUnitname();
            String goodsNumString = item.getUnitrate() + item.getUnit();
            // With price 12, unit name box, unitrate 6 and unit bottle this reads
            // "¥12/box(6bottle)".
            tvSubDesc.setText(unitNamePriceString + "(" + goodsNumString + ")");

            // A positive cart count shows subtract, count and add; zero shows only the add button.
            if (item.getCarnum() > 0) {
                helper.setVisible(R.id.iv_sub, true)
                        .setVisible(R.id.iv_add, true)
                        .setVisible(R.id.tv_num, true)
                        .setText(R.id.tv_num, item.getCarnum() + "");
            } else {
                helper.setVisible(R.id.iv_sub, false)
                        .setVisible(R.id.tv_num, false)
                        .setVisible(R.id.iv_add, true);
            }
            final EditText etNum = helper.getView(R.id.tv_num);
            etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Done action commits; text starting with "0" or empty becomes 1 with
                    // a toast, so the stored count is at least 1.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (etNum.getText().toString().startsWith("0") || "".equals(etNum.getText().toString())) {
                            etNum.setText("1");
                            etNum.setSelection(1);
                            RxToast.showToast("数量最小为1");
                        }
                        // 查看改变的值
                        int changeNum = Integer.parseInt(etNum.getText().toString()) - item.getCarnum();
                        item.setCarnum(Integer.parseInt(etNum.getText().toString()));
                        // The row is redrawn before the request so the new count shows at once; a
                        // failure later rolls it back.
                        notifyItemChanged(helper.getLayoutPosition());
                        getAddCardNum(item, changeNum);
                        // mContext must be an Activity here, or the cast throws
                        // ClassCastException.
                        closeKeybord((Activity) mContext);
                        return true;
                    }
                    return false;
                }
            });
        } else {
            ll_card.setVisibility(View.INVISIBLE); // 调整数量的
            addImageView.setVisibility(View.INVISIBLE);//  加入购物车按钮
            ivSelectUp.setVisibility(View.VISIBLE);

            tvSubDesc.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.iv_select_type).addOnClickListener(R.id.iv_open);
            // Timed prices are used only for ispromote "1" or "2" while nowtime lies strictly
            // between start and end; otherwise the ordinary low and high prices apply.
            if (("1".equals(item.getIspromote()) || "2".equals(item.getIspromote())) && item.getStarttime() < item.getNowtime() && item.getNowtime() < item.getEndtime()) {
                // 有限时规格
                if (Utils.subZeroAndDot(String.valueOf(item.getSkulowaprice())).equals(Utils.subZeroAndDot(String.valueOf(item.getSkutopaprice())))) {
                    helper.setText(R.id.tv_money, "¥" + decimalFormat.format(Double.parseDouble(item.getSkulowaprice())));// 最低价，单位
                } else {
                    helper.setText(R.id.tv_money, "¥" + decimalFormat.format(Double.parseDouble(item.getSkulowaprice())) + "-" + decimalFormat.format(Double.parseDouble(item.getSkutopaprice())));// 最低价，单位
                }
            } else {
                // 普通规格
                if (Utils.subZeroAndDot(item.getSkulowprice()).equals(Utils.subZeroAndDot(item.getSkutopprice()))) {
                    helper.setText(R.id.tv_money, "¥" + decimalFormat.format(Double.parseDouble(item.getSkulowprice())));// 最低价，单位
                } else {
                    helper.setText(R.id.tv_money, "¥" + decimalFormat.format(Double.parseDouble(item.getSkulowprice())) + "-" + decimalFormat.format(Double.parseDouble(item.getSkutopprice())));// 最低价，单位
                }
            }
            helper.setText(R.id.tv_money_unit, "/" + item.getUnit());
        }

    }

    /**
     * 收起软键盘
     */
    private void closeKeybord(Activity activity) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden through the decor view's window token; a null manager skips
            // it.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    // 加入购物车
    private void getAddCardNum(FullSubFullGiveBean.DataBean item, int goodsnum) {
        String shopid = SharedPreferUtils.getInstance().get(mContext, "shopid");
        OkGo.<String>post(Constant.CARD_LIST_ADD)//
                .params("shopid", shopid)
                .params("goodsid", item.getGoodsid())
                .params("skuid", item.getSkuid())
                .params("goodsnum", goodsnum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Status "1" posts the string "1" on the default EventBus; other statuses
                        // show the server message as a toast.
                        if (bean.getStatus().equals("1")) {
                            EventBus.getDefault().post("1");
                        } else {
                            RxToast.showToast(mContext, bean.getMsg(), 2);
                            // Status "3" has changed the cart and only carries a message.
                            if (!"3".equals(bean.getStatus())) {
                                item.setCarnum(item.getCarnum() - goodsnum);
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error subtracts the sent delta back and redraws the whole
                        // list.
                        item.setCarnum(item.getCarnum() - goodsnum);
                        notifyDataSetChanged();
                    }
                });
    }
}

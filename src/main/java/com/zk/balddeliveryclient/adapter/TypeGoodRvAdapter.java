/*
 * Binds one product row of a category list: title, merchant label, often-bought toggle, promotion
 * tag, prices and cart-quantity controls. Which of these appear depends on the row's promotion
 * code, visitor flag, shop state, SKU type and stock. Visitors, and users without a settled shop
 * or a token, return early with masked price text, so later steps in convert do not run for them.
 * Single-SKU rows get add/subtract buttons and an editable count whose Done action sends the
 * change through getAddCardNum. Multi-SKU rows show a price range and an expand button. Replies
 * for the cart and the often-bought list are observed with mContext as the LifecycleOwner.
 */
package com.zk.balddeliveryclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.http.goods.HttpGoods;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.ScreenUtils;
import com.zk.balddeliveryclient.utils.UnitHelper;
import com.zk.balddeliveryclient.utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TypeGoodRvAdapter extends BaseQuickAdapter<TypeGoodsListBean.DataBean, BaseViewHolder> {

    /**
     * Prices get at most two decimals and no trailing zeros, e.g. 12.50 becomes "12.5" and 3.00
     * becomes "3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");
    /**
     * When false, convert leaves the merchant label's visibility as the layout or an earlier bind
     * left it; it is read on each bind.
     */
    boolean showMchLabel = true;
    /**
     * Read once at construction from MainActivity.mainContext, and used only to cap the title
     * width next to a promotion tag.
     */
    private int screenWidth = 0; // 屏幕宽度

    /**
     * This constructor reads the screen width the same way as the other constructors.
     */
    public TypeGoodRvAdapter() {
        super(R.layout.item_type_goods);
        screenWidth = ScreenUtils.getScreenWidth(MainActivity.mainContext);
    }

    /**
     * Takes a caller-chosen layout; convert looks up the same view ids in it as in
     * item_type_goods.
     */
    public TypeGoodRvAdapter(int layoutResId, @Nullable List<TypeGoodsListBean.DataBean> data) {
        super(layoutResId, data);
        screenWidth = ScreenUtils.getScreenWidth(MainActivity.mainContext);
    }

    public TypeGoodRvAdapter(@Nullable List<TypeGoodsListBean.DataBean> data) {
        super(R.layout.item_type_goods, data);
        screenWidth = ScreenUtils.getScreenWidth(MainActivity.mainContext);
    }

    /**
     * All steps run in one try block, so an exception such as a null field or a zero unit rate in
     * the division below stops the rest of this row's binding and is only printed.
     */
    @Override
    protected void convert(BaseViewHolder helper, TypeGoodsListBean.DataBean item) {
        try {
            int position = helper.getLayoutPosition();
            // Looks the row up again by layout position; later lines read some fields from this
            // bean and others from item.
            TypeGoodsListBean.DataBean bean = getData().get(position);
            // The nested SKU list follows the bean's skuExpand flag on every bind, so a recycled
            // holder does not keep another row's expanded state.
            helper.getView(R.id.my_recycler).setVisibility(bean.isSkuExpand() ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_title, bean.getGoods_name()).setText(R.id.tv_sub_title, bean.getShorttitle());

            if(showMchLabel) {
                String mchName = item.getAbbreviation();
                TextView txLabel = helper.getView(R.id.txLabel);
                if (mchName != null && mchName.length() > 0) {
                    txLabel.setText(mchName);
                    txLabel.setVisibility(View.VISIBLE);
                } else {
                    txLabel.setVisibility(View.GONE);
                }
            }

            // 常购数据
            CheckBox ivLove = helper.getView(R.id.ivLove);
            // A null often-bought value hides the checkbox; "1" marks it selected and any other
            // value unselected. The click listener is set again on each bind so it acts on the
            // current item.
            if (item.getOftenlistnum() == null) {
                ivLove.setVisibility(View.GONE);
            } else {
                ivLove.setSelected("1".equals(item.getOftenlistnum()) ? true : false);
                ivLove.setVisibility(View.VISIBLE);
                ivLove.setOnClickListener(v -> bindOnOftenGoods(ivLove, item));
            }

            GlideUtils.with(mContext).displayImage(bean.getGoods_img(), helper.getView(R.id.iv_goods));
            TextView tvTipType = helper.getView(R.id.tv_tip); //活动类型
            TextView tvOldMoney = helper.getView(R.id.tv_old_money); ///原价
            TextView tvLimitNum = helper.getView(R.id.tx_limit_num); ///限购数量
            tvOldMoney.setVisibility(View.GONE);
            tvLimitNum.setVisibility(View.GONE);
            TextView tvSubDesc = helper.getView(R.id.tv_sub_desc);
            String ispromote = bean.getIspromote();
            if ("0".equals(ispromote)) {
                tvTipType.setVisibility(View.GONE);
            } else {
                //显示活动名称
                String typeText = ActivityPromotionConstant.getValueOf(ispromote);
                // The tag width grows with the label length: 18 dp per character for two-character
                // labels and 15.5 dp otherwise, so a four-character label gets 62 dp.
                int maxWidth = UnitHelper.dip2px(mContext, typeText.length() * (typeText.length() == 2 ? 18f : 15.5f));
                tvTipType.setWidth(maxWidth);
                tvTipType.setText(typeText);
                tvTipType.setVisibility(View.VISIBLE);
                // 分类商品标题最大宽度=屏幕宽度-商品图片宽度-商品描述左边间距-商品描述右边间距-右边商品按钮部分宽度
                int maxTitleWidth = screenWidth -
                        UnitHelper.dip2px(mContext, 85 + 15 + 12 + 63f);
                TextView tvTitle = helper.getView(R.id.tv_title);
                // The title cap is the screen width minus 175 dp of fixed row parts (85 + 15 + 12
                // + 63) minus the tag width, e.g. a 360 dp screen with a 62 dp tag leaves 123 dp.
                maxTitleWidth = maxTitleWidth - maxWidth;
                tvTitle.setMaxWidth(maxTitleWidth);

                //是秒杀
                boolean isSeckill = bean.getStarttime() < bean.getNowtime()
                        && bean.getNowtime() < bean.getEndtime();

                //显示原价
                if (isSeckill && ActivityPromotionConstant.isAllSpecialActivity(ispromote) && "0".equals(bean.getSkutype())) {
                    // The struck-through original price shows only for single-SKU rows whose code
                    // counts as an all-special activity and whose now time lies strictly between
                    // start and end, so a time equal to either bound does not count. Code "13"
                    // gets this price without the purchase-limit text.
                    tvOldMoney.setText(String.format("%s/%s", decimalFormat.format(bean.getSkusaleprice()), bean.getSkuunitname()));
                    tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOldMoney.setVisibility(View.VISIBLE);
                    //区分秒杀和抢购
                    if (!"13".equals(ispromote)) {
                        tvLimitNum.setText(String.format("限购%s%s", bean.getActlimitnum(), bean.getSkuunitname()));
                        tvLimitNum.setVisibility(View.VISIBLE);
                    }
                }
            }
            ImageView ivAdd = helper.getView(R.id.iv_add);
            LinearLayout llControlNum = helper.getView(R.id.ll_card);
            TextView tvType = helper.getView(R.id.tv_select_type);
            TextView tvIsGoods = helper.getView(R.id.tv_is_goods);
            tvIsGoods.setVisibility(View.GONE);
            ImageView ivOpen = helper.getView(R.id.iv_open);
            // Same checkbox as ivLove; its visibility later sets the no-stock tag's margin.
            CheckBox tvLove = ivLove;
            // The expand button's click is registered before the visitor and shop checks, so it
            // stays wired even on rows that return early.
            helper.addOnClickListener(R.id.iv_open);

            // Visitor rows show "¥?" and hide the quantity block, then return before the shop
            // check, the SKU branches, the stock tag and the bottom-margin step.
            if ("1".equals(item.getTourist())) {
                //游客
                helper.setText(R.id.tv_money, "¥?")
                        .setText(R.id.tv_money_unit, "/" + bean.getUnit());
                llControlNum.setVisibility(View.GONE);
                tvSubDesc.setVisibility(View.GONE);
                tvLimitNum.setVisibility(View.GONE);
                tvOldMoney.setVisibility(View.GONE);
                return;
            }
            EditText etNum = helper.getView(R.id.tv_num);
            // INVISIBLE keeps the quantity block's space; this return also skips the unit suffix,
            // the stock tag and the margin step.
            if (!CommonUtils.shopIsUsed(mContext) || CommonUtils.isTokenEmpty(mContext)) {
                //未入驻
                llControlNum.setVisibility(View.INVISIBLE);
                helper.setText(R.id.tv_money, "入驻后可见");
                return;
            }

            // Expand button and no-stock tag are reset first because the holder may still show
            // them from its previous row.
            ivOpen.setSelected(false);
            ivOpen.setVisibility(View.GONE);
            tvIsGoods.setVisibility(View.GONE);

            if ("0".equals(bean.getSkutype())) {
                //单规格商品
                llControlNum.setVisibility(View.VISIBLE);
                ivAdd.setVisibility(View.VISIBLE);
                tvType.setVisibility(View.GONE);
                helper.addOnClickListener(R.id.iv_add)
                        .addOnClickListener(R.id.iv_sub);
                tvSubDesc.setVisibility(View.VISIBLE);
                boolean isSeckill = bean.getStarttime() < bean.getNowtime()
                        && bean.getNowtime() < bean.getEndtime();
                // In an active special activity skusaleaprice is used, otherwise skusaleprice. The
                // main price divides it by skuunitrate to two places, HALF_UP, e.g. 12 / 5 = 2.40
                // shown as "¥2.4". The sub line keeps the full price, e.g. "¥12/X(5Y)", where X is
                // the SKU unit name and Y the unit.
                String skusaleprice;
                //显示秒杀价格
                if (ActivityPromotionConstant.isSpecialActivity(ispromote) && isSeckill) {
                    skusaleprice = "¥" + decimalFormat.format(bean.getSkusaleaprice());
                    //携带的子单位ui显示(skusaleaprice/单位比例)
                    BigDecimal multiplyPrice = bean.getSkusaleaprice().divide(bean.getSkuunitrate(),
                            2, RoundingMode.HALF_UP);
                    helper.setText(R.id.tv_money, "¥" + decimalFormat.format(multiplyPrice));
                } else {
                    //显示普通价格
                    skusaleprice = "¥" + decimalFormat.format(bean.getSkusaleprice());
                    //携带的子单位ui显示(skusaleprice/单位比例)
                    BigDecimal multiplyPrice = bean.getSkusaleprice().divide(bean.getSkuunitrate(),
                            2, RoundingMode.HALF_UP);
                    helper.setText(R.id.tv_money, "¥" + decimalFormat.format(multiplyPrice));
                }
                String content = String.format("%s/%s",
                        skusaleprice, bean.getSkuunitname());
                tvSubDesc.setText(String.format("%s(%s%s)", content,
                        bean.getSkuunitrate(), bean.getUnit()));
                tvSubDesc.setVisibility(View.VISIBLE);

                //刷新数量
                if (bean.getCarnum() > 0) {
                    // A count above zero shows minus, count and plus; zero shows only plus. A null
                    // count throws here and is caught by the outer block.
                    helper.setVisible(R.id.iv_sub, true)
                            .setVisible(R.id.iv_add, true)
                            .setVisible(R.id.tv_num, true)
                            .setText(R.id.tv_num, bean.getCarnum().toString());
                } else {
                    helper.setVisible(R.id.iv_sub, false)
                            .setVisible(R.id.tv_num, false)
                            .setVisible(R.id.iv_add, true);
                }
                EditText tv_num = helper.getView(R.id.tv_num);
                // Set again on each bind, replacing the listener from the holder's previous row,
                // and captures this row's bean.
                tv_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // Empty input or input starting with "0" is reset to "1" with a toast
                            // before parsing, so "0" and "05" both become 1.
                            if (tv_num.getText().toString().startsWith("0") || "".equals(tv_num.getText().toString())) {
                                tv_num.setText("1");
                                tv_num.setSelection(1);
                                RxToast.showToast("数量最小为1");
                            }
                            // num is the change from the stored count, e.g. a stored 3 and an
                            // input of 5 give +2. The bean is updated before the request, and
                            // getAddCardNum subtracts num again if the server rejects it.
                            int num = Integer.parseInt(tv_num.getText().toString()) - bean.getCarnum();
                            bean.setCarnum(Integer.parseInt(tv_num.getText().toString()));
                            notifyItemChanged(helper.getLayoutPosition());
                            getAddCardNum(bean, num);
                            //隐藏键盘
                            TypeGoodRvAdapter.this.closeKeybord();
                            // Returning true consumes Done after the keyboard is closed; other
                            // actions return false and keep their default handling.
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                //多规格商品
                llControlNum.setVisibility(View.INVISIBLE);
                tvType.setVisibility(View.GONE);
                ivAdd.setVisibility(View.GONE);
                ivOpen.setSelected(false);
                ivOpen.setImageResource(R.mipmap.icon_select_expand);
                ivOpen.setVisibility(View.VISIBLE);
                tvSubDesc.setVisibility(View.GONE);

                //是秒杀
                boolean isSeckill = bean.getStarttime() < bean.getNowtime()
                        && bean.getNowtime() < bean.getEndtime();
                //显示秒杀价格
                if (ActivityPromotionConstant.isSpecialActivity(ispromote) && isSeckill) {
                    // Equal low and top prices show one price, otherwise "¥low-top", e.g.
                    // "¥8-12.5". Activity prices are compared as strings passed through
                    // Utils.subZeroAndDot, normal prices as doubles.
                    if (Utils.subZeroAndDot(String.valueOf(bean.getSkulowaprice()))
                            .equals(Utils.subZeroAndDot(String.valueOf(bean.getSkutopaprice())))) {
                        helper.setText(R.id.tv_money, "¥" + decimalFormat.format(bean.getSkulowaprice()));
                    } else {
                        helper.setText(R.id.tv_money, "¥" + decimalFormat.format(bean.getSkulowaprice()) + "-" + decimalFormat.format(bean.getSkutopaprice()));
                    }
                } else {
                    //显示普通价格
                    if (bean.getSkulowprice().doubleValue() == bean.getSkutopprice().doubleValue()) {
                        helper.setText(R.id.tv_money, "¥" + decimalFormat.format(bean.getSkulowprice()));
                    } else {
                        helper.setText(R.id.tv_money, "¥" + decimalFormat.format(bean.getSkulowprice()) + "-" + decimalFormat.format(bean.getSkutopprice()));
                    }
                }
            }
            // The unit suffix is written for both SKU types, after either branch.
            helper.setText(R.id.tv_money_unit, "/" + bean.getUnit());
            //无库存
            if (bean.getSkuvstock().doubleValue() == 0) {
                //无货标签的右边距随常购图标是否显示调整
                ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) tvIsGoods.getLayoutParams();
                // Zero stock shows the no-stock tag and hides the quantity block. The tag sits 45
                // dp from the right when the often-bought checkbox is visible and 28 dp when it is
                // not.
                param.rightMargin = UnitHelper.dip2px(mContext, tvLove.getVisibility() == View.VISIBLE ? 45 : 28);
                tvIsGoods.setLayoutParams(param);
                tvIsGoods.setVisibility(View.VISIBLE);
                llControlNum.setVisibility(View.GONE);
                if ("0".equals(bean.getSkutype())) {
                    //单规格无货
                    ivAdd.setVisibility(View.INVISIBLE);
                    etNum.setVisibility(View.INVISIBLE);
                    //区分到货提醒订阅 0未订阅
                    if ("0".equals(bean.getRemindnum())) {
                        // Remind state "0" offers an arrival reminder; any other value, null
                        // included, shows the subscribed style. Taps on this label go to the
                        // child-click listener.
                        tvType.setText("到货提醒");
                        tvType.setTextColor(Color.parseColor("#fffc4c52"));
                        tvType.setBackgroundResource(R.drawable.tv_goods_remind);
                    } else {
                        tvType.setText("已订阅");
                        tvType.setTextColor(Color.parseColor("#ff999999"));
                        tvType.setBackgroundResource(R.drawable.tv_already_order);
                    }
                    helper.addOnClickListener(R.id.tv_select_type);
                    tvType.setVisibility(View.VISIBLE);
                } else {
                    //多规格无货
                    llControlNum.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.GONE);
                    ivOpen.setSelected(false);
                    ivOpen.setImageResource(R.mipmap.icon_select_expand);
                    ivOpen.setVisibility(View.VISIBLE);
                    tvSubDesc.setVisibility(View.GONE);
                }
            }

            // 调整常购图标的位置
            View llSub = helper.getView(R.id.llSub);
            ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)llSub.getLayoutParams();
            // The row gets a 10 dp bottom margin when the sub-description is hidden or empty, and
            // none when it shows text; multi-SKU rows always get 10 dp because their description
            // is hidden.
            param.bottomMargin = UnitHelper.dip2px(mContext, (tvSubDesc.getVisibility() == View.GONE || tvSubDesc.getText().length() == 0) ? 10 : 0);
            llSub.setLayoutParams(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 绑定常购
    private void bindOnOftenGoods(CheckBox ivLove, TypeGoodsListBean.DataBean goods) {
        // The checkbox's current state picks delete or add, and it flips only on status "1". The
        // item's often-bought field is not changed, so a later bind sets the checkbox from the old
        // value. mContext must be a LifecycleOwner or the cast throws.
        if(ivLove.isSelected()) {
            HttpGoods.deleteCommonGoods(goods.getSpuid()).observe((LifecycleOwner) mContext, baseEntity -> {
                if("1".equals(baseEntity.getStatus())) {
                    ivLove.setSelected(false);
                } else {
                    RxToast.error(baseEntity.getMsg());
                }
            });
        } else {
            HttpGoods.addCommonGoods(goods.getSpuid()).observe((LifecycleOwner) mContext, baseEntity -> {
                if("1".equals(baseEntity.getStatus())) {
                    ivLove.setSelected(true);
                } else {
                    RxToast.error(baseEntity.getMsg());
                }
            });
        }
    }

    private void getAddCardNum(TypeGoodsListBean.DataBean bean, int num) {
        // Sends the change, not the new total. Status "1" posts the string "1" on the default
        // EventBus. Any other status shows the message, and all except "3" subtract num from the
        // bean and redraw every row.
        HttpGoods.addCardNum(bean.getGoodsid(), bean.getSkuid(), num).observe((LifecycleOwner) mContext, baseEntity -> {
            if ("1".equals(baseEntity.getStatus())) {
                EventBus.getDefault().post("1");
            } else {
                RxToast.showToast(mContext, baseEntity.getMsg(), 2);
                // Status "3" has changed the cart and only carries a message.
                if (!"3".equals(baseEntity.getStatus())) {
                    bean.setCarnum(bean.getCarnum() - num);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 关闭键盘
     */
    private void closeKeybord() {
        // mContext must be an Activity. The keyboard is hidden with the decor view's window token,
        // which covers whichever view in that window holds focus.
        Activity activty = (Activity) mContext;
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activty.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Takes effect on the next bind; rows already shown are not refreshed.
     */
    public void setShowMchLabel(boolean showMchLabel) {
        this.showMchLabel = showMchLabel;
    }
}

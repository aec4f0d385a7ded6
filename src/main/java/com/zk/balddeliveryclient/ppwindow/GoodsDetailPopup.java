/*
 * Shows a partial-shadow popup for one product and lets the user put its SKUs in the cart.
 * onCreate looks up and hides the views, attaches the close and cart listeners, then posts the
 * product id and the stored shop id to fetch the details. The parsed GoodsDetailsBean is cached in
 * a field that every later step shares. getSeletePosData records the chosen SKU in curItemIndex,
 * and the add and subtract buttons read both values to pick the skuid they send. Cart responses
 * write the new count back into the cached SKU, so selecting that SKU again shows the latest
 * quantity without a new fetch.
 */
package com.zk.balddeliveryclient.ppwindow;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.GoodsSkuRvAdapter;
import com.zk.balddeliveryclient.bean.GoodsDetailsBean;
import com.zk.balddeliveryclient.bean.ShopCatCommonBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.DateUtil;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailPopup extends PartShadowPopupView {
     private Context mContext;
     private GoodsSkuRvAdapter goodsSkuRvAdapter;
     private ImageView ivGoodSub, ivGoodAdd, ivGoods ,ivClose;
     private TextView  tvAddCard, tvTitle, tvMoney, tvOldMoney, txLimitNum, txLNTitle, txLabel;
     private LinearLayout llFoot;
     /**
      * Product-level promotion code copied from the detail data. It is read when choosing between
      * the activity price and the regular price of the first SKU.
      */
     private String ispromote = "";
     private RecyclerView rvSku;
     private String spuid = "";
     private GoodsDetailsBean goodsDetailsBean;
     private LinearLayout llGoodsCard;
     private RelativeLayout rlTop;
     /**
      * Index into goodsDetailsBean.getSku() of the selected SKU. getSeletePosData sets it and the
      * cart listeners read it. It starts at 0 to match the default selection.
      */
     private int curItemIndex = 0;
     private TextView actTips;
     /**
      * Its text also serves as the current cart count: toSubGoods parses it to work out the new
      * count.
      */
     private EditText tvGoodNum;

    /**
     * spuid is sent as is as the product id in the detail request.
     */
    public GoodsDetailPopup(Context context, String spuid) {
        super(context);
        this.mContext = context;
        this.spuid = spuid;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views must be looked up before listeners are attached, and before the request callback
        // writes to them.
        initComponment();
        initClick();
        getGoodDetails();
    }

    private void initComponment() {
        rlTop        = findViewById(R.id.rl_top);
        ivGoods      = findViewById(R.id.iv_goods);
        tvTitle      = findViewById(R.id.tv_title);
        tvMoney      = findViewById(R.id.tv_money);
        tvOldMoney   = findViewById(R.id.tv_old_money);
        rvSku        = findViewById(R.id.rv_sku);
        tvAddCard    = findViewById(R.id.tv_add_card);
        llGoodsCard  = findViewById(R.id.ll_goods_card);
        llFoot       = findViewById(R.id.llFoot);
        ivGoodSub    = findViewById(R.id.iv_sub);
        tvGoodNum    = findViewById(R.id.tv_num);
        ivGoodAdd    = findViewById(R.id.iv_add);
        txLimitNum   = findViewById(R.id.tx_limit_num);
        txLNTitle    = findViewById(R.id.tx_ln);
        ivClose      = findViewById(R.id.iv_close);
        txLabel      = findViewById(R.id.txLabel);
        actTips      = findViewById(R.id.actTips);

        // Product views start hidden. The response handler reveals only the ones it fills, so a
        // failed or empty response leaves the popup frame without product content.
        tvTitle.setVisibility(GONE);
        ivGoods.setVisibility(GONE);
        tvMoney.setVisibility(GONE);
        tvOldMoney.setVisibility(GONE);
        llGoodsCard.setVisibility(GONE);
        ivGoodSub.setVisibility(GONE);
        tvGoodNum.setVisibility(GONE);
        ivGoodAdd.setVisibility(GONE);
        txLimitNum.setVisibility(GONE);
        actTips.setVisibility(GONE);

        // SKU options scroll horizontally, in list order.
        rvSku.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
    }

    private void initClick() {
        // Tapping rlTop or the close icon dismisses the popup.
        rlTop.setOnClickListener(view -> {
            dismiss();
        });

        ivClose.setOnClickListener(view -> {
            dismiss();
        });

        // Each cart listener reads the cached bean and curItemIndex at click time, so it acts on
        // the SKU selected most recently.
        tvAddCard.setOnClickListener(view -> {
            toAddGoods(goodsDetailsBean.getSku().get(curItemIndex).getSkuid(), curItemIndex);
        });
        ivGoodAdd.setOnClickListener(view -> {
            toAddGoods(goodsDetailsBean.getSku().get(curItemIndex).getSkuid(), curItemIndex);
        });
        ivGoodSub.setOnClickListener(view -> {
            toSubGoods(goodsDetailsBean.getSku().get(curItemIndex).getSkuid(), curItemIndex);
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the screen height, e.g. 2000 px becomes 1700 px.
        return (int) (XPopupUtils.getScreenHeight(mContext)*.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppview_goods_buy;
    }

    /**
     * 获取商品详情
     */
    private void getGoodDetails() {
        // Sends the product id and the shop id saved in shared preferences.
        OkGo.<String>post(Constant.GET_GOODSBYID)
                .params("spuid", spuid)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        goodsDetailsBean = gson.fromJson(response.body(), GoodsDetailsBean.class);
                        // The footer is shown only when the status is "1" and there are SKUs for
                        // its buttons to act on.
                        if ("1".equals(goodsDetailsBean.getStatus()) && goodsDetailsBean.getSku() != null && !goodsDetailsBean.getSku().isEmpty()) {
                            llFoot.setVisibility(VISIBLE);
                        }
                        // Only status "1" fills the views. Any other status shows the server
                        // message instead.
                        if ("1".equals(goodsDetailsBean.getStatus())) {
                            ToastUtils.cancel();
                            GoodsDetailsBean.DataBean data = goodsDetailsBean.getData();
                            // With no data object the handler stops here, so the product views
                            // stay hidden even though the footer may already be visible.
                            if(data == null) {
                                return;
                            }
                            ispromote = data.getIspromote();
                            GlideUtils.with(getContext()).displayImage(data.getGoods_img(), ivGoods);
                            ivGoods.setVisibility(VISIBLE);
                            tvTitle.setText(data.getGoods_name());

                            // Grouptype "2" skips the SKU selector and SKU pricing. The price view
                            // is still made visible below.
                            if(!"2".equals(data.getGrouptype())) {
                                if (goodsDetailsBean.getSku() != null && goodsDetailsBean.getSku().size() > 0) {
                                    // 设置默认规格
                                    showSkuPrice(goodsDetailsBean.getSku().get(0));
                                    rvSku.setVisibility(View.VISIBLE);

                                    // The adapter gets the SKU list together with the product unit
                                    // and skutype, which it uses when drawing each option.
                                    goodsSkuRvAdapter = new GoodsSkuRvAdapter(R.layout.item_sku_goods, goodsDetailsBean.getSku(), data.getUnit(), data.getSkutype());
                                    rvSku.setAdapter(goodsSkuRvAdapter);

                                    // Apply SKU 0 right away so the cart buttons and stock state
                                    // match the default selection before any tap.
                                    getSeletePosData(0, goodsDetailsBean);
                                    // A tap highlights the option, shows its price, and then
                                    // updates the cart state and curItemIndex for that index.
                                    goodsSkuRvAdapter.setOnItemClickListener((adapter, view, i) -> {
                                        goodsSkuRvAdapter.setSelectPos(i);
                                        showSkuPrice(goodsSkuRvAdapter.getData().get(i));
                                        getSeletePosData(i, goodsDetailsBean);
                                    });
                                } else if (goodsDetailsBean.getSku() != null && !goodsDetailsBean.getSku().isEmpty()) {  //没有规格的
                                    // Decided by the product-level promotion code, not the SKU's
                                    // own code.
                                    if (ActivityPromotionConstant.isSpecialActivity(ispromote)) {
                                        tvMoney.setText("¥" + goodsDetailsBean.getSku().get(0).getActiveprice() + "/" + goodsDetailsBean.getSku().get(0).getUnitname());
                                    } else {
                                        tvMoney.setText("¥" + goodsDetailsBean.getSku().get(0).getPrice() + "/" + goodsDetailsBean.getSku().get(0).getUnitname());
                                    }
                                }
                            }
                            // 显示和设置好自己的数据
                            String abbreviation = data.getAbbreviation();
                            // The label shows only for a non-null, non-empty abbreviation.
                            // Otherwise it is hidden.
                            if(abbreviation != null && abbreviation.length() > 0){
                                txLabel.setText(abbreviation);
                                txLabel.setVisibility(View.VISIBLE);
                            }else {
                                txLabel.setVisibility(View.GONE);
                            }

                            // 判断是否是游客,如果是游客隐藏价格
                            if(CommonUtils.shopTourist(mContext)){
                                // Tourist mode runs after the price was set, so it overrides it
                                // with "¥?/" plus the first SKU's unit. The unit is blank when
                                // there are no SKUs.
                                tvMoney.setText("¥?/"+(goodsDetailsBean.getSku() != null && !goodsDetailsBean.getSku().isEmpty() ? goodsDetailsBean.getSku().get(0).getUnitname() : ""));
                                tvOldMoney.setVisibility(View.VISIBLE);
                                // The old-price row is reused for a contact-support note.
                                tvOldMoney.setText("了解价格可联系客服");
                                // ANDing with the inverted flag clears only the strike-through
                                // bit, which an activity price may have set. The other paint flags
                                // are kept.
                                tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() &(~Paint.STRIKE_THRU_TEXT_FLAG));
                            }

                            // Title and price become visible on every status-"1" path that has
                            // data, including grouptype "2".
                            tvTitle.setVisibility(VISIBLE);
                            tvMoney.setVisibility(VISIBLE);
                        } else {
                            // The 2 is passed through to RxToast as is.
                            RxToast.showToast(mContext, goodsDetailsBean.getMsg(), 2);
                        }
                    }
                });
    }

    /**
     * 显示规格的金额
     */
    private void showSkuPrice(GoodsDetailsBean.SkuBean skuBean) {
        // Starts from the regular price. An SKU in a special activity whose start has passed shows
        // the activity price and strikes through the regular one. If the activity has not started,
        // the regular price stays and a tip gives the start time and activity price.
        String priceStr = skuBean.getPrice();
        if(ActivityPromotionConstant.isAllSpecialActivity(skuBean.getIspromote())){
            // The comparison is strict: with nowtime 100 and starttime 100 the activity counts as
            // not started, whereas getSeletePosData uses >= for its time checks.
            if(skuBean.getNowtime() > skuBean.getStarttime()){
                priceStr = String.valueOf(skuBean.getActiveprice());
                tvOldMoney.setText("¥"+skuBean.getPrice());
                tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中画线
                tvOldMoney.setVisibility(View.VISIBLE);
            } else {
                actTips.setVisibility(View.VISIBLE);
                String actioningTips = "【预计%s开售，活动价￥%s/%s】";
                // starttime is scaled by 1000 before formatting, so it is taken as seconds. The
                // long literal keeps the product in long arithmetic. The placeholders receive
                // start time, activity price and unit, in that order.
                String tips = String.format(actioningTips, DateUtil.timeStampToTimeStr(skuBean.getStarttime() * 1000L, "MM月dd日 HH时mm分"), skuBean.getActiveprice(), skuBean.getUnitname());
                actTips.setText(tips);
            }
        } else {
            // A non-activity SKU hides the tip and the old price, so text left by a previously
            // selected SKU does not stay on screen.
            actTips.setVisibility(View.GONE);
            tvOldMoney.setVisibility(View.GONE);
        }
        // E.g. price "12.5" and unit "kg" give "¥12.5/kg".
        tvMoney.setText("¥"+priceStr+"/"+skuBean.getUnitname());
    }

    /**
     * 1. 获取选中的当前SKU信息
     * 2. 判断活动状态和库存状态
     */
    private void getSeletePosData(int i, GoodsDetailsBean bean) {
        // i must be a valid index into the SKU list. Callers pass 0 or an adapter position.
        GoodsDetailsBean.SkuBean skuBean = bean.getSku().get(i);
        // Must be stored before any cart listener can fire, because they all read this index.
        curItemIndex = i;
        // Each selection starts from an enabled add-to-cart button; the branches below may change it.
        tvAddCard.setClickable(true);
        tvAddCard.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_rect_addcard));
        // Reattached on every selection because the out-of-stock branch below swaps in an empty
        // listener.
        tvAddCard.setOnClickListener(view -> {
            toAddGoods(goodsDetailsBean.getSku().get(curItemIndex).getSkuid(), curItemIndex);
        });
        String skuIspromote = skuBean.getIspromote();

        // Both branches share the same stock and cart logic. The activity branch also shows the
        // purchase limit and checks the end time.
        if(ActivityPromotionConstant.isAllSpecialActivity(skuIspromote)){
            // 活动类型不是 13 时显示限购
            if(!"13".equals(skuIspromote)){
                // E.g. limit 5, bought 2, unit "kg" gives "（限购5kg,已购2kg)".
                txLimitNum.setText("（限购" + skuBean.getActlimitnum() + skuBean.getUnitname() + ",已购" + skuBean.getYgactnum() + skuBean.getUnitname() +")");
                txLimitNum.setVisibility(View.VISIBLE);
            }
            // 判断活动时间
            if(skuBean.getNowtime() >= skuBean.getStarttime() && skuBean.getNowtime() >= skuBean.getEndtime()){
                // This disables the button and changes its label, but the add-to-cart listener
                // remains attached.
                tvAddCard.setClickable(false);
                // Only the label and background change here. The stock check below can still
                // overwrite the label.
                tvAddCard.setText("活动已结束");
                tvAddCard.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_will_sale));
            }
            // 判断是否有货
            if(skuBean.getVirtualstock() > 0){
                // getGoodsnum must hold a decimal integer string: Integer.parseInt throws for
                // anything else, including null.
                int goodsnum = Integer.parseInt(skuBean.getGoodsnum());
                tvGoodNum.setText(String.valueOf(goodsnum));
                // With 0 in the cart the add button shows. With more, the minus/count/plus stepper
                // replaces it.
                if(goodsnum == 0) {  //点击加入购物车
                    tvAddCard.setText("加入购物车");
                    llGoodsCard.setVisibility(View.GONE);
                    tvAddCard.setVisibility(View.VISIBLE);
                } else {           //购物车数量增减
                    llGoodsCard.setVisibility(View.VISIBLE);
                    tvAddCard.setVisibility(View.GONE);
                    ivGoodSub.setVisibility(View.VISIBLE);
                    tvGoodNum.setVisibility(View.VISIBLE);
                    ivGoodAdd.setVisibility(View.VISIBLE);
                }
            } else {
                // A remindnum of "0" shows the reminder label with a listener that does nothing.
                // Any other value shows the subscribed label and keeps the add listener from
                // above.
                if("0".equals(skuBean.getRemindnum())){
                    tvAddCard.setText("到货提醒");
                    // Replaces the add-to-cart listener with an empty one until another SKU is
                    // selected.
                    tvAddCard.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    tvAddCard.setText("已订阅");
                }
            }
        } else {
            // Hides a limit line left over from a previously selected activity SKU.
            txLimitNum.setVisibility(View.GONE);
            if(skuBean.getVirtualstock() > 0){
                int goodsnum = Integer.parseInt(skuBean.getGoodsnum());
                tvGoodNum.setText(String.valueOf(goodsnum));
                if(goodsnum == 0) {  //点击加入购物车
                    tvAddCard.setText("加入购物车");
                    llGoodsCard.setVisibility(View.GONE);
                    tvAddCard.setVisibility(View.VISIBLE);
                } else {           //购物车数量增减
                    llGoodsCard.setVisibility(View.VISIBLE);
                    tvAddCard.setVisibility(View.GONE);
                    ivGoodSub.setVisibility(View.VISIBLE);
                    tvGoodNum.setVisibility(View.VISIBLE);
                    ivGoodAdd.setVisibility(View.VISIBLE);
                }
            } else {
                if("0".equals(skuBean.getRemindnum())){
                    tvAddCard.setText("到货提醒");
                    tvAddCard.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    tvAddCard.setText("已订阅");
                }
            }
        }

        // 判断是否是游客,如果是游客隐藏价格
        if(CommonUtils.shopTourist(mContext)){
            // Always uses the first SKU's unit, whichever index was selected.
            tvMoney.setText("¥?/"+bean.getSku().get(0).getUnitname());
            tvOldMoney.setVisibility(View.VISIBLE);
            tvOldMoney.setText("了解价格可联系客服");
            tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() &(~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    /**
     * 加入购物车
     * @param skuid
     */
    private void toAddGoods(String skuid, int position) {
        // Posts the shop id and skuid. Status "1" or "3" counts as added, and "3" also shows the
        // server message. The count shown comes from the server's carnum, not from adding one
        // locally.
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        ShopCatCommonBean shopCatAddBean = gson.fromJson(response.body(), ShopCatCommonBean.class);
                        if ("1".equals(shopCatAddBean.getStatus()) || "3".equals(shopCatAddBean.getStatus())) {
                            tvAddCard.setVisibility(View.GONE);
                            llGoodsCard.setVisibility(View.VISIBLE);
                            ivGoodSub.setVisibility(View.VISIBLE);
                            tvGoodNum.setVisibility(View.VISIBLE);
                            ivGoodAdd.setVisibility(View.VISIBLE);
                            if("3".equals(shopCatAddBean.getStatus())) {
                                RxToast.showToast(getContext(), shopCatAddBean.getMsg(), 2);
                            }
                            Integer carnum = shopCatAddBean.getCarnum();
                            tvGoodNum.setText(String.valueOf(carnum));
                            // Written back so that selecting this SKU again starts from the new
                            // count.
                            goodsDetailsBean.getSku().get(position).setGoodsnum(String.valueOf(carnum));
                        } else {
                            RxToast.showToast(getContext(), shopCatAddBean.getMsg(), 2);
                        }
                    }
                });
    }

    /**
     * 购物车减商品
     * @param skuid
     * @param position
     */
    private void toSubGoods(String skuid, int position) {
        // Posts the shop id and skuid. On status "1" the new count is worked out locally as the
        // displayed count minus one, not read from the response.
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"))
                .params("skuid", skuid)
                .execute(new StringStatusCallBack() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        ShopCatCommonBean shopCatCommonBean = gson.fromJson(response.body(), ShopCatCommonBean.class);
                        if ("1".equals(shopCatCommonBean.getStatus())){
                            // Notifies other EventBus subscribers with the string "1" that the
                            // cart changed.
                            EventBus.getDefault().post("1");
                            int goodNum = Integer.parseInt(tvGoodNum.getText().toString()) - 1;
                            // E.g. displayed 1 becomes 0: the stepper is replaced by the add
                            // button and "0" is stored. Displayed 3 becomes 2 and the text is
                            // updated.
                            if (goodNum < 1) {
                                tvAddCard.setText("加入购物车");
                                llGoodsCard.setVisibility(View.GONE);
                                tvAddCard.setVisibility(View.VISIBLE);
                            } else {
                                ivGoodSub.setVisibility(View.VISIBLE);
                                tvGoodNum.setVisibility(View.VISIBLE);
                                tvGoodNum.setText(String.valueOf(goodNum));
                            }
                            goodsDetailsBean.getSku().get(position).setGoodsnum(String.valueOf(goodNum));
                        } else {
                            // Other statuses leave the count unchanged and show the server
                            // message.
                            RxToast.error(shopCatCommonBean.getMsg());
                        }
                    }
                });
    }
}

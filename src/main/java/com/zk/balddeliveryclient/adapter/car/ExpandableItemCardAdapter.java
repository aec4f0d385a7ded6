/*
 * Binds a two-level shopping-cart list in which activity title rows of CardListBean.DataBean are
 * followed by their goods rows of SkudataBean, all held in the one flat mData list. convert picks
 * the title or goods binder by view type, and each binder rebuilds nested lists and listeners on
 * every bind because rows are recycled. Typing a new quantity in a goods row sends the difference
 * to the cart-add endpoint and rolls the row back on failure. The public helpers scan mData for
 * goods rows to read or change selection and to join ids for the hosting fragment. The fragment is
 * held weakly and is asked to reload after the full-gift popup closes.
 */
package com.zk.balddeliveryclient.adapter.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qiniu.android.utils.StringUtils;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.adapter.WswFreeGoodsRvAdapter;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.shopcar.CardListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.fragment.shopcar.ShopCarFullCutSelectFeeXPopup;
import com.zk.balddeliveryclient.fragment.shopcar.card.CardContentFragment;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车页面
 */
public class ExpandableItemCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View type of activity title rows, mapped to item_card_title in the constructor.
     */
    public static final int TYPE_LEVEL_PARENT = 0;
    /**
     * View type of goods rows, mapped to item_card_goods1; every cast to SkudataBean below is
     * guarded by this type.
     */
    public static final int TYPE_LEVEL_CHILD = 1;
    /**
     * Keeps at most two decimals and drops trailing zeros, with no grouping, so 12.50 prints as
     * "12.5" and 3.00 as "3".
     */
    private DecimalFormat decimalFormat=new DecimalFormat("#0.##");//格式化小数
    /**
     * Held weakly so the adapter does not keep the fragment alive; it is only used to reload cart
     * data when the full-gift popup closes.
     */
    private WeakReference<CardContentFragment> cardFragment;

    /**
     * The data list must already mix title and goods entities whose getItemType returns one of the
     * two constants above, or no layout is registered for them.
     */
    public ExpandableItemCardAdapter(List<MultiItemEntity> data, CardContentFragment fragment) {
        super(data);
        addItemType(TYPE_LEVEL_PARENT, R.layout.item_card_title);
        addItemType(TYPE_LEVEL_CHILD, R.layout.item_card_goods1);
        cardFragment = new WeakReference<>(fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any exception thrown while binding is printed and swallowed, so one malformed row stops
        // binding partway instead of crashing the list.
        try {
            if (helper.getItemViewType() == TYPE_LEVEL_PARENT) {//标题
                convertTitle(helper, item);
            } else if (helper.getItemViewType() == TYPE_LEVEL_CHILD) {//商品
                convertGoods(helper, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动标题
     */
    void convertTitle(BaseViewHolder holder, MultiItemEntity item) {
        // Marks the group expanded on every bind, so its goods rows are treated as shown.
        CardListBean.DataBean data = (CardListBean.DataBean) item;
        data.setExpanded(true);
        holder.setText(R.id.tv_title, data.getTopContent());
        holder.setText(R.id.tv_tip, data.getActiveName());

        MyRecyclerView giveFreeSkulist = holder.getView(R.id.free_list);
        TextView tvPoor = holder.getView(R.id.tv_poor);
        TextView tvTogether = holder.getView(R.id.tv_together);
        String isPromote = data.getIspromote();
        // Ispromote "0" uses the rlBox2 layout and every other value uses rlBox; both are set each
        // time because the holder may come from a different group.
        if("0".equals(isPromote)){
            holder.getView(R.id.rlBox).setVisibility(View.GONE);
            holder.getView(R.id.rlBox2).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.rlBox2).setVisibility(View.GONE);
            holder.getView(R.id.rlBox).setVisibility(View.VISIBLE);
        }
        // Cases "1", "2", "10" and "13" fall through to one branch that shows the rush-buy link.
        // Cases "3" and "4" show a money gap, cases "8" and "9" a piece-count gap, and "7" and
        // "12" always show the link.
        switch (isPromote) {
            case "0":
                tvPoor.setVisibility(View.GONE);
                break;
            case "1":
            case "2":
                //1,2 代表是 限时折扣商品和限时抢购
            case "10":
                //10为限时买赠
            case "13":
                holder.setText(R.id.tv_together, "去抢购>");
                tvTogether.setVisibility(View.VISIBLE);
                tvPoor.setVisibility(View.GONE);
                break;

            case "8":
                // Shown only when the server flags the jump button and there is a positive gap;
                // for example a poorMoney of 2 prints "还差2件".
                if(data.isShowJumpBtn() && data.getPoorMoney()>0){
                    tvTogether.setText("去凑单>");
                    tvTogether.setVisibility(View.VISIBLE);
                    tvPoor.setText(String.format("还差%s件", decimalFormat.format(data.getPoorMoney())));
                    tvPoor.setVisibility(View.VISIBLE);
                }else{
                    tvPoor.setVisibility(View.GONE);
                }
                break;

            case "3":
                // Same check as above but priced in yuan, so a poorMoney of 2.5 prints "还差￥2.5";
                // otherwise both the link and the gap text are hidden.
                if(data.isShowJumpBtn() && data.getPoorMoney()>0){
                    holder.setText(R.id.tv_together,"去凑单>");
                    tvTogether.setVisibility(View.VISIBLE);
                    tvPoor.setText(String.format("还差￥%s", decimalFormat.format(data.getPoorMoney())));
                    tvPoor.setVisibility(View.VISIBLE);
                }else{
                    tvTogether.setVisibility(View.GONE);
                    tvPoor.setVisibility(View.GONE);
                }
                break;

            case "9":
                if(data.isShowJumpBtn() && data.getPoorMoney()>0){
                    tvTogether.setText("去凑单>");
                    tvTogether.setVisibility(View.VISIBLE);
                    tvPoor.setText(String.format("还差%s件", decimalFormat.format(data.getPoorMoney())));
                    tvPoor.setVisibility(View.VISIBLE);
                }else{
                    tvPoor.setVisibility(View.GONE);
                }
                break;

            case "4":
                if(data.isShowJumpBtn() && data.getPoorMoney()>0){
                    tvTogether.setText("去凑单>");
                    tvTogether.setVisibility(View.VISIBLE);
                    tvPoor.setText(String.format("还差￥%s", decimalFormat.format(data.getPoorMoney())));
                    tvPoor.setVisibility(View.VISIBLE);
                }else{
                    tvTogether.setVisibility(View.GONE);
                    tvPoor.setVisibility(View.GONE);
                }
                break;

            case "7":
                tvTogether.setVisibility(View.VISIBLE);
                tvPoor.setVisibility(View.GONE);
                break;

            case "12":
                tvPoor.setVisibility(View.GONE);
                tvTogether.setVisibility(View.VISIBLE);
                tvTogether.setText("去凑单>");
                break;
            default:
                //如果不是相关活动 隐藏去拼单
                tvPoor.setVisibility(View.GONE);
                tvTogether.setVisibility(View.GONE);
                break;
        }

        // Free-gift SKUs of the whole activity get a nested list, and an empty list hides it.
        List<CardListBean.DataBean.GiveFreeSkuBean> listFreeBean = data.getGivefreeskulist();

        if (listFreeBean.size() == 0) {
            giveFreeSkulist.setVisibility(View.GONE);
            //显示框隐藏
        }else{
            // A new layout manager and adapter are created on each bind, so the nested list always
            // shows the current group's gifts after recycling.
            giveFreeSkulist.setLayoutManager(new LinearLayoutManager(mContext));
            WswFreeGoodsRvAdapter adapter = new WswFreeGoodsRvAdapter(R.layout.item_card_free_wsw, listFreeBean,1);
            adapter.bindToRecyclerView(giveFreeSkulist);
            giveFreeSkulist.setAdapter(adapter);
            //跳转到商品详情
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the goods detail screen for the tapped gift, passing its spuid and
                    // ispromote as extras.
                    CardListBean.DataBean.GiveFreeSkuBean obj = (CardListBean.DataBean.GiveFreeSkuBean) adapter.getData().get(position);
                    Bundle intent = new Bundle();
                    intent.putString("spuid", obj.getSpuid());
                    intent.putString("ispromote", obj.getIspromote());
                    Intent detail = new Intent(mContext, GoodsDetailsActivity.class);
                    detail.putExtras(intent);
                    mContext.startActivity(detail);
                }
            });
            giveFreeSkulist.setVisibility(View.VISIBLE);
        }

        // Sends taps on the link through the outer adapter's item-child click listener, which the
        // host sets up, so the navigation is handled there.
        holder.addOnClickListener(R.id.tv_together);
    }

    /**
     * 商品
     */
    void convertGoods(BaseViewHolder helper, MultiItemEntity item) {
        // Binds one goods row. Every optional view is reset to a default first and then shown
        // again by the flags below, because a recycled holder still carries the previous row's
        // state.
        CardListBean.DataBean.SkudataBean data = (CardListBean.DataBean.SkudataBean) item;
        RelativeLayout img_integral_tag = helper.getView(R.id.img_integral_tag);
        img_integral_tag.setVisibility(View.GONE);
        // The last goods row of a group gets a different background drawable from the rows above
        // it.
        if (data.isListLast()) {
            helper.getView(R.id.itemBox).setBackgroundResource(R.drawable.card_item_bg_bottom);
        } else {
            helper.getView(R.id.itemBox).setBackgroundResource(R.drawable.card_item_bg);
        }

        //活动与标签绑定
        String activeTag=data.getAbbreviation();
        TextView txLabel=helper.getView(R.id.txLabel);
        // The activity abbreviation label is shown only when it is non-null and non-empty.
        if (activeTag==null||activeTag.length()<=0) {
            txLabel.setVisibility(View.GONE);
        }else{
            txLabel.setText(activeTag);
            txLabel.setVisibility(View.VISIBLE);
        }

        Button btnDelete = helper.getView(R.id.btnDelete);
        RelativeLayout rlNoGoods = helper.getView(R.id.rl_no_goods);
        LinearLayout tvActNumView = helper.getView(R.id.tv_act_num_view);//限购,活动
        tvActNumView.setVisibility(View.GONE);
        LinearLayout llExpect = helper.getView(R.id.ll_expect);//期望价
        llExpect.setVisibility(View.GONE);

        // Reads the screen's real density in dpi so the heights below can be turned from dp to
        // pixels.
        DisplayMetrics dm= new DisplayMetrics();
        ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        int scale=dm.densityDpi;

        String isPromote = data.getIspromote();
        // The time row is shown or hidden each bind according to whether isActivity accepts this
        // promotion code.
        helper.setGone(R.id.tv_time_view, ActivityPromotionConstant.isActivity(isPromote));
        if ("0".equals(isPromote)) {
            // Values are scaled by densityDpi/160; on a 480 dpi screen, 80 dp becomes 80*480/160 =
            // 240 px and 100 dp becomes 300 px. The shade is kept the same height as the delete
            // button.
            btnDelete.setLayoutParams(new LinearLayout.LayoutParams(80*scale/160, 100*scale/160));//100
            rlNoGoods.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 100*scale/160));//100
        } else {
            helper.setText(R.id.tv_time, data.getTipsStr());

            // Special activities and code "10" show the purchase-limit row and use a taller 144 dp
            // row. A full-activity code checked next replaces this with 120 dp, because the later
            // call wins.
            if (ActivityPromotionConstant.isSpecialActivity(isPromote)||"10".equals(isPromote)) {
                tvActNumView.setVisibility(View.VISIBLE);
                btnDelete.setLayoutParams(new LinearLayout.LayoutParams(80*scale/160, 144*scale/160));//144
                rlNoGoods.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 144*scale/160));//144
                helper.setText(R.id.tv_act_num, data.getLimitTipsStr());
            }
            if(ActivityPromotionConstant.isFullActivity(isPromote)){
                btnDelete.setLayoutParams(new LinearLayout.LayoutParams(80*scale/160, 120*scale/160));//120
                rlNoGoods.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 120*scale/160));//120
            }
            //活动7 有说明时显示限购
            if ("7".equals(isPromote)) {
                String activityDesc=data.getLimitTipsStr();//限购说明
                if (activityDesc!=null && activityDesc.length()>0) {
                    tvActNumView.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_act_num, activityDesc);
                }
            }
        }
        // The price goes through its string form into BigDecimal, so the formatter rounds the
        // decimal value that was printed; for example 9.999 becomes "10".
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(data.getPrice()+""));//换为BigDecimal
        String money = decimalFormat.format(bigDecimal);
        String unit;
        String stock;

        // Both branches use the same sale unit. With a rate of "1" the subtitle joins rate and
        // unit, as in "1箱"; otherwise it shows unit price over the base unit, as in "2.5/瓶".
        if ("1".equals(data.getUnitrate())) {
            unit = "/" + data.getUnitname();
            stock = data.getUnitrate()+data.getUnit();
        } else {//换算率不为1时，商品的原单位
            unit = "/" + data.getUnitname();
            stock = data.getUnitprice()+"/"+data.getUnit();
        }
        boolean isSetAttr=false;
        // Only codes "1", "2" and "10" swap in the discounted yprice, and only while the row is
        // selected.
        if("1".equals(isPromote) || "2".equals(isPromote) || "10".equals(isPromote)){//限时折扣,限时抢购,限时买赠
            isSetAttr=true;
        }
        if (isSetAttr&&data.getSelect()) {//勾选后，价格为折扣价
            money = decimalFormat.format(data.getYprice());
        }
        helper.setText(R.id.tv_title, data.getGoods_name())
                .setText(R.id.tv_num, data.getGoodsnum())
                .setText(R.id.tv_money, money)
                .setText(R.id.tv_money_unit, unit)
                .setText(R.id.tv_sub_title, stock);

        //期望价，与显示价不同时显示
        if (data.getSelect() && data.getExpectPrice()!=null && data.getExpectPrice().compareTo(new BigDecimal(money))!=0) {
            llExpect.setVisibility(View.VISIBLE);
            helper.setText(R.id.txExpect, data.getExpectPrice()+""); //期望价
            helper.setText(R.id.txExpectUnit,unit); //单位
        }

        GlideUtils.with(mContext).displayImage(data.getGoods_img(),
                helper.getView(R.id.iv_goods));
        EditText etNum = helper.getView(R.id.tv_num);
        CheckBox cbCheck = helper.getView(R.id.cb_goods_card);
        // Rows with at least one unit of virtual stock get their click targets and the quantity
        // editor; rows without stock keep only delete and an unchecked, disabled box.
        if ((Double.parseDouble(data.getVirtualstock())) >= 1) {
            helper.setChecked(R.id.cb_goods_card, data.getSelect())
                    .addOnClickListener(R.id.cb_goods_card)
                    .addOnClickListener(R.id.btnDelete)
                    .addOnClickListener(R.id.iv_goods)
                    .addOnClickListener(R.id.tv_title)
                    .addOnClickListener(R.id.tv_sub_title)
                    .addOnClickListener(R.id.tv_money)
                    .addOnClickListener(R.id.iv_add)
                    .addOnClickListener(R.id.iv_sub);

            etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {//点击了键盘完成
                        // An empty entry or one with a leading zero is reset to "1", so the parsed
                        // quantity below is always at least one.
                        if (etNum.getText().toString().startsWith("0") ||
                                "".equals(etNum.getText().toString())) {
                            etNum.setText("1");
                            etNum.setSelection(1);
                            RxToast.showToast("数量最小为1");
                        }

                        //获取数量差
                        CardListBean.DataBean.SkudataBean skuData = (CardListBean.DataBean.SkudataBean) item;
                        // The server is sent the change, not the new total: going from "3" to "5"
                        // sends 2. The row shows the new count at once, before the request
                        // returns.
                        int num = Integer.parseInt(etNum.getText().toString()) -
                                Integer.parseInt(skuData.getGoodsnum());
                        skuData.setGoodsnum(etNum.getText().toString());
                        notifyItemChanged(helper.getLayoutPosition());
                        getAddCardNum(skuData, num);
                        closeKeybord((Activity) mContext);
                        return true;
                    }
                    return false;
                }
            });
            // Enabled here first so that the shade check further down can still turn it off.
            helper.setEnabled(R.id.cb_goods_card, true);//能编辑
        } else {//没有库存
            helper.setEnabled(R.id.cb_goods_card, false);
            // Clears the listener that this recycled EditText may still hold from an in-stock row.
            etNum.setOnEditorActionListener(null);
            helper.addOnClickListener(R.id.btnDelete);
            cbCheck.setChecked(false);
        }

        //是否免费，且是赠品
        if("1".equals(data.getGoodstype())){
            //是否免费
            if("1".equals(data.getIsfree())){
                helper.setText(R.id.txTypeTitle,"兑换");
            }else if(!StringUtils.isNullOrEmpty(data.getRaffleRecordIds())){//抽奖赠品
                helper.setText(R.id.txTypeTitle,"奖品");
            }
            img_integral_tag.setVisibility(View.VISIBLE);
            helper.getView(R.id.rlPrice).setVisibility(View.GONE);
        }else{
            img_integral_tag.setVisibility(View.GONE);
            helper.getView(R.id.rlPrice).setVisibility(View.VISIBLE);
        }

        // 商品已下架 点击无反应
        TextView tvFalse = helper.getView(R.id.shadeText);//下架或缺货阴影 点击遮盖
        TextView tvStockNumTip=helper.getView(R.id.tvStockNumTip);
        // A flag of "1" means the item is off the shelf, and the shade shows that text whatever
        // the stock is.
        if ("1".equals(data.getFlag())) {
            tvFalse.setText("已下架");
            rlNoGoods.setVisibility(View.VISIBLE);
            tvStockNumTip.setVisibility(View.GONE);
        }else{
            Double goodsNum=Double.parseDouble(data.getVirtualstock());//商品库存数量
            // The low-stock hint is shown only for 1 to 9 units, as a whole number; a stock of 7.0
            // prints "库存剩余x7".
            if(goodsNum >= 1 && goodsNum < 10){//库存1到10间
                tvStockNumTip.setText(String.format("库存剩余x%s", goodsNum.intValue()));
                tvStockNumTip.setVisibility(View.VISIBLE);
            }else{
                tvStockNumTip.setVisibility(View.GONE);
            }

            // The shade also appears when there is no stock or when the cart count is more than
            // the stock, for example 3 in stock and 5 in the cart.
            if(goodsNum <= 0 || goodsNum < Double.parseDouble(data.getGoodsnum())){//库存为0或库存小于商品数量
                tvStockNumTip.setVisibility(View.GONE);
                tvFalse.setText("库存不足");
                rlNoGoods.setVisibility(View.VISIBLE);//库存不足
            }else{
                rlNoGoods.setVisibility(View.GONE);//库存满足
            }
        }

        /* 禁止下单*/
        if("1".equals(data.getIsno())){
            rlNoGoods.setVisibility(View.VISIBLE);//显示禁止下单框
            tvFalse.setText(String.format("%s\n%s禁止下单",data.getIsnotips(),data.getIsnostr()));
        }

        // Any visible shade makes the row unselectable. This runs after the in-stock branch
        // enabled the box, so the disable takes effect.
        if(rlNoGoods.getVisibility()== View.VISIBLE){
            cbCheck.setEnabled(false);//不可勾选
        }

        View llGoods = helper.getView(R.id.rlGoods);
        // The goods row's height is known only once it has been laid out, so the shade's minimum
        // height is set just before drawing. This lets it cover the whole row, and the listener is
        // removed so it runs once.
        llGoods.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                llGoods.getViewTreeObserver().removeOnPreDrawListener(this);
                int llGoodsHeight = llGoods.getHeight();
                rlNoGoods.setMinimumHeight(llGoodsHeight);
                llGoods.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        // Binds the per-goods full-gift entries last, after the row layout is settled.
        handleActiveFreeGive(helper,data);
    }

    //处理满赠数据显示
    private  void  handleActiveFreeGive(BaseViewHolder helper,CardListBean.DataBean.SkudataBean data){
        RecyclerView rvFree = helper.getView(R.id.rvFree);
        List<CardListBean.ActiveFree> list= data.getAactiveFree();
        if (list.size() == 0) {
            rvFree.setVisibility(View.GONE);
            return;
        }
        rvFree.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        rvFree.setVisibility(View.VISIBLE);
        BaseQuickAdapter<CardListBean.ActiveFree,BaseViewHolder> adapter=new BaseQuickAdapter<CardListBean.ActiveFree, BaseViewHolder>(R.layout.item_shopcar_fullcut_free_select,list) {
            @Override
            protected void convert(BaseViewHolder helper,CardListBean.ActiveFree item) {
                helper.setText(R.id.rtxTitle,String.format("满送活动%s",helper.getLayoutPosition()+1));
                helper.setText(R.id.txMemo,item.getMemo()); //说明
                helper.getView(R.id.txGo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the shared popup while it is still showing. Only after it is
                        // dismissed is a new one built, with a dismiss listener that asks the
                        // fragment to reload cart data with argument 10.
                        if(xPopup==null || xPopup.isDismiss()){
                            xPopup = new ShopCarFullCutSelectFeeXPopup(mContext);
                            xPopup.setOnBackListener(new ShopCarFullCutSelectFeeXPopup.OnBackListener() {
                                @Override
                                public void onDismiss() {
                                    cardFragment.get().getCardData(10);//弹窗销毁重新加载
                                }
                            });
                        }
                        // Set on every click, so the popup always requests gifts for the entry
                        // that was tapped.
                        xPopup.setReqParams(item.getActiveid(),item.getOvertop());//活动id
                        new XPopup.Builder(mContext)
                                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，建议设置这个
                                .isViewMode(false)
                                .asCustom(xPopup)
                                .show();
                    }
                });
            }
        };
        adapter.bindToRecyclerView(rvFree);
    }
    /**
     * One popup is shared by all rows and built on the first click after it was dismissed. Each click sets that row's
     * activity id and overtop before showing it.
     */
    ShopCarFullCutSelectFeeXPopup xPopup;

    /**
     * 关闭软键盘
     * @param activity
     */
    private void closeKeybord(Activity activity) {
        // Hides the soft keyboard through the activity's decor-view window token. This is called
        // from the editor callback, which casts mContext to Activity.
        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 购物车加一步操作
     */
    private void getAddCardNum(CardListBean.DataBean.SkudataBean skuData, int goodsNum) {
        PostRequest request = OkGo.post(Constant.CARD_LIST_ADD);
        request.params("shopid", SharedPreferUtils.getInstance().get(mContext, "shopid"));
        request.params("goodsid", skuData.getGoodsid());
        request.params("skuid", skuData.getSkuid());
        request.params("goodsnum", goodsNum);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {//处理数据
                CommonBean resp = new Gson().fromJson(response.body(), CommonBean.class);
                if ("1".equals(resp.getStatus())) {
                    // On success an EventBus string event "1" is posted for subscribers elsewhere;
                    // the row itself is not rebound here.
                    EventBus.getDefault().post("1");
                } else {
                    RxToast.showToast(mContext, resp.getMsg(), 3);
                    // Status "3" has changed the cart and only carries a message.
                    if (!"3".equals(resp.getStatus())) {
                        // Undoes the optimistic change; with a count of 5 and a delta of 2 the row
                        // goes back to "3" before the list is redrawn.
                        skuData.setGoodsnum(String.valueOf(Integer.parseInt(skuData.getGoodsnum()) - goodsNum));
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network or parse error reverts the count the same way, without a message.
                skuData.setGoodsnum(String.valueOf(Integer.parseInt(skuData.getGoodsnum()) - goodsNum));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Callback contract carrying an adapter position and its new checked state; the host supplies
     * it through setCheckedChanged.
     */
    public interface CheckedChanged {
        void getIsCheckData(int position, boolean checked);
    }

    public CheckedChanged checkedChanged;

    /**
     * 设置勾选变化监听
     */
    public void setCheckedChanged(CheckedChanged checkedChang) {
        checkedChanged = checkedChang;
    }

    /**
     * 设置指定位置商品的勾选状态
     */
    public String setDataSelect(int position, boolean b) {
        // Position must point to a goods row, or the cast fails. Only that row is rebound, and its
        // cart id is returned for the caller's request.
        CardListBean.DataBean.SkudataBean data = (CardListBean.DataBean.SkudataBean) mData.get(position);
        data.setSelect(b);
        notifyItemChanged(position);
        return data.getId();
    }

    /**
     * 获取勾选货品id
     */
    public String getSkuDataIds() {
        // Joins the ids of selected goods with stock above zero, separated by commas. Items a and
        // b first build "a,b," and then lose the trailing comma; no match returns "".
        String ids = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                CardListBean.DataBean.SkudataBean data = (CardListBean.DataBean.SkudataBean) mData.get(i);
                if (data.getSelect() && Double.parseDouble(data.getVirtualstock()) > 0) {//勾选并有库存
                    ids += data.getId() + ",";
                }
            }
        }
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);//去除最后一个逗号
        }
        return ids;
    }

    /**
     * Same filter as getSkuDataIds but returned as a list, which is empty when nothing qualifies.
     */
    public List<String> getSkuDataIdList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                CardListBean.DataBean.SkudataBean data = (CardListBean.DataBean.SkudataBean) mData.get(i);
                if (data.getSelect() && Double.parseDouble(data.getVirtualstock()) > 0) {//勾选并有库存
                    list.add(data.getId());
                }
            }
        }
        return list;
    }

    /**
     * 获取选择的数据
     */
    public List<CardListBean.DataBean.SkudataBean> getSeletedSkuData() {
        // Selected rows with stock above zero are returned, and so are raffle gifts and free items
        // whether selected or not, because those need no tick.
        Map<String, String> map = new HashMap<>();
        List<CardListBean.DataBean.SkudataBean> list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                CardListBean.DataBean.SkudataBean data = (CardListBean.DataBean.SkudataBean) mData.get(i);
                if (data.getSelect() && Double.parseDouble(data.getVirtualstock()) > 0) {//勾选并有库存
                    list.add(data);
                }
                //抽奖赠品/积分兑赠品 不需要勾选
                else if(data.getRaffleRecordIds()!=null && data.getRaffleRecordIds().length()>1){
                    list.add(data);
                }
               else if("1".equals(data.getIsfree())){
                    list.add(data);
                }
            }
        }
        return list;
    }

    /**
     * 获取全部商品id
     */
    public String getSeletedShopDetailIds() {
        List<CardListBean.DataBean.SkudataBean> list = new ArrayList<>();
        String ids = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                CardListBean.DataBean.SkudataBean data = (CardListBean.DataBean.SkudataBean) mData.get(i);
                ids += "," + data.getId();
            }
        }
        if (ids.length() > 1) {
            ids = ids.substring(1);//去除第一个逗号
        } else {
            ids = "";
        }
        return ids;
    }

    /**
     * 全部选中
     */
    public String setAllSelect() {
        // Selects every goods row, including out-of-stock ones, redraws the whole list and returns
        // their ids joined as in getSkuDataIds.
        String ids = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                ((CardListBean.DataBean.SkudataBean) mData.get(i)).setSelect(true);
                ids += ((CardListBean.DataBean.SkudataBean) mData.get(i)).getId() + ",";
            }
        }
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);//去除最后一个逗号
        }
        notifyDataSetChanged();
        return ids;
    }

    /**
     * 检查是否都被选中
     */
    public boolean getIsAllSelect() {
        // Returns false at the first unselected goods row. A list with no goods rows returns true.
        boolean b = false;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                if (!((CardListBean.DataBean.SkudataBean) mData.get(i)).getSelect()) {
                    return b;
                }
            }
        }
        b = true;
        return b;
    }

    /**
     * 全部不选中
     */
    public String setAllNoSelect() {
        // Clears selection on every goods row and redraws the list; the returned empty string
        // stands for no selected ids.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                ((CardListBean.DataBean.SkudataBean) mData.get(i)).setSelect(false);
            }
        }
        notifyDataSetChanged();
        return "";
    }
}

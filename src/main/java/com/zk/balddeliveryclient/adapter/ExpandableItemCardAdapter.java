/*
 * Binds a two-level shopping-cart list in which group header rows (DataBean) and goods rows
 * (SkudataBean) sit in one flat data list and are told apart by item type. Header rows pick their
 * layout and jump-button text from the group's ispromote code, and code "7" builds a nested list
 * of free goods that opens the goods detail screen. Goods rows show price, unit, expected price,
 * stock and shelf state, and let the user type a new quantity. That quantity is written to the
 * bean at once and sent to the server as a delta, which is subtracted back if the request fails.
 * The selection helpers walk the same flat list and touch only child rows to set or read the
 * selected flag and to build comma-joined id strings.
 */
package com.zk.balddeliveryclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.utils.StringUtils;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.shopcar.CardListBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.ToastUtils;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Header and goods rows share the base adapter's mData list, so every position-based helper below
 * indexes headers and children together.
 */
public class ExpandableItemCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Stored from the constructor; a null argument is replaced by an empty list, so reads never
     * meet null.
     */
    private List<String> actidList = null;

    /**
     * Registers one layout per item type: beans whose getItemType returns 0 are drawn with
     * item_card_title, and those returning 1 with item_card_goods1.
     */
    public ExpandableItemCardAdapter(List<MultiItemEntity> data, List<String> actidList) {
        super(data);
        addItemType(TYPE_LEVEL_PARENT, R.layout.item_card_title);
        addItemType(TYPE_LEVEL_CHILD, R.layout.item_card_goods1);

        this.actidList = actidList;
        if (actidList == null) {
            this.actidList = Collections.emptyList();
        }
    }

    /**
     * These values must match what the beans return from getItemType, because convert casts each
     * item according to this type.
     */
    public static final int TYPE_LEVEL_PARENT = 0;
    public static final int TYPE_LEVEL_CHILD = 1;


    /**
     * Prints at most two decimals and drops trailing zeros, so 12.50 becomes "12.5" and 3.00
     * becomes "3".
     */
    private DecimalFormat decimalFormat=new DecimalFormat("#0.##");

    /**
     * Called for every bound row. The item is cast by view type, so a bean whose type disagrees
     * with its class fails with ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        CardListBean.DataBean.SkudataBean skudataBean;
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_PARENT:
                final CardListBean.DataBean parentData = (CardListBean.DataBean) item;
                parentData.setExpanded(true);
                // View holders are recycled, so both boxes and the free list are reset on every
                // bind; otherwise a row would keep the visibility left by its previous group.
                helper.getView(R.id.rlBox2).setVisibility(View.GONE);
                helper.getView(R.id.rlBox).setVisibility(View.VISIBLE);
                MyRecyclerView freeList = helper.getView(R.id.free_list);
                freeList.setVisibility(View.GONE);
                helper.setText(R.id.tv_title, parentData.getTopContent())
                        .setText(R.id.tv_tip,parentData.getActiveName());
                TextView tv = helper.getView(R.id.tv_together);

                String topId = parentData.getIspromote();
                // A switch on a String throws NullPointerException when ispromote is null. Codes
                // other than those listed leave tv_together as it is.
                switch (topId) {
                    case "0":
                        // 没有活动
                        helper.getView(R.id.rlBox).setVisibility(View.GONE);
                        helper.getView(R.id.rlBox2).setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        tv.setText("去抢购>");
                        helper.setVisible(R.id.tv_together, true);
                        break;
                    case "2":
                        // 去凑单
                        tv.setText("去凑单>");
                        helper.setVisible(R.id.tv_together, true);
                        break;
                    case "3":
                        // Codes 3 and 4 first hide the jump button and clear the shortfall text.
                        // They show the button only when isShowJumpBtn is true, and show "还差￥"
                        // plus the amount only when the shortfall is above zero.
                        helper.setVisible(R.id.tv_together, false).setText(R.id.tv_poor, "");
                        if (parentData.isShowJumpBtn()) {
                            helper.setVisible(R.id.tv_together, true);
                            if (parentData.getPoorMoney() > 0) {
                                helper.setText(R.id.tv_poor, "还差￥" + parentData.getPoorMoney());
                            }
                        }
                        break;
                    case "4":
                        helper.setVisible(R.id.tv_together, false).setText(R.id.tv_poor, "");
                        if (parentData.isShowJumpBtn()) {
                            helper.setVisible(R.id.tv_together, true);
                            if (parentData.getPoorMoney() > 0) {
                                helper.setText(R.id.tv_poor, "还差￥" + parentData.getPoorMoney());
                            }
                        }
                        break;
                    case "7":
                        helper.setVisible(R.id.tv_together, true);
                        freeList.setVisibility(View.VISIBLE);
                        // A new layout manager and a new free-goods adapter are created on each
                        // bind of a code "7" header, fed with that group's givefreeskulist.
                        freeList.setLayoutManager(new LinearLayoutManager(mContext));
                        final WswFreeGoodsRvAdapter freeGoodsRvAdapter = new WswFreeGoodsRvAdapter(R.layout.item_card_free_wsw, parentData.getGivefreeskulist(),1);
                        freeGoodsRvAdapter.bindToRecyclerView(freeList);
                        freeList.setAdapter(freeGoodsRvAdapter);
                        //点击赠品跳转到商品详情页
                        freeGoodsRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // The clicked child is cast to GiveFreeSkuBean. Its goodsid and
                                // ispromote are passed to GoodsDetailsActivity under those same
                                // bundle keys.
                                CardListBean.DataBean.GiveFreeSkuBean giveFreeSkuBean = (CardListBean.DataBean.GiveFreeSkuBean) adapter.getData().get(position);
                                Bundle bundle = new Bundle();
                                bundle.putString("goodsid", giveFreeSkuBean.getGoodsid());
                                bundle.putString("ispromote", giveFreeSkuBean.getIspromote());
                                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                }
                // Registered for every header whatever its code, so the owner's item-child click
                // listener receives taps on tv_together.
                helper.addOnClickListener(R.id.tv_together);
                break;
            case TYPE_LEVEL_CHILD:
                skudataBean = (CardListBean.DataBean.SkudataBean) item;
                RelativeLayout p = helper.getView(R.id.img_integral_tag);
                // Hidden here and shown again further down only when goodstype is "1", which keeps
                // a recycled row from keeping the tag.
                p.setVisibility(View.GONE);
                // The last goods row of a group gets the bottom background, which differs from the
                // one used by inner rows.
                if(skudataBean.isListLast()){
                    helper.getView(R.id.itemBox).setBackgroundResource(R.drawable.card_item_bg_bottom);
                }else {
                    helper.getView(R.id.itemBox).setBackgroundResource(R.drawable.card_item_bg);
                }
                Button btnDelete = helper.getView(R.id.btnDelete);
                RelativeLayout rlNoGoods =  helper.getView(R.id.rl_no_goods);
                LinearLayout tv_act_num_view =  helper.getView(R.id.tv_act_num_view);
                tv_act_num_view.setVisibility(View.GONE);
                LinearLayout ll_expect =  helper.getView(R.id.ll_expect);
                ll_expect.setVisibility(View.GONE);
                // densityDpi / 160 is the dp-to-pixel factor, so w * 80 / 160 turns 80 dp into
                // pixels. At 480 dpi that gives 240 px, and 100 dp gives 300 px. The multiply
                // comes before the integer divide to keep precision.
                WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(metrics);
                int w = metrics.densityDpi;
                String ispromote = skudataBean.getIspromote();
                // setGone shows tv_time_view when isActivity returns true and removes it
                // otherwise.
                helper.setGone(R.id.tv_time_view, ActivityPromotionConstant.isActivity(ispromote));
                // The delete button and the shade take a height chosen by code: 100 dp for "0",
                // 144 dp for a special activity, and 120 dp for "3" or "4". If a code matches both
                // later checks, the 120 dp setting runs last and wins.
                if ("0".equals(ispromote)) {
                    btnDelete.setLayoutParams(new LinearLayout.LayoutParams(w * 80 / 160, w * 100 / 160));
                    rlNoGoods.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, w * 100 / 160));
                } else {
                 helper.setText(R.id.tv_time, skudataBean.getTipsStr());

                if (ActivityPromotionConstant.isSpecialActivity(ispromote)) {
                    tv_act_num_view.setVisibility(View.VISIBLE);
                    btnDelete.setLayoutParams(new LinearLayout.LayoutParams(w * 80 / 160, w * 144 / 160));
                    rlNoGoods.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, w * 144 / 160));
                    helper.setText(R.id.tv_act_num, skudataBean.getLimitTipsStr());
                }

                if ("3".equals(ispromote) || "4".equals(ispromote)) {
                    btnDelete.setLayoutParams(new LinearLayout.LayoutParams(w * 80 / 160, w * 120 / 160));
                    rlNoGoods.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, w * 120 / 160));
                }
                // For code "7" the limit line is shown only when its text is non-empty; a null or
                // empty string leaves it hidden.
                if ("7".equals(ispromote)) {
                    String limitTipsStr = skudataBean.getLimitTipsStr();
                    if (limitTipsStr != null && limitTipsStr.length() > 0) {
                        tv_act_num_view.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_act_num, limitTipsStr);
                    }
                }
                }

                String sub = "";

                //售价面板
                BigDecimal money = new BigDecimal(String.valueOf(skudataBean.getPrice()));
                String moneyStr = decimalFormat.format(money);
                String unit = "";

                // With unitrate "1", a unitname "box" gives the unit "/box" and the subtitle
                // "1box". Any other rate uses getUnit for the unit and a subtitle of the form
                // price/unitname(sku).
                if ("1".equals(skudataBean.getUnitrate())) {
                    // 单位换算比例为1
                    unit = "/" + skudataBean.getUnitname();
                    sub = skudataBean.getUnitrate() + skudataBean.getUnitname();
                } else {
                    unit = "/" + skudataBean.getUnit();
                    sub = skudataBean.getPrice() + "/" + skudataBean.getUnitname() + "(" + skudataBean.getSku() + ")";
                }

                //预期最低价
                boolean prom_1_2;
                // For codes "1" and "2", a selected item shows yprice in place of its list price.
                if ("1".equals(ispromote) || "2".equals(ispromote)) {
                    prom_1_2 = true;
                } else {
                    prom_1_2 = false;
                }
                if (prom_1_2 && skudataBean.getSelect()) {
                    moneyStr = decimalFormat.format(skudataBean.getYprice());
                }
                helper.setText(R.id.tv_title, skudataBean.getGoods_name())
                        .setText(R.id.tv_num, skudataBean.getGoodsnum())
                        .setText(R.id.tv_money, moneyStr)
                        .setText(R.id.tv_money_unit, unit)
                        .setText(R.id.tv_sub_title, sub);

                // The expected-price row appears when a selected item has an expectPrice and
                // either its code is "1" or "2", or expectPrice differs from the shown price.
                // compareTo ignores scale, so 12.5 and 12.50 count as equal.
                if ((prom_1_2 && skudataBean.getSelect() && skudataBean.getExpectPrice() != null)
                        || (skudataBean.getSelect() && skudataBean.getExpectPrice() != null && skudataBean.getExpectPrice().compareTo(new BigDecimal(moneyStr)) != 0)) {
                    ll_expect.setVisibility(View.VISIBLE);
                    helper.setText(R.id.txExpect, skudataBean.getExpectPrice().toString());
                    helper.setText(R.id.txExpectUnit, unit);
                }

                GlideUtils.with(mContext).displayImage(skudataBean.getGoods_img(), helper.getView(R.id.iv_goods));

                final EditText tv_num = helper.getView(R.id.tv_num);
                // virtualstock is parsed as a double, and non-numeric text throws
                // NumberFormatException. A stock of 1 or more enables the checkbox, the child
                // clicks and quantity editing.
                if (Double.parseDouble(skudataBean.getVirtualstock()) >= 1) {
                    helper.setChecked(R.id.cb_goods_card, skudataBean.getSelect())
                            .addOnClickListener(R.id.cb_goods_card).addOnClickListener(R.id.btnDelete)
                            .addOnClickListener(R.id.iv_goods).addOnClickListener(R.id.tv_title)
                            .addOnClickListener(R.id.tv_sub_title).addOnClickListener(R.id.tv_money)
                            .addOnClickListener(R.id.iv_add).addOnClickListener(R.id.iv_sub);

                    // The listener is replaced on each bind so that it captures this row's holder
                    // and item, not those of a recycled row.
                    tv_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                // Empty input, or input starting with "0", is reset to "1". Both
                                // "0" and "05" become 1, not 5.
                                if (tv_num.getText().toString().startsWith("0")||"".equals(tv_num.getText().toString())) {
                                    tv_num.setText("1");
                                    tv_num.setSelection(1);
                                    RxToast.showToast("数量最小为1");
                                }

                                CardListBean.DataBean.SkudataBean skudataBean1 = (CardListBean.DataBean.SkudataBean) item;
                                // The server receives the change, not the total. Going from 3 to 5
                                // sends +2, and going from 3 to 1 sends -2. goodsnum is written
                                // before the request so the row redraws at once, and getAddCardNum
                                // subtracts the delta again on failure.
                                int num = Integer.parseInt( tv_num.getText().toString()) - Integer.parseInt(skudataBean1.getGoodsnum());
                                skudataBean1.setGoodsnum(tv_num.getText().toString());
                                notifyItemChanged(helper.getLayoutPosition());
                                getAddCardNum(skudataBean1, num);
                                // The context is cast to Activity, so this adapter must be created
                                // with an Activity context.
                                closeKeybord((Activity) mContext);
                                return true;
                            }
                            return false;
                        }
                    });

                    helper.setEnabled(R.id.cb_goods_card, true);
                } else {
                    // Out-of-stock rows get a disabled, unchecked checkbox, no quantity editor and
                    // only the delete click. The bean's selected flag is not changed here.
                    helper.setEnabled(R.id.cb_goods_card, false);
                    tv_num.setOnEditorActionListener(null);
                    helper.addOnClickListener(R.id.btnDelete);
                    CheckBox cb_goods_card = helper.getView(R.id.cb_goods_card);
                    cb_goods_card.setChecked(false);
                }

                // The tag is shown for goodstype "1". Its title is "兑换" when isfree is "1", and
                // "奖品" when raffleRecordIds is non-empty.
                if ("1".equals(skudataBean.getGoodstype())) {
                    if("1".equals(skudataBean.getIsfree())){
                        helper.setText(R.id.txTypeTitle, "兑换");
                    }else if(!StringUtils.isNullOrEmpty(skudataBean.getRaffleRecordIds())){
                        helper.setText(R.id.txTypeTitle, "奖品");
                    }
                    p.setVisibility(View.VISIBLE);
                }
                RelativeLayout rl_no_goods = helper.getView(R.id.rl_no_goods);
                TextView shadeText = helper.getView(R.id.shadeText);
                // The delisted shade takes precedence over the stock shade; stock is checked only
                // when flag is not "1".
                if ("1".equals(skudataBean.getFlag())) {
                    // 已下架
                    rl_no_goods.setVisibility(View.VISIBLE);
                    shadeText.setText("已下架");
                } else {
                    if (Double.parseDouble(skudataBean.getVirtualstock()) >= 1) {
                        rl_no_goods.setVisibility(View.GONE);
                    } else {
                        // 库存不足
                        rl_no_goods.setVisibility(View.VISIBLE);
                        shadeText.setText("库存不足");
                    }
                }
                break;
        }
    }

    /**
     * The activity supplies the decor view's window token, and the input method service comes from
     * mContext.
     */
    private void closeKeybord(Activity context ) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) mContext .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(context .getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Posts the shop id from shared preferences, the goods and sku ids, and the delta as goodsnum,
     * which may be negative. On status "1", the string "1" is posted on EventBus for subscribers.
     * On any other status the server message is shown as a toast, and the delta is subtracted back
     * unless the status is "3".
     */
    private void getAddCardNum(CardListBean.DataBean.SkudataBean skudataBean, int num) {
        OkGo.<String>post(Constant.CARD_LIST_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(mContext,"shopid"))
                .params("goodsid", skudataBean.getGoodsid())
                .params("skuid", skudataBean.getSkuid())
                .params("goodsnum", num)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(commonBean.getStatus())) {
                            // 商品加入成功
                            EventBus.getDefault().post("1");
                        } else {
                            ToastUtils.showToast(mContext,commonBean.getMsg(),0);
                            // Status "3" has changed the cart and only carries a message.
                            if (!"3".equals(commonBean.getStatus())) {
                                // Undoes the optimistic count: if it was set from 3 to 5 (num 2),
                                // this writes 5 - 2 = 3 and redraws the list.
                                skudataBean.setGoodsnum(String.valueOf(Integer.parseInt(skudataBean.getGoodsnum()) - num));
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP error rolls back the same way as a failed status,
                        // restoring the count shown before the edit.
                        skudataBean.setGoodsnum(String.valueOf(Integer.parseInt(skudataBean.getGoodsnum()) - num));
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Public field that can also be set through setCheckedChanged.
     */
    public CheckedChanged checkedChanged;

    public void setCheckedChanged(CheckedChanged checkedChanged) {
        this.checkedChanged = checkedChanged;
    }

    /**
     * Callback carrying a flat list position and the new check state.
     */
    public interface CheckedChanged {
        /**
         * 获取该item是否被选中
         *
         * @param parentPostion 父数据线性下标
         */
        void getIsCheckData(int parentPostion, boolean isCheck);

    }

    /**
     * parentPostion indexes the flat mData list and must point at a goods row, or the cast throws.
     * Only that row is redrawn, and its cart id is returned.
     */
    public String setDataSelect(int parentPostion, boolean isCheck) {
        //把购物车的id或者shopIds返回回去
        CardListBean.DataBean.SkudataBean item = (CardListBean.DataBean.SkudataBean) mData.get(parentPostion); // 获取数据列表中的数据
        item.setSelect(isCheck); //保存选中状态
        notifyItemChanged(parentPostion);
        return item.getId();
    }

    /**
     * Joins the ids of selected goods whose stock is above 0. The trailing comma is then cut, so
     * "a,b," becomes "a,b", and no match gives "".
     */
    public String getSkuDataIds() {
        //把选中的购物车id返回回去
        String ids = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                CardListBean.DataBean.SkudataBean item = (CardListBean.DataBean.SkudataBean) mData.get(i); // 获取数据列表中的数据
                if (item.getSelect() && Double.parseDouble(item.getVirtualstock()) > 0) {
                    ids += item.getId() + ",";
                }
            }
        }
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }


    /**
     * 已选中的商品数据
     */

    public List<CardListBean.DataBean.SkudataBean> getSeletedSkuData() {
        //选中的商品列表
        HashMap<String, List> map = new HashMap<>();
        // Applies the same selected-and-stock filter as getSkuDataIds but returns the bean objects
        // held in mData, so changes to them affect the adapter's data.
        List<CardListBean.DataBean.SkudataBean> listSkuData = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                CardListBean.DataBean.SkudataBean item = (CardListBean.DataBean.SkudataBean) mData.get(i); // 获取数据列表中的数据
                if (item.getSelect() && Double.parseDouble(item.getVirtualstock()) > 0) {
                    listSkuData.add(item);
                }
            }
        }
        map.put("beans", listSkuData);
        return listSkuData;
    }

    /**
     * 获取列表中所有商品的id
     */
    public String getSeletedShopDetailIds() {
        List<CardListBean.DataBean.SkudataBean> listSkuData = new ArrayList<>();
        // Collects the ids of every goods row whatever its selection or stock. Each id is prefixed
        // with a comma and the first one is dropped, so ",a,b" becomes "a,b".
        String shopDetailIds = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                CardListBean.DataBean.SkudataBean item = (CardListBean.DataBean.SkudataBean) mData.get(i); // 获取数据列表中的数据
                shopDetailIds = shopDetailIds + "," + item.getId();
            }
        }
        if (shopDetailIds.length() > 1) {
            return shopDetailIds.substring(1);
        }
        return "";
    }


    /**
     * Marks every goods row selected, out-of-stock ones included, redraws the whole list, and
     * returns all their ids joined by commas.
     */
    public String setAllSelect() {
        //把购物车的shopDetailIds返回回去
        String shopDetailIds = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                ((CardListBean.DataBean.SkudataBean) mData.get(i)).setSelect(true);
                shopDetailIds = shopDetailIds + ((CardListBean.DataBean.SkudataBean) mData.get(i)).getId() + ",";
            }
        }

        if (shopDetailIds.length() > 1) {
            shopDetailIds = shopDetailIds.substring(0, shopDetailIds.length() - 1);
        }
        notifyDataSetChanged();
        return shopDetailIds;
    }

    /**
     * 获取全选状态
     */
    public boolean getIsAllSelect() {
        // Out-of-stock goods count here too. A list with no goods rows, or an empty list, reports
        // true.
        boolean isAllSelect = true;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD && (!((CardListBean.DataBean.SkudataBean) mData.get(i)).getSelect())) {
                isAllSelect = false;
                break;
            }
        }
        return isAllSelect;
    }

    /**
     * Clears the flag on every goods row, redraws everything, and always returns an empty string.
     */
    public String setAllNoSelect() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getItemType() == TYPE_LEVEL_CHILD) {
                ((CardListBean.DataBean.SkudataBean) mData.get(i)).setSelect(false);
            }
        }
        notifyDataSetChanged();
        return "";
    }
}

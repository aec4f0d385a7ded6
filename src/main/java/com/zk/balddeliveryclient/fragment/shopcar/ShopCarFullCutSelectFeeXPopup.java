/*
 * Shows a bottom sheet for picking gift goods in a cart full-cut activity, with a horizontal row
 * of rule tabs above a vertical list of the chosen rule's gifts. Each time it is shown, it posts
 * the activity id to the gift-list endpoint and marks the rule whose threshold equals the overtop
 * given to setReqParams. It then fills two field lists that both adapters keep for their whole
 * lifetime. Tapping a usable, in-stock gift posts that selection: success bumps logIndex and
 * reloads everything, while failure restores the row and shows the server's message. On dismiss
 * the listener fires only if a selection succeeded during that showing.
 */
package com.zk.balddeliveryclient.fragment.shopcar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.fragment.shopcar.bean.CarFullCutActFreeGiftRulerBean;
import com.zk.balddeliveryclient.gt.XpopupCustomTip;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopCarFullCutSelectFeeXPopup extends BottomPopupView {
    RecyclerView rvAct, rvFree;
    /**
     * Threshold of the rule to preselect; compared by numeric value against each rule's overtop,
     * so it must be non-null before the popup is shown.
     */
    BigDecimal overtop;
    String activeid;//活动id

    BaseQuickAdapter<CarFullCutActFreeGiftRulerBean.ActRulerBean, BaseViewHolder> rulerAdapter;
    BaseQuickAdapter<CarFullCutActFreeGiftRulerBean.FreeBean, BaseViewHolder> freeAdapter;
    private OnBackListener onBackListener;
    /**
     * Drops trailing zeros in rule titles, e.g. 99.00 prints as "99" and 12.50 as "12.5".
     */
    DecimalFormat df = new DecimalFormat("#0.##");
    /**
     * Counts successful gift selections since the last onShow; onDismiss only tells the listener
     * when this is above zero.
     */
    int logIndex = 0;//赠品改变的数量

    public ShopCarFullCutSelectFeeXPopup(Context context) {
        super(context);
    }

    /**
     * Must run before show(), because onShow immediately sends activeid and the response handling
     * compares against overtop.
     */
    public void setReqParams(String activeid, BigDecimal overtop) {
        this.activeid = activeid;
        this.overtop = overtop;
    }

    /**
     * Both lists are handed once to the adapters, so later refreshes clear and refill these same
     * instances instead of assigning new lists.
     */
    List<CarFullCutActFreeGiftRulerBean.ActRulerBean> actList = new ArrayList<>();
    List<CarFullCutActFreeGiftRulerBean.FreeBean> freeSkuList = new ArrayList<>();

    @Override
    protected void onCreate() {
        super.onCreate();
        rvAct = findViewById(R.id.rvAct);
        rvFree = findViewById(R.id.rvFree);
        rvAct.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvFree.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_custom_shopcar_fullcut_free_select;//布局
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reset on every show, so one showing's selections do not trigger the callback for a later
        // showing.
        logIndex = 0;
        getActFree();
    }

    /**
     * Loads the rules and their gifts for activeid; a response whose code is not "200", or one
     * with no rules, leaves the shown lists as they were.
     */
    private void getActFree() {
        OkGo.<String>post(Constant.Get_Gift_Goods_List)
                .params("activeId", activeid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CarFullCutActFreeGiftRulerBean carFullCutActFreeGiftRulerBean = new Gson().fromJson(response.body(), CarFullCutActFreeGiftRulerBean.class);
                        if (!"200".equals(carFullCutActFreeGiftRulerBean.getCode()))
                            return;
                        // This local list shadows the field; handleFullCutFree copies it into the
                        // field list.
                        List<CarFullCutActFreeGiftRulerBean.ActRulerBean> actList = carFullCutActFreeGiftRulerBean.getActList();
                        if (actList.size() == 0) {
                            return;
                        }
                        handleFullCutFree(actList);
                    }
                });
    }

    /**
     * Marks a rule checked when its threshold numerically equals overtop (100 and 100.00 both
     * match) and sets useable on each of that rule's gifts to the same flag. Only gifts of a
     * matching rule become selectable. If several rules match, all are checked and the last index
     * is returned; if none match, 0 is returned with nothing checked.
     */
    private int initCheckStatus(List<CarFullCutActFreeGiftRulerBean.ActRulerBean> list) {
        int defaultIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            CarFullCutActFreeGiftRulerBean.ActRulerBean actRulerBean = list.get(i);
            boolean isCheck = false;
            if (actRulerBean.getOvertop().doubleValue() == overtop.doubleValue()) {
                defaultIndex = i;
                isCheck = true;
            }
            actRulerBean.setCheck(isCheck);
            List<CarFullCutActFreeGiftRulerBean.FreeBean> freeSkuList = actRulerBean.getFreeSkuList();
            for (CarFullCutActFreeGiftRulerBean.FreeBean freeBean : freeSkuList) {
                freeBean.setUseable(isCheck);//只有当前有效
            }
        }
        return defaultIndex;
    }


    /**
     * Runs after every successful load. On the first load it builds and binds both adapters; later
     * loads only refill the shared lists and notify.
     */
    private void handleFullCutFree(List<CarFullCutActFreeGiftRulerBean.ActRulerBean> list) {
        int defaultIndex = initCheckStatus(list);//处理被选中的优惠规则
        actList.clear();
        freeSkuList.clear();
        // The lists are made visible only here, undoing the hiding done in onDismiss, so a failed
        // load keeps them hidden.
        rvAct.setVisibility(View.VISIBLE);
        rvFree.setVisibility(View.VISIBLE);
        actList.addAll(list);
        freeSkuList.addAll(actList.get(defaultIndex).getFreeSkuList());//默认被选中
        if (rulerAdapter != null) {
            rulerAdapter.notifyDataSetChanged();
            freeAdapter.notifyDataSetChanged();
            return;
        }
        rulerAdapter = new BaseQuickAdapter<CarFullCutActFreeGiftRulerBean.ActRulerBean, BaseViewHolder>(R.layout.item_tab_fullcut_free_select, actList) {
            @Override
            protected void convert(BaseViewHolder helper, CarFullCutActFreeGiftRulerBean.ActRulerBean item) {
                TextView txTitle = helper.getView(R.id.txTitle);
                // Title is built from the threshold and optionalNum, e.g. overtop 99 and
                // optionalNum "2" give "满送99送2".
                txTitle.setText(String.format("满送%s送%s", df.format(item.getOvertop()), item.getOptionalNum()));
                ImageView ivImg = helper.getView(R.id.ivImg);
                if (item.getCheck()) {
                    txTitle.setTextColor(Color.parseColor("#ffffff"));
                    ivImg.setVisibility(View.VISIBLE);
                } else {
                    txTitle.setTextColor(Color.parseColor("#666666"));
                    ivImg.setVisibility(View.GONE);
                }
            }
        };
        rulerAdapter.bindToRecyclerView(rvAct);

        freeAdapter = new BaseQuickAdapter<CarFullCutActFreeGiftRulerBean.FreeBean, BaseViewHolder>(R.layout.item_fullcut_free_select_free, freeSkuList) {
            @Override
            protected void convert(BaseViewHolder helper, CarFullCutActFreeGiftRulerBean.FreeBean item) {
                GlideUtils.with(mContext).displayImage(item.getImg(), helper.getView(R.id.ivImg));
                helper.setText(R.id.txGoods, item.getGoodsName());
                helper.setText(R.id.txNum, String.format("%s", item.getSkunum()));
                helper.setText(R.id.txUnit, String.format("%s", item.getSku()));

                CheckBox cb_goods_card = helper.getView(R.id.cb_goods_card);//选择框
                // useable is unboxed here with no null default; initCheckStatus has set it on
                // every gift before any row binds.
                if (item.getUseable()) {
                    cb_goods_card.setChecked(item.getSelect());
                    cb_goods_card.setVisibility(View.VISIBLE);
                    LinearLayout llContent = helper.getView(R.id.llContent);//内容容器
                    // Gifts with zero or negative stock are dimmed and masked, and their box
                    // cannot be clicked.
                    if (item.getVirtualstock().doubleValue() <= 0) {//虚拟库存
                        llContent.setBackgroundColor(Color.parseColor("#5BE8E8E8"));
                        llContent.setAlpha(0.6f);
                        helper.getView(R.id.rlMask).setVisibility(View.VISIBLE);
                        cb_goods_card.setClickable(false);
                    } else {//虚拟库存
                        llContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                        llContent.setAlpha(1);
                        helper.getView(R.id.rlMask).setVisibility(View.GONE);
                        // setOnClickListener also makes the box clickable again, undoing
                        // setClickable(false) left by an earlier binding of a recycled row.
                        cb_goods_card.setOnClickListener(new OnClickListener() {//添加监听防止进入监听
                            @Override
                            public void onClick(View v) {
                                checkGoodsHandle(item, helper.getLayoutPosition(), cb_goods_card);
                            }
                        });
                    }
                } else {
                    cb_goods_card.setChecked(false);
                    cb_goods_card.setVisibility(View.INVISIBLE);
                    cb_goods_card.setClickable(false);
                }
            }
        };
        freeAdapter.bindToRecyclerView(rvFree);

        // Switching tabs only moves the check mark and shows that rule's gifts. useable is not
        // changed, so gifts of a non-preselected rule show no checkbox and ignore taps.
        rulerAdapter.setOnItemClickListener((adapter, view, position) -> {
            //先取消当前
            for (int i = 0; i < actList.size(); i++) {
                if (actList.get(i).getCheck()) {
                    actList.get(i).setCheck(false);
                    rulerAdapter.notifyItemChanged(i);//局部刷新
                    break;
                }
            }
            actList.get(position).setCheck(true);
            rulerAdapter.notifyItemChanged(position);
            freeSkuList.clear();
            freeSkuList.addAll(actList.get(position).getFreeSkuList());
            freeAdapter.notifyDataSetChanged();
        });
        // Row taps go through the same path as checkbox taps, passing the row's own box so a
        // failure can compare its state.
        freeAdapter.setOnItemClickListener((adapter, view, position) -> {
            checkGoodsHandle(freeSkuList.get(position), position, view.findViewById(R.id.cb_goods_card));
        });
    }

    /**
     * Ignores unusable or out-of-stock gifts, then posts the activity, free and sku ids. The
     * server decides the result: on success the whole list is reloaded, so the new isSelect values
     * come from the response rather than being set here.
     */
    private void checkGoodsHandle(CarFullCutActFreeGiftRulerBean.FreeBean item, int position, CheckBox cb_goods_card) {
        if (!item.getUseable()) {
            return;
        }
        if (item.getVirtualstock().doubleValue() <= 0) {
            return;
        }
        OkGo.<String>post(Constant.select_Gift_Goods)
                .params("activeid", activeid)
                .params("freeid", item.getFreeid())
                .params("skuid", item.getSkuid())
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (!"200".equals(commonBean.getCode())) {//提示语
                            // A CheckBox toggles itself on click, so after a rejected request it
                            // can differ from the model's isSelect; rebinding the row puts it
                            // back.
                            if (cb_goods_card.isChecked() != item.getSelect()) {//改变数据和显示
                                freeAdapter.notifyItemChanged(position);
                            }
                            XpopupCustomTip xpopupCustomTip = new XpopupCustomTip(getContext());
                            xpopupCustomTip.setTip(commonBean.getMsg());
                            new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                                    .asCustom(xpopupCustomTip)
                                    .show();
                            return;
                        }
                        // Incremented before the reload, so a dismiss during the reload still
                        // reports the change.
                        logIndex++;
                        getActFree();
                    }
                });
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        rvAct.setVisibility(View.GONE);
        rvFree.setVisibility(View.GONE);
        if (null != onBackListener) {
            // Without any successful selection the caller is not notified, so it skips reloading
            // the cart.
            if (logIndex > 0) {//有赠品被改变时加载
                onBackListener.onDismiss();
            }
        }
    }

    /**
     * 最大高度为屏幕高度的60%
     */
    @Override
    protected int getMaxHeight() {
        // The cast truncates, e.g. a 1001-pixel screen gives 600.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .6f);
    }

    /**
     * Callback for the cart screen, invoked on dismiss only when gifts were changed.
     */
    public interface OnBackListener {
        void onDismiss();
    }
}

/*
 * Builds a bottom sheet dialog that lists a product's promotion activities, one row per
 * ActInfoBean. The constructor sets the layout, gravity and animation, then finds the views, fills
 * the header and list, and wires the buttons, in that order because each step uses the views found
 * before it. Each row is laid out by its promotetype string: text rules are parsed from the memo
 * field, and the gift and buy-and-gift types decode the JSON in actRuleList into nested image
 * lists. Two helper methods load the same kinds of image lists over the network with OkGo.
 */
package com.zk.balddeliveryclient.activity.goods.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.goods.WswFreeItemRvAdapter;
import com.zk.balddeliveryclient.adapter.FreeImgRvAdapter;
import com.zk.balddeliveryclient.bean.FreeImgBean;
import com.zk.balddeliveryclient.bean.GoodsDetailsBean;
import com.zk.balddeliveryclient.bean.WSWFreeImgBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.UnitHelper;
import com.zk.balddeliveryclient.utils.UtilTool;
import com.zk.baselibrary.dialog.BaseDialog;

import java.util.List;

public class SkuActInfoDialog extends BaseDialog.Builder {
    TextView btSure;
    ImageView btClose;
    RecyclerView rv;
    List<GoodsDetailsBean.ActInfoBean> memoList;
    TextView tv_tip;
    /**
     * Kept as GoodsDetailsActivity rather than a plain Context because WswFreeItemRvAdapter needs
     * it for cart and navigation calls.
     */
    GoodsDetailsActivity goodsDetailsActivity;

    public SkuActInfoDialog(GoodsDetailsActivity context, List<GoodsDetailsBean.ActInfoBean> memoList) {
        super(context);
        this.goodsDetailsActivity = context;
        setContentView(R.layout.dialog_good_activitys);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(R.style.BottomAnimStyle);
        this.memoList = memoList;
        // initView must run first, because initData writes to tv_tip and binds rv, and both stay
        // null until they are found.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        btClose = findViewById(R.id.iv_close);
        btSure = findViewById(R.id.bt_sure);
        tv_tip = findViewById(R.id.tv_tip);
        rv = findViewById(R.id.rv);
        // Nested scrolling is turned off, so this list takes no part in nested scrolling with its
        // parent.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    private void initData() {
        // With an empty list, the header keeps its layout text and the adapter is still bound,
        // just with no rows.
        if (memoList.size() > 0) {
            GoodsDetailsBean.ActInfoBean bean = memoList.get(0);
            // The header names only the first activity's type, looked up from its promotetype and
            // followed by 活动.
            String activityType = ActivityPromotionConstant.getValueOf(bean.getPromotetype());
            tv_tip.setText(activityType + "活动");
        }
        ActInfoAdapter actInfoAdapter = new ActInfoAdapter(R.layout.item_dialog_sku_act_info, memoList);
        actInfoAdapter.bindToRecyclerView(rv);
    }

    private void initEvent() {
        btClose.setOnClickListener(v -> dismiss());
        // Both close and confirm only dismiss, and the dialog hands nothing back to the caller.
        btSure.setOnClickListener(v -> dismiss());
    }

    class ActInfoAdapter extends BaseQuickAdapter<GoodsDetailsBean.ActInfoBean, BaseViewHolder> {

        public ActInfoAdapter(int layoutResId, List<GoodsDetailsBean.ActInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsDetailsBean.ActInfoBean item) {
            int layoutPosition = helper.getLayoutPosition();
            TextView title = helper.getView(R.id.tv_title);
            TextView time = helper.getView(R.id.tv_time);
            TextView tip = helper.getView(R.id.tv_tip);
            // The first row, or the only row, hides its numbered heading, and the dialog's tv_tip
            // already names that activity's type.
            if (mData.size() == 1 || layoutPosition == 0) {
                tip.setVisibility(View.GONE);
            }
            LinearLayout llWsw = helper.getView(R.id.llWsw);
            // llWsw starts hidden on every bind, and only type 7 shows it again.
            llWsw.setVisibility(View.GONE);
            RecyclerView rvWsw = helper.getView(R.id.rv_wsw_img);
            time.setVisibility(View.VISIBLE);
            time.setText(item.getActivityTime());
            String pt = item.getPromotetype();
            // Row numbering starts at one: position 0 is converted from 1 to give the label inside
            // 活动%s.
            String num = UtilTool.convertEnglishNumToChineseNum(layoutPosition + 1);
            // Types 1 and 2 show fixed text, and only the heading label differs between them.
            if ("1".equals(pt)) {//限时抢购
                tip.setText(String.format("活动%s: %s", num, "限时抢购活动"));
                title.setText("每个门店（门店ID）仅能用限时特价购买限购数量内的商品，超出限购数量则原价购买。");
            } else if ("2".equals(pt)) {//特价
                tip.setText(String.format("活动%s: %s", num, "特价活动"));
                title.setText("每个门店（门店ID）仅能用特价购买限购数量内的商品，超出限购数量则原价购买。");
            } else if ("13".equals(pt)) {//清仓甩卖
                title.setText(String.format("清仓甩卖活动，门店不限下单！"));
            } else if ("3".equals(pt)) {//满减活动
                tip.setText(String.format("活动%s: %s", num, "满减活动"));
                String memo = item.getMemo();
                // The memo holds the threshold and the amount joined by ||; for example, 100||20
                // becomes 满100减20.
                String[] split = memo.split("\\|\\|");
                title.setText("满" + split[0] + "减" + split[1]);
            } else if ("4".equals(pt)) {//满送活动
                tip.setText(String.format("活动%s: %s", num, "满送活动"));
                String memo = item.getMemo();
                // Each ## part becomes a numbered line; a memo of a##b gives 1、a then 2、b, with no
                // newline after the last.
                String[] split = memo.split("##");
                String res = "";
                for (int i = 0; i < split.length; i++) {
                    res += (i + 1) + "、" + split[i] + (i != split.length - 1 ? "\n" : "");
                }
                title.setText(res);
                RecyclerView rvImg = helper.getView(R.id.rv_img);
                rvImg.setNestedScrollingEnabled(false);
                rvImg.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rvImg.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                // actRuleList is read as a JSON array of FreeImgBean.DataBean and shown as 100dp
                // square images; the last argument, 2, is passed to FreeImgRvAdapter as is.
                List<FreeImgBean.DataBean> imgList = gson.fromJson(item.getActRuleList(), new TypeToken<List<FreeImgBean.DataBean>>() {
                }.getType());
                FreeImgRvAdapter imgAdapter = new FreeImgRvAdapter(R.layout.item_goodsdetail_free_img,
                        imgList, UnitHelper.dip2px(mContext, 100), UnitHelper.dip2px(mContext, 100), 2);
                rvImg.setAdapter(imgAdapter);
                imgAdapter.bindToRecyclerView(rvImg);
            } else if ("7".equals(pt)) {//购即送
                llWsw.setVisibility(View.VISIBLE);
                tip.setText(String.format("活动%s: %s", num, "购即送活动"));
                String memo = item.getMemo();
                String[] split = memo.split("##");
                String res = "";
                for (int i = 0; i < split.length; i++) {
                    res += (i + 1) + "、" + split[i] + (i != split.length - 1 ? "\n" : "");
                }
                title.setText(res);
                rvWsw.setVisibility(View.VISIBLE);
                rvWsw.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                Gson gson = new Gson();
                // For type 7, actRuleList is read as a JSON array of buy-and-gift rules, each
                // shown as its own row with sku and free image lists at 80dp.
                List<WSWFreeImgBean.DataB> wswList = gson.fromJson(item.getActRuleList(), new TypeToken<List<WSWFreeImgBean.DataB>>() {
                }.getType());
                TextView tvNum = helper.getView(R.id.tv_num);
                // tv_num shows the actTips text from the bean as given.
                tvNum.setText(item.getActTips());
                WswFreeItemRvAdapter itemAdapter = new WswFreeItemRvAdapter(R.layout.item_order_wsw_img, wswList, goodsDetailsActivity, UnitHelper.dip2px(SkuActInfoDialog.this.getContext(), 80), UnitHelper.dip2px(SkuActInfoDialog.this.getContext(), 80));
                itemAdapter.bindToRecyclerView(rvWsw);
            } else if ("8".equals(pt)) {//N件折扣
                tip.setText(String.format("活动%s: %s", num, "N件折扣"));
                String memo = item.getMemo();
                String[] split = memo.split("##");
                String res = "";
                for (int i = 0; i < split.length; i++) {
                    String itemMemo = split[i];
                    // Each ## part is count||discount; 3||9##5||8 gives 1、满3件享受9折; and 2、满5件享受8折;,
                    // each ending in a newline.
                    String[] split1 = itemMemo.split("\\|\\|");
                    // A part that splits to nothing, such as a bare ||, adds no line but still
                    // counts toward the closing number.
                    if (split1.length != 0) {
                        res += (i + 1) + "、" + "满" + split1[0] + "件" + "享受" + split1[1] + "折;\n";
                    }
                }
                // The closing rule is numbered split.length + 1, so with two parts it reads
                // 3、每一个门店（门店ID）仅有一次参与的机会.
                res += (split.length + 1) + "、" + "每一个门店（门店ID）仅有一次参与的机会";
                title.setText(res);
            } else if ("9".equals(pt)) {//N件满减
                tip.setText(String.format("活动%s: %s", num, "N件满减"));
                String memo = item.getMemo();
                String[] split = memo.split("##");
                String res = "";
                for (int i = 0; i < split.length; i++) {
                    String itemMemo = split[i];
                    String[] split1 = itemMemo.split("\\|\\|");
                    if (split1.length != 0) {
                        // Same shape as type 8, but the second value is a yuan amount, so 10||5
                        // gives 满10件减5元;.
                        res += (i + 1) + "、" + "满" + split1[0] + "件" + "减" + split1[1] + "元;\n";
                    }
                }
                res += (split.length + 1) + "、" + "每一个门店（门店ID）仅有一次参与的机会";
                title.setText(res);
            }
        }
    }

    /**
     * Posts memo as activeid to FREE_SKU_LIST. When the reply status is "1", it shows the returned
     * items in rv with the given size and type; any other status shows the server's message as a
     * toast.
     */
    private void getImageData(String memo, RecyclerView rv, int width, int height, int type) {
        OkGo.<String>post(Constant.FREE_SKU_LIST).params("activeid", memo).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                FreeImgBean bean = gson.fromJson(response.body(), FreeImgBean.class);
                if ("1".equals(bean.getStatus())) {//成功
                    List<FreeImgBean.DataBean> list = bean.getData();
                    FreeImgRvAdapter freeImgRvAdapter = new FreeImgRvAdapter(R.layout.item_goodsdetail_free_img,
                            list, width, height, type);
                    rv.setAdapter(freeImgRvAdapter);
                    freeImgRvAdapter.bindToRecyclerView(rv);
                } else {
                    RxToast.showToast(bean.getMsg());
                }
            }
        });
    }

    // 设置商品列表的图片
    private void getWSWImageData(TextView tvNum, String activeId, RecyclerView rvImg) {
        // Posts activeid and the stored shopid, then builds the remaining-count text and binds the
        // returned rules to rvImg through WswFreeItemRvAdapter.
        OkGo.<String>post(Constant.WSW_FREE_SKU_LIST)
                .params("activeid", activeId)
                .params("shopid", SharedPreferUtils.getInstance().get(getContext(), "shopid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            WSWFreeImgBean bean = gson.fromJson(response.body(), WSWFreeImgBean.class);
                            int actnum = bean.getActnum();
                            int dayActNum = bean.getDayactnum();
                            String tv = "";
                            // With actnum 3 and dayActNum 2, the text is 您还可参与3次购即送活动,今日还可参与2次. A
                            // dayActNum of 0 replaces it with the daily-limit message, and an
                            // actnum of 0 or less leaves it empty.
                            if (actnum > 0) {
                                tv += "您还可参与" + actnum + "次购即送活动";
                                if (dayActNum > 0) {
                                    tv += ",今日还可参与" + dayActNum + "次";
                                } else if (dayActNum == 0) {
                                    tv = "您今日参与本活动次数达到上限啦，请明日再来";
                                }
                            }
                            tvNum.setText(tv);
                            List<WSWFreeImgBean.DataB> list = bean.getData();
                            WswFreeItemRvAdapter itemAdapter = new WswFreeItemRvAdapter(R.layout.item_order_wsw_img, list,
                                    goodsDetailsActivity, UnitHelper.dip2px(getContext(), 80),
                                    UnitHelper.dip2px(getContext(), 80));
                            itemAdapter.bindToRecyclerView(rvImg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}

/*
 * Renders each activity item: image, name, struck-through regular price with unit, formatted
 * activity price, SKU, subtitle, optional label, separator line and cart quantity controls. The
 * plus and minus buttons call the hosting activity's view model. On status "1" or "3", each
 * updates the activity's cart count and the item's carNum, then redraws that row. Items are the
 * same objects as the activity's skuList, so a changed carNum survives later rebinds and page
 * loads.
 */
package com.zk.balddeliveryclient.activity.newer;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.AddCarBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.NewActivityBean;
import com.zk.balddeliveryclient.gt.XpopupCustomTip;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 新手活动  adapter
 */
public class NewerHomeAdapter extends BaseQuickAdapter<NewActivityBean.DataBean, BaseViewHolder> {

    /**
     * Needed to reach the activity's view model and its getCardDataNum.
     */
    NewerHomeActivity activity;

    public NewerHomeAdapter(List<NewActivityBean.DataBean> data,
                            NewerHomeActivity activity) {
        super(R.layout.item_newer_goods, data);
        this.activity = activity;
    }

    /**
     * Keeps one to two decimals: 12 → "12.0", 3.5 → "3.5", 3.456 → "3.46".
     */
    DecimalFormat df = new DecimalFormat("#0.0#");

    @Override
    protected void convert(BaseViewHolder helper, NewActivityBean.DataBean item) {
        ImageView ivGoods = helper.getView(R.id.ivGoods);
        GlideUtils.with(mContext).displayImage(item.getGoodsImg(), ivGoods);

        helper.setText(R.id.tvTitle, item.getGoodsName());

        String oldMoney = String.format("￥%s/%s", item.getPrice(), item.getUnitname());
        TextView tvOldMoney = helper.getView(R.id.tvOldMoney);
        tvOldMoney.setText(oldMoney);
        // setFlags replaces the paint's flag set with strike-through, marking this as the regular
        // price.
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvMoney = helper.getView(R.id.tvMoney);
        tvMoney.setText(String.format("%s", df.format(item.getActiveprice())));

        helper.setText(R.id.tvSku, item.getSku());
        helper.setText(R.id.tv_sub_title, item.getShorttitle());

        View vline = helper.getView(R.id.vline);
        // Separator shows on every row except the last: with 5 items, position 4 gives 5 < 5, so
        // it is hidden.
        if (helper.getLayoutPosition() + 1 < getData().size()) {
            vline.setVisibility(View.VISIBLE);
        } else {
            vline.setVisibility(View.GONE);
        }

        String abbreviation = item.getAbbreviation();
        TextView txLabel = helper.getView(R.id.txLabel);
        // A null or empty abbreviation hides the label entirely.
        if (abbreviation != null && abbreviation.length() > 0) {
            txLabel.setText(abbreviation);
            txLabel.setVisibility(View.VISIBLE);
        } else {
            txLabel.setVisibility(View.GONE);
        }


        Integer carNum = item.getCarNum();
        TextView tvNum = helper.getView(R.id.tvNum);
        // A count of zero or less hides the minus button and count, leaving only add.
        if (carNum <= 0) {
            helper.getView(R.id.ivSub).setVisibility(View.GONE);
            tvNum.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivSub).setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(carNum.toString());
        }

        ImageView ivAdd = helper.getView(R.id.ivAdd);
        // Set again on each bind so the listener uses the item and holder currently shown in this
        // row.
        ivAdd.setOnClickListener((view) -> {
            onHandleAdd(helper, item);
        });

        helper.getView(R.id.ivSub).setOnClickListener((view) -> {
            onHandleSub(helper, item);
        });
    }

    private void onHandleAdd(BaseViewHolder helper, NewActivityBean.DataBean item) {
        activity.shoppingGoodsVModel.addOneGoods(item.getSkuid(), new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                AddCarBean mAddCarBean = gson.fromJson(response.body(), AddCarBean.class);
                String status = mAddCarBean.getStatus();

                // "1" and "3" both count as success. A null carnum with a success status is still
                // shown as a tip popup with the server message instead of updating the count.
                if ("1".equals(status) || "3".equals(status)) {
                    activity.getCardDataNum();

                    Integer carnum = mAddCarBean.getCarnum();
                    if (carnum == null) {
                        showwTip(mAddCarBean.getMsg());
                    } else {
                        RxToast.showToast("加入购物车成功");
                        item.setCarNum(mAddCarBean.getCarnum());
                        // Uses the row's position when the response arrives, so the item redrawn
                        // is the one now in that position.
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                } else {
                    showwTip(mAddCarBean.getMsg());
                }
            }
        });
    }

    private void showwTip(String msg) {
        // Each tip is a new popup, destroyed when dismissed.
        XpopupCustomTip customTip = new XpopupCustomTip(mContext);
        customTip.setTip(msg);
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true)
                .asCustom(customTip)
                .show();
    }

    private void onHandleSub(BaseViewHolder helper, NewActivityBean.DataBean item) {
        activity.shoppingGoodsVModel.subOneGoods(item.getSkuid(), new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                CommonBean mCommonBean = gson.fromJson(response.body(), CommonBean.class);
                String status = mCommonBean.getStatus();


                if ("1".equals(status) || "3".equals(status)) {
                    activity.getCardDataNum();

                    // Decrements locally by one instead of reading a count from the server; going
                    // from 1 to 0 hides the minus control on the next bind.
                    item.setCarNum(item.getCarNum() - 1);
                    notifyItemChanged(helper.getLayoutPosition());
                } else {
                    // Failure here is an error toast, whereas add shows the tip popup.
                    RxToast.error(mCommonBean.getMsg());
                }
            }
        });
    }

}

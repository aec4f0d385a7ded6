/*
 * Binds rows of limited-time sale products from YxNewSecBean.DataBean: image, title, purchase
 * limit, active price and the old price with a drawn diagonal line. Each row's add button posts
 * the SKU to the same cart endpoint as the goods adapter and handles the reply the same way.
 */
package com.zk.balddeliveryclient.activity.yanxuan.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.view.drawable.DiagonalLineDrawable;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.yanxuan.bean.YxNewSecBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YxNewSecAdapter extends BaseQuickAdapter<YxNewSecBean.DataBean, BaseViewHolder> {

    /**
     * Formats the old price to at most two fraction digits without trailing zeros, so 12.50 prints
     * "12.5".
     */
    DecimalFormat df = new DecimalFormat("#0.##");

    public YxNewSecAdapter(int layoutResId, List<YxNewSecBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YxNewSecBean.DataBean item) {
        GlideUtils.with(mContext).displayImage(item.getGoods_img(), helper.getView(R.id.ivImg));
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getGoods_name());
        TextView tvGoodsLimit = helper.getView(R.id.tvGoodsLimit);
        tvGoodsLimit.setText(String.format("限购%s件", item.getActlimitnum()));
        TextView tvSecMoney = helper.getView(R.id.tvSecMoney);
        // %s prints the BigDecimal through toString, so the active price keeps its scale (9.90
        // stays "9.90"), unlike the df-formatted old price beside it.
        tvSecMoney.setText(String.format("%s/%s", item.getSkuactiveprice(), item.getUnitname()));

        TextView tvOldMoney = helper.getView(R.id.tvOldMoney);
        tvOldMoney.setText(String.format("%s/%s", df.format(item.getPrice()), item.getUnitname()));
        // A new drawable is created for each bind, so a reused row never shares one with another
        // product.
        DiagonalLineDrawable diagonalLineDrawable = new DiagonalLineDrawable(Color.parseColor("#ff999999") /* color */, 2.0F);
        tvOldMoney.setBackground(diagonalLineDrawable);
        // The view has no width or height until layout, so the drawable's size is set in a posted
        // runnable, 5 pixels smaller than the view on each axis.
        tvOldMoney.post(new Runnable() {
            @Override
            public void run() {
                diagonalLineDrawable.setDimensions(tvOldMoney.getWidth() - 5, tvOldMoney.getHeight() - 5);
            }
        });

        ImageView ivAdd = helper.getView(R.id.ivAdd);

        ivAdd.setOnClickListener(v -> {
            addSku(item);
        });

    }


    /**
     * 添加商品到购物车
     *
     * @param item
     */
    private void addSku(YxNewSecBean.DataBean item) {
        // Posts the skuid. Status "1" or "3" posts "1" on EventBus, then status "3" toasts the
        // server's msg and status "1" a fixed success text. Any other status only toasts msg.
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("skuid", item.getSkuid())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                            EventBus.getDefault().post("1");
                            if ("3".equals(bean.getStatus())) {
                                RxToast.showToast(mContext, bean.getMsg(), 2);
                            } else {
                                RxToast.showToast(mContext, "成功添加到购物车", 2);
                            }
                        } else {
                            //走此回调的为 其他错误码
                            RxToast.showToast(mContext, bean.getMsg(), 2);
                        }

                    }
                });
    }
}

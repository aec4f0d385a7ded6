/*
 * Binds coupon rows: the amount, the validity period with the last three characters of each time
 * trimmed, the spending threshold, the type name and a claim button. A count of uses is shown only
 * when a coupon can be used more than once. recflag switches the button between claim and use and
 * shows a claimed mark.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.CouponListBean;

import java.util.List;

public class CouponCollectRvAdapter extends BaseQuickAdapter<CouponListBean.DataBean, BaseViewHolder> {
    public CouponCollectRvAdapter(int layoutResId, List<CouponListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.DataBean item) {
        // Each time string loses its last three characters; a string shorter than three characters
        // makes substring throw StringIndexOutOfBoundsException.
        String time = "有效期" + item.getStarttime().substring(0, item.getStarttime().length() - 3) + " 至 " + item.getEndtime().substring(0, item.getEndtime().length() - 3);
        helper.setText(R.id.tv_money, item.getMoney())
                .setText(R.id.tv_coupon_time, time)
                .setText(R.id.tv_details, "满" + item.getOvertop() + "可使用")
                .setText(R.id.tv_coupon_type, item.getTypename())
                .addOnClickListener(R.id.tv_collect);
        // usagetime must be an integer string, or parseInt throws NumberFormatException.
        int usageTime = Integer.parseInt(item.getUsagetime());
        TextView tvUsageTime = helper.getView(R.id.tv_usagetime);
        // A coupon usable more than once shows 可享N次优惠, for example 3 gives 可享3次优惠; a count of 1 or
        // less hides the text.
        if (usageTime > 1) {
            tvUsageTime.setText("可享" + usageTime + "次优惠");
            tvUsageTime.setVisibility(View.VISIBLE);
        } else {
            tvUsageTime.setVisibility(View.GONE);
        }
        ImageView ivCollect = helper.getView(R.id.iv_collect);
        //recflag为0时为未领取，反之为已领取
        if ("0".equals(item.getRecflag())) {
            helper.setText(R.id.tv_collect, "领取");
            // INVISIBLE keeps the mark's space in the layout, so claimed and unclaimed rows line
            // up the same way.
            ivCollect.setVisibility(View.INVISIBLE);
        } else {
            helper.setText(R.id.tv_collect, "去使用");
            ivCollect.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Lists the user's shops for switching. The shopid field holds the selected shop id; the
 * constructor and setShopid set it, and setShopid redraws all rows. During binding, an approved
 * shop (issure "2") whose id matches gets the selected icon and its name is stored in shopname.
 * getShopname therefore reflects the match only after that row has been bound. isControl shows or
 * hides each row's control area.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.ShopListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class ChangeShopRvAdapter extends BaseQuickAdapter<ShopListBean.DataBean, BaseViewHolder> {

    /**
     * shopid must stay non-null, because binding an approved row calls equals on it.
     */
    private String shopid = "";
    private String shopname = "";

    private boolean isControl = true;

    public ChangeShopRvAdapter(int layoutResId, @Nullable List<ShopListBean.DataBean> data, String id) {
        super(layoutResId, data);
        shopid = id;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopListBean.DataBean item) {
        helper.setText(R.id.tv_shop_name, item.getShopname() + "(" + item.getStorename() + ")")
                .setText(R.id.tv_name, item.getReceiver() + " " + item.getMobile());
        GlideUtils.with(mContext).displayImage(item.getShopimg(), helper.getView(R.id.niv_shop));


        TextView tvStatus = helper.getView(R.id.tv_status);
        helper.addOnClickListener(R.id.tv_status);
        View llControl = helper.getView(R.id.llControl);
        llControl.setVisibility(isControl ? View.VISIBLE : View.GONE);
        ImageView ivSelectShop = helper.getView(R.id.iv_select_shop);
        ImageView ivKey = helper.getView(R.id.iv_key);
        LinearLayout rl_1 = helper.getView(R.id.rl_my_shop);
        // Codes: "1" under review, "2" approved, "3" rejected. Any other value matches no case and
        // leaves the row's views as they were. A null issure throws NullPointerException in a
        // string switch.
        switch (item.getIssure()) {
            case "1":
                ivSelectShop.setVisibility(View.INVISIBLE);
                tvStatus.setText("审核中...");
                rl_1.setBackgroundResource(R.drawable.shape_myshop_bg);
                ivKey.setVisibility(View.GONE);
                break;
            case "2":
                // Only approved shops show the select icon. The other cases use INVISIBLE, so the
                // icon keeps its space and rows stay aligned.
                ivSelectShop.setVisibility(View.VISIBLE);
                tvStatus.setText("管理");
                rl_1.setBackgroundResource(R.drawable.shape_change_bg);

                if (shopid.equals(item.getShopid())) {
                    // Binding has a side effect here: the last matching row bound sets the name
                    // that getShopname returns.
                    shopname = item.getShopname();
                    ivSelectShop.setImageResource(R.drawable.icon_register_select);
                } else {
                    ivSelectShop.setImageResource(R.drawable.icon_register_unselect);
                }
                break;
            case "3":
                ivSelectShop.setVisibility(View.INVISIBLE);
                tvStatus.setText("未通过");
                rl_1.setBackgroundResource(R.drawable.shape_myshop_bg);
                break;
        }


    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
        notifyDataSetChanged();
    }

    public String getShopid() {
        return shopid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setControl(boolean control) {
        // Does not refresh the list: rows already bound keep their old control visibility until
        // they are bound again.
        isControl = control;
    }
}

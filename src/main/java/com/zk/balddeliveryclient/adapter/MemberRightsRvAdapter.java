/*
 * Binds member-right entries to list rows, giving each a rounded image, a name, an unlock note and
 * lock overlays whose visibility follows the entry's flag. The context passed to the constructor
 * is the one used for image loading.
 */
package com.zk.balddeliveryclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.member.ShopMemberBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class MemberRightsRvAdapter extends BaseQuickAdapter<ShopMemberBean.DateBean.RightsBean, BaseViewHolder> {
    private List<ShopMemberBean.DateBean.RightsBean> beanList;
    private Context mContext;

    /**
     * beanList holds the same list reference the constructor received.
     */
    public MemberRightsRvAdapter(int layoutResId, List<ShopMemberBean.DateBean.RightsBean> data,
                                 Context context) {
        super(layoutResId, data);
        this.beanList = data;
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopMemberBean.DateBean.RightsBean item) {
        ImageView ivImg=helper.getView(R.id.iv_img);
        // The image URL comes from item.getImg() and is drawn with rounded corners through
        // GlideUtils, using the context stored by this adapter.
        GlideUtils.with(mContext).displayImageRound(item.getImg(),ivImg);
                helper.setText(R.id.tx_name, item.getName());
                // The unlock note is set on every bind, even when the flag check below hides it.
                helper.setText(R.id.tx_memo, item.getUnlockName());
        // The "0" case hides the lock views; every other case shows them again, so a recycled row
        // does not keep whatever the previous item left.
        if ("0".equals(item.getFlag())){
            helper.getView(R.id.iv_bg_lock).setVisibility(View.GONE);
            helper.getView(R.id.iv_lock).setVisibility(View.GONE);
            helper.getView(R.id.tx_memo).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_bg_lock).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_lock).setVisibility(View.VISIBLE);
            helper.getView(R.id.tx_memo).setVisibility(View.VISIBLE);
        }

    }

}

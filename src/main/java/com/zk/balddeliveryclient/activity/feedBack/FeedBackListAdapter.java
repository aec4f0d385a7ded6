/*
 * Binds one feedback record: time, type, content, an optional image and, when a reply exists, a
 * reply block. The reply block is hidden first on every bind and shown again only for replied
 * items, so recycled holders never keep an earlier row's reply.
 */
package com.zk.balddeliveryclient.activity.feedBack;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackBean.DataBean, BaseViewHolder> {

    public FeedBackListAdapter(int layoutResId, @Nullable List<FeedBackBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert (BaseViewHolder helper, FeedBackBean.DataBean item) {

        LinearLayout llBack = helper.getView(R.id.llBack);
        // Reset before any item data is read, because a recycled holder may still show the last
        // row's reply.
        llBack.setVisibility(View.GONE);

        ImageView ivImg = helper.getView(R.id.ivImg);
        // The whole images string goes to Glide as a single source; the image view is hidden when
        // the string is null or empty.
        if(item.getImgs() != null && item.getImgs().length()!=0 ){
            ivImg.setVisibility(View.VISIBLE);
            GlideUtils.with(mContext).displayImage(item.getImgs(), ivImg);
        }else{
            ivImg.setVisibility(View.GONE);
        }

        helper.setText(R.id.txTime, item.getCtime())
                .setText(R.id.txTitle, item.getType())
                .setText(R.id.txContent, item.getContent());

        // Only a replied value of "1" shows the block, with the reply text after the "客服回复："
        // prefix.
        if("1".equals(item.getReplied())){
            helper.setText(R.id.txHuiFu, "客服回复："+item.getReply());
            llBack.setVisibility(View.VISIBLE);
        }
    }



}

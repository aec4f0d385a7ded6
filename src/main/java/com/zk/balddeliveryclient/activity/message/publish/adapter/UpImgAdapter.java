/*
 * Shows image URLs followed by the add slot, and hands clicks on ivAdd and ivDel to the adapter's
 * item-child click listener.
 */
package com.zk.balddeliveryclient.activity.message.publish.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.utils.GlideUtils;

import java.util.List;

/**
 * Image grid of a publish form: uploaded image URLs, then the "0" slot that adds one. The add slot
 * is hidden once maxSize images are in; delete marks show only while uploading is enabled.
 */
public class UpImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Unbounded until setMaxSize is called.
     */
    private int maxSize = Integer.MAX_VALUE;
    private boolean upEnable = true;

    public UpImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Neither setter redraws rows; the adapter has to be notified before a change shows.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setUpEnable(boolean upEnable) {
        this.upEnable = upEnable;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivAdd = helper.getView(R.id.ivAdd);
        boolean add = "0".equals(item);
        // The data size counts the add slot. With maxSize 3, three images plus "0" give size 4 >
        // 3, so the slot is hidden; two images plus "0" give size 3, so it stays.
        helper.itemView.setVisibility(add && (!upEnable || getData().size() > maxSize) ? View.GONE : View.VISIBLE);
        helper.setGone(R.id.ivDel, !add && upEnable);
        if (add) {
            ivAdd.setImageResource(R.drawable.shape_msg_add_img);
        } else {
            GlideUtils.with(mContext).displayImage(item, ivAdd);
        }
        // Both ids report the row position to the item-child listener. The item at that position
        // being "0" marks the add slot.
        helper.addOnClickListener(R.id.ivAdd, R.id.ivDel);
    }
}

/*
 * Shows gift goods thumbnails with name and quantity, giving each image the pixel width and height
 * passed to the constructor. Images load through GlideUtils and the quantity is printed after a
 * "*".
 */
package com.zk.balddeliveryclient.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.FreeImgBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.UnitHelper;

import java.util.List;

public class FreeImgRvAdapter extends BaseQuickAdapter<FreeImgBean.DataBean, BaseViewHolder> {

    private int width;
    private int height;
    /**
     * Width and height are in pixels; type is fixed for the adapter, so every row gets the same
     * name-width rule.
     */
    private int type;// 为1时限制名称宽度
    public FreeImgRvAdapter(int layoutResId, List<FreeImgBean.DataBean> data, int width, int height, int type) {
        super(layoutResId, data);
        this.width = width;
        this.height = height;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeImgBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_img);
        GlideUtils.with(mContext)
                .displayImage(item.getImg(), imageView);

        // The given size is applied as new LinearLayout params on every bind.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        TextView tvName = helper.getView(R.id.txName);
        tvName.setText(item.getGoodsName());

        if (type == 1){
            // 58 dp is converted to pixels for the device density before capping the name width.
            tvName.setMaxWidth(UnitHelper.dip2px(mContext,58));
        }
        helper.setText(R.id.txNum,"*" + item.getSkunum());
    }
}

/*
 * Renders a horizontal strip of brand cells, each with image, name and an underline that shows
 * only on the selected brand. Cell width is fixed once in the constructor from the screen width
 * and the number of brands. brandIndex marks the selected cell and is read on every bind, so a
 * change shows only on rows bound again after it.
 */
package com.zk.balddeliveryclient.activity.yanxuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.yanxuan.bean.YanxuanBrandBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.ScreenUtils;

import java.text.DecimalFormat;
import java.util.List;

public class YanXuanBrandAdapter extends BaseQuickAdapter<YanxuanBrandBean.DataBean, BaseViewHolder> {
    int itemLayout = R.layout.item_yanxuan_breand;
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    /**
     * The 100 here is replaced in the constructor before any row is bound.
     */
    int screenWidth = 100;
    /**
     * Only the row whose layout position equals this value shows the underline.
     */
    public int brandIndex = 0;

    public YanXuanBrandAdapter(int layoutResId, @Nullable List<YanxuanBrandBean.DataBean> data) {
        super(layoutResId, data);
        // With four or fewer brands each cell takes a quarter of the screen, for example 1080 / 4
        // = 270 px; with more, each is 15 px narrower, so 255.
        if (data.size() <= 4) {
            screenWidth = ScreenUtils.getScreenWidth(MainActivity.mainContext) / 4;
        } else {
            screenWidth = ScreenUtils.getScreenWidth(MainActivity.mainContext) / 4 - 15;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, YanxuanBrandBean.DataBean item) {
        int position = helper.getLayoutPosition();
        View llContent = helper.getView(R.id.llContent);
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        layoutParams.width = screenWidth;
        llContent.setLayoutParams(layoutParams);

        ImageView ivImg = helper.getView(R.id.ivImg);
        GlideUtils.with(mContext).displayImage(item.getImg(), ivImg);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getBrandName());
        View rllLine = helper.getView(R.id.rllLine);
        ViewGroup.LayoutParams lineParams = rllLine.getLayoutParams();
        // The underline width grows with the name's length at 37 raw pixels per character, not dp,
        // so a four-character name gives 148 px.
        lineParams.width = item.getBrandName().length() * 37;
        rllLine.setLayoutParams(lineParams);
        // INVISIBLE rather than GONE keeps the line's space, so selecting another brand does not
        // change cell height.
        rllLine.setVisibility(position == brandIndex ? View.VISIBLE : View.INVISIBLE);
    }
}

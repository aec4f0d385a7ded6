/*
 * Draws a horizontal row of title tabs that share the screen width equally and highlights the tab
 * at the stored position. setPosition stores a new selection and redraws all tabs, and convert
 * compares each row's layout position with it.
 */
package com.zk.balddeliveryclient.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.TitleTypeListBean;

import java.util.List;

public class TitleTypeRvAdapter extends BaseQuickAdapter<TitleTypeListBean.DataBeanTitle, BaseViewHolder> {
    /**
     * Index of the selected tab, starting with the first.
     */
    private int position = 0;

    public TitleTypeRvAdapter(int layoutResId, List<TitleTypeListBean.DataBeanTitle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleTypeListBean.DataBeanTitle item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
        tvTitle.setText(item.getTitle());
        tvSubTitle.setText(item.getSubtitle());

        // Unselected tabs reset their colors and background, because reused views could still
        // carry the selected style.
        if (helper.getLayoutPosition() == position) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.tv_color_select));
            tvSubTitle.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvSubTitle.setBackgroundResource(R.drawable.shape_select_sub);

        } else {

            tvTitle.setTextColor(mContext.getResources().getColor(R.color.tv_color_unselect));
            tvSubTitle.setTextColor(mContext.getResources().getColor(R.color.tv_color_unselect));
            tvSubTitle.setBackground(null);
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {//根据数据内容动态设置Item宽度

        View view = super.getItemView(layoutResId, parent);

        // Each tab gets the screen width divided by the item count: 1080 px and 4 tabs give 270 px
        // each, and integer division drops any leftover pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels/mData.size(), ViewGroup.LayoutParams.MATCH_PARENT);

        view.setLayoutParams(lp);
        return view;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}

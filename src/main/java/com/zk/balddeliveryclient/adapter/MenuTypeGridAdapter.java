/*
 * Fills a grid of menu categories, giving each cell a category name and a circular image loaded
 * from the category's image address.
 */
package com.zk.balddeliveryclient.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.MenuTypeListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.weight.adapter.BaseCommAdapter;
import com.zk.balddeliveryclient.weight.adapter.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MenuTypeGridAdapter extends BaseCommAdapter<MenuTypeListBean.DataBean> {

    public MenuTypeGridAdapter(List<MenuTypeListBean.DataBean> mDatas) {
        super(mDatas);
    }

    @Override
    protected void setUI(ViewHolder holder, int position, Context context) {
        // Each cell reads its bean by position and loads the image with the context handed to
        // setUI, not one stored in the adapter.
        MenuTypeListBean.DataBean bean = getItem(position);
        ((TextView) holder.getItemView(R.id.tv_menu_name)).setText(bean.getCategory_name());
        CircleImageView civ = (CircleImageView) holder.getItemView(R.id.civ_menu);
        GlideUtils.with(context).displayImage(bean.getImg(), civ);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_menutype_main;
    }
}

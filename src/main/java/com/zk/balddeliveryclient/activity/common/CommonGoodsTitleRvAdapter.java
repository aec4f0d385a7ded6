/*
 * Lists goods categories by name and highlights one selected row: its title turns red and its
 * select marker shows, while every other row gets grey text and a hidden marker. The selection is
 * a single adapter position, starting at the first row. setSelectPos replaces it and redraws the
 * whole list, so both the old and the new row update.
 */
package com.zk.balddeliveryclient.activity.common;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.GoodsTypeListBean;

import java.util.List;

public class CommonGoodsTitleRvAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean, BaseViewHolder>{

    /**
     * Adapter position of the highlighted row; a value that matches no row highlights nothing.
     */
    private  int selectPos = 0;

    public CommonGoodsTitleRvAdapter(int layoutResId, @Nullable List<GoodsTypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean item) {
       helper.setText(R.id.tv_title_name,item.getCategoryname());
       View viewSelect = helper.getView(R.id.iv_select);
       // Both branches set colour and visibility, because recycled rows keep whatever the previous
       // bind left.
       if(selectPos == helper.getPosition()){
           helper.setTextColor(R.id.tv_title_name,Color.parseColor("#FC4C52"));
           viewSelect.setVisibility(View.VISIBLE);

       }else{
           viewSelect.setVisibility(View.GONE);
           helper.setTextColor(R.id.tv_title_name,Color.parseColor("#666666"));
       }

    }

    public void setSelectPos(int selectPos){
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }
}

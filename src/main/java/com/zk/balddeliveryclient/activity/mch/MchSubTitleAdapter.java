/*
 * Draws the vertical category tabs of the merchant page and highlights the tab at selectPos. The
 * selected tab gets black bold text on white with the rllLine indicator shown; every other tab
 * gets grey text on light grey with the indicator gone.
 */
package com.zk.balddeliveryclient.activity.mch;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.view.round.RoundLinearLayout;
import com.zk.balddeliveryclient.R;

import java.util.List;

public class MchSubTitleAdapter extends BaseQuickAdapter<MchTypeBean.Category, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    private int selectPos = 0;

    public MchSubTitleAdapter(int layoutResId, List<MchTypeBean.Category> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MchTypeBean.Category item) {
        helper.setText(R.id.tv_sub_title, item.getCategoryname());
        TextView view = helper.getView(R.id.tv_sub_title);
        RoundLinearLayout line = helper.getView(R.id.rllLine);
        // Both branches set the bold flag and the visibility, because a recycled row keeps
        // whatever the previous item left on it.
        TextPaint tp = view.getPaint();
        if (selectPos == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_sub_title, Color.parseColor("#000000"))
                    .setBackgroundColor(R.id.tv_sub_title, Color.parseColor("#FFFFFF"));
            tp.setFakeBoldText(true);
            line.setVisibility(View.VISIBLE);

        } else {
            helper.setTextColor(R.id.tv_sub_title, Color.parseColor("#666666"))
                    .setBackgroundColor(R.id.tv_sub_title, Color.parseColor("#F5F5F5"));
            tp.setFakeBoldText(false);
            line.setVisibility(View.GONE);
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // A full refresh redraws both the old and the new tab; a position outside the list leaves
        // no tab highlighted.
        notifyDataSetChanged();
    }

}

/*
 * Binds a strip of tab cells, each a fifth of the screen wide, with a title, an icon, a selection
 * colour and a badge. The selected position is held in index. setIndex marks the old and new
 * positions as changed, so convert redraws only those two cells with their new colours.
 */
package com.zk.balddeliveryclient.activity.message.menu.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.bean.TabItemBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.ScreenUtils;

import java.util.List;

public class MessageTabAdapter extends BaseQuickAdapter<TabItemBean, BaseViewHolder> {
    int index = 0;
    int screenWidth = 100;

    public MessageTabAdapter(int layoutResId, List<TabItemBean> data) {
        super(layoutResId, data);
        // Width is read through MainActivity.mainContext, which must already be set when the
        // adapter is built; a 1080-pixel screen gives 216 pixels per cell, and integer division
        // drops any remainder.
        int w = ScreenUtils.getScreenWidth(MainActivity.mainContext);
        screenWidth = w / 5;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabItemBean data) {
        View llContent = helper.getView(R.id.llContent);
        ViewGroup.LayoutParams vl = llContent.getLayoutParams();
        vl.width = screenWidth;
        llContent.setLayoutParams(vl);

        TextView tvTitle = helper.getView(R.id.tvTitle);
        String oldT = tvTitle.getText().toString();
        // Only reload the icon when the tab's title has changed
        if (!oldT.equals(data.getTitle())) {
            tvTitle.setText(data.getTitle());
            ImageView imageView = helper.getView(R.id.ivImg);
            GlideUtils.with(mContext).displayImage(data.getImg(), imageView);
        }
        // Compared with the layout position, so the highlight follows the row's place in the list,
        // not the item object.
        if (index == helper.getLayoutPosition()) {
            tvTitle.setTextColor(Color.parseColor("#FF0200"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#666666"));
        }

        int num = data.getNum();
        // The badge is hidden only when num is exactly 0; any other value, negative ones included,
        // shows it.
        helper.getView(R.id.rtxTip).setVisibility(num == 0 ? View.GONE : View.VISIBLE);
    }

    public void setIndex(int index) {
        // The old position is refreshed before index changes and the new one after, so the old
        // cell rebinds grey and the new one red; passing the current index just refreshes that one
        // cell twice.
        notifyItemChanged(this.index);
        this.index = index;
        notifyItemChanged(this.index);
    }
}

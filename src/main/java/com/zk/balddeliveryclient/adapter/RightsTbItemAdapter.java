/*
 * Binds a table of plain strings. The value "1" shows a tick cell, "0" shows a dash cell, and any
 * other value is shown as a title. The index passed at construction decides whether titles get the
 * accent colour.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;

import java.util.List;

public class RightsTbItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * This field is static, so every instance reads the index of the most recently constructed
     * adapter.
     */
    private static int titleIndex;

    public RightsTbItemAdapter(int layoutResId, List<String> data, int index) {
        super(layoutResId, data);
        titleIndex = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView title = helper.getView(R.id.tx_title);
        TextView content = helper.getView(R.id.tx_content);

        // Both views start hidden on each bind, so a recycled row shows only the view its value
        // selects.
        title.setVisibility(View.GONE);
        content.setVisibility(View.GONE);

        if ("1".equals(item)) {
            content.setText("√");
            content.setTextColor(Color.parseColor("#d69b79"));
            content.setBackgroundColor(Color.parseColor("#FFFFFF"));
            content.setVisibility(View.VISIBLE);
        } else if ("0".equals(item)){
            content.setText("-");
            content.setVisibility(View.VISIBLE);
        }else {
            if (titleIndex == 0) {
                title.setTextColor(Color.parseColor("#d69b79"));
            }
            title.setText(item);
            title.setVisibility(View.VISIBLE);
        }

    }
}

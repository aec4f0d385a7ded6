/*
 * Shows each goods name with every occurrence of the search key coloured red; the key is fixed at
 * construction.
 */
package com.zk.balddeliveryclient.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.SearchGoodsListBean;

import java.util.List;

public class SearchKeyAdapter extends BaseQuickAdapter<SearchGoodsListBean.DataBean, BaseViewHolder> {

    private List<SearchGoodsListBean.DataBean> beanList;
    private int beanSize;
    private String key;

    public SearchKeyAdapter(int layoutResId, List<SearchGoodsListBean.DataBean> data, String key) {
        super(layoutResId, data);
        beanList = data;
        beanSize = beanList.size();
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodsListBean.DataBean item) {
        TextView textView = helper.getView(R.id.tx_goodsName);
        String string = item.getGoods_name();
        SpannableString spannableString = new SpannableString(string);
        // Scans left to right. Each match is coloured, then the search resumes at the end of that
        // match, so matches never overlap and the loop ends. With name "abcab" and key "ab", spans
        // cover 0–2 and 3–5, and then indexOf returns -1. An empty or null key skips the loop,
        // which also stops a zero-length key from matching the same index forever.
        int index = 0;
        // 高亮所有匹配的关键字
        while (index != -1 && !TextUtils.isEmpty(key)) {
            index = string.indexOf(key, index);
            if (index != -1) {
                int end = index + key.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E85F5E")), index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                index = end;
            }
        }

        textView.setText(spannableString);

    }
}

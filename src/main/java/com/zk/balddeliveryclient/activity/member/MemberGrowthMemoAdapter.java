/*
 * Shows a fixed array of note strings, one numbered row each.
 */
package com.zk.balddeliveryclient.activity.member;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;

import java.util.Arrays;

/**
 * Numbered notes of the member centre (how growth is earned, what the grades mean).
 */
public class MemberGrowthMemoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MemberGrowthMemoAdapter(int layoutResId, String[] memos) {
        // Arrays.asList gives a fixed-size list over the array, so adding or removing rows through
        // the adapter throws UnsupportedOperationException.
        super(layoutResId, Arrays.asList(memos));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Numbers come from the row's layout position plus one, so the first row reads "1. ".
        helper.setText(R.id.tx_memo, (helper.getLayoutPosition() + 1) + ". " + item);
    }
}

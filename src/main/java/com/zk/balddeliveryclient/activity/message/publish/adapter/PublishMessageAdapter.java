/*
 * Fills one row per published message from a PublishMessageBean.DataBean.
 */
package com.zk.balddeliveryclient.activity.message.publish.adapter;

import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.message.publish.bean.PublishMessageBean;

import java.util.List;

/**
 * The user's own published messages: type ("3" shop listing, else job post), title, date and text.
 */
public class PublishMessageAdapter extends BaseQuickAdapter<PublishMessageBean.DataBean, BaseViewHolder> {

    public PublishMessageAdapter(int layoutResId, List<PublishMessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishMessageBean.DataBean item) {
        // A types value of "3" shows 盘店. Every other value, null included, shows 招聘, because the
        // literal's equals is called. ctime is read as epoch milliseconds and formatted to the
        // minute, so a ctime of 0 shows the epoch itself.
        helper.setText(R.id.tvType, "3".equals(item.getTypes()) ? "盘店" : "招聘")
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, DateUtil.format(DateUtil.date(item.getCtime()), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tvContent, item.getContent());
    }
}

/*
 * Binds one message row in a list: each item gets a title, a short date and an unread dot, then
 * shows one of two sub-layouts chosen by its type. Items of type "3" show llPd, which
 * handlePandian fills with the description, the first image and the area. Every other type shows
 * llAct, which handleMessage fills with the text content. The base adapter calls convert for each
 * row it displays, so the dot and both sub-layout visibilities are set on every bind to clear what
 * a recycled row left behind.
 */
package com.zk.balddeliveryclient.activity.message.menu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.message.publish.bean.PublishMessageBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.UtilTool;

import java.util.List;

public class MessageItemAdapter extends BaseQuickAdapter<PublishMessageBean.DataBean, BaseViewHolder> {
    public MessageItemAdapter(int layoutResId, List<PublishMessageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishMessageBean.DataBean data) {
        ((TextView) helper.getView(R.id.tvTitle)).setText(data.getTitle());

        // getCtime goes through Hutool's DateUtil.date, and both years come from DateUtil.year, so
        // the check is by calendar year only: the month and day do not affect it.
        DateTime dateTime = DateUtil.date(data.getCtime());
        int thisYear = DateUtil.year(dateTime);
        int nowYear = DateUtil.year(DateUtil.date());
        // The year is only shown for messages not from the current year
        String timeStr = (thisYear == nowYear ? "" : (thisYear + ".")) + DateUtil.format(dateTime, "MM月dd日");
        ((TextView) helper.getView(R.id.tvTime)).setText(timeStr);

        Object isRead = data.getIsRead();
        // The unread dot shows only when isRead equals the string "0"; null, any other string, or
        // a numeric 0 hides it.
        helper.getView(R.id.rtxTip).setVisibility("0".equals(isRead) ? View.VISIBLE : View.GONE);

        if ("3".equals(data.getTypes())) {
            helper.getView(R.id.llAct).setVisibility(View.GONE);
            helper.getView(R.id.llPd).setVisibility(View.VISIBLE);
            handlePandian(helper, data);
        } else {
            helper.getView(R.id.llAct).setVisibility(View.VISIBLE);
            helper.getView(R.id.llPd).setVisibility(View.GONE);
            handleMessage(helper, data);
        }
    }

    private void handleMessage(BaseViewHolder helper, PublishMessageBean.DataBean data) {
        ((TextView) helper.getView(R.id.tvContent)).setText(data.getContent());
        ImageView imageView = helper.getView(R.id.ivTo);

    }

    private void handlePandian(BaseViewHolder helper, PublishMessageBean.DataBean data) {
        ((TextView) helper.getView(R.id.tvDesc)).setText(data.getContent());
        ImageView imageView = helper.getView(R.id.ivImg);
        // Loads nothing when imgs is empty; otherwise the comma-separated list is split and only
        // the first entry is shown, so "a.jpg,b.jpg" displays a.jpg.
        if (!UtilTool.isEmpty(data.getImgs())) {
            String url = data.getImgs().split(",")[0];
            GlideUtils.with(mContext).displayImage(url, imageView);
        }
        ((TextView) helper.getView(R.id.tvArea)).setText(String.format("面积：%s", data.getArea()));
    }
}

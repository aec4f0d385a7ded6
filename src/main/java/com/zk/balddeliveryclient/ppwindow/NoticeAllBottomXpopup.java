/*
 * Shows a bottom popup with two stacked notice lists and a close button. The constructor only
 * stores the two lists. The popup base class then runs onCreate, which binds the views from
 * popup_notice_all and gives both lists a vertical layout. It fills the lists in initData and
 * wires the close button in initEvent. Each non-empty list gets its own NoticeAdapter: the first
 * numbers its rows, the second shows each item's label code, and an empty list hides its title and
 * its list view.
 */
package com.zk.balddeliveryclient.ppwindow;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeAllBottomXpopup extends BottomPopupView {
    ImageView ivClose;
    TextView tvTitle1, tvTitle2;
    RecyclerView rvNotice, rvText;
    List<NoticeBean.DataBean> textList = new ArrayList<>();
    List<NoticeBean.DataBean> noticeList = new ArrayList<>();

    public NoticeAllBottomXpopup(Context context,
                                 List<NoticeBean.DataBean> textList,
                                 List<NoticeBean.DataBean> noticeList) {
        super(context);
        // Both lists replace the default empty ones, so callers must pass non-null lists or
        // initData fails on size().
        this.textList = textList;
        this.noticeList = noticeList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.ivClose);
        tvTitle1 = findViewById(R.id.tvTitle1);
        tvTitle2 = findViewById(R.id.tvTitle2);
        // The field names cross the ids: rvText takes the view with id rvNotice and is filled from
        // textList, while rvNotice takes rvNotice2 and is filled from noticeList.
        rvText = findViewById(R.id.rvNotice);
        rvNotice = findViewById(R.id.rvNotice2);

        rvText.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvNotice.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Nested scrolling is turned off on both lists, so neither takes part in nested scrolling
        // with an enclosing scroll container.
        rvText.setNestedScrollingEnabled(false);
        rvNotice.setNestedScrollingEnabled(false);
        initData();
        initEvent();
    }

    private void initData() {
        if (textList.size() == 0) {
            tvTitle1.setVisibility(GONE);
            rvText.setVisibility(GONE);
        } else {
            NoticeAdapter noticeAdapter = new NoticeAdapter(R.layout.item_popup_notice, textList, false);
            noticeAdapter.bindToRecyclerView(rvText);
        }

        if (noticeList.size() == 0) {
            tvTitle2.setVisibility(GONE);
            rvNotice.setVisibility(GONE);
        } else {
            NoticeAdapter noticeAdapter2 = new NoticeAdapter(R.layout.item_popup_notice, noticeList, true);
            noticeAdapter2.bindToRecyclerView(rvNotice);
        }
    }

    private void initEvent() {
        ivClose.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_notice_all;
    }

    class NoticeAdapter extends BaseQuickAdapter<NoticeBean.DataBean, BaseViewHolder> {
        boolean isAct = false;

        public NoticeAdapter(int layoutResId, List<NoticeBean.DataBean> data, boolean isAct) {
            super(layoutResId, data);
            this.isAct = isAct;
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeBean.DataBean item) {
            int position = helper.getLayoutPosition();
            TextView tvIndex = helper.getView(R.id.tvIndex);
            // isAct is fixed for each adapter, so every row of one list takes the same branch and
            // a recycled row never needs its visibility set back.
            if (isAct) {
                TextView tvIndex2 = helper.getView(R.id.tvIndex2);
                tvIndex2.setText(item.getLabelcode());
                tvIndex.setVisibility(GONE);
                tvIndex2.setVisibility(VISIBLE);
            } else {
                // Layout position counts from zero, so the first row reads "1、" and the second
                // "2、".
                String index = String.format("%s、", position + 1);
                tvIndex.setText(index);
            }

            TextView txNotice = helper.getView(R.id.txNotice);
            txNotice.setText(item.getTitle());
        }

    }


}

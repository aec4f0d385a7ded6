/*
 * Hosts one QingCangRvFragment in flContent and passes the SmartRefreshLayout's refresh and
 * load-more gestures straight to it, while the back arrow finishes the screen. initView builds the
 * fragment from the optional "item" extra. initEvent attaches the listeners, which call the
 * fragment without a null check, so gestures assume initView has already run.
 */
package com.zk.balddeliveryclient.activity.yanxuan;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.yanxuan.fragment.QingCangRvFragment;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;

/**
 * 清仓甩卖: the clearance goods page (QingCangRvFragment) under this screen's refresh layout, which
 * the page drives. The cart sends the activity as "item"; the home page opens it without one.
 */
public class QingCangActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srf)
    public SmartRefreshLayout srf;

    /**
     * Assigned only in initView and read by both refresh callbacks.
     */
    QingCangRvFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qingcang;
    }

    @Override
    public void initView() {
        tvTitle.setText("清仓甩卖");
        MineLimitTimeBean.DataBean item = (MineLimitTimeBean.DataBean) getIntent().getSerializableExtra("item");
        // With no "item" extra, the fragment gets an empty active id rather than null.
        fragment = QingCangRvFragment.newInstance("清仓甩卖", item == null ? "" : item.getActiveid());
        // commit() is asynchronous, so the fragment's own view may not exist yet when initView
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(view -> finish());
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                fragment.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fragment.refresh();
            }
        });
    }
}

/*
 * Fetches the rights table once and the growth records page by page through two independent POST
 * requests. initData fires both, and the refresh/load-more listener sets pageCurrent before it
 * calls getGrowthDetail again. A successful page replaces records when pageCurrent is 0 and
 * extends them otherwise. groupByMonth then rebuilds months, the list the detail adapter shows.
 * Every reply closes both refresh spinners, and a failed load-more steps pageCurrent back.
 */
package com.zk.balddeliveryclient.activity.member;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.MemberGrowthDetailAdapter;
import com.zk.balddeliveryclient.adapter.RightsTbAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.member.MemberGrowthDetailBean;
import com.zk.balddeliveryclient.bean.member.RightsDetailBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长值明细: the grade rights table, then the shop's growth records grouped by month, newest
 * first, a page at a time.
 */
public class MemberGrowthDetailActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_rights)
    RecyclerView rvRights;
    @BindView(R.id.srf_detail)
    SmartRefreshLayout srfDetail;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;

    /**
     * Records asked for per request; a shorter reply is read as the last page.
     */
    private final int pageSize = 10;
    /**
     * Zero-based page index. At 0, the next successful reply replaces records instead of extending
     * them.
     */
    private int pageCurrent = 0;
    /**
     * Every record loaded so far, in server order. months is always rebuilt from this list, so
     * records is the one to change.
     */
    private final List<MemberGrowthDetailBean.DataBean.RecordBean> records = new ArrayList<>();
    /**
     * The adapter holds this same instance, so the list is refilled in place and never reassigned.
     */
    private final List<GrowthDetailBean> months = new ArrayList<>();
    private MemberGrowthDetailAdapter detailAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_growth_detail;
    }

    @Override
    public void initView() {
        tvTitle.setText("成长值明细");
        rvRights.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new MemberGrowthDetailAdapter(R.layout.item_growth_detail, months);
        detailAdapter.bindToRecyclerView(rvDetail);
    }

    @Override
    public void initData() {
        OkGo.<String>post(Constant.GET_RIGHTS_DETAIL)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RightsDetailBean bean = new Gson().fromJson(response.body(), RightsDetailBean.class);
                        if ("ok".equals(bean.getState())) {
                            // A state other than "ok" leaves the rights list empty and shows no
                            // message.
                            new RightsTbAdapter(R.layout.item_rights_tb, bean.getData()).bindToRecyclerView(rvRights);
                        }
                    }
                });
        getGrowthDetail();
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        srfDetail.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moved forward before the request; onError moves it back if the request fails.
                pageCurrent++;
                getGrowthDetail();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to 0, so the success handler drops all earlier pages.
                pageCurrent = 0;
                getGrowthDetail();
            }
        });
    }

    private void getGrowthDetail() {
        OkGo.<String>post(Constant.GET_GRADE_DETAIL)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both spinners are closed whichever gesture started the request.
                        srfDetail.finishRefresh();
                        srfDetail.finishLoadMore();
                        MemberGrowthDetailBean bean = new Gson().fromJson(response.body(), MemberGrowthDetailBean.class);
                        // A non-"ok" state shows the server message and leaves records and groups
                        // as they were.
                        if (!"ok".equals(bean.getState())) {
                            RxToast.error(bean.getMsg());
                            return;
                        }
                        List<MemberGrowthDetailBean.DataBean.RecordBean> page = bean.getData().getRecordList();
                        if (pageCurrent == 0) {
                            records.clear();
                        }
                        records.addAll(page);
                        // With pageSize 10, a page of 10 keeps load-more on and a page of 7 turns
                        // it off. If the last page holds exactly 10 records, load-more stays on,
                        // and the next load-more gets an empty page that turns it off.
                        srfDetail.setEnableLoadMore(page.size() >= pageSize);
                        groupByMonth();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srfDetail.finishRefresh();
                        srfDetail.finishLoadMore();
                        if (pageCurrent > 0) {
                            pageCurrent--;
                        }
                    }
                });
    }

    /**
     * Records come newest first, so each month's records follow one another; a month starts a new
     * group where the "yyyy-MM" part of the time changes.
     */
    private void groupByMonth() {
        // Rebuilt from all records every time, so a month split across two pages becomes one
        // group.
        months.clear();
        for (MemberGrowthDetailBean.DataBean.RecordBean record : records) {
            // The first seven characters of ctime serve as the yyyy-MM key.
            String month = record.getCtime().substring(0, 7);
            // A group opens only when the key differs from the last group's key. Months A, A, B
            // give two groups; A, B, A would give three.
            if (months.isEmpty() || !month.equals(months.get(months.size() - 1).getDate())) {
                GrowthDetailBean group = new GrowthDetailBean();
                group.setDate(month);
                group.setRecordList(new ArrayList<>());
                months.add(group);
            }
            months.get(months.size() - 1).getRecordList().add(record);
        }
        detailAdapter.notifyDataSetChanged();
    }
}

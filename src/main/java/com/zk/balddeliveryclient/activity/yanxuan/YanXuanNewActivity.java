/*
 * Shows a new-goods page made of a banner, a horizontal seckill strip and a two-column grid of
 * goods, paged with pull to refresh and load more. The seckill and goods requests start together
 * and finish independently. Refresh repeats both and resets paging to page 1, while load more only
 * advances the goods page. Each page-1 goods response rebuilds the grid adapter and hands it
 * popupAtView, and every goods response sets load more from whether its page came back full. When
 * the server reports no banner success, the banner is hidden and the seckill block is padded
 * instead.
 */
package com.zk.balddeliveryclient.activity.yanxuan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stx.xhb.xbanner.XBanner;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.yanxuan.adapter.YxNewGoodsAdapter;
import com.zk.balddeliveryclient.activity.yanxuan.adapter.YxNewSecAdapter;
import com.zk.balddeliveryclient.activity.yanxuan.bean.YxNewSecBean;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.BannerListBean;
import com.zk.balddeliveryclient.bean.TitleGoodsListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 严选新品页
 */
public class YanXuanNewActivity extends BaseActivityImp {
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.rvSeckill)
    RecyclerView rvSeckill;//秒杀列表
    /**
     * Grid adapter, rebuilt on each page-1 response and appended to on later pages.
     */
    YxNewGoodsAdapter seacherListRvAdapter;
    @BindView(R.id.rv)
    MyRecyclerView rv;// 列表
    /**
     * 秒杀列表适配器
     */
    YxNewSecAdapter yxNewSecAdapter;
    /**
     * 1-based page: reset on refresh, raised by load more, and lowered again when a load more
     * fails.
     */
    private Integer pageCurrent = 1;
    /**
     * Sent to the server and also used as the last-page test for load more.
     */
    private Integer pageSize = 20;
    @BindView(R.id.llNewSeckill)
    LinearLayout llNewSeckill;//秒杀布局
    /**
     * Handed to every newly built grid adapter through setPopupAtView.
     */
    @BindView(R.id.popupAtView)
    RelativeLayout popupAtView;//视图

    /**
     * 严选商品列表
     */
    List<TitleGoodsListBean.DataBean> yanxuanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yanxuan_new;
    }

    @Override
    public void initView() {
        tvTitle.setText("新品专区");
        srf.setBackgroundColor(Color.parseColor("#F2F2F2"));

        // Two columns; canScrollVertically returns false, so the grid itself never scrolls
        // vertically.
        rv.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rvSeckill.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The banner request starts here, independent of the seckill and goods requests.
        initBanner();
    }

    @Override
    public void initData() {
        //获取秒杀集合
        reqSeckill();
        // 获取商品列表
        reqList();
    }

    @Override
    public void initEvent() {
        // Load more begins off; it is only turned on after a page comes back full.
        srf.setEnableLoadMore(false);
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer closes after a 2000 ms delay; the goods response itself never closes
                // it.
                srf.finishLoadMore(2000);
                pageCurrent++;
                reqList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the seckill strip too, then page 1 of the goods.
                reqSeckill();
                srf.finishRefresh(2000);
                pageCurrent = 1;
                reqList();
            }
        });
        ivBack.setOnClickListener(view -> finish());
    }

    /**
     * 获取新品商品列表
     */
    private void reqList() {
        // One Gson per request, captured by the callback below.
        Gson gson = new Gson();
        // Snapshot of the page this request asks for, so onError can tell whether pageCurrent has
        // moved since.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.Get_Yx_New_Goods)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a failed load more is undone, and only if the page is unchanged: a
                        // failed page 2 still current goes back to 1, but a refresh that already
                        // set pageCurrent to 1 is left alone.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            TitleGoodsListBean bean = gson.fromJson(response.body(), TitleGoodsListBean.class);
                            List<TitleGoodsListBean.DataBean> data = bean.getData();
                            // Page 1 rebuilds the adapter; every page sets load more from its size.
                            if (pageCurrent == 1) {
                                yanxuanList.clear();
                                yanxuanList.addAll(bean.getData());
                                seacherListRvAdapter = null;
                                seacherListRvAdapter = new YxNewGoodsAdapter(R.layout.item_youxuan_new_goods, yanxuanList);
                                seacherListRvAdapter.bindToRecyclerView(rv);
                                // The popup anchor is set again on each rebuilt adapter.
                                seacherListRvAdapter.setPopupAtView(popupAtView);
                                seacherListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Bundle bundle = new Bundle();
                                        // The click reads spuid from yanxuanList by position, so
                                        // that list has to stay in step with the grid rows.
                                        bundle.putString("spuid",yanxuanList.get(position).getSpuid());
                                        startActivity(GoodsDetailsActivity.class, bundle);
                                    }
                                });
                                srf.finishRefresh();
                                // A full page (20 items) keeps load more on, while 12 items, for
                                // example, turns it off.
                                srf.setEnableLoadMore(data.size() < pageSize ? false : true);
                            } else {
                                srf.setEnableLoadMore(data.size() < pageSize ? false : true);
                                // Appends to the adapter built by the most recent page-1 response.
                                seacherListRvAdapter.addData(bean.getData());
                            }
                        } catch (Exception e) {
                            // Parse or null errors are only printed, and the grid is not updated.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 获取严选秒杀集合
     */
    private void reqSeckill() {
        // One Gson per call, captured by the callback below.
        Gson gson = new Gson();
        OkGo.<String>post(Constant.Get_Yx_New_Seckill)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            YxNewSecBean bean = gson.fromJson(response.body(), YxNewSecBean.class);
                            List<YxNewSecBean.DataBean> skudata = bean.getData();
                            // An empty seckill list hides the whole seckill block, but the adapter
                            // is still rebuilt with the empty list.
                            llNewSeckill.setVisibility(skudata.size() == 0 ? View.GONE: View.VISIBLE);
                            yxNewSecAdapter = null;
                            // A new adapter on each call, so a refresh replaces the strip's
                            // contents.
                            yxNewSecAdapter = new YxNewSecAdapter(R.layout.item_yanxuan_new_seckill, skudata);
                            yxNewSecAdapter.bindToRecyclerView(rvSeckill);
                            yxNewSecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle bundle = new Bundle();
                                    // The click reads from skudata of the response that built this
                                    // adapter.
                                    bundle.putString("spuid",skudata.get(position).getSpuid());
                                    startActivity(GoodsDetailsActivity.class,bundle);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载焦点图
     */
    private void initBanner() {
        OkGo.<String>post(Constant.BANNER_LIST)
                .params("bannertype", "3")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            BannerListBean bean = gson.fromJson(response.body(), BannerListBean.class);
                            // Banner responses signal success with status "1"; on anything else
                            // the banner is hidden.
                            if (!"1".equals(bean.getStatus())) {
                                xbanner.setVisibility(View.GONE);
                                // With the banner gone, the seckill block gets 7 px of top padding
                                // instead.
                                llNewSeckill.setPadding(0, 7, 0, 0);
                                return;
                            }
                            xbanner.setVisibility(View.VISIBLE);
                            List<BannerListBean.DataBean> data = bean.getData();
                            // An empty list gets one placeholder item flagged "-1", not "0", so
                            // tapping it opens nothing.
                            if (data.size() == 0) {
                                BannerListBean.DataBean dataBean = new BannerListBean.DataBean();
                                dataBean.setFlag("-1");
                                dataBean.setTitleimgurl("https://cdn.shop.example/app/main/yanxuan-new-banner.png");
                                data.add(dataBean);
                            }
                            xbanner.setData(data, null);
                            xbanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    ImageView imageView = (ImageView) view;
                                    // position indexes the same data list given to setData,
                                    // placeholder included.
                                    GlideUtils.with(YanXuanNewActivity.this)
                                            .displayImage(data.get(position).getTitleimgurl(),imageView);
                                }
                            });
                            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                                @Override
                                public void onItemClick(XBanner banner, Object model, View view, int position) {
                                    BannerListBean.DataBean dataBean = data.get(position);
                                    // 为0是跳转商品详情
                                    if ("0".equals(dataBean.getFlag())) {
                                        Bundle bundle = new Bundle();
                                        // The item's targetid goes under the key spuid, the same
                                        // key the grid and seckill clicks use.
                                        bundle.putString("spuid", dataBean.getTargetid());
                                        startActivity(GoodsDetailsActivity.class, bundle);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Parse errors are only printed; the banner keeps its previous state.
                            e.printStackTrace();
                        }
                    }
                });
    }
}

/*
 * Shows a brand page made of a banner, a horizontal strip of brands and a vertical list of the
 * selected brand's goods, paged with pull to refresh and load more. The brand request runs first.
 * Once it returns at least one brand, it starts the goods request for the brand at brandIndex.
 * Tapping another brand re-centers the strip, resets paging to page 1 and reloads the goods.
 * pageCurrent, brandIndex and brandList are shared by the refresh listener, the brand click
 * handler and the network callbacks, while the banner request runs on its own.
 */
package com.zk.balddeliveryclient.activity.yanxuan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zk.balddeliveryclient.activity.yanxuan.adapter.YanXuanAdapter;
import com.zk.balddeliveryclient.activity.yanxuan.adapter.YanXuanBrandAdapter;
import com.zk.balddeliveryclient.activity.yanxuan.bean.YanxuanBrandBean;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.BannerListBean;
import com.zk.balddeliveryclient.bean.TypeGoodsListBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 严选品牌页
 */
public class YanXuanActivity extends BaseActivityImp {
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.rvBrand)
    RecyclerView rvBrand;//品牌集合
    @BindView(R.id.rv)
    RecyclerView rv;// 列表
    /**
     * 品牌列表适配器
     */
    YanXuanBrandAdapter yanXuanBrandAdapter;
    /**
     * Rebuilt and bound to rv on every page-1 goods response, and appended to on later pages, so
     * it stays null until a first page has arrived.
     */
    YanXuanAdapter yanXuanAdapter;
    /**
     * 1-based page sent with each goods request: reset to 1 on refresh and on brand change, raised
     * by load more, and lowered again by a failed load more.
     */
    private Integer pageCurrent = 1;
    /**
     * Sent to the server and also used as the last-page test, where a page with fewer than 20
     * items ends load more.
     */
    private Integer pageSize = 20;
    /**
     * Position in brandList whose goods are requested; the adapter keeps its own highlight index,
     * which the brand click handler updates alongside this one.
     */
    private Integer brandIndex = 0;
    /**
     * Replaced wholesale by each successful brand response; reqList does nothing while it is
     * empty.
     */
    List<YanxuanBrandBean.DataBean> brandList = new ArrayList<>();

    /**
     * 严选商品列表
     */
    List<TypeGoodsListBean.DataBean> yanxuanList = new ArrayList<>();

    /**
     * Result of the last page-size check in reqList, the same value handed to setEnableLoadMore.
     */
    private boolean loadMore = true;
    /**
     * Kept as a field so the brand click handler can find the tapped item's view for centering.
     */
    LinearLayoutManager linearLayoutManage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yanxuan;
    }

    @Override
    public void initView() {
        tvTitle.setText("严选品牌");
        // Load more stays off until a goods page comes back full.
        srf.setEnableLoadMore(false);
        linearLayoutManage = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvBrand.setLayoutManager(linearLayoutManage);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setNestedScrollingEnabled(false);
        // The banner request starts here, independent of the brand and goods requests.
        initBanner();
    }

    @Override
    public void initData() {
        ///获取严选品牌集合
        reqBrand();
    }

    @Override
    public void initEvent() {
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more steps it back.
                pageCurrent++;
                reqList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1; finishRefresh(2000) closes the header after a
                // 2000 ms delay even if no page-1 response arrives to close it sooner.
                pageCurrent = 1;
                srf.finishRefresh(2000);
                reqList();
            }
        });
        ivBack.setOnClickListener(view -> finish());
    }

    /**
     * 获取品牌下的商品列表
     */
    private void reqList() {
        // 品牌未加载时没有可请求的品牌
        if (brandList == null || brandList.isEmpty()) {
            // Reached when a refresh is pulled before the brand response has arrived, or after it
            // returned no brands.
            return;
        }
        // One Gson per request, captured by the callback below.
        Gson gson = new Gson();
        // Snapshot of the page this request asks for, so onError can tell whether pageCurrent has
        // moved since.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.Get_Yx_Brand_Goods)
                .params("brandId", brandList.get(brandIndex).getId())
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a failed load more is undone, and only if nothing changed the page
                        // meanwhile: a failed page 3 with pageCurrent still 3 goes back to 2, but
                        // a refresh that already set it to 1 is left alone.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            TypeGoodsListBean bean = gson.fromJson(response.body(), TypeGoodsListBean.class);
                            List<TypeGoodsListBean.DataBean> data = bean.getData();
                            // A full page (20 of 20) keeps load more on, while a short one (say 7)
                            // turns it off and marks the end of this brand's goods.
                            loadMore = data.size() < pageSize ? false : true;
                            srf.setEnableLoadMore(loadMore);
                            // Page 1 replaces the list contents and builds a fresh adapter, so a
                            // brand switch starts clean; other pages append.
                            if (pageCurrent == 1) {
                                srf.finishRefresh();
                                yanxuanList.clear();
                                yanxuanList.addAll(bean.getData());
                                yanXuanAdapter = null;
                                yanXuanAdapter = new YanXuanAdapter(R.layout.item_yanxuan_goods, yanxuanList);
                                yanXuanAdapter.bindToRecyclerView(rv);
                                yanXuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Bundle bundle = new Bundle();
                                        // The click reads spuid from yanxuanList by position, so
                                        // that list has to stay in step with the adapter's rows.
                                        bundle.putString("spuid",yanxuanList.get(position).getSpuid());
                                        startActivity(GoodsDetailsActivity.class,bundle);
                                    }
                                });

                            } else {
                                // Appends to the adapter built by the most recent page-1 response.
                                yanXuanAdapter.addData(bean.getData());
                                srf.finishLoadMore();
                            }
                        } catch (Exception e) {
                            // Parse or null errors are only printed, and the list is not updated.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 获取严选品牌集合
     */
    private void reqBrand() {
        OkGo.<String>post(Constant.Get_Yx_Brand)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            YanxuanBrandBean bean = gson.fromJson(response.body(), YanxuanBrandBean.class);
                            // Brand responses signal success with code "200", unlike the banner's
                            // status "1"; any other code leaves the brands and goods untouched.
                            if (!"200".equals(bean.getCode())) {
                                return;
                            }
                            brandList = bean.getData();
                            // Keeps brandIndex inside the new list: with brandIndex 3 and only 2
                            // brands, 2 < 4, so it falls back to 0.
                            if (brandList.size() < brandIndex + 1) {
                                brandIndex = 0;
                            }
                            yanXuanBrandAdapter = null;
                            yanXuanBrandAdapter = new YanXuanBrandAdapter(R.layout.item_yanxuan_breand, brandList);
                            yanXuanBrandAdapter.bindToRecyclerView(rvBrand);
                            // With no item animator, the notifyItemChanged calls on a selection
                            // change redraw the two rows without a change animation.
                            rvBrand.setItemAnimator(null);
                            yanXuanBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Moves the adapter's highlight from the previous position to
                                    // the tapped one, redrawing only those two rows.
                                    int mLastPosition = yanXuanBrandAdapter.brandIndex;
                                    yanXuanBrandAdapter.brandIndex = position;
                                    yanXuanBrandAdapter.notifyItemChanged(mLastPosition);
                                    yanXuanBrandAdapter.notifyItemChanged(position);
                                    // 让点击的item居中
                                    View mLastClickedView = linearLayoutManage.findViewByPosition(position);
                                    // findViewByPosition returns null when the tapped row is not
                                    // laid out, and then no centering scroll is made.
                                    if (mLastClickedView != null) {
                                        // 当前recycleView的中心位置
                                        int reyclerViewCenter = rvBrand.getWidth() / 2;
                                        // 当前点击控件的中心位置
                                        int mLastClickedCenter = mLastClickedView.getLeft() + mLastClickedView.getWidth() / 2;
                                        // 滑动的距离，最终让「当前点击控件的中心位置」移动到「recyclerView的中心位置」
                                        int offset = mLastClickedCenter - reyclerViewCenter;
                                        // Example: a strip 1080 wide has its center at 540; an
                                        // item at left 700 and width 200 has its center at 800, so
                                        // smoothScrollBy(260, 0) brings it to 540. A negative
                                        // offset scrolls the other way.
                                        rvBrand.smoothScrollBy(offset, 0);
                                    }
                                    // Switching brand resets paging and reloads page 1 for the new
                                    // brand; tapping the current brand reloads it as well.
                                    brandIndex = position;
                                    pageCurrent = 1;
                                    reqList();
                                }
                            });
                            // With an empty brand list no goods are requested, and the goods list
                            // keeps what it showed.
                            if (brandList.size() > 0) {
                                reqList();
                            }
                        } catch (Exception e) {
                            // Parse errors are only printed, and the brands stay as they were.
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
                .params("bannertype", "4")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            BannerListBean bean = gson.fromJson(response.body(), BannerListBean.class);
                            // Banner responses signal success with status "1"; on anything else
                            // the banner is hidden and nothing more is done.
                            if (!"1".equals(bean.getStatus())) {
                                xbanner.setVisibility(View.GONE);
                                return;
                            }
                            List<BannerListBean.DataBean> data = bean.getData();
                            // An empty list gets one placeholder item that has only an image URL;
                            // since it has no flag, tapping it opens nothing.
                            if (data.size() == 0) {
                                BannerListBean.DataBean dataBean = new BannerListBean.DataBean();
                                dataBean.setTitleimgurl("https://cdn.shop.example/app/main/yanxuan-banner.png");
                                data.add(dataBean);
                            }
                            xbanner.setVisibility(View.VISIBLE);
                            xbanner.setData(data, null);
                            xbanner.loadImage(new XBanner.XBannerAdapter() {
                                @Override
                                public void loadBanner(XBanner banner, Object model, View view, int position) {
                                    // position indexes the same data list given to setData,
                                    // placeholder included.
                                    ImageView imageView = (ImageView) view;
                                    GlideUtils.with(YanXuanActivity.this)
                                            .displayImage(data.get(position).getTitleimgurl(), imageView);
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
                                        // key the goods list click uses.
                                        bundle.putString("spuid", dataBean.getTargetid());
                                        startActivity(GoodsDetailsActivity.class, bundle);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Parse errors are only printed; the banner keeps its previous
                            // visibility.
                            e.printStackTrace();
                        }
                    }
                });
    }
}

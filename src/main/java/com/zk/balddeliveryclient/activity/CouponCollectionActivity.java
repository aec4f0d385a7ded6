/*
 * Shows a paged list of coupons that a shop can claim, and lets the user either claim a coupon or
 * go and use it. initData puts a loading view over the refresh layout and requests page 1.
 * getCouponListData posts the shop id and page number to the server and, on reply, rebuilds or
 * extends the shared couponLists list that the adapter shows. Pull-to-refresh resets pageCurrent
 * to 1, load-more advances it, and a failed later page steps it back. Tapping a coupon's collect
 * button either calls getCollectCoupon, which reloads page 1 on success, or opens MainActivity on
 * a given tab.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.CouponCollectRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivity;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.CouponListBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券领取中心
 */

public class CouponCollectionActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.srl_coupon)
    SmartRefreshLayout srlCoupon;
    @BindView(R.id.tv_my_coupon)
    TextView tvMyCoupon;
    private StatusView statusView;

    /**
     * One-based number of the last page requested; pull-to-refresh and a successful claim set it
     * back to 1.
     */
    private int pageCurrent = 1;
    /**
     * Sent with every request as the number of coupons per page.
     */
    private int pageSize = 10;


    /**
     * The single list the adapter is built on; page 1 clears and refills it, later pages append to
     * it, and item clicks index into it by adapter position.
     */
    private List<CouponListBean.DataBean> couponLists=new ArrayList<>();

    private CouponCollectRvAdapter couponCollectRvAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar immersive with ll_head as the title bar, then locks the screen to
        // portrait.
        ImmersionBar.with(this).titleBar(R.id.ll_head).init();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {

        tvTitle.setText("领券中心");
        // Lays out one coupon per row, stacked vertically.
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新和加载
        srlCoupon.setRefreshHeader(new MaterialHeader(this).setColorSchemeResources(R.color.colorRed, R.color.colorGreen, R.color.colorBlue));
        // The footer appears during load-more; both header and footer are closed on a timer in
        // initEvent, not when the request ends.
        srlCoupon.setRefreshFooter(new ClassicsFooter(this));

    }

    @Override
    public void initData() {

        // Attaches the status view to srl_coupon, so the loading, empty and error states take the
        // place of the list area.
        statusView = StatusView.init(this, R.id.srl_coupon);
        statusView.config(new StatusViewBuilder.Builder()
                .showErrorRetry(true)//是否显示默认的网络错误
                .setOnErrorRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Retrying re-runs all of initData: the status view is configured again,
                        // the loading view is shown and page 1 is requested, while pageCurrent is
                        // left unchanged.
                        initData();

                    }
                })//设置网络错误的点击事件
                .showEmptyRetry(false) //是否显示默认的空布局
                .setOnEmptyRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        initData();

                    }
                })//设置空布局的点击事件
                .build()
        );

        // The loading view stays up until a page-1 reply switches to the content view or the empty
        // view.
        statusView.showLoadingView();

        getCouponListData(1);

    }

    /**
     *获取优惠券列表信息
     * @param page
     */

    private void getCouponListData(final int page) {

        // Posts the shopid from shared preferences together with the page and pageSize; the
        // callbacks compare page with pageCurrent because a reply can arrive after the user has
        // already refreshed or loaded further.
        OkGo.<String>post(Constant.DEPT_COUPONS_LIST)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("pageCurrent", page)
                .params("pageSize", pageSize)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolls back only a failed load-more page that is still the current one.
                        // Example: pageCurrent is 2, load-more makes it 3 and page 3 fails, so
                        // pageCurrent returns to 2 and the next load-more asks for page 3 again.
                        // If a refresh had meanwhile set pageCurrent to 1, the check fails and 1
                        // is kept. Page 1 is never rolled back.
                        if (page > 1 && pageCurrent == page) {
                            pageCurrent = page - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Parses the whole body into CouponListBean; a code of 200 marks success.
                        CouponListBean couponListBean = new Gson().fromJson(response.body(), CouponListBean.class);

                        if ((couponListBean.getCode() == 200)) {

                            if (page == 1) {

                                // Shows the content view only when page 1 holds at least one
                                // coupon; null or empty data gives the empty view.
                                if (couponListBean.getData() != null && couponListBean.getData().size() >= 1) {

                                    statusView.showContentView();
                                } else {

                                    statusView.showEmptyView();
                                }

                                // Clearing before refilling keeps a refresh from showing old
                                // coupons alongside the new ones.
                                couponLists.clear();
                                if (couponListBean.getData() != null) {
                                    couponLists.addAll(couponListBean.getData());
                                }

                                // Builds a new adapter on couponLists for every page-1 reply and
                                // puts it on the RecyclerView in place of the old one.
                                couponCollectRvAdapter = new CouponCollectRvAdapter(R.layout.item_coupon_collect, couponLists);
                                rvCoupon.setAdapter(couponCollectRvAdapter);


                            } else {

                                // For later pages a null getData() adds nothing to the list, as
                                // in the page-1 branch.
                                if (couponCollectRvAdapter!=null){

                                    if (couponListBean.getData() != null) {
                                        couponLists.addAll(couponListBean.getData());
                                    }
                                    // The new rows are already in couponLists, the list this
                                    // adapter was built on, so a full redraw shows them.
                                    couponCollectRvAdapter.notifyDataSetChanged();
                                }else {

                                    // With no adapter yet, a later page is appended to couponLists
                                    // and an adapter is built on it, so the list still appears
                                    // even if page 1 never succeeded.
                                    if (couponListBean.getData() != null) {
                                        couponLists.addAll(couponListBean.getData());
                                    }

                                    couponCollectRvAdapter = new CouponCollectRvAdapter(R.layout.item_coupon_collect, couponLists);
                                    rvCoupon.setAdapter(couponCollectRvAdapter);

                                }


                            }

                             // Sets the click listener again after each successful reply, so
                             // whichever adapter is current always has it.
                             couponCollectRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                    switch (view.getId()){

                                        case R.id.tv_collect:

                                            // Only a recflag of "0" sends a claim request with the
                                            // coupon's typeid; any other value takes the else
                                            // branch and opens MainActivity.
                                            if (couponLists.get(position).getRecflag().equals("0")){

                                                getCollectCoupon(couponLists.get(position).getTypeid());
                                            }else {
                                                //去使用 优惠券
                                                Bundle bundle=new Bundle();
                                                // The bundle asks MainActivity to show the tab whose
                                                // index is MainActivity.TAB_MENU.
                                                bundle.putInt("position",MainActivity.TAB_MENU);
                                                startActivity(MainActivity.class,bundle);

                                            }
                                            break;

                                    }


                                }
                            });



                        } else {

                            // On a non-200 code the server message is shown; for page 1 the
                            // content view replaces the loading view so the spinner does not stay
                            // up, while couponLists and the adapter keep their old rows.
                            RxToast.error(couponListBean.getMsg());
                            if (page == 1) {
                                statusView.showContentView();
                            }
                        }

                    }
                });


    }


    /**
     * 领取优惠券 接口
     * @param id
     */

    private void getCollectCoupon(String id) {

        // Posts the shop id and the coupon typeid; a reply status of "1" marks a successful claim.
        OkGo.<String>post(Constant.COUPON_COLLECT_URL)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("typeid", id)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        CommonBean couponChangeBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if (couponChangeBean.getStatus().equals("1")) {

                            RxToast.success("领取成功");
                            //刷新本页面

                            pageCurrent = 1;

                            // Reloads page 1 so the list restarts from the top and shows the
                            // server's state after the claim.
                            getCouponListData(1);
                        } else {
                            // On failure only the message is shown, and the list is left as it is.
                            RxToast.error(couponChangeBean.getMsg());
                        }

                    }
                });


    }


    @Override
    public void initEvent() {

        srlCoupon.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // pageCurrent advances before the request, and it is stepped back if the request
                // fails.
                pageCurrent++;

                getCouponListData(pageCurrent);
                // Closes the footer after one second, whether or not the request has finished by
                // then.
                srlCoupon.finishLoadMore(1000);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {


                // Resetting to 1 makes the next load-more ask for page 2, and makes any pending
                // rollback of an older page skip, since pageCurrent no longer equals that page.
                pageCurrent = 1;

                getCouponListData(pageCurrent);

                // As with load-more, the header closes after one second regardless of the reply.
                srlCoupon.finishRefresh(1000);

            }
        });


        tvMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens MyCouponActivity without extras.
                startActivity(MyCouponActivity.class);

            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes this screen.
                finish();
            }
        });


    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound to the fields above.
        return R.layout.activity_coupon_collection;
    }

}

/*
 * Shows one page-based list of activity goods inside a QingCangActivity and drives that activity's
 * shared SmartRefreshLayout, srf. On first load it sets up a vertical RecyclerView that does not
 * scroll, gets a fragment-scoped QingCangActivityVm, reads activityId from the arguments, starts
 * observing the view model's data and asks for page 1. refresh and loadMore only set pageCurrent
 * and send a request. Every result comes back through the observer in obList, which builds or
 * refills the adapter for page 1, appends for later pages, and ends the matching refresh or
 * load-more gesture. Row taps open goods details, and the plus and minus buttons post cart changes
 * and update that row in place.
 */
package com.zk.balddeliveryclient.activity.yanxuan.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.yanxuan.QingCangActivity;
import com.zk.balddeliveryclient.activity.yanxuan.vm.QingCangActivityVm;
import com.zk.balddeliveryclient.adapter.MoreLimitRvAdapter;
import com.zk.balddeliveryclient.base.LazyFragment;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.MoreLimitBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QingCangRvFragment extends LazyFragment {
    public static final String TAG = "QingCangRvFragment";

    private static final String ARG_TITLE = "title";
    private static final String ARG_ACTIVITY_ID = "activityId";

    RecyclerView rv;
    MoreLimitRvAdapter adapter;
    /**
     * Defaults to empty. newInstance also puts it into the arguments Bundle, from which it is read
     * back when the system re-creates the fragment with the no-argument constructor.
     */
    private String activityId = "";
    /**
     * Public and may be set from outside; onFirstLoad only creates a view model when this is still
     * null.
     */
    public QingCangActivityVm vm;
    /**
     * Rows asked for per page, and also the threshold that decides whether load-more stays enabled
     * after a page arrives.
     */
    public Integer pageSize = 10;
    /**
     * One-based page counter. It is raised before a load-more request and lowered again by
     * finishFailed if that page fails.
     */
    public Integer pageCurrent = 1;
    /**
     * Kept per fragment because srf belongs to the activity, so each fragment must reapply its own
     * flag when it becomes visible.
     */
    public boolean enableLoadMore = true;
    /**
     * Time of the last result that was handled, in epoch milliseconds, for obList's log.
     */
    Long pretime = 0L;

    public QingCangRvFragment() {
    }

    /**
     * Sets activityId directly. A fragment re-created by the system goes through the no-argument
     * constructor and gets the value from the arguments instead.
     */
    public QingCangRvFragment(String activityId) {

        this.activityId = activityId;
    }

    public static QingCangRvFragment newInstance(String title, String activityId) {
        QingCangRvFragment fragment = new QingCangRvFragment(activityId);
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_ACTIVITY_ID, activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "Fragment.onCreateView");
        return inflater.inflate(R.layout.fragment_qingcang_rv, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rv = view.findViewById(R.id.rv);
        // rv is looked up before the base call, so it is already set if the base class's
        // onViewCreated leads on to onFirstLoad, which uses it.
        super.onViewCreated(view, savedInstanceState);
    }

    public void refresh() {
        // Page 1 makes the observer refill the adapter instead of appending, and makes it finish a
        // refresh rather than a load-more.
        pageCurrent = 1;
        reqActGoodsList();
    }

    public void loadMore() {
        // Raised before sending. For example, going from page 2 asks for page 3, and a failed
        // result drops the counter back to 2.
        pageCurrent++;
        Log.d(TAG, "Fragment loadMore.." + "pageCurrent:" + pageCurrent);
        reqActGoodsList();
    }

    @Override
    protected void loadData() {
        Log.d(TAG, "Fragment loadData..");
        refresh();
    }

    @Override
    protected void onFragmentVisible() {
        Log.d(TAG, "Fragment变为可见");
        // srf is shared by every page of the activity, so the visible fragment puts back its own
        // last-known load-more state.
        getMyActivity().srf.setEnableLoadMore(enableLoadMore);
    }

    @Override
    protected void onFragmentInvisible() {
        Log.d(TAG, "Fragment变为不可见");
    }

    @Override
    protected void onFirstLoad() {
        Log.d(TAG, "Fragment首次加载");
        // Nested scrolling is off and the layout manager refuses to scroll vertically, so the list
        // never scrolls on its own and scrolling is left to its parent layout.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (vm == null) {
            // Scoped to this fragment, so each fragment instance has its own data LiveData and
            // sees only the pages it asked for.
            vm = new ViewModelProvider(this).get(QingCangActivityVm.class);
        }
        if (getArguments() != null) {
            // The argument overrides any value set by the constructor, and the current value is
            // kept when the key is missing.
            activityId = getArguments().getString(ARG_ACTIVITY_ID, activityId);
        }
        // The observer is attached before the first request is sent.
        obList();
        refresh();
    }


    public void reqActGoodsList() {
        // Until onFirstLoad has created the view model, calls from the activity to refresh or
        // loadMore send nothing, although loadMore has already raised pageCurrent.
        if (vm == null) {
            return;
        }
        vm.reqActGoodsList(pageCurrent, pageSize, activityId);
    }

    private void obList() {
        // Observed with the view's lifecycle, so results are only delivered while this fragment's
        // view exists.
        vm.data.observe(getViewLifecycleOwner(), result -> {
            Long nowTime = System.currentTimeMillis();
            Log.e(TAG, "obList...." + "nowTime:" + nowTime + "、nowTime-pretime=" + (nowTime - pretime));
            pretime = nowTime;
            // Success needs both the request wrapper and the parsed bean to be ok. Any other
            // result goes to finishFailed, which ends the gesture and rolls back the page.
            if (result.isOk() && result.getData() != null) {
                Log.e(TAG, "obList...." + "222222");
                MoreLimitBean bean = result.getData();
                if (!bean.isOk()) {
                    finishFailed();
                    return;
                }
                Log.e(TAG, "obList...." + "3" + "+pageCurrent:" + pageCurrent);
                List<MoreLimitBean.DataBean> recyData = bean.getData();

                // A full page suggests more may follow. With pageSize 10, a result of 10 rows
                // keeps load-more on and a result of 7 turns it off.
                enableLoadMore = recyData.size() >= pageSize;

                getMyActivity().srf.setEnableLoadMore(enableLoadMore);
                if (pageCurrent == 1) {
                    // The adapter and its listeners are created once. Later page-1 results only
                    // replace its data.
                    if (adapter == null) {
                        adapter = new MoreLimitRvAdapter(R.layout.item_more_limittime_goods, recyData, 0);
                        adapter.bindToRecyclerView(rv);


                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("spuid", recyData.get(position).getSpuid());
                            startActivity(GoodsDetailsActivity.class, bundle);
                        });


                        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                            // The item is read from the adapter's current data. The row's count
                            // and minus views are fetched by position so the request callbacks can
                            // update them in place.
                            MoreLimitBean.DataBean item = adapter.getData().get(position);
                            if (view.getId() == R.id.iv_add) {
                                TextView tv_num = (TextView) adapter.getViewByPosition(position, R.id.tv_num);
                                ImageView iv_sub = (ImageView) adapter1.getViewByPosition(position, R.id.iv_sub);
                                getAddGoods(item, tv_num, iv_sub);
                            } else if (view.getId() == R.id.iv_sub) {
                                TextView tv_num = (TextView) adapter.getViewByPosition(position, R.id.tv_num);
                                ImageView iv_sub = (ImageView) adapter1.getViewByPosition(position, R.id.iv_sub);
                                getSubGoods(item, tv_num, iv_sub);
                            }
                        });
                    } else {
                        adapter.replaceData(recyData);
                    }
                    getMyActivity().srf.finishRefresh();
                } else {
                    // Later pages are appended to what is already shown.
                    adapter.addData(recyData);
                    getMyActivity().srf.finishLoadMore();
                }
            } else {
                finishFailed();
            }
        });
    }

    /**
     * On page 1 the refresh is simply ended. On later pages the counter is lowered so the next
     * loadMore asks for the same page again; for example, a failed page 3 leaves pageCurrent at 2.
     */
    private void finishFailed() {
        if (pageCurrent == 1) {
            getMyActivity().srf.finishRefresh();
        } else {
            pageCurrent--;
            getMyActivity().srf.finishLoadMore();
        }
    }

    private QingCangActivity getMyActivity() {
        return (QingCangActivity) getActivity();
    }

    /**
     * Posts the item's skuid to add one to the cart. Status "1" or "3" counts as success: the
     * row's count and minus button are shown, the new carnum is written into the item so a rebind
     * shows it, and "1" is posted on EventBus. Status "3" also shows the server message, and any
     * other status shows only the message.
     */
    private void getAddGoods(MoreLimitBean.DataBean item, TextView tv_num, ImageView iv_sub) {
        OkGo.<String>post(Constant.CARD_LIST_ONEADD)
                .params("skuid", item.getSkuid()).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                CommonBean bean = gson.fromJson(response.body(), CommonBean.class);
                if ("1".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                    EventBus.getDefault().post("1");
                    if (tv_num.getVisibility() != View.VISIBLE) {
                        tv_num.setVisibility(View.VISIBLE);
                    }
                    if (iv_sub.getVisibility() != View.VISIBLE) {
                        iv_sub.setVisibility(View.VISIBLE);
                    }
                    int carnum = bean.getCarnum();
                    tv_num.setText(String.valueOf(carnum));
                    item.setCarnum(carnum);
                    if ("3".equals(bean.getStatus())) {
                        RxToast.showToast(getContext(), bean.getMsg(), 2);
                    }
                } else {
                    RxToast.showToast(getContext(), bean.getMsg(), 2);
                }
            }
        });
    }

    private void getSubGoods(MoreLimitBean.DataBean item, TextView tv_num, ImageView iv_sub) {
        OkGo.<String>post(Constant.CARD_LIST_ONESUB)
                .params("skuid", item.getSkuid()).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                // "1" is posted on EventBus for every successful HTTP response, before the status
                // is checked.
                EventBus.getDefault().post("1");
                Gson gson = new Gson();
                CommonBean bean = gson.fromJson(response.body(), CommonBean.class);
                if ("1".equals(bean.getStatus())) {
                    int carnum = bean.getCarnum();
                    // At zero the count and minus button are hidden with INVISIBLE, which keeps
                    // their space in the row layout.
                    if (carnum > 0) {
                        iv_sub.setVisibility(View.VISIBLE);
                        tv_num.setVisibility(View.VISIBLE);
                    } else {
                        iv_sub.setVisibility(View.INVISIBLE);
                        tv_num.setVisibility(View.INVISIBLE);
                    }
                    tv_num.setText(String.valueOf(carnum));
                    item.setCarnum(carnum);
                } else {
                    RxToast.error(bean.getMsg());
                }
            }
        });
    }
}

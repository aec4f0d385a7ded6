/*
 * Shows the user's feedback history as a paged list that can be filtered by feedback type and by
 * month. On start it asks for page 0 of the list, loads the feedback types for the filter menu and
 * posts a request that marks feedback as read. `pageCurrent`, `typeid` and `iDate` are shared
 * request state: pull-to-refresh, the type menu and the month dialog each change it, reset to page
 * 0 and call `reqFeedBack`, while load-more moves to the next page. Page 0 replaces the list and
 * builds a new adapter; later pages append to it.
 */
package com.zk.balddeliveryclient.activity.feedBack;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.view.round.RoundTextView;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.FeedBackActivity;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.DictBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.MenuDialog;
import com.zk.baselibrary.dialog.BaseDialog;
import com.zk.baselibrary.dialog.DateDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FeedbackIndexActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txQuestionBox)
    LinearLayout txQuestionBox;
    @BindView(R.id.txQuestion)
    RoundTextView txQuestion;
    @BindView(R.id.txTimeBox)
    LinearLayout txTimeBox;
    @BindView(R.id.txTime)
    RoundTextView txTime;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.btnFeedBack)
    RelativeLayout btnFeedBack;
    @BindView(R.id.srfIndex)
    SmartRefreshLayout srfIndex;
    @BindView(R.id.rvList)
    RecyclerView rvList;

    private FeedBackListAdapter feedBackListAdapter;

    /**
     * Month filter sent as "ctime"; empty means no month filter, otherwise a year and a two-digit
     * month joined by "-".
     */
    private String iDate = "";
    /**
     * Year and month used as the date dialog's defaults; 0 until the dialog is first opened or a
     * month is picked.
     */
    private int iyear = 0;
    private int imonth = 0;
    /**
     * Zero-based page index sent with each list request.
     */
    private int pageCurrent = 0;
    private int pageSize = 10;
    private String typeid = "";
    /**
     * Backing list handed to the adapter, so appending to it and notifying shows new pages.
     */
    private List<FeedBackBean.DataBean> feedBackList = new ArrayList<>();
    /**
     * Filled by getFeedbackType; entry 0 is a "全部类型" item whose empty id clears the type filter.
     */
    private List<DictBean.DataBean> dictData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_index;
    }

    @Override
    public void initView() {

        tvTitle.setText("反馈记录");
        llEmpty.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {
        // All three requests start at once, and their responses can arrive in any order.
        reqFeedBack();
        getFeedbackType();
        setFeedBackHadRead();
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(view -> finish());

        btnFeedBack.setOnClickListener(view -> {
            startActivity(FeedBackActivity.class);
        });

        srfIndex.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore (RefreshLayout refreshLayout) {
                // Advanced before the request; reqFeedBack's error handler rolls it back if this
                // page fails.
                pageCurrent++;
                reqFeedBack();
                // Closes the load-more indicator after 1000 ms even if no response has arrived by
                // then.
                srfIndex.finishLoadMore(1000);
            }

            @Override
            public void onRefresh (RefreshLayout refreshLayout) {
                // Refresh always starts again from the first page with the current filters.
                pageCurrent = 0;
                reqFeedBack();
                srfIndex.finishRefresh(1000);
            }
        });

        txQuestionBox.setOnClickListener(view -> {
            dialogType();
        });
        txTimeBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {


                // Seeds the dialog only until a month has been picked; after that it opens on the
                // last selection.
                if ("".equals(iDate)) {
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    // Calendar.MONTH counts from 0, so +1 makes March 3, the same numbering the
                    // dialog's month uses.
                    int month = calendar.get(Calendar.MONTH) + 1;


                    iyear = year;
                    imonth = month;
                    Log.e("iyear", iyear + "");
                    Log.e("imonth", imonth + "");

                }
                new DateDialog.Builder(FeedbackIndexActivity.this)

                        // 不选择天数
                        .setIgnoreDay()
                        // 设置默认日期
                        .setYear(iyear)
                        .setMonth(imonth)
                        .setListener(new DateDialog.OnListener() {
                            @Override
                            public void onSelected (BaseDialog dialog, int year, int month, int day) {
                                iyear = year;
                                imonth = month;
                                String mn = "";
                                // Pads single-digit months, so month 3 becomes "03" and iDate
                                // reads year + "-03"; the visible label keeps "3".
                                if (month < 10) {
                                    mn = "0" + month;
                                } else {
                                    mn = month + "";
                                }
                                txTime.setText(year + "年" + month + "月");
                                iDate = year + "-" + mn;
                                // A new month filter starts from page 0 again.
                                pageCurrent = 0;
                                reqFeedBack();
                            }


                        }).show().addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss (BaseDialog dialog) {
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    /**
     * Requests one page with the current type and month filters. Page 0 turns load-more back on,
     * since an earlier short page may have switched it off.
     */
    private void reqFeedBack () {
        if (pageCurrent == 0) {
            srfIndex.setEnableLoadMore(true);
        }
        // Kept so the error handler can tell whether the page that failed is still the current
        // one.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.GET_FEEDBACK_LIST)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .params("typeid", typeid)
                .params("ctime", iDate)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess (Response<String> response) {
                        FeedBackBean feedBackBean = new Gson().fromJson(response.body(), FeedBackBean.class);
                        List<FeedBackBean.DataBean> feedBackData = feedBackBean.getData();
                        // A page shorter than pageSize is the last one, e.g. 7 rows out of 10
                        // turns load-more off.
                        if (feedBackData.size() < pageSize) {
                            //如果加载的数据小于一页则不再加载
                            srfIndex.setEnableLoadMore(false);
                        }
                        llEmpty.setVisibility(View.GONE);
                        // Page 0 clears and refills the list, binds a fresh adapter to rvList and
                        // shows the empty view when nothing came back.
                        if (pageCurrent == 0) {
                            srfIndex.finishRefresh();

                            feedBackList.clear();
                            feedBackList.addAll(feedBackData);

                            feedBackListAdapter = new FeedBackListAdapter(R.layout.item_feedback, feedBackList);
                            feedBackListAdapter.bindToRecyclerView(rvList);


                            if (feedBackList.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages are added to the end of the same list and the existing
                            // adapter is refreshed.
                            srfIndex.finishLoadMore();
                            feedBackList.addAll(feedBackData);
                            feedBackListAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError (Response<String> response) {
                        super.onError(response);
                        // A failed later page is not counted, so the next load-more asks for it again.
                        if (requestedPage > 0 && pageCurrent == requestedPage) {
                            // Rolled back only while pageCurrent still matches the failed page, so
                            // a refresh or filter change made during the request, which sets it to
                            // 0, is left alone.
                            pageCurrent--;
                        }
                    }


                });
    }

    /**
     * Posts with no parameters and ignores the response body.
     */
    private void setFeedBackHadRead () {
        OkGo.<String>post(Constant.UP_FEEDBACK_LIST)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess (Response<String> response) {

                    }


                });
    }

    /**
     * Loads the feedback types for the filter menu; on status "1" it rebuilds dictData with the
     * "all types" entry first, otherwise it shows a network-error toast.
     */
    private void getFeedbackType () {
        OkGo.<String>post(Constant.GET_DICT)
                .params("keys", "feedbacktype")
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess (Response<String> response) {
                        DictBean dictBean = new Gson().fromJson(response.body(), DictBean.class);

                        if ("1".equals(dictBean.getStatus())) {

                            dictData.clear();

                            DictBean.DataBean dataBean = new DictBean.DataBean();
                            dataBean.setId("");
                            dataBean.setKey("");
                            dataBean.setName("全部类型");
                            dictData.add(dataBean);

                            dictData.addAll(dictBean.getData());


                        } else {
                            RxToast.error("网络错误");
                        }

                    }

                });
    }

    /**
     * Offers whatever dictData holds at the moment it opens, so the menu is empty if the type
     * request has not yet succeeded. Choosing an entry sets typeid from its id, where "" means all
     * types, and reloads from page 0.
     */
    private void dialogType () {
        new MenuDialog.Builder(this)
                .setGravity(Gravity.BOTTOM)
                // 设置取消按钮文本
                .setCancel("取消")
                .setList(dictData)

                // 设置点击事件监听
                .setListener(new MenuDialog.OnListener<DictBean.DataBean>() {
                    @Override
                    public void onSelected (com.zk.balddeliveryclient.weight.dialog.BaseDialog dialog, int position, DictBean.DataBean string) {
                        txQuestion.setText(string.getName());
                        typeid = string.getId();
                        pageCurrent = 0;
                        reqFeedBack();
                    }

                    @Override
                    public void onCancel (com.zk.balddeliveryclient.weight.dialog.BaseDialog dialog) {

                    }
                })
                .show();
    }

}

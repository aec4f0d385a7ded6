/*
 * Shows a shop's ledger list between a start date and an end date for one of two record kinds,
 * posting the range to one of two endpoints and filling a list and a total. initView sets the
 * default range from the first day of the current month to today. initEvent wires the two date
 * pickers, the kind menu and pull-to-refresh, and each of these leads into getResultLedgerData.
 * The strings lastDate and nowDate are the shared state, both in yyyy-MM-dd form. nowDate becomes
 * empty when the chosen start passes the end, which blocks fetching until a new end date is
 * picked.
 */
package com.zk.balddeliveryclient.activity.taizhang.fragment;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zk.balddeliveryclient.adapter.LedgerRvAdapter;
import com.zk.balddeliveryclient.base.BaseFragmentImp;
import com.zk.balddeliveryclient.bean.DictBean;
import com.zk.balddeliveryclient.bean.LedgerListBean;
import com.zk.balddeliveryclient.utils.DateUtil;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.UtilTool;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MenuDialog;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;
import com.zk.baselibrary.dialog.DateDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * 台账-账目明细Fragment
 * */
public class ResultLedgerFragment extends BaseFragmentImp {


    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTime2)
    TextView tvTime2;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.llType)
    LinearLayout llType;

    @BindView(R.id.rvLedger)
    RecyclerView rvLedger;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tvAmountType)
    TextView tvAmountType;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;

    /**
     * Recreated on each successful fetch with that response's rows.
     */
    private LedgerRvAdapter ledgerRvAdapter;
    /**
     * Start of the range in yyyy-MM-dd form; always a parseable date once initView has run.
     */
    private String lastDate;
    /**
     * End of the range in yyyy-MM-dd form, or empty when the user must pick a new end date.
     */
    private String nowDate;

    /**
     * Entries for the kind menu; the first entry's name is matched against tvType's text to choose
     * the order endpoint over the after-sale one.
     */
    private List<DictBean.DataBean> typeArr = new ArrayList<>();

    {
        // Instance initializer that fills typeArr with the two menu entries before any view code
        // reads it.
        DictBean.DataBean bean = new DictBean.DataBean();
        bean.setKey("下单");
        bean.setName("下单");
        DictBean.DataBean bean1 = new DictBean.DataBean();
        bean1.setName("售后");
        bean1.setName("售后");

        typeArr.add(bean);
        typeArr.add(bean1);
    }


    private StatusView statusView;

    @Override
    public void initView() {
        // The month pattern plus "-01" gives the first day of the current month, so the default
        // range runs from there to today.
        lastDate = DateUtil.getFormatDate(new Date(), "yyyy-MM") + "-01";
        nowDate = DateUtil.getFormatDate(new Date(), "yyyy-MM-dd");

        tvTime.setText(lastDate);
        tvTime2.setText(nowDate);
        tvType.setText(typeArr.get(0).getName());
        rvLedger.setNestedScrollingEnabled(false);
        // Vertical scrolling is turned off here and nested scrolling on the line above, so the
        // list never scrolls on its own and leaves scrolling to its parent.
        rvLedger.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Only refresh is used; onLoadMore is left empty.
        srf.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Error and empty pages are attached to nested_sv; both retry taps call autoRefresh, which
        // reaches onRefresh and refetches.
        statusView = StatusView.init(this, R.id.nested_sv);
        statusView.config(new StatusViewBuilder.Builder()
                //设置是否显示错误页
                .showErrorRetry(true)
                //设置错误点击事件
                .setOnErrorRetryClickListener(v -> srf.autoRefresh())
                //设置是否显示空态页
                .showEmptyRetry(true)
                //设置空态页点击事件
                .setOnEmptyRetryClickListener(v -> srf.autoRefresh())
                .build());
        // Relies on initView having set nowDate; the first load uses the default month-to-date
        // range.
        getResultLedgerData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reslut_ledger;
    }

    @Override
    public void initEvent() {
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the refresh header to close after 1500 ms even if no reply comes; a
                // successful reply may close it sooner.
                srf.finishRefresh(1500);
                getResultLedgerData();
            }
        });

        // Picking a kind only changes tvType's text; autoRefresh then refetches, and
        // getResultLedgerData reads the kind back from that text.
        llType.setOnClickListener(v -> new MenuDialog.Builder(getContext())
                .setGravity(Gravity.BOTTOM)
                .setCancel("取消")
                .setList(typeArr)
                .setListener(new MenuDialog.OnListener<DictBean.DataBean>() {

                    @Override
                    public void onSelected(BaseDialog dialog, int position, DictBean.DataBean bean) {
                        tvType.setText(bean.getName());
                        srf.autoRefresh();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show());

        tvTime.setOnClickListener(v -> {
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd"); //格式话类
            // lastDate is always yyyy-MM-dd here, so parsing presets the picker to the current
            // start.
            LocalDate ld = LocalDate.parse(lastDate, formatter); //日期格式话
            new DateDialog.Builder(getContext())
                    // 设置年份
                    .setYear(ld.getYear())
                    // 设置月份
                    .setMonth(ld.getMonthValue())
                    // 设置日期
                    .setDay(ld.getDayOfMonth())
                    .setListener(new DateDialog.OnListener() {
                        @Override
                        public void onSelected(com.zk.baselibrary.dialog.BaseDialog dialog, int year, int month, int day) {
                            // Pads month and day to two digits, e.g. month 3 and day 5 give
                            // "-03-05", because the yyyy-MM-dd formatter needs two-digit fields to
                            // parse the value back.
                            lastDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                            tvTime.setText(lastDate);
                            // Skips the comparison when nowDate is already empty; if the new start
                            // is after the end, the end is cleared and the label prompts for a new
                            // one instead of fetching.
                            if (nowDate.length() > 2) {
                                LocalDate ldLast = LocalDate.parse(lastDate, formatter);
                                LocalDate ldNow = LocalDate.parse(nowDate, formatter);
                                if (ldLast.isAfter(ldNow)) {
                                    nowDate = "";
                                    tvTime2.setText("选择截止日期");
                                    return;
                                }
                            }
                            getResultLedgerData();

                        }
                    }).show();
        });

        tvTime2.setOnClickListener(v -> {
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd"); //格式话类
            DateDialog.Builder builder = new DateDialog.Builder(getContext());
            // With no end date set, the picker opens on its own default.
            if (!UtilTool.isEmpty(nowDate)) {
                LocalDate ld = LocalDate.parse(nowDate, formatter); //日期格式话
                builder.setYear(ld.getYear()).setMonth(ld.getMonthValue()).setDay(ld.getDayOfMonth());
            }
            builder.setListener(new DateDialog.OnListener() {
                @Override
                public void onSelected(com.zk.baselibrary.dialog.BaseDialog dialog, int year, int month, int day) {
                    String dateTmp = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                    LocalDate ldLast = LocalDate.parse(lastDate, formatter);
                    LocalDate ldNow = LocalDate.parse(dateTmp, formatter);
                    // An end before the start is refused with a warning and nowDate keeps its old
                    // value; equal dates are allowed because isAfter is false for them.
                    if (ldLast.isAfter(ldNow)) {
                        RxToast.warning("开始日期不可大于截止日期");
                        return;
                    }
                    nowDate = dateTmp;
                    tvTime2.setText(nowDate);
                    getResultLedgerData();
                }
            }).show();
        });

    }

    private void getResultLedgerData() {
        // An empty nowDate means no end date is chosen, so the request is not sent.
        if (nowDate.length() < 2) {
            RxToast.warning("请选择截止日期");
            return;
        }
        // True when the shown kind is the first menu entry; this picks both the URL and the
        // total's label.
        boolean isOrder = typeArr.get(0).getName().equals(tvType.getText().toString());
        String url = isOrder ? Constant.GET_HISORDER_LIST : Constant.Get_History_Ser_List;
        tvAmountType.setText(isOrder ? "下单总金额：" : "售后总金额：");
        // Resets the total to ￥0 so a failed or empty response doesn't leave the previous total on
        // screen.
        tvOrderAmount.setText(String.format("￥%s", 0));
        // shopid comes from shared preferences; stime and etime are sent as the yyyy-MM-dd
        // strings.
        OkGo.<String>post(url)
                .params("shopid", SharedPreferUtils.getInstance().get(getActivity(), "shopid"))
                .params("stime", lastDate)
                .params("etime", nowDate)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LedgerListBean orders = new Gson().fromJson(response.body(), LedgerListBean.class);
                        srf.finishRefresh(true);
                        // Only status "1" counts as success; otherwise the server message is shown
                        // as an error toast and the empty page is displayed.
                        if ("1".equals(orders.getStatus())) {
                            // A null or zero-size list shows the empty page and leaves the total
                            // at ￥0.
                            if (orders.getData() != null && orders.getData().size() != 0) {
                                statusView.showContentView();
                                ledgerRvAdapter = new LedgerRvAdapter(R.layout.item_ledger_order, orders.getData());
                                rvLedger.setAdapter(ledgerRvAdapter);
                                String allamount = orders.getAllamount();
                                tvOrderAmount.setText(String.format("￥%s", allamount));
                            } else {
                                statusView.showEmptyView();
                            }
                        } else {
                            RxToast.error(orders.getMsg());
                            statusView.showEmptyView();
                        }
                    }
                });

    }

}

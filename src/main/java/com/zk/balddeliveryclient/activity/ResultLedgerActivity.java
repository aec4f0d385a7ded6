/*
 * Shows the ledger for a date range chosen on the calendar screen. The start and end dates arrive
 * as intent extras, and the range is shown in the header. A status view over the content frame
 * switches between loading, content and empty states. Loading posts the shop id and both dates to
 * the order-history endpoint. A reply with status "1" and at least one record fills the list and
 * the total amount, while an empty list or any other status shows the empty view. The error and
 * empty retry buttons both rerun the same request.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.LedgerRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.LedgerListBean;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.statusview.StatusView;
import com.zk.balddeliveryclient.weight.statusview.StatusViewBuilder;

public class ResultLedgerActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_ledger)
    RecyclerView rvLedger;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Range bounds in year.MM.dd form, as the calendar screen builds them; they are read from the
     * intent in initView and reused by every request.
     */
    private String lastDate;
    private String nowDate;

    private StatusView statusView;
    private LedgerRvAdapter ledgerRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        // Both extras must be present, because getResultLedgerData calls replace on them.
        lastDate = getIntent().getStringExtra("lastDate");
        nowDate = getIntent().getStringExtra("nowDate");

        tvTitle.setText("台账");

        // Shows the range as start-end, keeping the dotted form unchanged.
        tvTime.setText(lastDate + "-" + nowDate);

        rvLedger.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The status view wraps fl_content, so its loading, empty and error layouts replace the
        // list area.
        statusView = com.zk.balddeliveryclient.weight.statusview.StatusView.init(this, R.id.fl_content);

        statusView.config(new StatusViewBuilder.Builder()
                //点击重试监听
                .showErrorRetry(true)
                .setOnErrorRetryClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        getResultLedgerData();
                    }
                })
                .showEmptyRetry(true)
                .setOnEmptyRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getResultLedgerData();
                    }
                })
                .build());
        // Loading is shown only on first entry; the retry buttons call the request directly.
        statusView.showLoadingView();
        getResultLedgerData();
    }

    private void getResultLedgerData() {
        // Dots are swapped for dashes before sending, so year.MM.dd becomes year-MM-dd; the shop
        // id comes from shared preferences.
        OkGo.<String>post(Constant.GET_HISORDER_LIST)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("stime", lastDate.replace(".", "-"))
                .params("etime", nowDate.replace(".", "-"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LedgerListBean ledgerListBean = new Gson().fromJson(response.body(), LedgerListBean.class);
                        if (ledgerListBean.getStatus().equals("1")) {
                            // A null or empty data list counts as empty, and the total is set to
                            // zero instead of the server value.
                            if (ledgerListBean.getData() != null && ledgerListBean.getData().size() >= 1) {
                                statusView.showContentView();
                                // A new adapter is built on each successful load, so a retry
                                // replaces the old list entirely.
                                ledgerRvAdapter = new LedgerRvAdapter(R.layout.item_ledger_order, ledgerListBean.getData());
                                rvLedger.setAdapter(ledgerRvAdapter);
                                tvMoney.setText("￥:" + ledgerListBean.getAllamount());
                            } else {
                                statusView.showEmptyView();
                                tvMoney.setText("￥:0");
                            }
                        } else {
                            // Any status other than "1" shows the server message as an error toast
                            // and leaves the empty view with its retry button.
                            RxToast.error(ledgerListBean.getMsg());
                            statusView.showEmptyView();
                        }
                    }
                });
    }


    /**
     * The back button only closes this screen.
     */
    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reslut_ledger;
    }
}

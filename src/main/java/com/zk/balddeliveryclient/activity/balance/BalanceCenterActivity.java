/*
 * One POST with no parameters feeds the whole screen. The reply is parsed, checked for status "1"
 * with a non-null data object, and then the balance text, the empty hint and the list adapter are
 * all filled from it. Nothing is cached, and each successful load builds a fresh adapter.
 */
package com.zk.balddeliveryclient.activity.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.BalanceBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.text.DecimalFormat;

/**
 * 余额中心: the shop's balance and its changes (refunds in, order payments out), from MY_BALANCE.
 */
public class BalanceCenterActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_center;
    }

    @Override
    public void initView() {
        tvTitle.setText("余额中心");
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The reply is read as a raw string and parsed with Gson inside the callback, so a body
        // that is not JSON of BalanceBean's shape fails here.
        OkGo.<String>post(Constant.MY_BALANCE)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BalanceBean bean = new Gson().fromJson(response.body(), BalanceBean.class);
                        // Any status other than "1", or a missing data object, shows the server's
                        // msg and leaves the balance and list as they were.
                        if (!"1".equals(bean.getStatus()) || bean.getData() == null) {
                            RxToast.error(bean.getMsg());
                            return;
                        }
                        // The balance always shows two decimals, at least one integer digit and no
                        // grouping: 0.5 shows as 0.50, 12 as 12.00 and 1234.5 as 1234.50.
                        tvBalance.setText(new DecimalFormat("#0.00").format(bean.getData().getBalance()));
                        // The hint shows only for an empty record list; when there are records it
                        // is GONE so the list takes its place.
                        tvEmpty.setVisibility(bean.getData().getRecordList().isEmpty() ? View.VISIBLE : View.GONE);
                        // A new adapter over the bean's list is bound on every successful load,
                        // replacing any earlier one on rvRecord.
                        new BaseQuickAdapter<BalanceBean.RecordBean, BaseViewHolder>(R.layout.item_balance_record, bean.getData().getRecordList()) {
                            @Override
                            protected void convert(BaseViewHolder helper, BalanceBean.RecordBean item) {
                                // Money comes signed, e.g. "-21.50"; what comes in gets a "+".
                                String money = item.getMoney().startsWith("-") ? item.getMoney() : "+" + item.getMoney();
                                helper.setText(R.id.tx_memo, item.getMemo())
                                        .setText(R.id.tx_time, item.getCtime())
                                        .setText(R.id.tx_money, money);
                            }
                        }.bindToRecyclerView(rvRecord);
                    }
                });
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
    }
}

/*
 * Centered popup with two tabs, prize records and purchase records, sharing one list and one
 * adapter. Opening it loads the prize records. Each tab's first selection fetches that record type
 * from the server, tags every item with the adapter's row type and caches the result. Later
 * switches copy the cached list back into the shared list instead of fetching again. Whichever
 * response arrives first creates and binds the adapter; later ones only notify it.
 */
package com.zk.balddeliveryclient.activity.raffle.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.raffle.adapter.RafflePrizeOrderAdapter;
import com.zk.balddeliveryclient.activity.raffle.bean.RafflePrizeOrderBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;
import java.util.List;

public class RaffleDetailPopup extends CenterPopupView {

    /**
     * 0 means the prize tab is shown and 1 the purchase tab; it starts at 0 because onCreate loads
     * prizes.
     */
    private int tabIndex = 0;
    TextView tvPrizes,tvOrders,txHead1,txHead2,txHead3;
    RecyclerView rvList;
    LinearLayout llEmpty;
    ImageView ivClose;
    /**
     * The list the adapter reads. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same instance.
     */
    List<RafflePrizeOrderBean.DataBean> itemList = new ArrayList<>();
    /**
     * Stay null until their first successful response. Null is what triggers a fetch on tab
     * switch.
     */
    List<RafflePrizeOrderBean.DataBean> prizeList;
    List<RafflePrizeOrderBean.DataBean> orderList;
    RafflePrizeOrderAdapter rafflePrizeOrderAdapter;
    private int pageCurrent = 1;
    /**
     * One large page stands in for paging; pageCurrent never changes, so only the first 999
     * records are requested.
     */
    private int pageSize = 999;
    public RaffleDetailPopup(@NonNull Context context) {
        super(context);
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        tvPrizes = findViewById(R.id.tvPrizes);
        tvOrders = findViewById(R.id.tvOrders);
        txHead1 = findViewById(R.id.txHead1);
        txHead2 = findViewById(R.id.txHead2);
        txHead3 = findViewById(R.id.txHead3);
        rvList = findViewById(R.id.rvList);
        llEmpty = findViewById(R.id.llEmpty);
        ivClose = findViewById(R.id.ivClose);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Hidden until a response shows whether the list is empty.
        llEmpty.setVisibility(GONE);
        initEvent();
        initData();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_raffle_detail;
    }

    private void initEvent() {
        //奖品记录
        tvPrizes.setOnClickListener(view ->{
            // Reselecting the active tab does nothing, so it neither restyles nor reloads.
            if (tabIndex == 0)return;
            tabIndex = 0;
            tvPrizes.setTextColor(Color.parseColor("#8A0000"));
            tvOrders.setTextColor(Color.parseColor("#ffa7481d"));
            tvPrizes.setTextSize(21);
            tvOrders.setTextSize(18);
            tvPrizes.getPaint().setFakeBoldText(true);
            tvOrders.getPaint().setFakeBoldText(false);
            txHead1.setText("获得时间");
            txHead2.setText("奖品名称");
            txHead3.setText("领取状态");
            if (prizeList == null){
                getPrizeRecord();
            }else {
                itemList.clear();
                itemList.addAll(prizeList);
                // Only the fetch path updates llEmpty, so switching to a cached tab keeps the
                // empty view state from the last response.
                rafflePrizeOrderAdapter.notifyDataSetChanged();
            }
        });
        //消费记录
        tvOrders.setOnClickListener(view ->{
            if (tabIndex == 1)return;
            tabIndex = 1;
            tvOrders.setTextColor(Color.parseColor("#8A0000"));
            tvPrizes.setTextColor(Color.parseColor("#ffa7481d"));
            tvOrders.setTextSize(21);
            tvPrizes.setTextSize(18);
            tvOrders.getPaint().setFakeBoldText(true);
            tvPrizes.getPaint().setFakeBoldText(false);
            txHead1.setText("时间");
            txHead2.setText("价格");
            txHead3.setText("抽奖次数");
            if (orderList == null){
                getOrderRecord();
            }else {
                itemList.clear();
                itemList.addAll(orderList);
                rafflePrizeOrderAdapter.notifyDataSetChanged();
            }
        });
        ivClose.setOnClickListener(view -> dismiss());
    }

    private void initData() {
        getPrizeRecord();
    }
    //获取礼物记录列表
    private void getPrizeRecord() {
        // Posts the page request; the callback parses the body, caches it in prizeList and shows
        // it.
        OkGo.<String>post(Constant.Get_Draw_RecordPage)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .execute(new StringStatusCallBack(){
                    @Override
                    public void onSuccess(@SuppressLint("SupportAnnotationUsage") Response<String> response) {
                        RafflePrizeOrderBean licensePicBean = new Gson().fromJson(response.body(), RafflePrizeOrderBean.class);
                        prizeList = licensePicBean.getData();
                        // Type 0 makes the adapter fill the row with ctime, prize name and claim
                        // status.
                        for (RafflePrizeOrderBean.DataBean item : prizeList) {
                            item.setItemType(0);
                        }
                        itemList.clear();
                        itemList.addAll(prizeList);
                        // The adapter exists only after the first response of either kind, so
                        // whichever request returns first binds it to rvList.
                        if (rafflePrizeOrderAdapter == null) {
                            rafflePrizeOrderAdapter = new RafflePrizeOrderAdapter(R.layout.item_raffle_prize_record,itemList);
                            rafflePrizeOrderAdapter.bindToRecyclerView(rvList);
                        } else {
                            rafflePrizeOrderAdapter.notifyDataSetChanged();
                        }
                        if (itemList.size() == 0) {
                            llEmpty.setVisibility(VISIBLE);
                        } else {
                            llEmpty.setVisibility(GONE);
                        }
                    }
                });
    }
    //获取消费记录列表
    private void getOrderRecord() {
        // Same flow as getPrizeRecord, but against the purchase-record endpoint, caching in
        // orderList.
        OkGo.<String>post(Constant.Get_Order_RecordPage)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .execute(new StringStatusCallBack(){
                    @Override
                    public void onSuccess(@SuppressLint("SupportAnnotationUsage") Response<String> response) {
                        RafflePrizeOrderBean licensePicBean = new Gson().fromJson(response.body(), RafflePrizeOrderBean.class);
                        orderList = licensePicBean.getData();
                        // Type 1 makes the adapter show pay time, amount and draw count instead of
                        // prize fields.
                        for (RafflePrizeOrderBean.DataBean item : orderList) {
                            item.setItemType(1);
                        }
                        itemList.clear();
                        itemList.addAll(orderList);
                        if (rafflePrizeOrderAdapter == null) {
                            rafflePrizeOrderAdapter = new RafflePrizeOrderAdapter(R.layout.item_raffle_prize_record,itemList);
                            rafflePrizeOrderAdapter.bindToRecyclerView(rvList);
                        } else {
                            rafflePrizeOrderAdapter.notifyDataSetChanged();
                        }
                        if (itemList.size() == 0) {
                            llEmpty.setVisibility(VISIBLE);
                        } else {
                            llEmpty.setVisibility(GONE);
                        }
                    }
                });
    }
}

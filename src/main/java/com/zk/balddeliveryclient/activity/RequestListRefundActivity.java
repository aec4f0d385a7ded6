/*
 * Shows one order's goods and details so the user can pick lines for a refund, then hands the
 * picked lines to the refund request screen. initView reads the order id from the launching
 * intent. initData posts that id to the server and, on a status of "1", sets each goods line's
 * check state, builds the list adapter and fills the detail fields. initEvent wires the back,
 * apply and select-all controls. The adapter and order bean stay null until that response arrives,
 * which is why the apply and select-all handlers test the adapter first. Check states are strings:
 * "0" unchecked, "1" checked, "-1" set on lines locked by the rules in initData.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.OrderRefundRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestListRefundActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.rv_order)
    MyRecyclerView rvOrder;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.txMchTitle)
    TextView txMchTitle;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_post_name)
    LinearLayout llPostName;
    @BindView(R.id.ll_post_line)
    LinearLayout llPostLine;
    @BindView(R.id.rl_apply_refund)
    RelativeLayout rlApplyRefund;
    @BindView(R.id.cb_goods_card)
    CheckBox cb_goods_card;

    OrderDetailsBean orderDetailsBean; //订单详情bean

    private OrderRefundRvAdapter confirmOrderRvAdapter;//退款商品适配器

    /**
     * Order id from the intent extra "id"; sent with the detail request and passed on as both
     * "orderid" and "serid".
     */
    private String orderid;
    /**
     * Lines of the loaded order; their check states are written before the adapter is built from
     * the bean's goods data.
     */
    private List<OrderDetailsBean.GoodsdataBean> goodsdata;
    /**
     * Holds "0" or "1" and flips only on taps of the page-level box, independent of per-row taps.
     */
    private String checkBoxState = "0"; // 用来记录是否选中状态
    /**
     * Counts goods lines, not quantities: two lines of 3 and 5 items give 2 here and 8 in
     * goodsNum.
     */
    private int skuNum = 0; //记录SKU的
    private int goodsNum = 0; //记录商品的数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制竖屏
    }

    @Override
    public void initView() {
        tvTitle.setText("申请退款");
        orderid = getIntent().getStringExtra("id");
        rvOrder.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //列表自身不滚动
                return false;
            }
        });
    }

    @Override
    public void initData() {
        //订单详情
        OkGo.<String>post(Constant.GET_ORDER_BYID)
                .params("orderid", orderid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        orderDetailsBean = gson.fromJson(response.body(), OrderDetailsBean.class);
                        // Only a status of "1" fills the screen; any other status just shows the
                        // server's message as an error toast.
                        if("1".equals(orderDetailsBean.getStatus())){
                            goodsdata = orderDetailsBean.getGoodsdata();
                            skuNum = goodsdata.size();

                            for (int i = 0; i < goodsdata.size(); i++) {
                                OrderDetailsBean.GoodsdataBean goodsdataBean = goodsdata.get(i);
                                goodsNum+=goodsdataBean.getNum();
                                // Every line starts unchecked and selectable; the rules below may
                                // lock it as "-1".
                                goodsdataBean.setCheckState("0");

                                //如果退货截止时间已到同时排除补单
                                long alreadyDay =( goodsdataBean.getNowtime()-goodsdataBean.getFinishtime())/(1000*60*60*24);
                                String checkflag = goodsdataBean.getCheckflag();

                                // alreadyDay is whole days since the line's finish time, truncated
                                // by integer division. A gap of 302,400,000 ms (3.5 days) gives 3,
                                // which with a bakdaynum of 3 counts as past the deadline. Past
                                // it, only lines whose isser is "0" are locked; the others keep
                                // "0".
                                if(alreadyDay>=goodsdataBean.getBakdaynum()){
                                    if("0".equals(goodsdataBean.getIsser())){
                                        goodsdataBean.setCheckState("-1");
                                    }
                                }else{
                                    // Within the deadline, any non-null checkflag locks the line;
                                    // a null checkflag leaves it selectable.
                                    if(checkflag!=null){

                                        goodsdataBean.setCheckState("-1");

                                        String finishflag = goodsdataBean.getFinishflag();
                                        switch (checkflag){
                                            // Only checkflag "2" can reopen a line: a finishflag
                                            // other than "0", "1" or "2", null included, sets it
                                            // back to "0". Every other checkflag value stays
                                            // locked.
                                            case "2":
                                                //finishflag 不是 0、1、2 时恢复为可选
                                                if (!"0".equals(finishflag) && !"1".equals(finishflag)
                                                        && !"2".equals(finishflag)) {
                                                    goodsdataBean.setCheckState("0");
                                                }
                                                break;
                                        }

                                    }
                                }
                            }

                            // Built only after all check states are set, so the first draw already
                            // shows the locks.
                            confirmOrderRvAdapter = new OrderRefundRvAdapter(R.layout.item_refund_goods, orderDetailsBean.getGoodsdata() , orderDetailsBean.getService());
                            // bindToRecyclerView gives the adapter its RecyclerView, which
                            // getViewByPosition in the click handler below depends on; setAdapter
                            // then sets the same adapter on rvOrder again.
                            confirmOrderRvAdapter.bindToRecyclerView(rvOrder);
                            rvOrder.setAdapter(confirmOrderRvAdapter);

                            OrderDetailsBean.DataBean data = orderDetailsBean.getData();
                            //订单标题
                            String abbreviation = data.getAbbreviation();
                            // The merchant title row is shown only for a non-null, non-empty
                            // abbreviation; otherwise it is removed from the layout.
                            if(abbreviation!=null && abbreviation.length()>0){
                                txMchTitle.setText(abbreviation);
                                txMchTitle.setVisibility(View.VISIBLE);
                            }else{
                                txMchTitle.setVisibility(View.GONE);
                            }

                            tvGoodsNum.setText("共"+data.getTotalnum()+"件商品 小计 ");
                            tvMoney.setText("¥"+data.getAmount());
                            tvReceiveName.setText(data.getReceiver());
                            tvMobile.setText(data.getMobile());
                            tvReceiveAddress.setText(data.getShopaddress());
                            tvShopName.setText(data.getShopname());

                            // On this screen the post rows are always hidden and the pay and
                            // finish time rows are always shown.
                            llPostLine.setVisibility(View.GONE);
                            llPostName.setVisibility(View.GONE);
                            llPayTime.setVisibility(View.VISIBLE);
                            llFinishTime.setVisibility(View.VISIBLE);

                            // Times are epoch milliseconds, formatted with RxTimeTool's default
                            // pattern.
                            tvOverTime.setText(RxTimeTool.milliseconds2String(data.getFinishtime()));
                            tvPayTime.setText(RxTimeTool.milliseconds2String(data.getPaytime()));

                            tvOrderNo.setText(data.getOrderno());
                            tvSubmitTime.setText(RxTimeTool.milliseconds2String(data.getCtime()));
                            tvMemo.setText(data.getMemo());

                            // The switch reacts only to taps on a row's checkbox id; any other
                            // child view does nothing.
                            confirmOrderRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()){
                                        case R.id.cb_goods_card:
                                            List<OrderDetailsBean.GoodsdataBean> data1 = confirmOrderRvAdapter.getAdapterData();

                                            //切换当前商品的选中状态
                                            String checkState = data1.get(position).getCheckState();
                                            // Any state other than "0" becomes "0" here, so
                                            // tapping a checked row clears it.
                                            if("0".equals(checkState)){
                                                data1.get(position).setCheckState("1");
                                            }else{
                                                data1.get(position).setCheckState("0");
                                            }

                                            // flag stays true only when no non-free line is left
                                            // at "0"; meanwhile free lines (isfree "1") still at
                                            // "0" are collected. Locked "-1" lines count as
                                            // neither. Example: paid line A and free line B are
                                            // both "0"; tapping A sets A to "1", the scan finds
                                            // only B, so B gets checked too. Unchecking a paid
                                            // line never unchecks free lines.
                                            boolean flag = true;
                                            //当非赠送商品都选中时，未选中的赠送商品也选中
                                            // 记录下未选中赠送商品的位置
                                            ArrayList<Integer> postion = new ArrayList<>();
                                            for (int i = 0; i < data1.size(); i++) {
                                                OrderDetailsBean.GoodsdataBean goodsdataBean = data1.get(i);
                                                if("0".equals(goodsdataBean.getCheckState())){
                                                    if(!"1".equals(goodsdataBean.getIsfree())){
                                                        if(flag){
                                                            flag=false; // 还有未选中的非赠送商品
                                                        }
                                                    }else{
                                                        postion.add(i);
                                                    }
                                                }
                                            }

                                            // 非赠送都选中后，赠送商品才选中
                                            if(flag){
                                                // The adapter is not notified here, so each free
                                                // row's checkbox is ticked directly to match its new
                                                // state.
                                                for (int i : postion) {
                                                    data1.get(i).setCheckState("1");
                                                    // 直接更新勾选框
                                                    CheckBox cb_goods_card = (CheckBox) adapter.getViewByPosition(i, R.id.cb_goods_card);
                                                    cb_goods_card.setChecked(true);
                                                }
                                            }

                                            break;
                                    }
                                }
                            });


                        }else{
                            RxToast.error(orderDetailsBean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlApplyRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the order has loaded do nothing.
                if (confirmOrderRvAdapter == null) {
                    return;
                }
                // Which lines count as selected is decided by the adapter.
                List<OrderDetailsBean.GoodsdataBean> selectedSkuData = confirmOrderRvAdapter.getSeletedSkuData();
                if(selectedSkuData.size()==0){
                    RxToast.showToastShort("暂无售后商品");
                }else{
                    Bundle bundle = new Bundle();
                    // The cast requires the adapter's returned list to be Serializable at runtime;
                    // otherwise it throws ClassCastException.
                    bundle.putSerializable("data",(Serializable)selectedSkuData);
                    bundle.putString("orderid", orderid);
                    bundle.putString("serid", orderid);
                    bundle.putString("skuNum", String.valueOf(skuNum));
                    bundle.putString("goodsNum", String.valueOf(goodsNum));
                    // The abbreviation is passed as is, even when null or empty.
                    bundle.putString("abbreviation",orderDetailsBean.getData().getAbbreviation());
                    bundle.putString("type","1");
                    startActivity(RequestRefundActivity.class,bundle);
                }
            }
        });

        cb_goods_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the order loads, the tap is undone, so the box stays unchecked and
                // checkBoxState stays "0".
                if (confirmOrderRvAdapter == null) {
                    cb_goods_card.setChecked(false);
                    return;
                }
                // The toggle follows checkBoxState rather than isChecked(), so the box and the
                // rows stay in step only while every change goes through this handler.
                if("0".equals(checkBoxState)){
                    checkBoxState = "1";
                    confirmOrderRvAdapter.selectAllGoods(true);
                }else{
                    checkBoxState = "0";
                    confirmOrderRvAdapter.selectAllGoods(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_request;
    }
}

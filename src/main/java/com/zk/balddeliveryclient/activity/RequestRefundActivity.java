/*
 * Builds an after-sale request from the goods handed in by the previous screen, and posts it.
 * initView reads the extras and fills two lists: the goods, whose rows hold the number to return,
 * and the uploaded photo URLs. Photos are picked, uploaded one by one, and their URLs added as the
 * uploads finish. submit joins the URLs and serialises the goods rows, then posts to the new or
 * the edit endpoint chosen by type. After success an edit closes back to the list, and a new
 * request moves on to RefundActivity.
 */
package com.zk.balddeliveryclient.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.OrderImgRvAdapter;
import com.zk.balddeliveryclient.adapter.RequestRefundAapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.OrderDetailsBean;
import com.zk.balddeliveryclient.utils.QiniuUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后: the goods picked in RequestListRefundActivity with the number to return of each, the
 * reason, whether the goods go back, and up to three photos. Type "1" files a new request for the
 * order, type "2" sends a rejected request (serid) again.
 */
public class RequestRefundActivity extends BaseActivityImp {

    /**
     * Ties the picker launched from ivAddImg to onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Cap on photos. The add button refuses at this count, and the picker may select only what
     * remains.
     */
    private static final int MAX_IMG = 3;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txMchTitle)
    TextView txMchTitle;
    @BindView(R.id.tv_refund_count)
    TextView tvRefundCount;
    @BindView(R.id.rv_goods)
    MyRecyclerView rvGoods;
    @BindView(R.id.cb_back)
    CheckBox cbBack;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private RequestRefundAapter requestRefundAapter;
    private OrderImgRvAdapter orderImgRvAdapter;
    private List<OrderDetailsBean.GoodsdataBean> goodsList;
    /**
     * URLs of uploaded photos. This list is also orderImgRvAdapter's data, so adding here and
     * notifying shows them.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * Order number from the extras, sent back as orderid.
     */
    private String orderid;
    /**
     * Present only when a rejected request is sent again.
     */
    private String serid;
    /**
     * "2" selects the edit endpoint and closing on success; anything else files a new request.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_refund;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        tvTitle.setText("申请售后");
        Bundle bundle = getIntent().getExtras();
        goodsList = (List<OrderDetailsBean.GoodsdataBean>) bundle.getSerializable("data");
        orderid = bundle.getString("orderid");
        serid = bundle.getString("serid");
        type = bundle.getString("type");
        txMchTitle.setText(bundle.getString("abbreviation"));
        // skuNum and goodsNum count the whole order; they come only with a new request.
        if (bundle.getString("skuNum") != null) {
            // Example: skuNum "5", goodsNum "12" and two picked goods give 订单共5种12件商品，已选2种.
            tvRefundCount.setText("订单共" + bundle.getString("skuNum") + "种" + bundle.getString("goodsNum")
                    + "件商品，已选" + goodsList.size() + "种");
        }

        // The goods list cannot scroll by itself, so it lays out in full inside the page.
        rvGoods.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        requestRefundAapter = new RequestRefundAapter(R.layout.item_request_refund, goodsList);
        // Binding the adapter to the RecyclerView lets the click handler find a row's count view
        // with getViewByPosition.
        requestRefundAapter.bindToRecyclerView(rvGoods);
        rvGoods.setAdapter(requestRefundAapter);

        rvImg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        orderImgRvAdapter = new OrderImgRvAdapter(R.layout.item_order_img, imgs);
        rvImg.setAdapter(orderImgRvAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        // The number to return of a line runs from 1 to the number bought (selectNum, set when
        // the row is bound); the row's tv_goods_num holds it until submit reads it back.
        requestRefundAapter.setOnItemChildClickListener((adapter, view, position) -> {
            TextView tvNum = (TextView) adapter.getViewByPosition(position, R.id.tv_goods_num);
            // Example: with selectNum 3 and 3 shown, tapping add shows the toast and writes 3
            // back. With 1 shown, tapping minus leaves 1.
            int num = Integer.parseInt(tvNum.getText().toString());
            if (view.getId() == R.id.iv_sub) {
                if (num > 1) {
                    num--;
                }
            } else if (view.getId() == R.id.iv_num_add) {
                if (num < goodsList.get(position).getSelectNum()) {
                    num++;
                } else {
                    RxToast.showToastShort("不能超过购买数量");
                }
            }
            tvNum.setText(String.valueOf(num));
        });
        ivAddImg.setOnClickListener(v -> {
            // Only finished uploads count here, since imgs grows only when an upload succeeds.
            if (imgs.size() >= MAX_IMG) {
                RxToast.showToastShort("最多上传" + MAX_IMG + "张图片");
                return;
            }
            // Example: with one photo uploaded, at most two more can be picked.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .maxSelectable(MAX_IMG - imgs.size())
                    .imageEngine(new GlideEngine())
                    .forResult(REQUEST_CODE_CHOOSE);
        });
        tvSubmit.setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CHOOSE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Each picked file starts its own upload. The URLs land in imgs in the order the uploads
        // finish, not the order they were picked.
        for (String path : Matisse.obtainPathResult(data)) {
            QiniuUtils.from(this).queueToDir(new File(path), QiniuUtils.Dir_Order_Ser, new QiniuUtils.UploadListener() {
                @Override
                public void onSuccess(File image, String image_url) {
                    // The add and the notify are posted to the main thread together, so the
                    // adapter sees the list change where it draws.
                    runOnUiThread(() -> {
                        imgs.add(image_url);
                        orderImgRvAdapter.notifyDataSetChanged();
                    });
                }

                @Override
                public void onError(int errorCode) {
                    // A failed upload drops only that photo; the others still upload.
                    runOnUiThread(() -> RxToast.error("图片上传失败"));
                }
            });
        }
    }

    private void submit() {
        String reason = etReason.getText().toString().trim();
        // The reason is the only required field. Submitting with no photos and the starting counts
        // is allowed.
        if (reason.isEmpty()) {
            RxToast.showToastShort("请填写售后原因");
            return;
        }
        // Type "2" posts to the edit endpoint and anything else to a new request. serid is sent
        // either way.
        OkGo.<String>post("2".equals(type) ? Constant.GET_ORDER_REFUND_EDIT : Constant.GET_ORDER_REFUND)
                .params("orderid", orderid)
                .params("serid", serid)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("memo", reason)
                .params("isback", cbBack.isChecked() ? "1" : "0")
                .params("imgs", TextUtils.join(";", imgs))
                .params("goods", new Gson().toJson(requestRefundAapter.getAllData()))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(commonBean.getStatus())) {
                            RxToast.success(commonBean.getMsg());
                            // An edit came from RefundActivity, which reloads page 1 on return, so
                            // finishing is enough. A new request goes on to RefundActivity through
                            // startThenKill.
                            if ("2".equals(type)) {
                                finish();
                            } else {
                                startThenKill(RefundActivity.class);
                            }
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }
                });
    }
}

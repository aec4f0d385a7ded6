/*
 * Shows one product's details and lets the user pick a SKU, add it to the cart or to a list of
 * frequently bought goods, book custom goods by phone, and share a QR-code card through WeChat.
 * initView reads the goods id from the intent, and initData fires the detail and delivery-time
 * requests. The detail callback fills the views and records the selected SKU's fields (skuid, sku,
 * price, unitname), which the cart request and the share card later read. The share path runs
 * share tap → getShareErWeiMa → getGeneratQRCode → getShowShareDialog, with each step started from
 * the previous network callback. carnum and oftenlistnum are changed by callbacks and read by
 * click handlers.
 */
package com.zk.balddeliveryclient.activity;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.stx.xhb.xbanner.XBanner;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.GoodsSkuRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CardNumBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.GoodsDetailsBean;
import com.zk.balddeliveryclient.bean.PostTimeBean;
import com.zk.balddeliveryclient.bean.ShareWxErWeiMaBean;
import com.zk.balddeliveryclient.constant.Constant;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.Util;
import com.zk.balddeliveryclient.utils.Utils;
import com.zk.balddeliveryclient.weight.CountDownTimeTextView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情页
 */
public class GoodsDetailsActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_old_money)
    TextView tvOldMoney;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    @BindView(R.id.rv_sku)
    RecyclerView rvSku;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_timer)
    CountDownTimeTextView tvTimer;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;
    /**
     * Read from the "goodsid" intent extra in initView. It is sent with the detail, list-add,
     * cart-add and share requests, so it stays null if the extra is missing.
     */
    public String goodsid;
    private GoodsSkuRvAdapter goodsSkuRvAdapter;
    /**
     * Id of the SKU currently chosen. It is set to the first SKU when details load and replaced on
     * each SKU tap. getAddGoodsCard reads it when the button is clicked, not when the listener is
     * attached.
     */
    private String skuid;
    @BindView(R.id.tv_goods_activity)
    TextView tvGoodsActivity;
    @BindView(R.id.tv_activity_content)
    TextView tvActivityContent;
    @BindView(R.id.ll_all_activity)
    LinearLayout llAllActivity;
    /**
     * Parsed detail response, kept so the phone-booking click can read the mobile number when it
     * happens.
     */
    private GoodsDetailsBean goodsDetailsBean;
    /**
     * Product-level promotion flag copied from the detail response. It starts as an empty string,
     * so it holds that value until the response arrives.
     */
    private String ispromote = "";
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    /**
     * Price shown on the share card. For custom goods (grouptype "2") it is set to "", so
     * getShowShareDialog shows its booking text instead of price/unit.
     */
    private String price;
    @BindView(R.id.ll_common)
    LinearLayout llCommon;
    /**
     * Zero means the goods are not yet on the frequently-bought list. The list row's click only
     * sends an add request when this is 0, and a successful add sets it to 1, so a second tap does
     * nothing.
     */
    private int oftenlistnum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    /**
     * Cart count taken from the detail response (or from getCardDataNum). After that it is only
     * raised locally by one per successful add, with no re-fetch.
     */
    private int carnum;
    /**
     * Share-dialog builder, kept as a field so the share icon can dismiss an open dialog before
     * fetching a new QR code. The dialog's own click handlers read this field at click time, so
     * they act on the builder most recently assigned.
     */
    private BaseDialog.Builder builder;
    private String unitname;
    private String sku;
    /**
     * Main image URL. The banner falls back to it when the gallery has no usable entries, and the
     * share card shows it.
     */
    private String goods_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ButterKnife初始化
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }


    @Override
    public void initView() {
        goodsid = getIntent().getStringExtra("goodsid");
        // The SKU list scrolls horizontally, one chip per SKU.
        rvSku.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void initData() {
        // The two requests run independently and may complete in either order. Each one updates
        // different views.
        getGoodDetails();
        getPostTime();
    }

    /**
     * Fetches the cart item count for the stored shop id. Status "1" counts as success; any other
     * status shows the server message as an error toast. A positive count is stored in carnum and
     * appended to the button label, e.g. data 3 gives a label ending "(3)". Zero or less leaves
     * the plain label and keeps the old carnum.
     */
    private void getCardDataNum() {
        PostRequest<String> request = OkGo.post(Constant.GET_CARD_GOODSNUM);
        request.params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"));
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                CardNumBean cardNumBean = gson.fromJson(response.body(), CardNumBean.class);
                if (cardNumBean.getStatus().equals("1")) {
                    if (cardNumBean.getData() > 0) {
                        carnum = cardNumBean.getData();
                        tvAddCard.setText("查看购物车(" + carnum + ")");
                    } else {
                        tvAddCard.setText("查看购物车");
                    }
                } else {
                    RxToast.error(cardNumBean.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the delivery time for the shop and writes posttime into a fixed sentence in
     * tvPostTime. Unlike the other requests, this callback reads no status field.
     */
    private void getPostTime() {
        PostRequest<String> request = OkGo.post(Constant.POST_POSTDAY);
        request.params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Logs the raw response body before parsing.
                Log.e("sss", "onSuccess: --->" + response.body());
                Gson gson = new Gson();
                PostTimeBean postTimeBean = gson.fromJson(response.body(), PostTimeBean.class);
                tvPostTime.setText("现在下单，预计明日" + postTimeBean.getPosttime() + "前送达");
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getGoodDetails() {
        // Loads the product for goodsid and the shop id, then does all page setup inside the
        // success callback: layout for custom or regular goods, list and cart badges, banner,
        // detail images, and SKU pricing.
        PostRequest<String> request = OkGo.post(Constant.GET_GOODSBYID);
        request.params("goodsid", goodsid);
        request.params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                goodsDetailsBean = gson.fromJson(response.body(), GoodsDetailsBean.class);
                // Only status "1" fills the page; any other status shows the server message.
                if (goodsDetailsBean.getStatus().equals("1")) {
                    // With a successful status but no data, the callback stops and the views keep
                    // their layout defaults.
                    if (goodsDetailsBean.getData() == null)
                        return;
                    ispromote = goodsDetailsBean.getData().getIspromote();
                    // grouptype "2" marks goods that cannot be added to the cart. SKU, activity,
                    // list and delivery views are hidden, price is emptied, and the main button
                    // opens the phone-booking dialog with the mobile number from the data.
                    if (goodsDetailsBean.getData().getGrouptype().equals("2")) {
                        tvCommon.setVisibility(View.GONE);
                        rlCard.setVisibility(View.GONE);
                        rlPost.setVisibility(View.GONE);
                        rvSku.setVisibility(View.GONE);
                        llAllActivity.setVisibility(View.GONE);
                        llCommon.setVisibility(View.GONE);
                        tvMoney.setText("定制商品");
                        price = "";
                        tvAddCard.setText("电话预约");
                        tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_rect_addcard));
                        tvAddCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getCallPhone(goodsDetailsBean.getData().getMobile());
                            }
                        });
                    } else {
                        // Both branches set the same views for regular goods. When SKUs exist,
                        // getSeletePosData later in this callback overwrites the button's label,
                        // background and listener.
                        if (ispromote.equals("1")) {
                            tvCommon.setVisibility(View.VISIBLE);
                            rlCard.setVisibility(View.VISIBLE);
                            rlPost.setVisibility(View.VISIBLE);
                            rvSku.setVisibility(View.VISIBLE);
                            tvAddCard.setText("加入购物车");
                            tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_rect_addcard));
                        } else {
                            tvCommon.setVisibility(View.VISIBLE);
                            rlCard.setVisibility(View.VISIBLE);
                            rlPost.setVisibility(View.VISIBLE);
                            rvSku.setVisibility(View.VISIBLE);
                            tvAddCard.setText("加入购物车");
                            tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_rect_addcard));
                        }
                    }
                    // Picks the icon, label and colour for the list row. Any non-zero count shows
                    // the added state.
                    oftenlistnum = goodsDetailsBean.getOftenlistnum();
                    if (oftenlistnum == 0) {
                        ivAdd.setImageResource(R.mipmap.icon_unadd_common);
                        tvCommon.setText("加常用");
                        tvCommon.setTextColor(Color.parseColor("#ff999999"));
                    } else {
                        ivAdd.setImageResource(R.mipmap.icon_add_common);
                        tvCommon.setText("已添加");
                        tvCommon.setTextColor(Color.parseColor("#FF6861"));
                    }


                    // The badge shows only for a positive count. INVISIBLE rather than GONE keeps
                    // its space in the layout.
                    carnum = goodsDetailsBean.getCarnum();
                    if (carnum > 0) {
                        tvCardNum.setText(carnum + "");
                        tvCardNum.setVisibility(View.VISIBLE);
                    } else {
                        tvCardNum.setVisibility(View.INVISIBLE);
                    }
                    tvTitle.setText(goodsDetailsBean.getData().getGoods_name());
                    goods_img = goodsDetailsBean.getData().getGoods_img();
                    tvDetails.setText(goodsDetailsBean.getData().getShorttitle());
                    // The gallery string is trimmed and split on ';', and empty pieces are
                    // skipped. For example, "a.jpg;;b.jpg;" splits into ["a.jpg", "", "b.jpg"]
                    // (String.split drops the trailing empty piece), so data becomes [a.jpg,
                    // b.jpg].
                    String gallery = goodsDetailsBean.getData().getGallery().trim();
                    String[] split = gallery.split(";");
                    List<String> data = new ArrayList<String>();
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].isEmpty())
                            continue;
                        data.add(split[i]);
                    }
                    // If every piece was empty, the banner shows the single main image instead, so
                    // it always gets at least one entry.
                    if (data.size() > 0) {
                        xbanner.setData(data, null);
                        xbanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                // Each banner page is an ImageView filled by Glide from the URL
                                // string in the model list.
                                GlideUtils.with(GoodsDetailsActivity.this).displayImage((String) model, (ImageView) view);
                            }
                        });
                    } else {
                        xbanner.setData(Arrays.asList(goods_img), null);
                        xbanner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                GlideUtils.with(GoodsDetailsActivity.this).displayImage((String) model, (ImageView) view);
                            }
                        });

                    }

                    // The same gallery pieces are also added below as full-width images. Views are
                    // appended, not replaced, so the container grows with every detail response
                    // handled.
                    for (String url : split) {
                        if (!TextUtils.isEmpty(url)) {
                            ImageView imageView = new ImageView(GoodsDetailsActivity.this);
                            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            GlideUtils.with(GoodsDetailsActivity.this).displayImage(url, imageView);
                            llDetails.addView(imageView);
                        }
                    }

                    // SKU pricing and selection run only for non-custom goods with a non-empty SKU
                    // list. Otherwise skuid stays null and the price text keeps its earlier value.
                    if (!goodsDetailsBean.getData().getGrouptype().equals("2")
                            && goodsDetailsBean.getSku() != null && !goodsDetailsBean.getSku().isEmpty()) {
                        if (goodsDetailsBean.getSku() != null && goodsDetailsBean.getSku().size() > 0) {
                            // Flags "1" and "2" show the active price with its unit plus the
                            // regular price struck through. For example, activeprice 8.5, unit
                            // "box" and price 10 show "¥8.5/box" and a struck "¥10". Other flags
                            // show only the regular price and hide the old-price view.
                            if (goodsDetailsBean.getSku().get(0).getIspromote().equals("1")
                                    || goodsDetailsBean.getSku().get(0).getIspromote().equals("2")) {
                                tvMoney.setText("¥" + goodsDetailsBean.getSku().get(0).getActiveprice() + "/" + goodsDetailsBean.getSku().get(0).getUnitname());
                                tvOldMoney.setVisibility(View.VISIBLE);
                                tvOldMoney.setText("¥" + goodsDetailsBean.getSku().get(0).getPrice());
                                // Paint.setFlags replaces the whole flag set, so after this call
                                // the strike-through flag is the only paint flag.
                                tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                tvOldMoney.setVisibility(View.GONE);
                                tvMoney.setText("¥" + goodsDetailsBean.getSku().get(0).getPrice() + "/" + goodsDetailsBean.getSku().get(0).getUnitname());
                            }
                            // The adapter gets the SKU list plus the product's unit and skutype.
                            // Its selection highlight is changed only through setSelectPos on tap.
                            goodsSkuRvAdapter = new GoodsSkuRvAdapter(R.layout.item_sku_goods, goodsDetailsBean.getSku(), goodsDetailsBean.getData().getUnit(), goodsDetailsBean.getData().getSkutype());
                            skuid = goodsDetailsBean.getSku().get(0).getSkuid();
                            sku = goodsDetailsBean.getSku().get(0).getSku();
                            // price holds the regular price even for a promoted SKU, so the share
                            // card shows the regular price.
                            price = goodsDetailsBean.getSku().get(0).getPrice();
                            unitname = goodsDetailsBean.getSku().get(0).getUnitname();
                            // The activity row and the add button are set for the first SKU before
                            // the adapter is attached, so the page opens with SKU 0's promotion
                            // state.
                            getSeletePosData(0, goodsDetailsBean);
                            rvSku.setAdapter(goodsSkuRvAdapter);
                            goodsSkuRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // On a tap, the price display and the selected fields are
                                    // updated to the tapped SKU. The banner and button state are
                                    // refreshed through getSeletePosData in both branches.
                                    goodsSkuRvAdapter.setSelectPos(position);
                                    // Prices are read from the bean's SKU list by the same tapped
                                    // position and follow the same flag rule as the first SKU.
                                    if (goodsSkuRvAdapter.getData().get(position).getIspromote().equals("1")
                                            || goodsSkuRvAdapter.getData().get(position).getIspromote().equals("2")) {
                                        tvMoney.setText("¥" + goodsDetailsBean.getSku().get(position).getActiveprice() + "/"
                                                + goodsDetailsBean.getSku().get(position).getUnitname());
                                        tvOldMoney.setVisibility(View.VISIBLE);
                                        tvOldMoney.setText("¥" + goodsDetailsBean.getSku().get(position).getPrice());
                                        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        getSeletePosData(position, goodsDetailsBean);
                                    } else {
                                        tvMoney.setText("¥" + goodsDetailsBean.getSku().get(position).getPrice()
                                                + "/" + goodsDetailsBean.getSku().get(position).getUnitname());
                                        tvOldMoney.setVisibility(View.GONE);
                                        getSeletePosData(position, goodsDetailsBean);
                                    }
                                    // These fields are updated after the display, and the cart
                                    // button and share card read them later at click time.
                                    skuid = goodsDetailsBean.getSku().get(position).getSkuid();
                                    unitname = goodsDetailsBean.getSku().get(position).getUnitname();
                                    sku = goodsDetailsBean.getSku().get(position).getSku();
                                    price = goodsDetailsBean.getSku().get(position).getPrice();
                                }
                            });
                        } else {
                            // This fallback reads the product-level flag instead of the SKU flag,
                            // and it stores the active price as price for the share card.
                            if (ispromote.equals("1")
                                    || ispromote.equals("2")) {
                                tvMoney.setText("¥" + goodsDetailsBean.getSku().get(0).getActiveprice() + "/"
                                        + goodsDetailsBean.getSku().get(0).getUnitname());
                            } else {
                                tvMoney.setText("¥" + goodsDetailsBean.getSku().get(0).getPrice()
                                        + "/" + goodsDetailsBean.getSku().get(0).getUnitname());
                            }
                            skuid = goodsDetailsBean.getSku().get(0).getSkuid();
                            sku = goodsDetailsBean.getSku().get(0).getSku();
                            price = String.valueOf(goodsDetailsBean.getSku().get(0).getActiveprice());
                            unitname = goodsDetailsBean.getSku().get(0).getUnitname();
                            getSeletePosData(0, goodsDetailsBean);
                        }
                    }

                } else {
                    // Shows the server's message when the status is not "1".
                    RxToast.error(goodsDetailsBean.getMsg());
                }
            }
        });
    }


    /**
     * Shows a confirm dialog with the number. On confirm, it asks for CALL_PHONE through
     * RxPermissions and dials only if granted. A denial with a rationale shows a toast. A denial
     * without a rationale (the user chose never to be asked) does nothing visible.
     */
    private void getCallPhone(String customphone) {
        new MessageDialog.Builder(this)
                .setTitle("电话预约")
                .setMessage("请拨打电话" + customphone + "预约")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The dialog closes before the permission prompt, so the prompt is not
                        // shown over it.
                        dialog.dismiss();
                        RxPermissions rxPermissions = new RxPermissions(GoodsDetailsActivity.this);
                        rxPermissions.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe(permission -> {
                                    if (permission.granted) {
                                        RxDeviceTool.callPhone(GoodsDetailsActivity.this, customphone);
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        RxToast.error("用户木有同意权限，请到设置页面打开拨打电话权限");
                                    }
                                });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sets the activity row, the countdown and the add button for the SKU at position, based on
     * its ispromote flag. "1" is a timed promotion handled against start and end times. "0", "2",
     * "3" and "4" get a label each and an always-enabled button. Both branches also replace the
     * activity row's click dialog for this SKU.
     */
    private void getSeletePosData(int position, GoodsDetailsBean goodsDetailsBean) {
        if (goodsDetailsBean.getSku().get(position).getIspromote().equals("1")) {
            tvGoodsActivity.setText("限时促销");
            tvActivityContent.setText(goodsDetailsBean.getSku().get(position).getFname());
            llAllActivity.setVisibility(View.VISIBLE);
            tvTimer.setVisibility(View.VISIBLE);
            tvTimeTitle.setVisibility(View.VISIBLE);
            // Before the start time, the title shows the raw starttime value before the on-sale
            // text, and the button is made unclickable with the disabled background. No listener
            // is set here, so the earlier setClickable(false) keeps taps from firing any older
            // listener.
            if (goodsDetailsBean.getData().getNowtime() < goodsDetailsBean.getSku().get(position).getStarttime()) {
                tvTimeTitle.setText(goodsDetailsBean.getSku().get(position).getStarttime() + "开售");
                tvAddCard.setClickable(false);
                tvAddCard.setText("即将开售");
                tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_will_sale));
            } else {
                if (goodsDetailsBean.getData().getNowtime() < goodsDetailsBean.getSku().get(position).getEndtime()) {

                    // Remaining time is endtime minus nowtime in the units of the response. For
                    // example, endtime 1000600 and nowtime 1000000 give 600, which is passed to
                    // setTime as 600000.
                    long times = goodsDetailsBean.getSku().get(position).getEndtime() - goodsDetailsBean.getData().getNowtime();

                    tvTimeTitle.setText("距离结束");
                    // setClickable(true) is followed by setOnClickListener, which also makes the
                    // view clickable. Any later disable must call setClickable(false) after any
                    // listener is set.
                    tvAddCard.setClickable(true);
                    tvAddCard.setText("加入购物车");
                    tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_rect_addcard));
                    tvAddCard.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                            getAddGoodsCard();
                        }
                    });
                    // When the countdown reaches zero, the title and button switch to the ended
                    // state and the button is made unclickable.
                    tvTimer.setTime(times * 1000, new CountDownTimeTextView.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            tvTimeTitle.setText("活动已结束");
                            tvAddCard.setClickable(false);
                            tvAddCard.setText("活动已结束");
                            tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_will_sale));
                        }
                    });
                    tvTimer.start();
                } else {
                    // At or after the end time, the button is disabled straight away. The second
                    // setText overwrites the first, so only the later label shows.
                    tvTimeTitle.setText("已经结束");
                    tvTimeTitle.setText("活动已结束");
                    tvAddCard.setClickable(false);
                    tvAddCard.setText("活动已结束");
                    tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_will_sale));
                }
            }

            // Tapping the activity row opens a bottom dialog with the SKU's fname as subtitle and
            // memo as title. The lambda captures position, so the dialog describes the SKU
            // selected when this listener was attached.
            llActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A local builder is created on each tap. It shadows the builder field, so the
                    // share dialog's builder is not touched.
                    BaseDialog.Builder builder = new BaseDialog.Builder<BaseDialog.Builder>(GoodsDetailsActivity.this)
                            .setContentView(R.layout.dialog_good_activitys)         // 设置dialog布局
                            .setGravity(Gravity.BOTTOM)   // 设置dialog对齐方式
                            .setAnimStyle(R.style.BottomAnimStyle);  // 设置底部显示动画
                    TextView tipView = builder.getContentView().findViewById(R.id.tv_tip);
                    TextView subTitle = builder.getContentView().findViewById(R.id.tv_sub_title);
                    TextView titleView = builder.getContentView().findViewById(R.id.tv_title);
                    tipView.setText("限时促销");
                    subTitle.setText(goodsDetailsBean.getSku().get(position).getFname());
                    titleView.setText(goodsDetailsBean.getSku().get(position).getMemo());
                    builder.getContentView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
                    builder.getContentView().findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        } else {
            // The non-timed flags each set their label and fname. Only "0" hides the activity row.
            // A flag outside "0" to "4" changes neither label nor row, so the previous SKU's text
            // stays.
            if (goodsDetailsBean.getSku().get(position).getIspromote().equals("0")) {
                tvGoodsActivity.setText("正常售卖");
                tvActivityContent.setText(goodsDetailsBean.getSku().get(position).getFname());
                llAllActivity.setVisibility(View.GONE);
            } else {
                if (goodsDetailsBean.getSku().get(position).getIspromote().equals("2")) {
                    tvGoodsActivity.setText("单品促销");
                    tvActivityContent.setText(goodsDetailsBean.getSku().get(position).getFname());
                    llAllActivity.setVisibility(View.VISIBLE);
                } else {
                    if (goodsDetailsBean.getSku().get(position).getIspromote().equals("3")) {
                        tvGoodsActivity.setText("满减");
                        tvActivityContent.setText(goodsDetailsBean.getSku().get(position).getFname());
                        llAllActivity.setVisibility(View.VISIBLE);
                    } else {
                        if (goodsDetailsBean.getSku().get(position).getIspromote().equals("4")) {
                            tvGoodsActivity.setText("满送");
                            tvActivityContent.setText(goodsDetailsBean.getSku().get(position).getFname());
                            llAllActivity.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // For all non-timed flags, the time title is hidden and the button is re-enabled with
            // the add-to-cart listener. This undoes any disabled state left by a timed SKU.
            tvTimeTitle.setVisibility(View.INVISIBLE);
            tvAddCard.setClickable(true);
            tvAddCard.setText("加入购物车");
            tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_rect_addcard));
            tvAddCard.setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    getAddGoodsCard();
                }
            });

            llActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseDialog.Builder builder = new BaseDialog.Builder<BaseDialog.Builder>(GoodsDetailsActivity.this)
                            .setContentView(R.layout.dialog_good_activitys)         // 设置dialog布局
                            .setGravity(Gravity.BOTTOM)   // 设置dialog对齐方式
                            .setAnimStyle(R.style.BottomAnimStyle);  // 设置底部显示动画
                    TextView tipView = builder.getContentView().findViewById(R.id.tv_tip);
                    TextView subTitle = builder.getContentView().findViewById(R.id.tv_sub_title);
                    TextView titleView = builder.getContentView().findViewById(R.id.tv_title);

                    // Picks the dialog content by flag. The memo is shown as-is except for flag
                    // "3".
                    if (goodsDetailsBean.getSku().get(position).getIspromote().equals("0")) {
                        tipView.setText("正常售卖");
                        subTitle.setText(goodsDetailsBean.getSku().get(position).getFname());
                        titleView.setText(goodsDetailsBean.getSku().get(position).getMemo());
                    } else if (goodsDetailsBean.getSku().get(position).getIspromote().equals("2")) {
                        tvGoodsActivity.setText("单品促销");
                        subTitle.setText(goodsDetailsBean.getSku().get(position).getFname());
                        titleView.setText(goodsDetailsBean.getSku().get(position).getMemo());

                    } else if (goodsDetailsBean.getSku().get(position).getIspromote().equals("3")) {
                        tipView.setText("满减");
                        subTitle.setText(goodsDetailsBean.getSku().get(position).getFname());
                        // Memo is split on a literal "||"; the pipes are escaped because split
                        // takes a regex. For example, "100||20" gives split[0]="100" and
                        // split[1]="20", placed around the fixed characters of the label. A memo
                        // without the separator gives one element, and reading split[1] throws
                        // ArrayIndexOutOfBoundsException.
                        String[] split = goodsDetailsBean.getSku().get(position).getMemo().split("\\|\\|");
                        titleView.setText("满" + split[0] + "减" + split[1]);
                    } else if (goodsDetailsBean.getSku().get(position).getIspromote().equals("4")) {
                        tipView.setText("满送");
                        subTitle.setText(goodsDetailsBean.getSku().get(position).getFname());
                        titleView.setText(goodsDetailsBean.getSku().get(position).getMemo());
                    }
                    builder.getContentView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
                    builder.getContentView().findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
                    builder.show();
                }

            });
        }
    }

    @Override
    public void initEvent() {
        tvCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", 3);
                // Opens MainActivity with position 3 in the bundle.
                startActivity(MainActivity.class, bundle);
            }
        });

        llCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends the add request while the goods are not on the list; this screen has
                // no removal path.
                if (oftenlistnum == 0) {
                    getAddGoodsCommon();

                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @SingleClick(2000)
            @Override
            public void onClick(View v) {
                // An open share dialog is closed first, so the dialog built from the new QR code
                // is the only one showing.
                if (builder != null && builder.isShowing()) {
                    builder.dismiss();
                }
                getShareErWeiMa(goodsid);
            }
        });
    }

    /**
     * 显示定制分享二维码弹窗
     */
    private void getShowShareDialog(Bitmap bitmap1) {
        // Creates the WeChat API handle used by the share click. The handle is local, so each
        // dialog gets its own.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        // The field is reassigned on every call, so the share, download and show checks below act
        // on this new builder.
        builder = new BaseDialog.Builder<BaseDialog.Builder>(this)
                .setContentView(R.layout.dialog_erweima_custom)         // 设置dialog布局
                .setAnimStyle(R.style.BottomAnimStyle); // 设置底部显示动画;
        TextView tv_name = builder.getContentView().findViewById(R.id.tv_name);
        // The name is copied from the title view, so it matches whatever the detail response last
        // set there.
        tv_name.setText(tvTitle.getText().toString());

        TextView tv_unit = builder.getContentView().findViewById(R.id.tv_unit);
        tv_unit.setText(sku);

        TextView tv_money = builder.getContentView().findViewById(R.id.tv_money);
        // An empty or null price (set for custom goods) shows booking text; otherwise the card
        // shows price/unit, e.g. "10/box".
        if (TextUtils.isEmpty(price)) {
            tv_money.setText("定制预约");
        } else {
            tv_money.setText(price + "/" + unitname);
        }

        ImageView iv_goods_img = builder.getContentView().findViewById(R.id.iv_goods_img);
        GlideUtils.with(this).displayImage(goods_img, iv_goods_img);

        ImageView iv_erweima = builder.getContentView().findViewById(R.id.iv_erweima);
        iv_erweima.setImageBitmap(bitmap1);

        LinearLayout ll_down = builder.getContentView().findViewById(R.id.ll_down);

        LinearLayout ll_share = builder.getContentView().findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @SingleClick(2000)
            @Override
            public void onClick(View v) {
                // Stops with a toast when WeChat is not installed, before any bitmap is allocated.
                if (!wxapi.isWXAppInstalled()) {
                    RxToast.showToast("您未安装微信");
                    return;
                }
                WXMediaMessage msg = new WXMediaMessage();
                // Renders the dialog's content view into an ARGB_8888 bitmap of its measured size,
                // so the shared image is the card as displayed. Bitmap.createBitmap throws if
                // either measured dimension is 0, which would happen before the view has been
                // measured.
                Bitmap target = Bitmap.createBitmap(builder.getContentView().getMeasuredWidth(), builder.getContentView().getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(target);
                builder.getContentView().draw(canvas);
                //初始化 WXImageObject 和 WXMediaMessage 对象
                WXImageObject imageObject = new WXImageObject(target);
                msg.mediaObject = imageObject;
                //设置缩略图
                Bitmap bmp = Bitmap.createScaledBitmap(target, 200, 200, true);
                // The full-size bitmap is recycled once the 200x200 thumbnail has been scaled from
                // it.
                target.recycle();
                // The thumbnail comes from the 200x200 scaled copy, not the full render.
                msg.thumbData = Util.bmpToByteArray(bmp, true);

                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = msg;
                req.transaction = "分享";
                // WXSceneSession sends the image to a WeChat chat, not to Moments or favourites.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                //调用api接口，发送数据到微信
                wxapi.sendReq(req);
                // The dialog closes after the request is handed to WeChat, unless it was already
                // closed.
                if (builder.isShowing()) {
                    builder.dismiss();
                }
            }
        });


        ll_down.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Asks for WRITE_EXTERNAL_STORAGE before saving. A denial with a rationale shows a
                // toast; any other denial does nothing visible.
                RxPermissions rxPermissions = new RxPermissions(GoodsDetailsActivity.this);
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {

                                Bitmap target = Bitmap.createBitmap(builder.getContentView().getMeasuredWidth(), builder.getContentView().getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(target);
                                builder.getContentView().draw(canvas);
                                // A random UUID filename keeps each saved card from overwriting an
                                // earlier one.
                                String s = UUID.randomUUID().toString() + ".jpg";
                                String saveBitmap = Utils.saveBitmap(GoodsDetailsActivity.this, target, s);
                                // Utils.saveBitmap returns an empty or null path when saving
                                // failed; anything else counts as success.
                                if (TextUtils.isEmpty(saveBitmap)) {
                                    RxToast.info("图片保存到失败");
                                } else {
                                    RxToast.success("图片保存到成功");
                                }
                                builder.dismiss();
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                RxToast.error("用户木有同意权限，请到设置页面打开存储权限");
                            }
                        });
            }
        });

        // Shows the dialog only if it is not already showing, so a repeated call does not stack a
        // second window.
        if (!builder.isShowing())
            builder.show();
    }

    /**
     * 获取商品二维码
     */
    private void getShareErWeiMa(String goodsid) {
        // Requests the share path and access token for goodsid, then passes both to QR generation.
        // This callback reads no status, so the path and token go on as parsed.
        PostRequest<String> request = OkGo.post(Constant.GET_GOODS_SHARE);
        request.params("goodsid", goodsid);
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                ShareWxErWeiMaBean shareWxErWeiMaBean = gson.fromJson(response.body(), ShareWxErWeiMaBean.class);
                getGeneratQRCode(shareWxErWeiMaBean.getPath(), shareWxErWeiMaBean.getToken());
            }
        });


    }

    /**
     * 获取商品二维码bitmap
     */
    private void getGeneratQRCode(String path, String token) {

        // Posts the JSON body {"path": path} to WeChat's mini-program QR-code endpoint with the
        // access token as a query parameter. BitmapCallback decodes the response body into a
        // Bitmap, which then opens the share dialog.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> params = new HashMap();
        params.put("path", path);
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(params));
        OkGo.<Bitmap>post("https://api.weixin.qq.com/cgi-bin/wxaapp/createwxaqrcode?access_token=" + token)
                .upRequestBody(body)
                .isMultipart(true)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        Bitmap bitmap = response.body();
                        getShowShareDialog(bitmap);
                    }
                });
    }

    /**
     * Renders view v to a JPEG at quality 100 under the app's internal files directory, shows the
     * path in a long toast, and asks the media scanner to index the file.
     */
    public void saveMyBitmap(Context context, View v) {

        String fielPath = getApplicationContext().getFilesDir().getAbsolutePath() + "/Balad";
        // The directory and UUID are joined without a separator. For example, ".../files/Balad" +
        // "1a2b....jpg" gives ".../files/Balad1a2b....jpg", a file directly in the files
        // directory.
        String bitName = fielPath + UUID.randomUUID().toString() + ".jpg";

        File fileBitMap = new File(bitName);
        // Creates the directory only when the file's parent is missing. With the joined name
        // above, that parent is the files directory itself.
        if (!fileBitMap.getParentFile().exists()) {
            File fiel = new File(fielPath);
            fiel.mkdirs();
        }
        try {
            fileBitMap.createNewFile();
        } catch (IOException e1) {
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(fileBitMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bitmap uses the view's measured size, so v must already be laid out.
        Bitmap target = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(target);
        v.draw(canvas);


        target.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        Toast.makeText(context, "图片保存到了" + bitName, Toast.LENGTH_LONG).show();
        // Asks the system media scanner to index the new file; the null callback means nothing is
        // reported back.
        MediaScannerConnection.scanFile(context, new String[]{bitName}, null, null);
    }

    /**
     * 常用清单添加
     */
    private void getAddGoodsCommon() {
        PostRequest<String> request = OkGo.post(Constant.COMMON_LIST_ADD);
        request.params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"));
        request.params("goodsid", goodsid);
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(response.body(), CommonBean.class);
                if (commonBean.getStatus().equals("1")) {
                    oftenlistnum = 1;
                    ivAdd.setImageResource(R.mipmap.icon_add_common);
                    tvCommon.setText("已添加");
                    tvCommon.setTextColor(Color.parseColor("#FF6861"));
                } else {
                    RxToast.error(commonBean.getMsg());
                }
            }
        });
    }

    /**
     * 添加商品到购物车
     */
    private void getAddGoodsCard() {
        PostRequest<String> postRequest = OkGo.post(Constant.CARD_LIST_ADD);
        postRequest.params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"));
        postRequest.params("goodsid", goodsid);
        postRequest.params("skuid", skuid);
        postRequest.params("goodsnum", 1);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                CommonBean commonBean = gson.fromJson(response.body(), CommonBean.class);
                if (commonBean.getStatus().equals("1")) {
                    EventBus.getDefault().post("1");
                    // The badge may be INVISIBLE when the cart started empty, so it is made
                    // visible before the new count is written.
                    if (tvCardNum.getVisibility() != View.VISIBLE) {
                        tvCardNum.setVisibility(View.VISIBLE);
                    }
                    tvCardNum.setText(String.valueOf(++carnum));
                } else {
                    RxToast.error(commonBean.getMsg());
                }
            }
        });
    }


}

/*
 * Builds a product detail page for the spuid passed in the launching intent, and runs the cart,
 * favourites, arrival-reminder and sharing actions on that page. initData hides the optional
 * sections and fires four independent POST requests: product details, delivery estimate,
 * recommended goods and cart count. The details response is stored in goodsDetailsBean and drives
 * most of the screen: bottom button, price, SKU strip, promotion panels, banner, merchant card,
 * related SKUs and HTML description. Choosing a SKU rewrites skuid, sku, price and unitname, which
 * the cart, reminder and share actions read later. Sharing chains three steps: share info, then a
 * WeChat QR bitmap, then a poster dialog that is sent to WeChat or saved.
 */
package com.zk.balddeliveryclient.activity.goods;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.stx.xhb.xbanner.XBanner;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.round.NiceImageView;
import com.view.round.RoundLinearLayout;
import com.view.round.RoundTextView;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.view.RxToast;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.banner.DataBean;
import com.zk.balddeliveryclient.activity.banner.MultipleTypesAdapter;
import com.zk.balddeliveryclient.activity.banner.indicator.NumIndicator;
import com.zk.balddeliveryclient.activity.banner.viewholder.VideoHolder;
import com.zk.balddeliveryclient.activity.goods.dialog.SkuActInfoDialog;
import com.zk.balddeliveryclient.activity.mch.MchHomeActivity;
import com.zk.balddeliveryclient.adapter.FreeImgRvAdapter;
import com.zk.balddeliveryclient.adapter.RecommendListRvAdapter;
import com.zk.balddeliveryclient.app.MyApplication;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CarListAllAdd;
import com.zk.balddeliveryclient.bean.CardNumBean;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.FreeImgBean;
import com.zk.balddeliveryclient.bean.GoodsDetailsBean;
import com.zk.balddeliveryclient.bean.PostTimeBean;
import com.zk.balddeliveryclient.bean.RecommendGoodsBean;
import com.zk.balddeliveryclient.bean.ShareWxErWeiMaBean;
import com.zk.balddeliveryclient.bean.WSWFreeImgBean;
import com.zk.balddeliveryclient.common.ActivityPromotionConstant;
import com.zk.balddeliveryclient.config.ConfigStrText;
import com.zk.balddeliveryclient.http.goods.HttpGoods;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.ppwindow.FullScreenVideoXPopup;
import com.zk.balddeliveryclient.utils.BitmapUtils;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.DateUtil;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.ToastUtils;
import com.zk.balddeliveryclient.utils.UnitHelper;
import com.zk.balddeliveryclient.utils.Util;
import com.zk.balddeliveryclient.utils.UtilTool;
import com.zk.balddeliveryclient.utils.permission.CheckPermissionUtil;
import com.zk.balddeliveryclient.weight.CountDownTimeTextView;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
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
 * Click handlers built inside network callbacks read the selected SKU fields and goodsDetailsBean
 * when they run, not when they are created. So they always act on whichever SKU was chosen last.
 */
public class GoodsDetailsActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.ll_common)
    LinearLayout llCommon;

    @BindView(R.id.rv_give_img)
    RecyclerView rvGiveImg;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rv_sku)
    RecyclerView rvSku;
    @BindView(R.id.web_details)
    WebView webDetails;
    @BindView(R.id.rv_wsw_img)
    RecyclerView rvWswImg;
    /**
     * Rebuilt each time the details response succeeds. It keeps the highlighted SKU position set
     * through setSelectPos.
     */
    private GoodsDetailSkuRvAdapter goodsSkuRvAdapter;
    private OrientationUtils orientationUtils;
    /**
     * Main image URL from the details data. The share poster shows it, and the XBanner gallery
     * falls back to it when the gallery string holds no URLs.
     */
    private String goods_img;
    /**
     * Read from the intent extra "spuid". When it is null, getGoodDetails returns at once and the
     * page stays hidden. It is also the id sent by the favourites, certificate, share and cart
     * requests.
     */
    public String spuid;
    /**
     * skuid is the id sent by add-to-cart and by the arrival reminder. sku is the SKU label
     * printed on the share poster. Both start from the first SKU and change on every SKU click.
     */
    private String skuid, sku;
    @BindView(R.id.tv_post_time)
    TextView tvPostTime;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    /**
     * Shop status string read from shared preferences in initView. CommonUtils.shopIsUsed checks
     * it before a recommended item can be added to the cart.
     */
    private String issure;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    /**
     * Price and unit shown on the share poster. The grouptype "2" branch sets price to the empty
     * string, so the poster prints the custom-booking text instead of "¥price/unit".
     */
    private String price, unitname;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Share dialog builder. It is null until the first share and is replaced on every share.
     * saveImg and the WeChat send handler both draw its content view, so they only work while that
     * dialog has been laid out.
     */
    private BaseDialog.Builder builder;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_timer)
    CountDownTimeTextView tvTimer;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.txBannerNum)
    TextView txBannerNum;
    @BindView(R.id.tv_add_card)
    TextView tvAddCard;
    /**
     * Cart badge count. It is set from the server count, then only changed locally: +1 per
     * successful single add, and + the returned carnum after a list add.
     */
    private int carnum;
    @BindView(R.id.ll_activity_time)
    LinearLayout llActivityTime;
    @BindView(R.id.tv_old_money)
    TextView tvOldMoney;
    @BindView(R.id.ll_all_activity)
    LinearLayout llAllActivity;
    @BindView(R.id.tv_goods_activity)
    TextView tvGoodsActivity;
    @BindView(R.id.tv_activity_time_content)
    TextView tvActivityTimeContent;
    @BindView(R.id.tv_limit_desc)
    TextView tvLimitDesc;
    @BindView(R.id.ll_activity_num)
    LinearLayout llActivityNum;
    @BindView(R.id.tv_activity_num_content)
    TextView tvActivityNumContent;
    @BindView(R.id.tv_activity_content)
    TextView tvActivityContent;
    @BindView(R.id.rv_recommend)
    MyRecyclerView rvRecommend;
    @BindView(R.id.llRecommendBox)
    LinearLayout llRecommendBox;
    /**
     * Keeps the recommended list so the item click handler can read the spuid at the tapped
     * position.
     */
    List<RecommendGoodsBean.DataBean> recommendGoodsBeanData;
    private RecommendListRvAdapter recommendListRvAdapter;
    @BindView(R.id.rllMch)
    RoundLinearLayout rllMch;
    @BindView(R.id.ivMchAvatar)
    NiceImageView ivMchAvatar;
    @BindView(R.id.txMchTitle)
    TextView txMchTitle;
    @BindView(R.id.txMchIntro)
    TextView txMchIntro;
    @BindView(R.id.rtxToMchHome)
    RoundTextView rtxToMchHome;
    @BindView(R.id.ll_box_integral)
    RelativeLayout llBoxIntegral;
    @BindView(R.id.tx_integral)
    TextView txIntegral;
    @BindView(R.id.rv_related_sku)
    RecyclerView rvRelatedSku;
    @BindView(R.id.llRelated)
    RoundLinearLayout llRelated;
    @BindView(R.id.rlPrivilege)
    RelativeLayout rlPrivilege;
    @BindView(R.id.rlPrivilegeDiv)
    View rlPrivilegeDiv;
    @BindView(R.id.txMoreGoodsTitle)
    TextView txMoreGoodsTitle;
    @BindView(R.id.indicator)
    NumIndicator indicator;
    @BindView(R.id.banner)
    Banner banner;
    private static final String TAG = "GoodsDetailsActivity";
    /**
     * Promotion code of the product-level data, overwritten by each successful details response.
     * Only the grouptype/ispromote branching in getGoodDetails reads it.
     */
    private String ispromote = "";
    private List<WSWFreeImgBean.DataB.sku> skuList = new ArrayList<>();
    /**
     * Pattern "#0.##" keeps at least one integer digit and at most two decimals, dropping trailing
     * zeros. For example 12.0 becomes "12", 12.5 stays "12.5", 0.5 stays "0.5" and 3.456 becomes
     * "3.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#0.##");

    /**
     * Android calls this two-argument overload only for activities declared with a persistable
     * mode. The portrait request here runs on that path alone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow super.onCreate, which presumably sets the content view from
        // getLayoutId. Binding before the layout exists would find no views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initView() {
        // When the extra is missing, spuid is null and getGoodDetails skips its request.
        spuid = getIntent().getStringExtra("spuid");
        issure = SharedPreferUtils.getInstance().getString(this, "issure", "");
        txMoreGoodsTitle.setText(ConfigStrText.getOrderDetailMoreGoodsTitle());
        rvSku.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Two-column grid whose vertical scrolling is disabled, so the recommended goods scroll
        // with the surrounding page instead of inside their own area.
        rvRecommend.setLayoutManager(new GridLayoutManager(getBaseContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // Optional sections start hidden. llContent becomes visible only after a details response
        // with status "1"; the other sections are shown by the branches that fill them.
        llContent.setVisibility(View.GONE);
        llActivityTime.setVisibility(View.GONE);
        llActivityNum.setVisibility(View.GONE);
        rvGiveImg.setVisibility(View.GONE);
        rvWswImg.setVisibility(View.GONE);
        tvLimitDesc.setVisibility(View.GONE);
        llPriceAct.setVisibility(View.GONE);
        llRelated.setVisibility(View.GONE);
        // The four requests run concurrently and may finish in any order. Each callback writes its
        // own views and fields, so none of them depends on another having finished.
        getGoodDetails();
        getPostTime();
        getRecommendData();
        getCardDataNum();
    }

    @Override
    public void initEvent() {
        // Opens MainActivity with "position" set to the cart tab.
        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", MainActivity.TAB_CARD);
                startActivity(MainActivity.class, bundle);
            }
        });
        // getAddGoodsCommon reads goodsDetailsBean. It needs a details response to have arrived
        // before this row is tapped.
        llCommon.setOnClickListener(v -> {
            // 添加常用
            getAddGoodsCommon();
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any open share dialog is closed first, so every tap builds a fresh poster with a new QR
        // code.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @SingleClick(value = 2000)
            @Override
            public void onClick(View v) {
                if (builder != null) {
                    if (builder.isShowing()) {
                        builder.dismiss();
                    }
                }
                getShareErWeiMa();// 获取分享二维码
            }
        });
        // Opens the certificate images for this spuid. The row is shown only for merchant type "2"
        // (see initMerchant).
        rlPrivilege.setOnClickListener(new View.OnClickListener() {
            @SingleClick(value = 2000)
            @Override
            public void onClick(View v) {
                getCertificate();
            }
        });
    }

    /**
     * Status "1" stores the server count in carnum. A count above 0 shows it on the badge; 0 or
     * less hides the badge with INVISIBLE, which keeps its layout space. Other statuses show the
     * server message. Parse errors are only printed.
     */
    private void getCardDataNum() {
        PostRequest<String> request = OkGo.<String>post(Constant.GET_CARD_GOODSNUM).params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"));
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    CardNumBean cardNumBean = new Gson().fromJson(response.body(), CardNumBean.class);
                    if ("1".equals(cardNumBean.getStatus())) {
                        carnum = cardNumBean.getData();
                        if (cardNumBean.getData() > 0) {
                            tvCardNum.setText(String.valueOf(carnum));
                            tvCardNum.setVisibility(View.VISIBLE);
                        } else {
                            tvCardNum.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        RxToast.error(cardNumBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * No status field is checked. Whatever posttime holds is placed inside the "order now,
     * expected delivery" sentence, and parse failures leave the default text.
     */
    private void getPostTime() {
        OkGo.<String>post(Constant.POST_POSTDAY).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    PostTimeBean postTimeBean = gson.fromJson(response.body(), PostTimeBean.class);
                    tvPostTime.setText("现在下单，预计" + postTimeBean.getPosttime() + "送达");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On status "1" the screen is filled in a set order: bottom button by grouptype/ispromote,
     * favourites state, merchant card, title, banner, related SKUs, HTML body, then the first
     * SKU's limit text and promotion title. The price and SKU strip come next, and the tourist
     * mask comes last so it overwrites prices. An exception anywhere is only printed and stops the
     * steps after it.
     */
    private void getGoodDetails() {
        if (spuid == null) {
            return;
        }
        PostRequest<String> request = OkGo.<String>post(Constant.GET_GOODSBYID).params("spuid", spuid).params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    Gson gson = new Gson();
                    // Kept in a field because the favourites toggle, the activity dialog and the
                    // SKU click handler all read it after this callback returns.
                    goodsDetailsBean = gson.fromJson(response.body(), GoodsDetailsBean.class);
                    if ("1".equals(goodsDetailsBean.getStatus())) {
                        // The content is shown before the null-data check. A status-"1" response
                        // without data shows the layout with nothing filled in.
                        llContent.setVisibility(View.VISIBLE);
                        ToastUtils.cancel();//取消之前的提示
                        if (goodsDetailsBean.getData() == null) {
                            return;
                        }
                        ispromote = goodsDetailsBean.getData().getIspromote();
                        // A grouptype of "2" turns the page into a custom item. It hides cart,
                        // delivery, SKU, activity and favourites views, clears price, and makes
                        // the bottom button offer a phone booking to the data's mobile number.
                        if ("2".equals(goodsDetailsBean.getData().getGrouptype())) {//定制预约
                            tvCommon.setVisibility(View.GONE);
                            rlCard.setVisibility(View.GONE);
                            rlPost.setVisibility(View.GONE);
                            rvSku.setVisibility(View.GONE);
                            llAllActivity.setVisibility(View.GONE);
                            llCommon.setVisibility(View.GONE);
                            tvMoney.setText("定制商品");
                            price = "";
                            tvAddCard.setText("电话预约");
                            tvAddCard.setBackgroundResource(R.drawable.shape_rect_addcard);
                            tvAddCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getCallPhone(goodsDetailsBean.getData().getMobile());
                                }
                            });
                        } else if ("1".equals(ispromote)) {
                            tvCommon.setVisibility(View.VISIBLE);
                            rlCard.setVisibility(View.VISIBLE);
                            rlPost.setVisibility(View.VISIBLE);
                            rvSku.setVisibility(View.VISIBLE);
                            tvAddCard.setText("加入购物车");
                            tvAddCard.setBackgroundResource(R.drawable.shape_rect_addcard);
                        } else {
                            tvCommon.setVisibility(View.VISIBLE);
                            rlCard.setVisibility(View.VISIBLE);
                            rlPost.setVisibility(View.VISIBLE);
                            rvSku.setVisibility(View.VISIBLE);
                            tvAddCard.setText("加入购物车");
                            tvAddCard.setBackgroundResource(R.drawable.shape_rect_addcard);
                        }
                        // An oftenlistnum of 0 means the product is not in the favourites list.
                        // Any other value shows the added state. getAddGoodsCommon switches
                        // between the two and updates the count in the bean.
                        if (goodsDetailsBean.getOftenlistnum() == 0) {
                            ivAdd.setImageResource(R.mipmap.icon_often_love2);
                            tvCommon.setText("加常用");
                            tvCommon.setTextColor(Color.parseColor("#666666"));
                        } else {
                            ivAdd.setImageResource(R.mipmap.icon_often_love2_checked);
                            tvCommon.setText("已加入");
                            tvCommon.setTextColor(Color.parseColor("#FF505C"));
                        }
                        GoodsDetailsBean.DataBean dataBean = goodsDetailsBean.getData();
                        initMerchant();
                        tvTitle.setText(dataBean.getGoods_name());
                        goods_img = dataBean.getGoods_img();
                        // A null or empty short title is replaced by a fixed promotional line.
                        tvDetails.setText(dataBean.getShorttitle() == null || "".equals(dataBean.getShorttitle()) ? "精选商品，先购先得" : dataBean.getShorttitle());
                        // The gallery is a semicolon-separated URL list; a video URL, when
                        // present, becomes the first slide.
                        initGoodsImg2(dataBean.getGallery(), dataBean.getGoodsVideoUrl());
                        showRelatedSkuList(goodsDetailsBean.getRelatedSku());
                        showWebViewContent(dataBean.getGoods_desc());
                        // The limit text appears only when the first SKU's code is a special
                        // activity other than "13". For example, actlimitnum "5", ygactnum "2" and
                        // unit "箱" produce "(限购5箱,已购2箱)".
                        if (goodsDetailsBean.getSku() != null && goodsDetailsBean.getSku().size() > 0) {
                            String actlimitnum = goodsDetailsBean.getSku().get(0).getActlimitnum();
                            String ispromote = goodsDetailsBean.getSku().get(0).getIspromote();
                            if (ActivityPromotionConstant.isSpecialActivity(ispromote) && (!"13".equals(ispromote))) {
                                String ygactnum = goodsDetailsBean.getSku().get(0).getYgactnum();
                                String str_unitname = goodsDetailsBean.getSku().get(0).getUnitname();
                                tvLimitDesc.setVisibility(View.VISIBLE);
                                tvLimitDesc.setText("(限购" + actlimitnum + str_unitname + ",已购" + ygactnum + str_unitname + ")");
                            } else {
                                tvLimitDesc.setVisibility(View.GONE);
                            }
                            // The title bar banner is shown for every code except "0". A null code
                            // also counts as "not 0" and shows it.
                            showActTitile(!"0".equals(goodsDetailsBean.getSku().get(0).getIspromote()), goodsDetailsBean.getSku().get(0).getIspromote());
                        }
                        if (!"2".equals(goodsDetailsBean.getData().getGrouptype())
                                && goodsDetailsBean.getSku() != null && !goodsDetailsBean.getSku().isEmpty()) {
                            if (goodsDetailsBean.getSku() != null && goodsDetailsBean.getSku().size() > 0) {
                                GoodsDetailsBean.SkuBean skuBean = goodsDetailsBean.getSku().get(0);
                                boolean isactivity_promote = false;
                                boolean isactivity_promote2 = false;
                                // The activity price is used when the code is a special activity
                                // or "10" and the server's nowtime is strictly after starttime.
                                // For example, nowtime 1600 and starttime 1500 show activeprice
                                // with the struck-out normal price. Equal times fall back to the
                                // normal price.
                                if (ActivityPromotionConstant.isSpecialActivity(skuBean.getIspromote()) || "10".equals(skuBean.getIspromote())) {
                                    isactivity_promote = true;
                                }
                                if (skuBean.getNowtime() > skuBean.getStarttime()) {
                                    isactivity_promote2 = true;
                                }

                                if (isactivity_promote && isactivity_promote2) {
                                    tvMoney.setText(decimalFormat.format(skuBean.getActiveprice()) + "/" + skuBean.getUnitname());
                                    tvOldMoney.setVisibility(View.VISIBLE);
                                    tvOldMoney.setText("¥" + skuBean.getPrice());
                                    tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                } else {
                                    tvOldMoney.setVisibility(View.GONE);
                                    // The price string is parsed as a double. Text that is not a
                                    // number throws, and the outer catch then skips the SKU strip
                                    // and the tourist mask.
                                    tvMoney.setText(decimalFormat.format(Double.parseDouble(skuBean.getPrice())) + "/" + skuBean.getUnitname());
                                }

                                // The adapter gets every SKU plus the product unit and skutype,
                                // and renders the horizontal selector from them.
                                goodsSkuRvAdapter = new GoodsDetailSkuRvAdapter(R.layout.item_goodsdetail_sku, goodsDetailsBean.getSku(), goodsDetailsBean.getData().getUnit(), goodsDetailsBean.getData().getSkutype());
                                rvSku.setAdapter(goodsSkuRvAdapter);
                                // The selection fields start from the first SKU, so add-to-cart,
                                // reminder and share work before any SKU is tapped.
                                skuid = skuBean.getSkuid();
                                sku = skuBean.getSku();
                                price = skuBean.getPrice();
                                unitname = skuBean.getUnitname();
                                // Applies the integral, activity, countdown and bottom-button
                                // state for the first SKU.
                                getSeletePosData(0, goodsDetailsBean);
                                //sku  点击监听
                                goodsSkuRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Marks the tapped SKU as selected in the adapter.
                                        goodsSkuRvAdapter.setSelectPos(position);
                                        GoodsDetailsBean.SkuBean selectSku = goodsSkuRvAdapter.getData().get(position);
                                        String promoteType = goodsSkuRvAdapter.getData().get(position).getIspromote();
                                        long startTime = selectSku.getStarttime();
                                        long now = selectSku.getNowtime();
                                        boolean isStart = now > startTime;
                                        if (ActivityPromotionConstant.isSpecialActivity(promoteType) && isStart) {
                                            double activeprice = goodsDetailsBean.getSku().get(position).getActiveprice();
                                            tvMoney.setText(decimalFormat.format(activeprice) + "/" + goodsDetailsBean.getSku().get(position).getUnitname());
                                            tvOldMoney.setVisibility(View.VISIBLE);
                                            tvOldMoney.setText("¥" + goodsDetailsBean.getSku().get(position).getPrice());
                                            tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                            // 活动类型 13 不显示限购信息
                                            if (!"13".equals(promoteType)) {
                                                tvLimitDesc.setVisibility(View.VISIBLE);
                                                tvLimitDesc.setText("(限购" + selectSku.getActlimitnum() + selectSku.getUnitname() + ",已购" + selectSku.getYgactnum() + selectSku.getUnitname() + ")");
                                            } else {
                                                tvLimitDesc.setVisibility(View.GONE);
                                            }
                                        } else {
                                            String price = goodsDetailsBean.getSku().get(position).getPrice();
                                            tvMoney.setText(decimalFormat.format(Double.parseDouble(price)) + "/" + goodsDetailsBean.getSku().get(position).getUnitname());
                                            tvOldMoney.setVisibility(View.GONE);
                                            tvLimitDesc.setVisibility(View.GONE);
                                        }
                                        getSeletePosData(position, goodsDetailsBean);
                                        showActTitile(!"0".equals(promoteType), selectSku.getIspromote());
                                        skuid = goodsDetailsBean.getSku().get(position).getSkuid();
                                        unitname = goodsDetailsBean.getSku().get(position).getUnitname();
                                        sku = goodsDetailsBean.getSku().get(position).getSku();
                                        price = goodsDetailsBean.getSku().get(position).getPrice();
                                    }
                                });
                            } else {
                                if (ActivityPromotionConstant.isSpecialActivity(ispromote)) {
                                    double activeprice = goodsDetailsBean.getSku().get(0).getActiveprice();
                                    tvMoney.setText(decimalFormat.format(activeprice) + "/" + goodsDetailsBean.getSku().get(0).getUnitname());
                                } else {
                                    String price = goodsDetailsBean.getSku().get(0).getPrice();
                                    tvMoney.setText(decimalFormat.format(Double.parseDouble(price)) + "/" + goodsDetailsBean.getSku().get(0).getUnitname());
                                }
                                skuid = goodsDetailsBean.getSku().get(0).getSkuid();
                                sku = goodsDetailsBean.getSku().get(0).getSku();
                                price = String.valueOf(goodsDetailsBean.getSku().get(0).getActiveprice());
                                unitname = goodsDetailsBean.getSku().get(0).getUnitname();
                                getSeletePosData(0, goodsDetailsBean);
                            }
                        }
                        // 认证游客不显示价格
                        boolean shopFlag = CommonUtils.shopTourist(getApplicationContext());
                        if (shopFlag) {
                            tvMoney.setText("?/" + goodsDetailsBean.getSku().get(0).getUnitname());
                            tvOldMoney.setVisibility(View.VISIBLE);
                            tvOldMoney.setText("了解价格可联系客服");
                            //去除中划线
                            tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                        }
                    } else {
                        // Any status other than "1" only shows the server message. The content
                        // stays hidden.
                        RxToast.showToast(getApplicationContext(), goodsDetailsBean.getMsg(), 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Latest successful details response. It is replaced on each load and read by later click
     * handlers.
     */
    private GoodsDetailsBean goodsDetailsBean;

    //文字
    @BindView(R.id.txPriceTitle1)
    TextView txPriceTitle1;
    /**
     * Two texts inside llPriceAct, filled by showActTitile with the activity name and a sentence
     * built around it.
     */
    @BindView(R.id.txPriceTitle2)
    TextView txPriceTitle2;
    //背景布局
    @BindView(R.id.llPriceAct)
    LinearLayout llPriceAct;

    /**
     * 商品详情标题栏显示 活动信息
     *
     * @param isShow   是否显示
     * @param activity 活动标题
     */
    private void showActTitile(boolean isShow, String activity) {
        // ActivityPromotionConstant.getValueOf turns the promotion code into its display name. The
        // name is used as the first title and is also wrapped into the "can join ... activity, add
        // to cart to buy" sentence.
        if (isShow) {
            llPriceAct.setVisibility(View.VISIBLE);
            activity = ActivityPromotionConstant.getValueOf(activity);
            txPriceTitle1.setText(activity);
            activity = "该商品可参加" + activity + "活动，加入购物车即可购买！";
            txPriceTitle2.setText(activity);
        } else {
            llPriceAct.setVisibility(View.GONE);
        }
    }

    /**
     * There are three outcomes. Merchant type "2" hides the merchant card and shows the
     * certificate entry. Otherwise, a missing abbreviation or merchant id hides the card and
     * leaves the certificate rows as they were. With both present, the card is shown, the
     * certificate rows are hidden, and the button serialises a RequestIntent to JSON under the key
     * "RequestIntent" for MchHomeActivity.
     */
    private void initMerchant() {
        final GoodsDetailsBean.DataBean data = goodsDetailsBean.getData();
        //商户类型为2时隐藏店铺信息，显示资质入口
        if (!UtilTool.isEmpty(data.getMerchantType()) && "2".equals(data.getMerchantType())) {
            rllMch.setVisibility(View.GONE);
            rlPrivilegeDiv.setVisibility(View.VISIBLE);
            rlPrivilege.setVisibility(View.VISIBLE);
        }
        else if (UtilTool.isEmpty(data.getAbbreviation()) || UtilTool.isEmpty(data.getMerchantId())) {
            rllMch.setVisibility(View.GONE);
        } else {
            rlPrivilegeDiv.setVisibility(View.GONE);
            rlPrivilege.setVisibility(View.GONE);
            GlideUtils.with(this).displayImage(data.getAvatarUrl(), ivMchAvatar);
            txMchTitle.setText(data.getAbbreviation());
            txMchIntro.setText(data.getIntro());
            rtxToMchHome.setOnClickListener(arg0 -> {
                MchHomeActivity.RequestIntent request = new MchHomeActivity.RequestIntent(data.getMerchantId());
                request.abbreviation = data.getAbbreviation();
                request.avatarUrl = data.getAvatarUrl();
                request.intro = data.getIntro();
                Bundle bundle = new Bundle();
                bundle.putString("RequestIntent", new Gson().toJson(request));
                startActivity(MchHomeActivity.class, bundle);
            });
            rllMch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取选中的sku数据
     *
     * @param position
     * @param goodsDetailsBean
     */
    private void getSeletePosData(int position, GoodsDetailsBean goodsDetailsBean) {
        GoodsDetailsBean.SkuBean bean = goodsDetailsBean.getSku().get(position);
        String ispromote = bean.getIspromote();
        String integral;
        //是否开启盒子积分
        if ("1".equals(bean.getIsopen_integral())) {//开启
            llBoxIntegral.setVisibility(View.VISIBLE);
            boolean isPromote = ActivityPromotionConstant.isSpecialActivity(ispromote) && bean.getNowtime() > bean.getStarttime();
            integral = (isPromote ? bean.getActIntegral() : bean.getIntegral()).toString();
            txIntegral.setText(integral);
        } else {//未开启
            llBoxIntegral.setVisibility(View.GONE);
        }

        // The gift list is hidden first; only the code "7" branch below shows it again.
        rvWswImg.setVisibility(View.GONE);

        // Special-activity branch: the bottom button is reset to add-to-cart, then adjusted by
        // start, stock and end times below.
        if (ActivityPromotionConstant.isSpecialActivity(ispromote)) {
            tvGoodsActivity.setText(ActivityPromotionConstant.getValueOf(ispromote));
            tvActivityContent.setText(bean.getFname());//活动描述
            llAllActivity.setVisibility(View.VISIBLE);
            tvTimer.setVisibility(View.VISIBLE);
            tvTimeTitle.setVisibility(View.VISIBLE);
            rvGiveImg.setVisibility(View.GONE);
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
            // Server times are in seconds and are multiplied by 1000 for DateUtil. For example,
            // 1,700,000,000 s becomes 1,700,000,000,000 ms before formatting as "MM月dd日 HH:mm".
            String starttime = DateUtil.timeStampToTimeStr(bean.getStarttime() * 1000L, "MM月dd日 HH:mm");
            String endtime = DateUtil.timeStampToTimeStr(bean.getEndtime() * 1000L, "MM月dd日 HH:mm");
            llActivityTime.setVisibility(View.VISIBLE);
            tvActivityTimeContent.setText(starttime + "至" + endtime);
            tvActivityTimeContent.setVisibility(View.VISIBLE);
            boolean isStart = bean.getNowtime() > bean.getStarttime();
            // Not started yet: the title shows the start time plus the activity price, for example
            // "05月01日 10:00开售  ￥9.9/箱". The button keeps the add-to-cart state set above.
            if (!isStart) {
                double activeprice = goodsDetailsBean.getSku().get(position).getActiveprice();
                String activitiPrice = decimalFormat.format(activeprice) + "/" + goodsDetailsBean.getSku().get(position).getUnitname();
                tvTimeTitle.setText(starttime + "开售  ￥" + activitiPrice);
            } else {
                // Running: the remaining seconds are the SKU's endtime minus the product-level
                // nowtime. For example, 1000 − 400 = 600 s, so the countdown runs for 600,000 ms.
                // When it ends, the finish callback disables the button and marks the activity as
                // over.
                if (goodsDetailsBean.getData().getNowtime() < bean.getEndtime()) {
                    long remaintime = bean.getEndtime() - goodsDetailsBean.getData().getNowtime();
                    // With no virtual stock, a remindnum of "0" offers an arrival reminder. Any
                    // other value shows the subscribed label and adds no new listener.
                    if (bean.getVirtualstock() > 0) {//有货
                        tvTimeTitle.setText("距离结束");
                    } else {//无货
                        if ("0".equals(bean.getRemindnum())) {
                            tvAddCard.setText("到货提醒");
                            tvAddCard.setOnClickListener(new View.OnClickListener() {
                                @SingleClick
                                @Override
                                public void onClick(View v) {
                                    getSubscriptionGoods();
                                }
                            });
                        } else {
                            tvAddCard.setText("已订阅");
                        }
                        tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_rect_addcard));
                    }
                    tvTimer.setTime(remaintime * 1000L, () -> {
                        tvTimeTitle.setText("活动已结束");
                        tvAddCard.setClickable(false);
                        tvAddCard.setText("活动已结束");
                        tvAddCard.setBackground(getResources().getDrawable(R.drawable.shape_will_sale));
                    });
                    tvTimer.start();
                } else if (goodsDetailsBean.getData().getNowtime() > bean.getEndtime()) {
                    tvTimeTitle.setText("活动已结束");
                    tvAddCard.setClickable(false);
                    tvAddCard.setText("活动已结束");
                    tvAddCard.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_will_sale));
                }
            }
        } else {
            rvWswImg.setVisibility(View.GONE);
            rvGiveImg.setVisibility(View.GONE);
            llActivityNum.setVisibility(View.GONE);
            tvTimer.setVisibility(View.GONE);
            tvTimeTitle.setVisibility(View.GONE);
            llActivityTime.setVisibility(View.GONE);
            List<GoodsDetailsBean.ActInfoBean> memoList = bean.getMemoList();
            // "0" hides the panel. "3" shows name and description. "4"/"12" add a gift image list,
            // and "7" adds another gift list with the count row. "8", "9" and "10" use fixed
            // titles with the activity time. Any other code hides the panel.
            switch (ispromote) {
                case "0":
                    tvGoodsActivity.setText("正常售卖");
                    tvActivityContent.setText(bean.getFname());//活动描述
                    llAllActivity.setVisibility(View.GONE);
                    break;
                case "3":
                    tvGoodsActivity.setText(ActivityPromotionConstant.getValueOf(ispromote));
                    tvActivityContent.setText(bean.getFname());//活动描述
                    llAllActivity.setVisibility(View.VISIBLE);
                    break;
                case "4":
                case "12":
                    tvGoodsActivity.setText(ActivityPromotionConstant.getValueOf(ispromote));
                    tvActivityContent.setText(bean.getFname());//活动描述
                    llAllActivity.setVisibility(View.VISIBLE);
                    // Only the first memo entry supplies the time text and the rule list.
                    if (memoList != null && memoList.size() > 0) {
                        GoodsDetailsBean.ActInfoBean actInfoBean = memoList.get(0);
                        llActivityTime.setVisibility(View.VISIBLE);
                        tvActivityTimeContent.setText(actInfoBean.getActivityTime());
                        tvActivityTimeContent.setVisibility(View.VISIBLE);
                        rvGiveImg.setVisibility(View.VISIBLE);
                        rvGiveImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                        // actRuleList is a JSON array in string form and is parsed into gift
                        // items. The adapter gets item sizes of 90×80 dp converted to pixels and a
                        // last argument of 1.
                        List<FreeImgBean.DataBean> dataBeans = new Gson().fromJson(actInfoBean.getActRuleList(), new TypeToken<List<FreeImgBean.DataBean>>() {
                        }.getType());
                        FreeImgRvAdapter freeImgRvAdapter = new FreeImgRvAdapter(R.layout.item_goodsdetail_free_img, dataBeans, UnitHelper.dip2px(getBaseContext(), 90), UnitHelper.dip2px(getBaseContext(), 80), 1);
                        rvGiveImg.setAdapter(freeImgRvAdapter);
                        freeImgRvAdapter.bindToRecyclerView(rvGiveImg);
                    }
                    break;
                case "7":
                    tvGoodsActivity.setText(ActivityPromotionConstant.getValueOf(ispromote));
                    tvActivityContent.setText(bean.getFname());
                    llAllActivity.setVisibility(View.VISIBLE);
                    rvWswImg.setVisibility(View.VISIBLE);
                    rvWswImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    if (memoList != null && memoList.size() > 0) {
                        GoodsDetailsBean.ActInfoBean actInfoBean = memoList.get(0);
                        llActivityTime.setVisibility(View.VISIBLE);
                        tvActivityTimeContent.setVisibility(View.VISIBLE);
                        tvActivityTimeContent.setText(actInfoBean.getActivityTime());
                        // Same parsing as the gift case, but into WSWFreeImgBean.DataB items shown
                        // at 80×80 dp. The count row is shown only when a memo entry exists.
                        List<WSWFreeImgBean.DataB> dataBeans = new Gson().fromJson(actInfoBean.getActRuleList(), new TypeToken<List<WSWFreeImgBean.DataB>>() {
                        }.getType());
                        WswFreeItemRvAdapter wswFreeItemRvAdapter = new WswFreeItemRvAdapter(R.layout.item_order_wsw_img, dataBeans, this, UnitHelper.dip2px(getBaseContext(), 80), UnitHelper.dip2px(getBaseContext(), 80));
                        rvWswImg.setAdapter(wswFreeItemRvAdapter);
                        wswFreeItemRvAdapter.bindToRecyclerView(rvWswImg);
                        llActivityNum.setVisibility(View.VISIBLE);
                    }
                    break;
                case "8":
                    tvGoodsActivity.setText("N件折扣");
                    llAllActivity.setVisibility(View.VISIBLE);
                    tvActivityContent.setText(bean.getFname());
                    if (memoList != null && memoList.size() > 0) {
                        GoodsDetailsBean.ActInfoBean actInfoBean = memoList.get(0);
                        llActivityTime.setVisibility(View.VISIBLE);
                        tvActivityTimeContent.setText(actInfoBean.getActivityTime());
                        tvActivityTimeContent.setVisibility(View.VISIBLE);
                    }
                    break;
                case "9":
                    tvGoodsActivity.setText("N件满减");
                    llAllActivity.setVisibility(View.VISIBLE);
                    tvActivityContent.setText("");
                    if (memoList != null && memoList.size() > 0) {
                        GoodsDetailsBean.ActInfoBean actInfoBean = memoList.get(0);
                        llActivityTime.setVisibility(View.VISIBLE);
                        tvActivityTimeContent.setText(actInfoBean.getActivityTime());
                        tvActivityTimeContent.setVisibility(View.VISIBLE);
                    }
                    break;
                case "10":
                    tvGoodsActivity.setText("新人价");
                    llAllActivity.setVisibility(View.VISIBLE);
                    tvActivityContent.setText("");
                    if (memoList != null && memoList.size() > 0) {
                        GoodsDetailsBean.ActInfoBean actInfoBean = memoList.get(0);
                        llActivityTime.setVisibility(View.VISIBLE);
                        tvActivityTimeContent.setText(actInfoBean.getActivityTime());
                        tvActivityTimeContent.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    llAllActivity.setVisibility(View.GONE);
                    break;
            }
            // Stock above 0 enables add-to-cart. Otherwise the title says out of stock and the
            // button becomes a reminder or a subscribed label, decided by remindnum as in the
            // special branch.
            if (bean.getVirtualstock() > 0) {
                tvTimeTitle.setVisibility(View.INVISIBLE);
                tvAddCard.setClickable(true);
                tvAddCard.setText("加入购物车");
                tvAddCard.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_rect_addcard));
                tvAddCard.setOnClickListener(new View.OnClickListener() {
                    @SingleClick
                    @Override
                    public void onClick(View v) {
                        getAddGoodsCard();
                    }
                });
            } else {
                tvTimeTitle.setVisibility(View.VISIBLE);
                tvTimeTitle.setText("暂时缺货");
                if ("0".equals(bean.getRemindnum())) {
                    tvAddCard.setText("到货提醒");
                    tvAddCard.setOnClickListener(new View.OnClickListener() {
                        @SingleClick
                        @Override
                        public void onClick(View v) {
                            getSubscriptionGoods();
                        }
                    });
                } else {
                    tvAddCard.setText("已订阅");
                }
                tvAddCard.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.shape_rect_addcard));
            }
        }
        // Rebinds the activity-row dialog so it lists this SKU's memo entries.
        getllActivityDialogData(position, goodsDetailsBean);

        // 认证游客不显示价格
        boolean shopFlag = CommonUtils.shopTourist(getApplicationContext());
        if (shopFlag) {
            tvMoney.setText("?/" + goodsDetailsBean.getSku().get(0).getUnitname());
            tvOldMoney.setVisibility(View.VISIBLE);
            tvOldMoney.setText("了解价格可联系客服");
            //去除中划线
            tvOldMoney.setPaintFlags(tvOldMoney.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    /**
     * Each call replaces the previous listener. The lambda captures position and bean, so the
     * dialog shows the memo list of the SKU selected most recently.
     */
    private void getllActivityDialogData(int position, GoodsDetailsBean goodsDetailsBean) {
        llActivity.setOnClickListener(v -> {
            List<GoodsDetailsBean.ActInfoBean> memoList = goodsDetailsBean.getSku().get(position).getMemoList();
            SkuActInfoDialog infoDialog = new SkuActInfoDialog(GoodsDetailsActivity.this, memoList);
            infoDialog.show();
        });
    }

    /**
     * Fetches the gift list for an activity id and shows it with the given item size and repeat
     * value. A status other than "1" shows the server message. The callback has no catch around
     * parsing.
     */
    private void getImageData(String activeId, RecyclerView rvGiveImg, int imgWidth, int imgHeight, int maxItemNumCanRepeat) {
        PostRequest<String> request = OkGo.<String>post(Constant.FREE_SKU_LIST)
                .params("activeid", activeId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                FreeImgBean freeImgBean = new Gson().fromJson(response.body(), FreeImgBean.class);
                if ("1".equals(freeImgBean.getStatus())) {
                    List<FreeImgBean.DataBean> datas = freeImgBean.getData();
                    FreeImgRvAdapter freeImgRvAdapter = new FreeImgRvAdapter(R.layout.item_goodsdetail_free_img, datas, imgWidth, imgHeight, maxItemNumCanRepeat);
                    rvGiveImg.setAdapter(freeImgRvAdapter);
                    freeImgRvAdapter.bindToRecyclerView(rvGiveImg);
                } else {
                    RxToast.showToast(freeImgBean.getMsg());
                }
            }
        });
    }

    /**
     * Builds the participation text from actnum and dayactnum. For example, 3 and 1 give
     * "您还可参与3次购即送活动,今日还可参与1次". A dayactnum of 0 replaces the text with the daily-limit message. An
     * actnum of 0 or less leaves it empty. The sizes are in dp and converted to pixels.
     */
    private void getWSWImageData(TextView tvNumContent, String activeId, RecyclerView rvWswImg, int imgWidth, int imgHeight) {
        PostRequest<String> request = OkGo.<String>post(Constant.WSW_FREE_SKU_LIST)
                .params("activeid", activeId)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"));
        // Saved because `this` inside the anonymous callback refers to the callback, while the
        // adapter needs the activity.
        GoodsDetailsActivity actThis = this;
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WSWFreeImgBean wswFreeImgBean = new Gson().fromJson(response.body(), WSWFreeImgBean.class);
                int actnum = wswFreeImgBean.getActnum();
                int dayactnum = wswFreeImgBean.getDayactnum();
                String actnumDesc = "";
                if (actnum > 0) {
                    actnumDesc = "您还可参与" + actnum + "次购即送活动";
                    if (dayactnum > 0) {
                        actnumDesc += ",今日还可参与" + dayactnum + "次";
                    } else if (dayactnum == 0) {
                        actnumDesc = "您今日参与本活动次数达到上限啦，请明日再来";
                    }
                }
                tvNumContent.setText(actnumDesc);
                List<WSWFreeImgBean.DataB> dataBeans = wswFreeImgBean.getData();
                WswFreeItemRvAdapter wswFreeItemRvAdapter = new WswFreeItemRvAdapter(R.layout.item_order_wsw_img, dataBeans, actThis, UnitHelper.dip2px(getBaseContext(), imgWidth), UnitHelper.dip2px(getBaseContext(), imgHeight));
                wswFreeItemRvAdapter.bindToRecyclerView(rvWswImg);
            }

        });
    }

    /**
     * Adds an activity's goods list to the cart. On status "1" the returned carnum is added to the
     * local count, for example 4 + 3 = 7 shown on the badge.
     */
    public void carlistalladd(String actgoodsid) {
        PostRequest<String> request = OkGo.<String>post(Constant.CAR_LIST_ALL_ADD).params("shopid", SharedPreferUtils.getInstance().get(this, "shopid")).params("actgoodsid", actgoodsid);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CarListAllAdd carListAllAdd = new Gson().fromJson(response.body(), CarListAllAdd.class);
                if ("1".equals(carListAllAdd.getStatus())) {
                    carnum += carListAllAdd.getCarnum();
                    tvCardNum.setText(String.valueOf(carnum));
                    RxToast.showToast("加入购物车成功！");
                } else {
                    RxToast.showToast(carListAllAdd.getMsg());
                }
            }
        });
    }

    /**
     * Subscribes the selected skuid with an empty code. On success it shows a confirmation dialog
     * with no cancel button and switches the bottom button text to subscribed.
     */
    private void getSubscriptionGoods() {
        //到货订阅
        PostRequest<String> request = OkGo.<String>post(Constant.GET_REMIND_GOODS).params("skuid", skuid).params("code", "");
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if ("1".equals(commonBean.getStatus())) {
                    new MessageDialog.Builder(GoodsDetailsActivity.this).setTitle("订阅成功").setMessage("到货后，我们将第一时间通知您").setConfirm("知道了").setTextColor(R.id.tv_ui_confirm, Color.parseColor("#fffc4c52")).setCancel(null).setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                    }).show();
                    tvAddCard.setText("已订阅");
                    tvAddCard.setBackgroundResource(R.drawable.shape_rect_addcard);
                } else {
                    RxToast.error(commonBean.getMsg());
                }
            }
        });
    }

    /**
     * The response is read as a plain map. The "data" value is split on ";" and each part becomes
     * a full-width image paragraph, so "a.png;b.png" gives two <p><img> blocks. The HTML is passed
     * as "content" to PrivilegeViewWebActivity.
     */
    private void getCertificate() {
        //获取资质证书
        PostRequest<String> request = OkGo.<String>post(Constant.GET_CERTIFICATE).params("spuid", spuid);
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                HashMap hashMap = new Gson().fromJson(response.body(), HashMap.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "资质证书");
                String data = String.valueOf(hashMap.get("data"));
                String content = "";
                if (data != null) {
                    for (String ds : Arrays.asList(data.split(";"))) {
                        content += "<p><img style=\"width:100%; height:auto;\" src=\"" + ds + "\" /></p>";
                    }
                }
                bundle.putString("content", content);
                startActivity(PrivilegeViewWebActivity.class, bundle);
            }
        });
    }

    //获取分享二维码
    private void getShareErWeiMa() {
        // Asks the backend for the mini-program path and access token, then passes both to the QR
        // request without checking a status.
        PostRequest<String> request = OkGo.<String>post(Constant.GET_GOODS_SHARE).params("spuid", spuid);
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                ShareWxErWeiMaBean bean = new Gson().fromJson(response.body(), ShareWxErWeiMaBean.class);
                getGeneratQRCode(bean.getPath(), bean.getToken());
            }
        });
    }

    /**
     * 获取二维码
     *
     * @param path
     */
    private void getGeneratQRCode(String path, String token) {
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        Map<String, Object> map = new HashMap<>();
        map.put("path", path);
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_JSON, new Gson().toJson(map));
        PostRequest<Bitmap> request = OkGo.<Bitmap>post("https://api.weixin.qq.com/cgi-bin/wxaapp/createwxaqrcode?access_token=" + token).upRequestBody(requestBody).isMultipart(true);
        request.execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                Bitmap bitmap = response.body();
                getShowShareDialog(bitmap);
            }
        });
    }

    //商品分享
    private void getShowShareDialog(Bitmap bitmap) {
        // Builds a new bottom dialog for every share. The name comes from tvTitle's current text,
        // the label from sku, and the price from the selected SKU fields, so the poster reflects
        // the current selection.
        String APP_ID = "YOUR_WECHAT_APP_ID";
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        builder = new BaseDialog.Builder<>(GoodsDetailsActivity.this).setContentView(R.layout.dialog_erweima_custom).setAnimStyle(R.style.BottomAnimStyle);
        TextView tv_name = builder.getContentView().findViewById(R.id.tv_name);
        tv_name.setText(tvTitle.getText().toString());
        TextView tv_unit = builder.getContentView().findViewById(R.id.tv_unit);
        tv_unit.setText(sku);
        TextView tv_money = builder.getContentView().findViewById(R.id.tv_money);
        // An empty price (the custom-item case) shows the booking text. Otherwise the raw strings
        // are joined, so price "12.50" with unit "箱" gives "¥12.50/箱" without decimalFormat
        // trimming.
        if (TextUtils.isEmpty(price)) {
            tv_money.setText("定制预约");
        } else {
            tv_money.setText(String.format("¥%s/%s", price, unitname));
        }
        boolean shopFlag = CommonUtils.shopTourist(getApplicationContext());
        // Tourist shops get a blank price line on the poster, matching the hidden prices on the
        // page.
        if (shopFlag) {
            tv_money.setText("");
        }
        ImageView iv_goods_img = builder.getContentView().findViewById(R.id.iv_goods_img);
        GlideUtils.with(this).displayImage(goods_img, iv_goods_img);
        ImageView iv_erweima = builder.getContentView().findViewById(R.id.iv_erweima);
        iv_erweima.setImageBitmap(bitmap);
        LinearLayout ll_down = builder.getContentView().findViewById(R.id.ll_down);
        LinearLayout ll_share = builder.getContentView().findViewById(R.id.ll_share);
        ll_share.setOnClickListener(new View.OnClickListener() {
            @SingleClick(value = 2000)
            @Override
            public void onClick(View v) {

                // Stops with a toast when WeChat is not installed, before any bitmap is created.
                if (!wxapi.isWXAppInstalled()) {
                    RxToast.showToast("您未安装微信");
                    return;
                }

                WXMediaMessage wxMediaMessage = new WXMediaMessage();

                // Draws the dialog's content view into an ARGB_8888 bitmap of its measured size,
                // so the shared image matches the poster on screen. The 200×200 thumbnail is
                // scaled from it before it is recycled.
                Bitmap hcbitmp = Bitmap.createBitmap(builder.getContentView().getMeasuredWidth(), builder.getContentView().getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(hcbitmp);
                builder.getContentView().draw(canvas);
                WXImageObject wxImageObject = new WXImageObject(hcbitmp);
                wxMediaMessage.mediaObject = wxImageObject;
                Bitmap thumbBitmap = Bitmap.createScaledBitmap(hcbitmp, 200, 200, true);
                hcbitmp.recycle();
                wxMediaMessage.thumbData = Util.bmpToByteArray(thumbBitmap, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = wxMediaMessage;
                req.transaction = "分享";
                // WXSceneSession sends the image to a chat, not to the timeline. The dialog closes
                // after the request is handed to WeChat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxapi.sendReq(req);


                if (builder.isShowing()) {
                    builder.dismiss();
                }

            }
        });
        ll_down.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // With storage permission already granted, the poster is saved at once. Otherwise
                // a non-cancelable explanation dialog asks first, and its confirm starts the
                // RxPermissions request. A denial with the rationale flag set shows a settings
                // hint; a denial without it shows nothing.
                String permisson = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                boolean checkPermissionGranted = CheckPermissionUtil.checkPermissionGranted(MyApplication.getContext(), permisson);
                if (checkPermissionGranted) {
                    saveImg();
                } else {
                    // 判断权限授权
                    new MessageDialog.Builder(GoodsDetailsActivity.this)
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("\n速购商城向您申请使用外部存储权限，用于保存分享商品图片\n")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    RxPermissions rxPermissions = new RxPermissions(GoodsDetailsActivity.this);
                                    //请求存储权限
                                    rxPermissions.requestEach(permisson)
                                            .subscribe(permission -> {
                                                if (permission.granted) {
                                                    saveImg();
                                                } else {
                                                    if (permission.shouldShowRequestPermissionRationale) {
                                                        RxToast.error("用户没有同意权限，请到设置页面打开存储权限");
                                                    }
                                                }

                                            });
                                }
                            })
                            .show();
                }


            }
        });
        // Shows the dialog only if it is not already visible.
        if (!builder.isShowing()) {
            builder.show();
        }
    }

    /**
     * 保存图片
     */
    private void saveImg() {
        // Draws the poster content view into a bitmap and saves it through MediaStore under a
        // random UUID ".jpg" name. The finally block closes the dialog whether saving succeeds,
        // fails or throws.
        try {
            Bitmap bitmap = Bitmap.createBitmap(builder.getContentView().getMeasuredWidth(), builder.getContentView().getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            builder.getContentView().draw(canvas);
            String filename = UUID.randomUUID().toString() + ".jpg";

            boolean success = BitmapUtils.saveBitmapViaMediaStore(bitmap, this,filename);
            if (success){
                RxToast.success("图片保存到成功");
            }else {
                RxToast.success("图片保存到成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
            RxToast.success("图片保存到成功");
        } finally {
            builder.dismiss();
        }
    }

    /**
     * Writes a JPEG at quality 100 of the given view into the app's files directory. The name is
     * built from "Balad" and a random UUID. The file is then passed to the media scanner so the
     * gallery can index it.
     */
    public void saveMyBitmap(Context context, View view) {
        String appDir = getApplicationContext().getFilesDir().getAbsolutePath() + "/Balad";
        String fileName = appDir + UUID.randomUUID().toString() + ".jpg";
        File file = new File(fileName);
        if (!file.getParentFile().exists()) {
            File appdir = new File(appDir);
            appdir.mkdirs();
        }
        try {
            boolean newFile = file.createNewFile();
        } catch (IOException e) {
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap hcbitmp = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(hcbitmp);
        view.draw(canvas);

        hcbitmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toast.makeText(context, "图片保存到了" + fileName, Toast.LENGTH_LONG).show();
        MediaScannerConnection.scanFile(context, new String[]{fileName}, null, null);
    }

    //加常用
    private void getAddGoodsCommon() {
        // Sends add or delete depending on oftenlistnum. On status "1" it flips the local count
        // and the icon and text, so the next tap sends the opposite request without reloading
        // details.
        if (goodsDetailsBean.getOftenlistnum() == 0) {
            HttpGoods.addCommonGoods(spuid).observe(this, data -> {
                if ("1".equals(data.getStatus())) {
                    goodsDetailsBean.setOftenlistnum(1);
                    ivAdd.setImageResource(R.mipmap.icon_often_love2_checked);
                    tvCommon.setText("已加入");
                    tvCommon.setTextColor(Color.parseColor("#FF505C"));
                } else {
                    RxToast.error(data.getMsg());
                }
            });
        } else {
            HttpGoods.deleteCommonGoods(spuid).observe(this, data -> {
                if ("1".equals(data.getStatus())) {
                    goodsDetailsBean.setOftenlistnum(0);
                    ivAdd.setImageResource(R.mipmap.icon_often_love2);
                    tvCommon.setText("加常用");
                    tvCommon.setTextColor(Color.parseColor("#666666"));
                } else {
                    RxToast.error(data.getMsg());
                }
            });
        }
    }


    /**
     * Adds one unit of the selected spuid/skuid. On success it posts the string "1" on the default
     * EventBus, makes the badge visible and pre-increments carnum, so a count of 3 shows "4".
     */
    private void getAddGoodsCard() {
        PostRequest<String> request = OkGo.<String>post(Constant.CARD_LIST_ADD).params("shopid", SharedPreferUtils.getInstance().get(this, "shopid")).params("spuid", spuid).params("skuid", skuid).params("goodsnum", 1);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if ("1".equals(commonBean.getStatus())) {
                    EventBus.getDefault().post("1");
                    if (tvCardNum.getVisibility() != View.VISIBLE) {
                        tvCardNum.setVisibility(View.VISIBLE);
                    }
                    tvCardNum.setText(String.valueOf(++carnum));
                    RxToast.showToast(getApplicationContext(), "加入购物车成功", 3);
                } else {
                    RxToast.showToast(getApplicationContext(), commonBean.getMsg(), 3);
                }
            }
        });
    }

    /**
     * Overload for related SKUs that takes explicit ids. It only toasts and does not touch the
     * badge, carnum or EventBus.
     */
    private void getAddGoodsCard(String spuid, String skuid) {
        PostRequest<String> request = OkGo.<String>post(Constant.CARD_LIST_ADD).params("shopid", SharedPreferUtils.getInstance().get(this, "shopid")).params("spuid", spuid).params("skuid", skuid).params("goodsnum", 1);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if ("1".equals(commonBean.getStatus())) {
                    RxToast.showToast(getApplicationContext(), "加入购物车成功", 2);
                } else {
                    RxToast.showToast(getApplicationContext(), commonBean.getMsg(), 3);
                }
            }
        });
    }

    //推荐商品
    private void getRecommendData() {
        // Requests page 1 with 4 items for location "1". Any code other than 200 shows the
        // message, and an empty list hides the whole box. Item taps open another detail page for
        // that spuid. The add icon checks the shop status from issure before calling getAddGoods.
        PostRequest<String> request = OkGo.<String>post(Constant.CARD_RECOMMEND_DATA2)
                .params("location", "1")
                .params("pageSize", 4)
                .params("pageCurrent", 1)
                .params("shopid", SharedPreferUtils.getInstance().get(getBaseContext(), "shopid"));
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    RecommendGoodsBean recommendGoodsBean = new Gson().fromJson(response.body(), RecommendGoodsBean.class);
                    if (recommendGoodsBean.getCode() != 200) {
                        RxToast.error(recommendGoodsBean.getMsg());
                        return;
                    }
                    if (recommendGoodsBean.getData() == null || recommendGoodsBean.getData().size() == 0) {
                        llRecommendBox.setVisibility(View.GONE);
                        return;
                    }
                    llRecommendBox.setVisibility(View.VISIBLE);
                    recommendGoodsBeanData = recommendGoodsBean.getData();
                    recommendListRvAdapter = new RecommendListRvAdapter(R.layout.item_title_goods, recommendGoodsBeanData);
                    recommendListRvAdapter.bindToRecyclerView(rvRecommend);
                    recommendListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            RecommendGoodsBean.DataBean dataBean = recommendGoodsBeanData.get(position);
                            Bundle bundle = new Bundle();
                            bundle.putString("spuid", dataBean.getSpuid());
                            startActivity(GoodsDetailsActivity.class, bundle);
                        }
                    });
                    recommendListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.iv_add) {
                                if (!CommonUtils.shopIsUsed(issure)) {
                                    CommonUtils.showDifferentStatus(GoodsDetailsActivity.this, SharedPreferUtils.getInstance().get(GoodsDetailsActivity.this.getBaseContext(), "shopid"));
                                    return;
                                }
                                RecommendGoodsBean.DataBean dataBean = recommendListRvAdapter.getData().get(position);
                                getAddGoods(dataBean.getSpuid(), dataBean.getSkuid());
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The shop status is checked again here. Status "1" posts "1" on EventBus and toasts success.
     * "3" and every other failure show the server message; they differ only in which context is
     * passed to the toast.
     */
    private void getAddGoods(String spuid, String skuid) {
        Context context = getApplicationContext();
        if (!CommonUtils.shopIsUsed(issure)) {
            CommonUtils.showDifferentStatus(this, SharedPreferUtils.getInstance().get(context, "shopid"));
            return;
        }
        PostRequest<String> request = OkGo.<String>post(Constant.CARD_LIST_ONEADD).params("shopid", SharedPreferUtils.getInstance().get(context, "shopid")).params("spuid", spuid).params("skuid", skuid);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                if (!"1".equals(commonBean.getStatus()) && !"3".equals(commonBean.getStatus())) {
                    RxToast.showToast(context, commonBean.getMsg(), 3);
                } else if ("3".equals(commonBean.getStatus())) {
                    RxToast.showToast(getApplicationContext(), commonBean.getMsg(), 3);
                } else {
                    EventBus.getDefault().post("1");
                    RxToast.showToast(context, "成功添加到购物车", 3);
                }
            }
        });
    }

    /**
     * 商品视频相关
     */
    boolean hasVideo = false;

    /**
     * 最新图片视频轮播图
     *
     * @param imgs
     * @param video
     */
    private void initGoodsImg2(String imgs, String video) {
        try {
            List<DataBean> mData = new ArrayList<>();
            if (video != null && video.trim().length() >= 5) {// 有视频
                Log.e("goodsVideoUrl", video + "_true");
                hasVideo = true;
                mData.add(new DataBean(video, "", 2));// 视频
            } else {
                Log.e("goodsVideoUrl", video + "_false");
                hasVideo = false;
            }
            String[] urls = imgs.trim().split(";");
            for (String url : urls) {
                if (!url.isEmpty()) {
                    if (hasVideo) {
                        mData.get(0).setCover(url);
                    }
                    mData.add(new DataBean(url, "", 1));// 图片
                }
            }
            MultipleTypesAdapter multipleTypesAdapter = new MultipleTypesAdapter(GoodsDetailsActivity.this, mData);
            // A one-element array so the anonymous listener can change it. The first
            // onPageScrolled handles the initial page once; after that only onPageSelected reacts.
            boolean[] isInit = {true}; //首次进入
            banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(multipleTypesAdapter)
                    .setIndicator(indicator, false)
                    .isAutoLoop(false)
                    .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            if (isInit[0]) {
                                Log.e("onPageScrolled", "position:" + position + ",positionOffset:" + positionOffset);
                                stopVideo(position, mData.get(position));
                                isInit[0] = false;
                            }
                        }

                        @Override
                        public void onPageSelected(int position) {
                            if (!isInit[0]) {
                                Log.e("onPageSelected", "position:" + position);
                                stopVideo(position, mData.get(position));
                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.clearCurrentCache();
            player.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.clearCurrentCache();
            player.release();
        }
    }

    private FullScreenVideoXPopup popup;
    /**
     * Video player taken from the banner's view holder. It stays null until stopVideo finds a
     * VideoHolder.
     */
    private StandardGSYVideoPlayer player;

    /**
     * When a video exists it is slide 0, so any other position pauses it. On the first call the
     * player is taken from the holder the banner adapter reports, but only if that holder is a
     * VideoHolder.
     */
    private void stopVideo(int position, DataBean videoBean) {
        /**
         * player 为空时从当前 banner 中取视频播放器
         */
        if (player == null) {
            RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();
            if (viewHolder instanceof VideoHolder) {
                VideoHolder videoHolder = (VideoHolder) viewHolder;
                player = videoHolder.player;
                if (position != 0) {
                    videoHolder.player.onVideoPause();
                }
            }
        } else {
            if (position != 0) {
                player.onVideoPause();
            }

        }
    }
    /**
     * 之前轮播图
     *
     * @param urls
     */
    private void initGoodsImg(String urls) {
        // Older XBanner gallery built from the semicolon list. An empty list falls back to the
        // single goods_img. The counter shows " 1 / n" first and is updated on selection, so index
        // 2 of 5 shows " 3 / 5".
        String[] split = urls.trim().split(";");
        ArrayList<String> mData = new ArrayList<>();
        for (String url : split) {
            if (!url.isEmpty()) {
                mData.add(url);
            }
        }
        if (mData.size() > 0) {
            xbanner.setData(mData, null);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ImageView view1 = (ImageView) view;
                    view1.setLayoutParams(lp);
                    view1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.with(GoodsDetailsActivity.this).displayImage((String) model, view1);
                }
            });
            txBannerNum.setText(" 1 / " + mData.size());
            xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    txBannerNum.setText(" " + (i + 1) + " / " + mData.size());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        } else {
            List<String> imgList = Arrays.asList(goods_img);
            xbanner.setData(imgList, null);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    ImageView view1 = (ImageView) view;
                    view1.setLayoutParams(lp);
                    view1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideUtils.with(GoodsDetailsActivity.this).displayImage((String) model, view1);
                }
            });
        }
    }

    //==============相关展示===================================================================================
    @BindView(R.id.llActivity)
    LinearLayout llActivity;

    /**
     * Null or empty lists hide the section. Otherwise a horizontal strip is built with gaps chosen
     * by position mod 3. For 3 items: item 0 gets left 10, right 7.5; item 1 gets 2.5 and 2.5;
     * item 2 gets left 7.5, and as the last item its right becomes 10 (all in dp).
     */
    public void showRelatedSkuList(final List<GoodsDetailsBean.relatedSku> skuList) {
        if (skuList == null || skuList.size() == 0) {
            llRelated.setVisibility(View.GONE);
            return;
        }
        final int size = skuList.size();
        llRelated.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRelatedSku.setLayoutManager(layoutManager);
        rvRelatedSku.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                int childPosition = recyclerView.getChildAdapterPosition(view);
                int left = 0;
                int right = 0;
                int i = childPosition % 3;
                if (i == 0) {
                    left = UnitHelper.dip2px(GoodsDetailsActivity.this.getApplicationContext(), 10);
                    right = UnitHelper.dip2px(GoodsDetailsActivity.this.getApplicationContext(), 7.5f);
                } else if (i == 1) {
                    left = UnitHelper.dip2px(GoodsDetailsActivity.this.getApplicationContext(), 2.5f);
                    right = UnitHelper.dip2px(GoodsDetailsActivity.this.getApplicationContext(), 2.5f);
                } else if (i == 2) {
                    left = UnitHelper.dip2px(GoodsDetailsActivity.this.getApplicationContext(), 7.5f);
                    right = 0;
                }
                // 末尾
                if (childPosition == size - 1) {
                    right = UnitHelper.dip2px(GoodsDetailsActivity.this.getApplicationContext(), 10);
                }
                outRect.left = left;
                outRect.right = right;
            }
        });
        GoodsRelatedSkuRvAdapter skuRvAdapter = new GoodsRelatedSkuRvAdapter(R.layout.item_goods_related_sku, skuList);
        skuRvAdapter.bindToRecyclerView(rvRelatedSku);
        // Taps on view_1 open another detail page with the item's spuid and ispromote. The add
        // icon toasts a contact hint when isTourist is "1"; otherwise it adds the item using
        // goodsid as the spuid.
        skuRvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsDetailsBean.relatedSku sku = skuList.get(position);
            if (view.getId() == R.id.view_1) {
                Bundle bundle = new Bundle();
                bundle.putString("spuid", sku.getSpuid());
                bundle.putString("ispromote", sku.getIspromote());
                startActivity(GoodsDetailsActivity.class, bundle);
            } else if (view.getId() == R.id.iv_add) {
                boolean isTourist = "1".equals(sku.getIsTourist());
                if (isTourist) {
                    RxToast.showToast(GoodsDetailsActivity.this.getApplicationContext(), "加购商品可联系客服下单！", 3);
                } else {
                    getAddGoodsCard(sku.getGoodsid(), sku.getSkuid());
                }
            }
        });
    }

    //==============内容展示===================================================================================

    public void showWebViewContent(String content) {
        // 设置滚动条的样式
        webDetails.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Zoom is turned off, and a wide viewport with overview mode fits the page to the WebView
        // width. TEXT_AUTOSIZING exists only from API 19, so older devices use NORMAL. Empty
        // content is replaced by a single default image paragraph.
        WebSettings westting = webDetails.getSettings();
        westting.setSupportZoom(false);
        westting.setDefaultTextEncodingName("utf-8");
        westting.setUseWideViewPort(true);
        westting.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webDetails.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webDetails.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        String text = TextUtils.isEmpty(content) ? "<p><img src=\"https://cdn.example/zwspxq1.png\"></img></p>" : content;
        String timeFormat = getHtmlData(text);
        // The HTML is loaded with a null base URL, so relative links in the description have
        // nothing to resolve against; only absolute image URLs load.
        webDetails.loadDataWithBaseURL(null, timeFormat, "text/html;charset=utf-8", "utf-8", null);
    }

    /**
     * 将html的布局上下左右都缩小边距
     *
     * @param bodyHTML
     * @return
     */
    private String getHtmlData(String bodyHTML) {
        // Wraps the body in a no-zoom viewport with tight margins and bordered tables. The inline
        // script removes width/height attributes and sets inline sizes to auto. The stylesheet's
        // width:100% !important still wins over the inline auto width, so images span the page and
        // keep their aspect ratio through height auto.
        String head = "<html> <head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">   <style>  html{} body{word-wrap:break-word; padding:5px; margin:0px} p{padding:0px; margin:0px;}  img{padding:0px; margin:0px !important; width:100% !important; height:auto;}  table{margin-bottom:10px; border-collapse:collapse; display:table;}  td{padding:5px 10px; border:1px solid #DDD;}  th{padding:5px 10px; border:1px solid #DDD;}  </style>  </head><body> ";
        String js = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width" + " = 'auto';imgs[i].style.height = 'auto';imgs[i].removeAttribute('width');" + "imgs[i].removeAttribute('height');}</script>";
        String end = "</body> </html> ";
        return head + bodyHTML + js + end;
    }

    /**
     * 拨打电话
     *
     * @param customphone 电话号码
     */
    private void getCallPhone(String customphone) {
        //定制预约
        new MessageDialog.Builder(GoodsDetailsActivity.this).setTitle("电话预约").setMessage("请拨打电话" + customphone + "预约").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setListener(new MessageDialog.OnListener() {
            // Confirm closes the dialog, then asks for CALL_PHONE at runtime. Once granted,
            // RxDeviceTool places the call to the given number; a denial with the rationale flag
            // set shows a settings hint.
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                String permisson = Manifest.permission.CALL_PHONE;
                RxPermissions rxPermission = new RxPermissions(GoodsDetailsActivity.this);
                rxPermission.requestEach(permisson).subscribe(permission -> {
                    if (permission.granted) {
                        RxDeviceTool.callPhone(GoodsDetailsActivity.this, customphone);
                    } else {
                        if (permission.shouldShowRequestPermissionRationale) {
                            RxToast.error("用户没有同意权限，请到设置页面打开拨打电话权限");
                        }
                    }
                });
            }

            // Cancel only closes the dialog; no permission is requested.
            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        }).show();
    }

}

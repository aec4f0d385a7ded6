/*
 * Builds the shop owner's "mine" page: it fetches shop details, the member grade icon and
 * per-status order counts from the server with OkGo POST requests, parses each reply with Gson and
 * fills the bound views. Data loads in initData and reloads in onResume and when the fragment is
 * shown again, with shopid and issure read from SharedPreferences in initData and reused by later
 * requests and by the click gate in onClick. Taps on order and service rows go through onClick,
 * which first checks that the shop is usable, while the listeners set in Event open their screens
 * directly. Tapping the shop image runs a chain: permission check, Matisse picker,
 * onActivityResult, Luban compression, Qiniu upload, then a server update that finally redisplays
 * the image.
 */
package com.zk.balddeliveryclient.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.view.round.RoundTextView;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.view.RxToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.ChangeShopActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.MyCouponActivity;
import com.zk.balddeliveryclient.activity.NewGoodsNeedActivity;
import com.zk.balddeliveryclient.activity.RefundActivity;
import com.zk.balddeliveryclient.activity.RemindActivity;
import com.zk.balddeliveryclient.activity.SettingActivity;
import com.zk.balddeliveryclient.activity.balance.BalanceCenterActivity;
import com.zk.balddeliveryclient.activity.feedBack.FeedbackIndexActivity;
import com.zk.balddeliveryclient.activity.integral.IntegralShopActivity;
import com.zk.balddeliveryclient.activity.integral.IntegralSignInActivity;
import com.zk.balddeliveryclient.activity.member.MemberCenterActivity;
import com.zk.balddeliveryclient.activity.message.publish.PublishMessageActivity;
import com.zk.balddeliveryclient.activity.myorder.AllOrderActivity;
import com.zk.balddeliveryclient.activity.raffle.RaffleIndexActivity;
import com.zk.balddeliveryclient.activity.taizhang.TaiZhangActivity;
import com.zk.balddeliveryclient.activity.yuejie.YueJieActivity;
import com.zk.balddeliveryclient.base.BaseFragment;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.OrderNumBean;
import com.zk.balddeliveryclient.bean.ShopInfoBean;
import com.zk.balddeliveryclient.bean.member.ShopGradeBean;
import com.zk.balddeliveryclient.utils.CommonUtils;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.LubanCompressor;
import com.zk.balddeliveryclient.utils.QiniuUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.permission.CheckPermissionUtil;
import com.zk.balddeliveryclient.weight.GifSizeFilter;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * FileName: MineFragment
 * Description: 我的页面
 */

public class MineFragment extends BaseFragment implements View.OnClickListener {


    /**
     * ButterKnife fills these fields from the fragment_mine layout; they stay null until binding
     * has run, so code touching them must run after the view exists.
     */
    @BindView(R.id.tv_change_shop)
    TextView tvChangeShop;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_no_pay)
    LinearLayout llNoPay;
    @BindView(R.id.ll_no_accept)
    LinearLayout llNoAccept;
    @BindView(R.id.ll_no_delivery)
    LinearLayout llNoDelivery;
    @BindView(R.id.ll_over)
    LinearLayout llOver;
    @BindView(R.id.ll_after_sale)
    LinearLayout llAfterSale;
    @BindView(R.id.ll_member_center)
    LinearLayout llMemberCenter;
    @BindView(R.id.ll_ledger)
    LinearLayout llLedger;
    @BindView(R.id.ll_reminder)
    LinearLayout llReminder;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.iv_shop_img)
    ImageView ivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_noaccept_num)
    TextView tvNoacceptNum;
    @BindView(R.id.tv_nodelivery_num)
    TextView tvNodeliveryNum;
    @BindView(R.id.tv_aftersale_num)
    TextView tvAftersaleNum;
    @BindView(R.id.tv_nopay_num)
    TextView tvNopayNum;
    /**
     * Badge for the postordernum count in getFinishOrderNun; the row labelled "no accept" uses
     * tvNoacceptNum for a different count.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_yuejie)
    LinearLayout llYuejie;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.tv_feedback_num)
    RoundTextView tvFeedbackNum;
    @BindView(R.id.llMsg)
    LinearLayout llMsg;

    @BindView(R.id.iv_mine_top)
    ImageView ivMineTop;
    @BindView(R.id.ll_new_need)
    LinearLayout llNewNeed;
    @BindView(R.id.ll_luck_wheel)
    LinearLayout llLuckWheel;
    @BindView(R.id.tx_day_signin)
    RelativeLayout txDaySignin;
    @BindView(R.id.ll_integral_shop)
    LinearLayout llIntegralShop;
    @BindView(R.id.ll_my_discoun)
    LinearLayout llMyDiscoun;
    @BindView(R.id.txBalance)
    TextView txBalance;
    @BindView(R.id.txBalance2)
    TextView txBalance2;
    @BindView(R.id.llBalanceBox)
    LinearLayout llBalanceBox;
    @BindView(R.id.ll_change_shop)
    RelativeLayout llChangeShop;
    @BindView(R.id.tx_tag_youhui)
    TextView txTagYouHui;

    /**
     * Read from the "shopid" preference in initData and sent as a parameter to the shop info and
     * shop image requests and to showDifferentStatus; it is null before initData runs.
     */
    private String shopid;
    /**
     * Shop status flag from preferences, passed to CommonUtils.shopIsUsed to decide whether
     * onClick may open most screens; it is only read in initData, not in onResume or
     * onHiddenChanged.
     */
    private String issure;
    /**
     * Holds the URL returned by the last successful Qiniu upload before it is sent to the server.
     */
    private String imgPath = "";

    /**
     * Passed to Matisse forResult and matched again in onActivityResult, so the two must stay
     * equal.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;//定义请求码常量
    private static final String TAG = "MineFragment";
    /**
     * Keeps at most two fraction digits and drops trailing zeros: 12.50 formats as "12.5", 12.0 as
     * "12", 0.456 as "0.46"; getShopData splits this text into integer and fraction parts.
     */
    private final DecimalFormat df = new DecimalFormat("#0.##");
    @BindView(R.id.iv_key)
    ImageView ivKey;
    @BindView(R.id.imgChangeShop)
    ImageView imgChangeShop;
    @BindView(R.id.img_grade_icon)
    ImageView imgGradeIcon;

    private MainActivity mainActivity;
    public MineFragment() {}

    /**
     * Stores the hosting activity. A fragment rebuilt by the system uses
     * the empty constructor, which leaves mainActivity null.
     */
    public MineFragment(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Hides the feedback badge until getShopData reports a positive count, and routes the listed
     * rows to onClick so they pass its shop validity check; rows wired in Event skip that check.
     */
    @Override
    protected void initView() {
        tvFeedbackNum.setVisibility(View.GONE);
        llNoPay.setOnClickListener(this);
        llNoAccept.setOnClickListener(this);
        llNoDelivery.setOnClickListener(this);
        llOver.setOnClickListener(this);
        llAfterSale.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        llLedger.setOnClickListener(this);
        llReminder.setOnClickListener(this);
        llCustomer.setOnClickListener(this);
        llNewNeed.setOnClickListener(this);
        llIntegralShop.setOnClickListener(this);
        llMyDiscoun.setOnClickListener(this);
        // A usertype of "1" hides the change-shop row; any other value, including a missing one
        // (default ""), keeps it and loads its icon.
        if ("1".equals(SharedPreferUtils.getInstance().getString(getActivity(), "usertype", ""))) {
            llChangeShop.setVisibility(View.GONE);
        } else {
            GlideUtils.with(getContext()).displayImage("https://img.example/app/personcenter/shop-change.png", imgChangeShop);
        }

    }

    @Override
    protected void initData() {
        // Both preferences are read before the requests because getShopData sends shopid; the
        // three requests run independently and may answer in any order.
        issure = SharedPreferUtils.getInstance().getString(getActivity(), "issure", "");

        //获取门店id
        shopid = SharedPreferUtils.getInstance().getString(getActivity(), "shopid", "");
        //门店信息
        getShopData();
        //获取会员等级数据
        getShopGrade();
        //各订单和售后数量
        getFinishOrderNun();

    }
    /**
     * Called when the fragment is hidden or shown through a fragment transaction; on becoming
     * visible it refreshes shop data, grade and order counts, while onResume refreshes only shop
     * data and counts.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //门店信息
            getShopData();
            getShopGrade();
            //获取各订单状态数量
            getFinishOrderNun();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getShopData();
        //获取各订单状态数量
        getFinishOrderNun();
    }

    /**
     * Posts with no parameters; the icon changes only when the state is "ok" and data is present,
     * otherwise the previous icon stays. Parse errors are caught and printed, leaving the view
     * untouched.
     */
    private void getShopGrade() {
        OkGo.<String>post(Constant.GET_SHOP_GRADE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            ShopGradeBean shopListBean = new Gson().fromJson(response.body(), ShopGradeBean.class);
                            ShopGradeBean.DataBean data = shopListBean.getData();
                            if ("ok".equals(shopListBean.getState()) && data != null) {
                                // Passing the fragment ties the image load to the fragment's
                                // lifecycle.
                                GlideUtils.with(MineFragment.this).displayImage(data.getGradeIcon(), imgGradeIcon);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取门店信息
     */
    private void getShopData() {
        // Fetches the shop record for shopid. A status other than "1" only hides the feedback
        // badge and leaves every other view as it was from the previous load.
        OkGo.<String>post(Constant.GET_SHOPBYID)
                .params("shopid", shopid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            ShopInfoBean shopInfoBean = new Gson().fromJson(response.body(), ShopInfoBean.class);
                            if (!"1".equals(shopInfoBean.getStatus())) {
                                tvFeedbackNum.setVisibility(View.GONE);
                                return;
                            }
                            // The coupon count comes from the top level of the reply, so it is
                            // shown even when the data object is null.
                            txTagYouHui.setText(String.valueOf(shopInfoBean.getCountCoupons()));
                            ShopInfoBean.DataBean shopInfoData = shopInfoBean.getData();
                            if (shopInfoBean.getData() != null) {
                                Integer feedBackNum = shopInfoData.getFeedBackNum();
                                // The feedback badge appears only for counts above zero; zero
                                // hides it again after an earlier positive count.
                                if (feedBackNum > 0) {
                                    tvFeedbackNum.setText(feedBackNum.toString());
                                    tvFeedbackNum.setVisibility(View.VISIBLE);
                                } else {
                                    tvFeedbackNum.setVisibility(View.GONE);
                                }
                                GlideUtils.with(getContext()).displayImage(shopInfoData.getShopimg(), ivShopImg);
                                // The formatted balance is split at the dot (escaped because split
                                // takes a regex). Example: 12.5 gives "12.5", so txBalance shows
                                // "12" and txBalance2 ".5"; 12.0 gives "12" with no second part,
                                // so the ".0" default is shown.
                                String[] balanceArr = df.format(shopInfoData.getBalance()).split("\\.");
                                String balanceStr = balanceArr[0];
                                Log.e("balanceArr", balanceArr.toString());
                                String balanceStr2 = ".0";
                                if (balanceArr.length > 1) {
                                    balanceStr2 = "." + balanceArr[1];
                                }
                                txBalance.setText(balanceStr);
                                txBalance2.setText(balanceStr2);
                                // Any value other than "1" makes the monthly statement row
                                // INVISIBLE, which keeps its space in the layout instead of
                                // collapsing it.
                                if (!"1".equals(shopInfoData.getMonthlyStatement())) {
                                    llYuejie.setVisibility(View.INVISIBLE);
                                } else {
                                    llYuejie.setVisibility(View.VISIBLE);
                                }
                                // Null or empty shop names fall back to the placeholder text.
                                if (TextUtils.isEmpty(shopInfoBean.getData().getShopname())) {
                                    tvShopName.setText("未知店铺");
                                } else {
                                    tvShopName.setText(shopInfoBean.getData().getShopname());
                                }
                            } else {
                                // With no data object the key icon is hidden and the name and
                                // image fall back to the placeholder text and the app logo.
                                ivKey.setVisibility(View.GONE);
                                tvShopName.setText("未知店铺");
                                ivShopImg.setImageResource(R.mipmap.icon_logo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取各订单状态及数量
     */
    private void getFinishOrderNun() {
        // Each count arrives as a string and is parsed in the order below. A non-numeric value
        // throws inside the try, so badges handled before it are updated and the ones after it
        // keep their previous state.
        OkGo.<String>post(Constant.GET_ORDERNUM)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            OrderNumBean orderNumBean = new Gson().fromJson(response.body(), OrderNumBean.class);
                            if ("1".equals(orderNumBean.getStatus())) {
                                // 待接单
                                int postorderNum = Integer.parseInt(orderNumBean.getPostordernum());
                                // Each badge is visible only for a count above zero; the same rule
                                // repeats for the next four counts.
                                if (postorderNum > 0) {
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText("" + postorderNum);
                                } else {
                                    tvNum.setVisibility(View.GONE);
                                }

                                // 待支付
                                int payorderNum = Integer.parseInt(orderNumBean.getPayordernum());
                                if (payorderNum > 0) {
                                    tvNopayNum.setVisibility(View.VISIBLE);
                                    tvNopayNum.setText("" + payorderNum);
                                } else {
                                    tvNopayNum.setVisibility(View.GONE);
                                }

                                // 待提货
                                int recorderNum = Integer.parseInt(orderNumBean.getRecordernum());
                                if (recorderNum > 0) {
                                    tvNoacceptNum.setVisibility(View.VISIBLE);
                                    tvNoacceptNum.setText("" + recorderNum);
                                } else {
                                    tvNoacceptNum.setVisibility(View.GONE);
                                }

                                // 待配送
                                int waitpostordernum = Integer.parseInt(orderNumBean.getWaitpostordernum());
                                if (waitpostordernum > 0) {
                                    tvNodeliveryNum.setVisibility(View.VISIBLE);
                                    tvNodeliveryNum.setText("" + waitpostordernum);
                                } else {
                                    tvNodeliveryNum.setVisibility(View.GONE);
                                }

                                // 售后
                                int serordernum = Integer.parseInt(orderNumBean.getSerordernum());
                                if (serordernum > 0) {
                                    tvAftersaleNum.setVisibility(View.VISIBLE);
                                    tvAftersaleNum.setText("" + serordernum);
                                } else {
                                    tvAftersaleNum.setVisibility(View.GONE);
                                }
                            } else {
                                // Any status other than "1" hides all five badges at once.
                                tvNum.setVisibility(View.GONE);
                                tvNopayNum.setVisibility(View.GONE);
                                tvNoacceptNum.setVisibility(View.GONE);
                                tvNodeliveryNum.setVisibility(View.GONE);
                                tvAftersaleNum.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void Event() {
        // These listeners bypass onClick, so switching shop, sign-in, balance, settings, feedback,
        // member centre, raffle, monthly statement and messages open even when the shop check in
        // onClick would fail.
        tvChangeShop.setOnClickListener(view -> startActivity(ChangeShopActivity.class));
        txDaySignin.setOnClickListener(view -> startActivity(IntegralSignInActivity.class));
        llBalanceBox.setOnClickListener(view -> startActivity(BalanceCenterActivity.class));
        tvShopName.setOnClickListener(view -> startActivity(ChangeShopActivity.class));
        llSetting.setOnClickListener(view -> {
                    startActivity(SettingActivity.class);
                }
        );
        llFeedback.setOnClickListener(view -> {
            startActivity(FeedbackIndexActivity.class);
        });
        // Starts the shop image change chain that ends in getUpHeadImg.
        ivShopImg.setOnClickListener(view -> {
                    getSelectShopImg();
                }
        );
        llMemberCenter.setOnClickListener(view -> startActivity(MemberCenterActivity.class));
        llLuckWheel.setOnClickListener(view -> startActivity(RaffleIndexActivity.class));
        // The grade icon and the member centre row open the same screen.
        imgGradeIcon.setOnClickListener(view -> startActivity(MemberCenterActivity.class));
        llYuejie.setOnClickListener(view -> startActivity(YueJieActivity.class));
        llMsg.setOnClickListener(view -> startActivity(PublishMessageActivity.class));
    }

    /**
     * Every view except the customer service row must pass CommonUtils.shopIsUsed(issure);
     * otherwise showDifferentStatus is shown for shopid and nothing is opened. The order tabs all
     * open AllOrderActivity with a different "pos".
     */
    @Override
    public void onClick(View v) {
        // 员工判断门店信息是否失效
        if (v.getId() != R.id.ll_customer && !CommonUtils.shopIsUsed(issure)) {
            // 需去添加 或 绑定
            CommonUtils.showDifferentStatus(getActivity(), shopid);
            return;
        }

        switch (v.getId()) {
            case R.id.ll_no_pay:
                // 未付款
                Bundle bundle = new Bundle();
                // "pos" picks the tab that opens in the order list: 0 is all orders, then 1 to 3
                // are unpaid, not accepted, not delivered, and 5 is finished.
                bundle.putInt("pos", 1);
                startActivity(AllOrderActivity.class, bundle);
                break;
            case R.id.ll_no_accept:
                // 未接单
                Bundle bundle2 = new Bundle();
                bundle2.putInt("pos", 2);
                startActivity(AllOrderActivity.class, bundle2);
                break;
            case R.id.ll_no_delivery:
                // 未配送
                Bundle bundle3 = new Bundle();
                bundle3.putInt("pos", 3);
                startActivity(AllOrderActivity.class, bundle3);
                break;
            case R.id.ll_over:
                // 已完成
                Bundle bundle4 = new Bundle();
                bundle4.putInt("pos", 5);
                startActivity(AllOrderActivity.class, bundle4);
                break;
            case R.id.ll_after_sale:
                // 售后
                startActivity(RefundActivity.class);
                break;
            case R.id.tv_all:
                // 所有订单
                Bundle bundle5 = new Bundle();
                bundle5.putInt("pos", 0);
                startActivity(AllOrderActivity.class, bundle5);
                break;
            case R.id.ll_reminder:
                // 到货提醒
                if (CommonUtils.shopTourist(getContext())) {
                    //游客不能进行此操作，请联系客服！
                    new MessageDialog.Builder(getActivity())
                            .setTitle("到货提醒")
                            .setMessage("查看内容可联系客服！")
                            .show();
                } else {
                    startActivity(RemindActivity.class);
                }
                break;
            case R.id.ll_ledger:
                // 客户台账
                startActivity(TaiZhangActivity.class);
                break;
            case R.id.ll_customer:
                //联系客服
                if (CheckPermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.CALL_PHONE)) {
                    tipToTalk();
                } else {
                    new MessageDialog.Builder(getContext())
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("\n优选配送向您申请使用电话权限，用于拨打客服电话\n")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    new RxPermissions(getActivity()).requestEach(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            // A grant goes straight to the call dialog; a refusal
                                            // with the rationale flag set shows a toast, and a
                                            // refusal without it, as after "don't ask again", ends
                                            // silently.
                                            if (permission.granted) {
                                                tipToTalk();
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                //未同意授权
                                                RxToast.error("用户木有同意权限，请到设置页面打开拨打电话权限");
                                            }
                                        }
                                    });
                                }
                            }).show();
                }

                break;
            case R.id.ll_new_need:
                //新货需求
                startActivity(NewGoodsNeedActivity.class);
                break;
            case R.id.ll_integral_shop:
                //积分商城
                startActivity(IntegralShopActivity.class);
                break;
            case R.id.ll_my_discoun:
                //优惠券
                startActivity(MyCouponActivity.class);
                break;

        }
    }

    private void tipToTalk() {
        // The number is read from preferences on each call, so a newly stored number is used
        // without reloading the page.
        String customphone = SharedPreferUtils.getInstance().get(getActivity(), "customphone");
        new MessageDialog.Builder(getActivity())
                .setTitle("联系客服")
                .setMessage("拨打客服电话" + customphone + "？")
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        // Dials only after the user confirms the second dialog.
                        RxDeviceTool.callPhone(getActivity(), customphone);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 获取上传图片功能
     */
    private void getSelectShopImg() {
        try {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            // Permissions are checked in order and the loop stops at the first missing one, so
            // each tap asks for at most one. With both missing, the first tap asks for storage,
            // the second for camera, and only the third opens the picker, because a grant here
            // does not open it.
            boolean isOK = true;
            for (String permissionName : permissions) {
                if (!CheckPermissionUtil.checkPermissionGranted(getContext(), permissionName)) {
                    new MessageDialog.Builder(getContext())
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("\n优选配送向您申请使用相册、拍照权限，用于门店头像上传\n")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    // The request goes through the activity currently hosting
                                    // this fragment.
                                    new RxPermissions(getActivity()).requestEach(permissionName).subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            // A refusal without the rationale flag, as after
                                            // "don't ask again", shows no toast.
                                            if (!permission.granted && permission.shouldShowRequestPermissionRationale) {
                                                //未同意授权
                                                RxToast.error("未有同意权限，请到设置页面打开存储权限");
                                            }
                                        }
                                    });
                                }
                            }).show();
                    isOK = false;
                    break;
                }
            }
            if (isOK) {
                MatisseSelectFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void MatisseSelectFile() {
        // Allows one image, from the gallery or the camera; camera output goes through the app's
        // FileProvider authority. The selection and check listeners only log, and the chosen path
        // reaches onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.zk.balddeliveryclient.fileprovider", "lib_update_app_files"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_110))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e(TAG, "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                    Log.e(TAG, "onCheck: isChecked=" + isChecked);
                })
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data and the matching request code continues; any other
        // result is left to the superclass call above.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE_CHOOSE) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null && list.size() != 0) {
                // Only the first path is used, which matches maxSelectable(1).
                File newFile = new File(list.get(0));
                // Compression answers through a callback; its onError is empty, so a failed
                // compression ends the chain with the shop image unchanged.
                LubanCompressor.compressSingleImage(getContext(), newFile, new LubanCompressor.OnCompressSuccess() {
                    @Override
                    public void onSuccess(List<File> successList) {
                        // 鲁班压缩成功
                        upQiNiu(successList.get(0));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        }
    }

    private void upQiNiu(File file) {
        // Uploads under the "customer/shop/" directory; its onError is empty, so a failed upload
        // ends the chain with no server update.
        QiniuUtils.from(getActivity())
                .queueToDir(file, "customer/shop/", new QiniuUtils.UploadListener() {
                    @Override
                    public void onSuccess(File file, String url) {
                        imgPath = url;
                        getUpHeadImg(imgPath);
                    }

                    @Override
                    public void onError(int err) {
                    }
                });
    }

    /**
     * 修改门店头像
     * @param imgPath
     */
    private void getUpHeadImg(String imgPath) {
        // Sends the new image URL with shopid. On status "1" the new image is shown, provided the
        // view field is still set when the reply arrives; any other status shows the server's
        // message as an error toast.
        OkGo.<String>post(Constant.GET_UP_SHOPIMG)
                .params("shopimg", imgPath)
                .params("shopid", shopid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean commonBean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(commonBean.getStatus())) {
                            if (ivShopImg != null) {
                                GlideUtils.with(getActivity()).displayImage(imgPath, ivShopImg);
                            }
                        } else {
                            RxToast.error(commonBean.getMsg());
                        }
                    }
                });
    }
}

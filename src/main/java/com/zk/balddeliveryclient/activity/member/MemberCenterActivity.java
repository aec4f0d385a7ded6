/*
 * Shows the current shop's membership page: a pager of grade cards, a growth progress row, a
 * rights list with detail dialogs, two lists of rule texts and a bar chart of growth per grade.
 * initData starts three independent POST requests. Each response is parsed with Gson and fills its
 * own views only when its state field is "ok". The shop-member response sets beanData and
 * gradeList, which initBanner, initGrowth and the rights click handler all read, so those steps
 * run only from inside that callback. Grade sort numbers start at 1 and are shown as "V" plus the
 * sort minus one.
 */
package com.zk.balddeliveryclient.activity.member;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.MemberRightsRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivity;
import com.zk.balddeliveryclient.bean.member.MemberGradeCharBean;
import com.zk.balddeliveryclient.bean.member.MemberGrowthSetBean;
import com.zk.balddeliveryclient.bean.member.ShopMemberBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MemberCenterActivity extends BaseActivity {
    /**
     * Set in initData before any request starts, because the rights adapter and the error toasts
     * inside the callbacks use it as their context.
     */
    private Context activity;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_member_grade_tag)
    LinearLayout txMemberGradeTag;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_icon)
    TextView ivGradeIcon;
    @BindView(R.id.tv_shop_name)
    TextView txShopName;
    @BindView(R.id.rv_member_rights)
    RecyclerView rvRights;
    @BindView(R.id.tx_rights_memo)
    RecyclerView txRightsMemo;
    @BindView(R.id.tx_grade_memo)
    RecyclerView txGradeMemo;
    @BindView(R.id.rv_bar_progress)
    RecyclerView rvBarProgress;
    @BindView(R.id.chart_grade)
    BarChart bar;
    @BindView(R.id.banner)
    XBanner mBanner;
    protected ImmersionBar mImmersionBar;
    /**
     * Grades in banner page order; initBanner treats page position p as the grade whose sort is p
     * + 1.
     */
    private List<ShopMemberBean.DateBean.MemberGrade> gradeList;

    /**
     * Scale for the progress bar: the fraction of the step to the next grade, between 0 and 1, is
     * multiplied by this before it is set as the progress.
     */
    private final BigDecimal barLength = new BigDecimal("250");
    private ShopMemberBean.DateBean beanData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status and navigation bars transparent with dark status text; init applies
        // these settings after super.onCreate.
        mImmersionBar = ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .transparentNavigationBar()  //透明导航栏，不写默认黑色(设置此方法，fullScreen()方法自动为true)
                .statusBarDarkFont(true);  //黑色字体

        mImmersionBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Horizontal strip for the rights icons; vertical scrolling is turned off, so it only
        // scrolls sideways.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(MemberCenterActivity.this.getBaseContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvRights.setLayoutManager(mLayoutManager);
        // Both rule lists use plain vertical layouts.
        txRightsMemo.setLayoutManager(new LinearLayoutManager(MemberCenterActivity.this.getBaseContext()));
        txGradeMemo.setLayoutManager(new LinearLayoutManager(MemberCenterActivity.this.getBaseContext()));
        // The growth progress row is also horizontal only.
        rvBarProgress.setLayoutManager(new LinearLayoutManager(MemberCenterActivity.this.getBaseContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        activity = this;

        // Looks the view up directly when the field has not been bound, because the shop-member
        // callback writes the shop name into it.
        if (txShopName == null) {
            txShopName = findViewById(R.id.tv_shop_name);
        }
        // The three requests run independently and may answer in any order; none of them reads
        // another's result.
        getShopMember();
        getGrowthSet();
        getGradeChart();
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txMemberGradeTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the grade tag opens the growth detail screen.
                startActivity(MemberGrowthDetailActivity.class);
            }
        });
    }

    private void getShopMember() {
        // Sends the shop id kept in shared preferences; the reply carries the member's grade,
        // growth, grade list, rights and contact lines.
        OkGo.<String>post(Constant.GET_SHOP_MEMBER)
                .params("shopid", SharedPreferUtils.getInstance().get(getApplicationContext(), "shopid"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopMemberBean shopMemberBean = new Gson().fromJson(response.body(), ShopMemberBean.class);
                        // beanData is assigned before the state check, but the views are filled
                        // only when the state is "ok".
                        beanData = shopMemberBean.getData();
                        if ("ok".equals(shopMemberBean.getState())) {
                            Context applicationContext = getApplicationContext();
                            GlideUtils.with(applicationContext).displayImageRound(beanData.getHeadImg(), ivImg);
                            // The badge shows the sort minus one, so sort 1 reads "V0" and sort 3
                            // reads "V2"; a non-numeric sort makes parseInt throw.
                            ivGradeIcon.setText("V" + (Integer.parseInt(beanData.getGradeSort()) - 1));
                            txShopName.setText(beanData.getShopname());
                            // gradeList must be set before initBanner, which hands it to the
                            // banner and indexes into it to find the next grade.
                            gradeList = beanData.getGradeList();
                            initBanner();
                            initGrowth();
                            // The adapter and the click handler share beanData's rights list, so
                            // index i in the handler picks the same right the user tapped.
                            MemberRightsRvAdapter memberRightsRvAdapter = new MemberRightsRvAdapter(R.layout.item_member_rights, beanData.getRightsList(), activity);
                            memberRightsRvAdapter.bindToRecyclerView(rvRights);
                            memberRightsRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                    // Each tap builds a new dialog from dialog_member_rights that
                                    // shows the right's image, name and text plus the contact
                                    // lines.
                                    BaseDialog.Builder builder = new BaseDialog.Builder<>(MemberCenterActivity.this);
                                    builder.setContentView(R.layout.dialog_member_rights)
                                            .setAnimStyle(android.R.style.Animation_Toast);
                                    View contentView = builder.getContentView();
                                    ImageView dialogImg = contentView.findViewById(R.id.iv_img);
                                    TextView dialogName = contentView.findViewById(R.id.tx_name);
                                    TextView dialogMemo = contentView.findViewById(R.id.tx_memo);
                                    TextView dialogPhone = contentView.findViewById(R.id.tx_phone);
                                    TextView dialogConfirm = contentView.findViewById(R.id.tv_ui_confirm);
                                    ShopMemberBean.DateBean.RightsBean rightsBean = beanData.getRightsList().get(i);
                                    GlideUtils.with(applicationContext).displayImageRound(rightsBean.getImg(), dialogImg);
                                    dialogName.setText(rightsBean.getName());
                                    dialogMemo.setText(rightsBean.getContext());
                                    // Each contact line is appended with a trailing newline, so
                                    // every line gets its own row.
                                    for (String s : beanData.getKfInfo()) {
                                        dialogPhone.append(s+"\n");
                                    }

                                    dialogConfirm.setOnClickListener(view12 -> builder.dismiss());
                                    builder.show();

                                }
                            });
                        }
                    }
                });

    }

    private void initBanner() {
        // Banner taps do nothing.
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        // Runs for each grade page; model is that page's grade, and the page's look depends on how
        // its position compares with the member's own sort.
        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ShopMemberBean.DateBean.MemberGrade data = (ShopMemberBean.DateBean.MemberGrade) model;
                ImageView bannerImg = view.findViewById(R.id.banner_img);
                GlideUtils.with(MemberCenterActivity.this).displayImage(data.getBgImg(), bannerImg);
                int level = Integer.parseInt(data.getGradeSort());
                TextView txGrade = view.findViewById(R.id.tx_grade);
                // Default label: a grade with sort 2 reads "V1" followed by its name.
                String notUpTxGrade = "V" + (level - 1) + data.getGradeName();
                txGrade.setText(notUpTxGrade);

                LinearLayout gradeBox = view.findViewById(R.id.tx_growth_box);
                ProgressBar barProgress = view.findViewById(R.id.bar_progress);
                TextView txUpGrowthTxView = view.findViewById(R.id.tx_up_growth);
                int gradeSort = Integer.parseInt(beanData.getGradeSort());
                // The member's own grade is the page at index sort - 1; for example, sort 3
                // matches position 2.
                if (gradeSort == (position + 1)) {
                    // Reads the next grade's entry, since sort N is index N - 1; the top grade has
                    // none and reads its own, so its bar is full.
                    BigDecimal southValue = new BigDecimal(gradeList.get(Math.min(gradeSort, gradeList.size() - 1)).getGradeGrowth());
                    BigDecimal proportionV = BigDecimal.ZERO;
                    // The proportion stays zero when the target growth is zero or below, which
                    // also keeps divide from throwing on a zero divisor.
                    if (southValue.doubleValue() > 0) {
                        // Proportion is (next grade's growth - growth still needed) / next grade's
                        // growth, rounded half up to four places; for example, 1000 with 250 still
                        // needed gives 0.7500.
                        proportionV = southValue.subtract(BigDecimal.valueOf(beanData.getUpGrade())).divide(southValue, 4, RoundingMode.HALF_UP);
                    }
                    // 250 × 0.7500 = 187.5, and intValue truncates that to a progress of 187.
                    barProgress.setProgress(barLength.multiply(proportionV).intValue());
                    // When no growth is still needed, the card shows the congratulation with the
                    // member's current grade name.
                    if (beanData.getUpGrade() <= 0) {
                        String upTx = "恭喜您，已经成为了尊贵的" + beanData.getGradeName();
                        txUpGrowthTxView.setText(upTx);
                    } else {
                        // The next grade has sort + 1 and is shown as V plus the sort, so a member
                        // at sort 2 is told the growth left to reach V2; intValue drops any
                        // fraction.
                        String upTx = "还差" + beanData.getUpGrade().intValue() + "经验值升级到V" + (gradeSort) + beanData.getUpGradeName() + "会员";
                        txUpGrowthTxView.setText(upTx);
                    }
                    TextView txGrowth = view.findViewById(R.id.tx_growth);
                    // Rewrites the label from the member's own sort rather than the page grade's
                    // sort, then shows the member's current growth figure.
                    String notUpTxGradeV = "V" + (gradeSort - 1) + data.getGradeName();
                    txGrade.setText(notUpTxGradeV);
                    txGrowth.setText(beanData.getGradeGrowth());
                } else if (gradeSort > (position + 1)) {
                    gradeBox.setVisibility(View.GONE);
                    barProgress.setVisibility(View.GONE);
                    txUpGrowthTxView.setText("您已达到该会员等级");
                } else if (gradeSort < (position + 1)) {
                    gradeBox.setVisibility(View.GONE);
                    barProgress.setVisibility(View.INVISIBLE);
                    txUpGrowthTxView.setText("您暂未达到该等级");
                }
            }
        });
        // Pages change only when the user swipes.
        mBanner.setAutoPlayAble(false);
        mBanner.setData(R.layout.layout_membergrade_imageview, gradeList, null); //第二个参数为提示文字资源集合
        // Jumps to the member's own grade page at index sort - 1; this must come after setData so
        // that the pages exist.
        mBanner.getViewPager().setBannerCurrentItemInternal(Integer.parseInt(beanData.getGradeSort()) - 1, true);
    }


    private void initGrowth() {
        // The progress row adapter receives the whole beanData, so it can only be built after the
        // shop-member response arrives.
        MemberGrowthProgressAdapter adapter = new MemberGrowthProgressAdapter(R.layout.membershop_growth_bar_item, beanData);
        adapter.bindToRecyclerView(rvBarProgress);
    }

    /**
     * Fetches the growth rules without parameters and shows the two string arrays in the two memo
     * lists, one adapter each; on a non-ok state the server message is shown as a toast.
     */
    public void getGrowthSet() {
        OkGo.<String>post(Constant.GET_GROWTH_SET).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                MemberGrowthSetBean memberGrowthSetBean = new Gson().fromJson(response.body(), MemberGrowthSetBean.class);
                if ("ok".equals(memberGrowthSetBean.getState())) {
                    MemberGrowthSetBean.DateBean data = memberGrowthSetBean.getData();
                    String[] rightsMemos = data.getGrowthContext();
                    String[] gradeMemos = data.getMemberDescription();
                    MemberGrowthMemoAdapter adapter = new MemberGrowthMemoAdapter(R.layout.membershop_memo_item, rightsMemos);
                    adapter.bindToRecyclerView(txRightsMemo);
                    MemberGrowthMemoAdapter adapter1 = new MemberGrowthMemoAdapter(R.layout.membershop_memo_item, gradeMemos);
                    adapter1.bindToRecyclerView(txGradeMemo);
                } else {
                    RxToast.showToast(activity, memberGrowthSetBean.getMsg(), 3);
                }
            }
        });
    }

    public void getGradeChart() {
        // Both colours are resolved before the request: black for the axis and value text,
        // txOrange for the bars.
        Context applicationContext = getApplicationContext();
        int wColor = ContextCompat.getColor(applicationContext, R.color.black);
        int bColor = ContextCompat.getColor(applicationContext, R.color.txOrange);
        OkGo.<String>post(Constant.GET_GRADE_CHART).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                MemberGradeCharBean memberGradeCharBean = new Gson().fromJson(response.body(), MemberGradeCharBean.class);
                if ("ok".equals(memberGradeCharBean.getState())) {
                    MemberGradeCharBean.DataBean data = memberGradeCharBean.getData();

                    // The chart is static: the legend, description, both Y axes, the grid and
                    // touch are all off, so only the bars, their values and the bottom labels
                    // show.
                    bar.getLegend().setEnabled(false);   // Hide the legend
                    bar.getDescription().setEnabled(false);
                    Description desc = bar.getDescription();
                    desc.setPosition(5f, 0);
                    bar.setDrawBarShadow(false);
                    bar.setHighlightFullBarEnabled(false);
                    bar.setDrawGridBackground(false);
                    bar.setDrawBorders(false);
                    bar.getAxis(YAxis.AxisDependency.LEFT).setEnabled(false);
                    bar.getAxis(YAxis.AxisDependency.LEFT).setDrawLabels(false);
                    bar.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);//右侧Y轴
                    bar.getAxis(YAxis.AxisDependency.RIGHT).setDrawLabels(false);
                    bar.getAxis(YAxis.AxisDependency.LEFT).setDrawZeroLine(false);
                    bar.getAxis(YAxis.AxisDependency.RIGHT).setDrawZeroLine(false);
                    bar.setTouchEnabled(false);
                    bar.setScaleEnabled(false);
                    XAxis xAxis = bar.getXAxis();
                    xAxis.setTextColor(wColor);
                    xAxis.setAxisLineColor(Color.parseColor("#999999"));
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    // A granularity of 1 keeps the X labels on whole indices, which the formatter
                    // below maps to grade names.
                    xAxis.setGranularity(1f); // only intervals of 1 digit
                    xAxis.setDrawGridLines(false);
                    YAxis yAxis = bar.getAxisLeft();
                    YAxis leftYAxis = bar.getAxisRight();
                    yAxis.setDrawLabels(false);
                    leftYAxis.setDrawLabels(false);
                    leftYAxis.setEnabled(false);
                    leftYAxis.setDrawAxisLine(false);
                    yAxis.setDrawAxisLine(false);
                    leftYAxis.setDrawGridLines(false);
                    yAxis.setDrawGridLines(false);
                    // Both Y axes start at zero, so bar heights stay proportional to growth.
                    yAxis.setAxisMinimum(0f);
                    leftYAxis.setAxisMinimum(0f);
                    yAxis.setDrawZeroLine(false);
                    leftYAxis.setDrawZeroLine(false);

                    List<String> gradeNameList = data.getGradeNameList();
                    List<Float> gradeGrowthList = data.getGradeGrowthList();
                    ArrayList<BarEntry> yVals1 = new ArrayList<>();
                    ArrayList<Integer> colorList = new ArrayList<>();

                    // Makes one bar per grade name at x = index; gradeGrowthList must be at least
                    // as long as gradeNameList, or get(i) throws.
                    for (int i = 0; i < gradeNameList.size(); i++) {
                        yVals1.add(new BarEntry(i, (float) gradeGrowthList.get(i)));
                        // Adds one value-text colour per bar, all of them black.
                        colorList.add(wColor);
                    }
                    BarDataSet set1 = new BarDataSet(yVals1, "等级");
                    BarData bBarData = new BarData(set1);
                    set1.setDrawValues(true);
                    set1.setColors(bColor);
                    set1.setValueTextColors(colorList);
                    // Each bar takes 0.3 of a unit of X spacing.
                    bBarData.setBarWidth(0.3f);
                    bBarData.setHighlightEnabled(false);
                    bar.setData(bBarData);
                    bar.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            // Truncates the axis value to an index into gradeNameList; with
                            // granularity 1 and entries at 0..n-1, each label lands under its own
                            // grade.
                            return gradeNameList.get((int) value);
                        }

                        @Override
                        public int getDecimalDigits() {
                            return 0;
                        }
                    });
                    // Redraws the chart with the new data and formatter.
                    bar.invalidate();
                } else {
                    // On a non-ok state, the server message is shown as a toast and the chart is
                    // left unset.
                    RxToast.showToast(activity, memberGradeCharBean.getMsg(), 3);
                }
            }
        });
    }

}

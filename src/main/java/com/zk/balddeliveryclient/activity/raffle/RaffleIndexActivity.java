/*
 * Runs the lucky-wheel raffle screen. initData fetches the activity, fills the wheel with prize
 * names and images, and sets activityState from the start and end times. Tapping the draw button
 * checks activityState and the remaining count, then starts a looping spin on rlLuckWheel and
 * requests a draw result. When the result arrives, the activity is fetched again to update the
 * remaining count, and a decelerating rotation lands on the prize's slice. After it ends the
 * result popup shows, and dismissing it snaps the wheel back. isRunning, data, prizeList and
 * luckDrawResult are shared between these asynchronous callbacks.
 */
package com.zk.balddeliveryclient.activity.raffle;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.view.round.RoundLinearLayout;
import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.raffle.bean.RaffleActivityBean;
import com.zk.balddeliveryclient.activity.raffle.bean.RaffleLuckDrawBean;
import com.zk.balddeliveryclient.activity.raffle.popup.RaffleDetailPopup;
import com.zk.balddeliveryclient.activity.raffle.popup.RaffleResultPopup;
import com.zk.balddeliveryclient.activity.raffle.popup.RaffleRulerPopup;
import com.zk.balddeliveryclient.activity.raffle.view.LuckPan;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.utils.DateUtil;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.TimeTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class RaffleIndexActivity extends BaseActivityImp {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txGuiZe)
    TextView txGuiZe;
    @BindView(R.id.txDetail)
    TextView txDetail;
    @BindView(R.id.txDesc)
    TextView txDesc;
    @BindView(R.id.txTime)
    TextView txTime;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tvRaffle)
    TextView tvRaffle;
    @BindView(R.id.tvRaffleTimes)
    TextView tvRaffleTimes;
    @BindView(R.id.rlLuckWheel)
    RelativeLayout rlLuckWheel;
    @BindView(R.id.rllTip)
    RoundLinearLayout rllTip;
    @BindView(R.id.luckPan)
    LuckPan luckPan;
    private Animation mStartAnimation;
    private Animation mEndAnimation;
    /**
     * Activity from the last successful fetch. It is null before that fetch succeeds or when the
     * server returns none, and refreshActivity replaces it after each draw.
     */
    private RaffleActivityBean.DataBean data;
    /**
     * Prize slices in wheel order; endAnimation divides 360 by its size, so it must be non-empty
     * before a draw lands.
     */
    private List<RaffleActivityBean.DataItemBean> prizeList;
    /**
     * Blocks a second draw while one is in progress. It is set on tap and cleared when the request
     * fails or when the landing animation ends.
     */
    private boolean isRunning = false;
    /**
     * Result of the current draw. It is cleared before each request, so the landing angle and
     * result popup read only this draw's result.
     */
    private RaffleLuckDrawBean.DataBean luckDrawResult;
    /**
     * 0 means not started, 1 running and 2 ended, as returned by initActTimeTip. It stays 0 until
     * a fetch returns an activity, so early taps are treated as not started.
     */
    private int activityState = 0;
    /**
     * Countdown to the activity's end; a new call to initActTimeTip replaces it and onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initView() {
        tvTitle.setText("幸运大转盘");
        tvRaffleTimes.setVisibility(View.GONE);
        luckPan.setVisibility(View.INVISIBLE);
        rllTip.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        initActivity();
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        // Opens MainActivity on its TAB_MENU tab.
        tvOther.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("position", MainActivity.TAB_MENU);
            startActivity(MainActivity.class, bundle);
        });
        txGuiZe.setOnClickListener(v -> {
            // Shows the rules text of the loaded activity in a centred popup.
            RaffleRulerPopup raffleRulerPopup = new RaffleRulerPopup(RaffleIndexActivity.this, data.getActivityRules());
            new XPopup.Builder(RaffleIndexActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .autoOpenSoftInput(false).asCustom(raffleRulerPopup)
                    .show();
        });
        txDetail.setOnClickListener(v -> {
            RaffleDetailPopup raffleDetailPopup = new RaffleDetailPopup(RaffleIndexActivity.this);
            new XPopup.Builder(RaffleIndexActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).autoOpenSoftInput(false)
                    .asCustom(raffleDetailPopup).show();
        });
        tvRaffle.setOnClickListener(v -> {
            // State 0 covers both a not-yet-started activity and the time before any state is set,
            // so both show the not-started tip and stop here. Other states go on to the
            // remaining-count check.
            if (activityState == 0) {
                new XPopup.Builder(RaffleIndexActivity.this).asCustom(new CenterPopupView(RaffleIndexActivity.this) {
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        TextView txSure = findViewById(R.id.txSure);
                        txSure.setOnClickListener(v -> {
                            dismiss();
                        });
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.popup_raffle_no_start_tip;
                    }
                }).show();
                return;
            }
            // With no draws left, one popup serves two cases. If todayDraw is above 0, today's
            // chances were used, so the text changes and the button only closes the popup. If
            // todayDraw is 0, the layout's own text stays and the button also opens MainActivity
            // on the TAB_MENU tab.
            if (data.getResidueNum() <= 0) {
                Integer finalTodayDraw = data.getTodayDraw();
                new XPopup.Builder(RaffleIndexActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(new CenterPopupView(RaffleIndexActivity.this) {
                            @Override
                            protected void onCreate() {
                                super.onCreate();
                                TextView tx1 = findViewById(R.id.tx1);
                                TextView tx2 = findViewById(R.id.tx2);
                                RoundTextView tvBtn = findViewById(R.id.tvBtn);
                                if (finalTodayDraw > 0) {
                                    tx1.setText("今日抽奖次数");
                                    tx2.setText("获取机会已用完");
                                    tvBtn.setText("我知道了~");
                                }
                                tvBtn.setOnClickListener(v -> {
                                    dismiss();
                                    if (finalTodayDraw == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", MainActivity.TAB_MENU);
                                        RaffleIndexActivity.this.startActivity(MainActivity.class, bundle);
                                    }
                                });
                            }

                            @Override
                            protected int getImplLayoutId() {
                                return R.layout.dialog_raffle_notimes;
                            }
                        }).show();
                return;
            }
            // Starts the looping spin while the draw request runs. The start animation is loaded
            // once and reset for reuse, and any earlier landing animation is cancelled.
            if (!isRunning) {
                tvRaffleTimes.setVisibility(View.GONE);
                tvRaffle.setText("抽奖中");
                isRunning = true;
                if (mStartAnimation == null) {
                    mStartAnimation = AnimationUtils.loadAnimation(RaffleIndexActivity.this, R.anim.rotate_anim);
                }
                mStartAnimation.reset();
                rlLuckWheel.startAnimation(mStartAnimation);
                if (mEndAnimation != null) {
                    mEndAnimation.cancel();
                }
                getPriceHandle();
            }
        });

    }

    /**
     * Clears the previous result before the request, so endAnimation only runs with this draw's
     * result. If the request fails, the spin stops and the draw button is enabled again.
     */
    private void getPriceHandle() {
        luckDrawResult = null;
        OkGo.get(Constant.Get_Luck_Draw)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RaffleLuckDrawBean raffleLuckDrawBean = new Gson().fromJson(response.body(), RaffleLuckDrawBean.class);
                        luckDrawResult = raffleLuckDrawBean.getData();
                        // Fetches the activity again so the remaining count is current. That
                        // request runs independently of the landing animation started next.
                        refreshActivity();
                        endAnimation();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Stops the looping spin and restores the button so the user can try
                        // again.
                        if (mStartAnimation != null) {
                            mStartAnimation.cancel();
                        }
                        rlLuckWheel.clearAnimation();
                        isRunning = false;
                        tvRaffle.setText("抽奖");
                        tvRaffleTimes.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void endAnimation() {
        // Picks a landing angle inside the won slice. prizeIndex counts slices back from the
        // server's sort, and a random offset of 1 to everyDeg-2 degrees keeps the stop off the
        // slice edges. Example with six prizes: everyDeg is 60, and sort 2 gives prizeIndex 4 and
        // an angle of 241 to 298. Adding five to eight full turns puts toDegree between 2041 and
        // 3178.
        int size = prizeList.size();
        int everyDeg = 360 / size;
        int prizeIndex = 6 - luckDrawResult.getSort();
        Random random = new Random();
        int prizeDegRange = random.nextInt(everyDeg - 2) + 1 + prizeIndex * 60;
        float toDegree = prizeDegRange + (5 + random.nextInt(4)) * 360;
        Log.e("prizeDegRange: ", "" + prizeDegRange);
        Log.e("toDegree: ", "" + toDegree);

        mEndAnimation = new RotateAnimation(0, toDegree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Runs for 5 to 8 whole seconds. The decelerating interpolator slows the wheel to a stop,
        // and fillAfter holds it at the landing angle.
        mEndAnimation.setDuration(5000 + random.nextInt(4) * 1000);
        mEndAnimation.setRepeatCount(0);
        mEndAnimation.setFillAfter(true);
        mEndAnimation.setInterpolator(new DecelerateInterpolator());
        mEndAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Re-enables the draw button and shows the count. Half a second later the result
                // popup opens, given the same angle so that dismissing it can undo the turn.
                isRunning = false;
                tvRaffle.setText("抽奖");
                tvRaffleTimes.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        raffleResultHandle(prizeDegRange);
                    }
                }, 500);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting the landing animation replaces the looping spin on the view, and the spin is
        // then cancelled as well. The new rotation begins at 0, not at the spin's current angle.
        rlLuckWheel.startAnimation(mEndAnimation);
        mStartAnimation.cancel();
    }

    private void raffleResultHandle(int prizeDegRange) {
        // Shows the draw result. On dismissal, a 10 ms rotation from plus or minus prizeDegRange
        // to 0, held by fillAfter, returns the wheel to its start position before the next draw.
        RaffleResultPopup raffleResultPopup = new RaffleResultPopup(RaffleIndexActivity.this, luckDrawResult);
        raffleResultPopup.setDismissInterface(() -> {
            RotateAnimation targetAnim;
            //1~3逆时针回转，其余顺时针回转
            if (luckDrawResult.getSort() <= 3) {
                targetAnim = new RotateAnimation(-prizeDegRange, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                targetAnim = new RotateAnimation(prizeDegRange, 0,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            }
            targetAnim.setDuration(10);
            targetAnim.setRepeatCount(0);
            targetAnim.setFillAfter(true);
            targetAnim.setInterpolator(new DecelerateInterpolator());
            rlLuckWheel.startAnimation(targetAnim);
        });
        new XPopup.Builder(RaffleIndexActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(raffleResultPopup)
                .show();
    }

    private void refreshActivity() {
        // Updates only data, prizeList and the remaining-count label. The wheel images and
        // activityState are left as initActivity set them.
        OkGo.get(Constant.GET_RAFFLE_ACTIVITY)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RaffleActivityBean raffleActivityBean = new Gson().fromJson(response.body(), RaffleActivityBean.class);
                        data = raffleActivityBean.getData();
                        prizeList = data.getList();
                        tvRaffleTimes.setText("剩余" + data.getResidueNum() + "次");
                    }
                });
    }

    private void initActivity() {
        // If data is null, the screen keeps its hidden views and activityState stays 0. Otherwise
        // it shows the tip and count, loads one image per prize, and sets the state from the
        // times.
        OkGo.get(Constant.GET_RAFFLE_ACTIVITY)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RaffleActivityBean raffleActivityBean = new Gson().fromJson(response.body(), RaffleActivityBean.class);
                        data = raffleActivityBean.getData();
                        if (data == null) {
                            activityState = 0;
                            return;
                        } else {
                            rllTip.setVisibility(View.VISIBLE);
                        }
                        prizeList = data.getList();
                        tvRaffleTimes.setVisibility(View.VISIBLE);
                        tvRaffleTimes.setText("剩余" + data.getResidueNum() + "次");
                        // No draws are left and none were made today, so the link text invites an
                        // order to earn a chance.
                        if (data.getResidueNum() == 0 && data.getTodayDraw() == 0) {
                            tvOther.setText("下单获得抽奖机会");
                        }
                        // Images load asynchronously and may arrive in any order, so each is
                        // stored at its prize's index. The wheel becomes visible and is given its
                        // names and images once six images have arrived.
                        if (prizeList.size() > 0) {
                            String[] strList = new String[6];
                            final List<Bitmap> bitmaps = new ArrayList<>();
                            final Bitmap[] bitmapArr = new Bitmap[6];
                            for (int i = 0; i < prizeList.size(); i++) {
                                final int finalI = i;
                                RaffleActivityBean.DataItemBean dataItemBean = prizeList.get(i);
                                strList[i] = dataItemBean.getPrizeName();
                                GlideUtils.with(RaffleIndexActivity.this).loadImageBitmap(dataItemBean.getImg(), new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        bitmaps.add(resource);
                                        bitmapArr[finalI] = resource;
                                        if (bitmaps.size() == 6) {
                                            luckPan.setVisibility(View.VISIBLE);
                                            luckPan.setItems(strList, bitmapArr);
                                        }
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {

                                    }
                                });
                            }
                        }
                        activityState = initActTimeTip();
                    }
                });
    }

    /**
     * Compares now with the start and end times. Before the start it returns 0 and shows the full
     * period. After the end it returns 2 and shows the end date. Otherwise it returns 1 and counts
     * down to the end once a second.
     */
    private int initActTimeTip() {
        long currentTime = System.currentTimeMillis();
        Long startTime = data.getStartTime();
        Long endTime = data.getEndTime();
        String finalEndTime = DateUtil.getFormatDate(new Date(endTime));
        if (currentTime < startTime) {
            String startTimeStr = DateUtil.getFormatDate(new Date(startTime));
            txDesc.setText("活动时间：" + startTimeStr + "——" + finalEndTime);
            txTime.setVisibility(View.GONE);
            tvOther.setText("去看看其他活动");
            return 0;
        } else if (currentTime > endTime) {
            txDesc.setText("活动已结束（截止：" + finalEndTime + "）");
            txTime.setVisibility(View.GONE);
            tvOther.setText("去看看其他活动");
            return 2;
        } else {
            txDesc.setText("活动时间仅剩：");
            txTime.setVisibility(View.VISIBLE);
            long countDownTime = endTime - currentTime;
            // In this branch the current time is at most endTime, so this is reached only when the
            // two are equal, and then no timer starts.
            if (countDownTime <= 0) {
                return 1;
            }
            try {
                // A timer left from an earlier call is cancelled, and its onFinish is called
                // directly so the labels reset before the new timer takes over.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
                countDownTimer = new CountDownTimer(countDownTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Guards the label in case a tick arrives after the view field has been
                        // cleared.
                        if (txTime != null) {
                            txTime.setText(TimeTools.formatDuring(millisUntilFinished));
                        }
                    }

                    @Override
                    public void onFinish() {
                        txDesc.setText("活动已结束~");
                        txTime.setText("");
                        txTime.setVisibility(View.GONE);
                    }
                };
                countDownTimer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 1;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks and onFinish no longer touch this screen's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_raffle_index;
    }
}

/*
 * Shows the outcome of one draw. For prize types "1", "2" and "3" it shows the prize, and any
 * other type gets the no-prize layout. The button either just closes, or closes and opens a
 * follow-up popup saying where the prize was delivered. The dismiss2reset flag decides which popup
 * reports the end of the flow through DismissInterface, so the caller is told exactly once.
 */
package com.zk.balddeliveryclient.activity.raffle.popup;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.raffle.bean.RaffleLuckDrawBean;
import com.zk.balddeliveryclient.utils.GlideUtils;

public class RaffleResultPopup extends BasePopupView {
    /**
     * When true, this popup's own dismiss notifies the listener. The prize button clears it so the
     * notice comes from the follow-up popup instead.
     */
    private boolean dismiss2reset = true;
    private Context mContext;
    private String prizeType;
    private RaffleLuckDrawBean.DataBean resultBean;
    public  interface DismissInterface{
        void onDismissed();
    }
    private DismissInterface dismissInterface;
    public RaffleResultPopup(@NonNull Context context, RaffleLuckDrawBean.DataBean resultBean) {
        super(context);
        mContext = context;
        // Read once here; onCreate and the button handler both branch on it, with "1" goods, "2"
        // coupon and "3" points.
        prizeType = resultBean.getPrizeType();
        this.resultBean = resultBean;
        dismiss2reset = true;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView txGet = findViewById(R.id.txGet);
        ImageView ivPrizeImg = findViewById(R.id.ivPrizeImg);
        TextView tx = findViewById(R.id.tx);
        String prizeName = resultBean.getPrizeName();
        TextView tvTitle = findViewById(R.id.title);
        String tName,title;
        if ("1".equals(prizeType)){
            GlideUtils.with(getContext()).displayImage(resultBean.getImg(),ivPrizeImg);
            tName="点击领取奖品";
            title="恭 喜 抽 中";
        }else if ("2".equals(prizeType)){
            GlideUtils.with(getContext()).loadDrawable(R.mipmap.img_raffle_result_coupons,ivPrizeImg);
            tName="点击领取奖品";
            title="恭 喜 抽 中";
        }else if ("3".equals(prizeType)){
            GlideUtils.with(getContext()).loadDrawable(R.mipmap.img_raffle_result_integral,ivPrizeImg);
            tName="点击领取奖品";
            title="恭 喜 抽 中";
        } else {
            ivPrizeImg.setVisibility(GONE);
            findViewById(R.id.ivNoPrize).setVisibility(VISIBLE);
            tName="继续抽奖领奖品";
            title="很遗憾未中奖";
            prizeName="";
        }
        tvTitle.setText(title);
        tx.setText(prizeName);
        txGet.setText(tName);
        LinearLayout llBtn = findViewById(R.id.llBtn);
        llBtn.setOnClickListener(v -> {
            // Only "0" closes without a follow-up. Every other type clears dismiss2reset and opens
            // the delivery popup.
            if ("0".equals(prizeType)){
                dismiss();
            }else {
                dismiss2reset = false;
                dismiss();
                new XPopup.Builder(mContext).asCustom(new CenterPopupView(mContext) {
                    @Override
                    public void dismiss() {
                        super.dismiss();
                        // Reports the end of the flow in place of the result popup, whose own
                        // notice was suppressed above.
                        dismissInterface.onDismissed();
                    }
                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        TextView txTitle = findViewById(R.id.txTitle);
                        ImageView ivPrizeImg = findViewById(R.id.ivPrizeImg);
                        TextView txBtn = findViewById(R.id.txBtn);
                        // The image is set as the background here, unlike the first popup, which
                        // loads it into the image content through GlideUtils.
                        if ("1".equals(prizeType)){
                            ivPrizeImg.setBackgroundResource(R.mipmap.img_raffle_result_goods);
                            txTitle.setText("商品已发放购物车");
                        }else if ("2".equals(prizeType)){
                            ivPrizeImg.setBackgroundResource(R.mipmap.img_raffle_result_coupons);
                            txTitle.setText("优惠券已发放我的优惠券");
                        }else if ("3".equals(prizeType)){
                            ivPrizeImg.setBackgroundResource(R.mipmap.img_raffle_result_integral);
                            txTitle.setText("积分已发放我的积分");
                        }
                        txBtn.setOnClickListener(v -> {
                            dismiss();
                        });
                        ImageView ivClose = findViewById(R.id.ivClose);
                        ivClose.setOnClickListener(v -> {
                            dismiss();
                        });
                    }

                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.popup_raffle_result_prize_show;
                    }
                }).show();
            }
        });


        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // setDismissInterface must be called before any dismiss, because both notify paths call
        // the listener without a null check.
        if (dismiss2reset) dismissInterface.onDismissed();
    }

    public void setDismissInterface(DismissInterface dismissInterface){
        this.dismissInterface = dismissInterface;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.popup_raffle_result_common;
    }
}

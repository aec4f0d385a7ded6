/*
 * Full-screen popup that lists the given coupons vertically. Tapping a row's use button dismisses
 * the popup and passes the row position to the handler registered with setClickHandleInterface.
 */
package com.zk.balddeliveryclient.ppwindow;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.view.round.RoundLinearLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.HomePageCouponsAdapter;
import com.zk.balddeliveryclient.bean.SplashDataBean;

import java.util.List;

public class HomePageCouponShowXPopup extends FullScreenPopupView {
     private Context mcontext;
     private RecyclerView rvList;
     private HomePageCouponsAdapter homePageCouponsAdapter;
     private List<SplashDataBean.coupons> couponsList;
     private TextView ivClose;
     private RoundLinearLayout rllBox;

    /**
     * couponsList is handed to the adapter as is. Its size also decides the box sizing in
     * initView.
     */
    public HomePageCouponShowXPopup(Context paramContext, List<SplashDataBean.coupons> couponsList) {
        super(paramContext);
        this.mcontext = paramContext;
        this.couponsList = couponsList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initComponment();
        initView();
    }

    private void initComponment() {
        rvList       = findViewById(R.id.rvList);
        ivClose      = findViewById(R.id.iv_close);
        rllBox       = findViewById(R.id.rllBox);
    }

    private void initView() {
        // With three or fewer coupons the box wraps its content instead of the size set in the
        // layout, e.g. 2 coupons give a short box and 4 keep the layout size.
        if(couponsList.size() <= 3) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rllBox.setLayoutParams(linearParams);
        }
        ivClose.setOnClickListener(view -> {
            dismiss();
        });
        rvList.setLayoutManager(new LinearLayoutManager(mcontext));
        homePageCouponsAdapter = new HomePageCouponsAdapter(R.layout.item_homepage_coupons, couponsList);
        // bindToRecyclerView attaches the adapter and links it to rvList for item-child click
        // delivery.
        homePageCouponsAdapter.bindToRecyclerView(rvList);
        homePageCouponsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the txToUse child reacts. Taps on other child views are ignored.
                if(view.getId() == R.id.txToUse) {
                    dismiss();
                    // The popup is dismissed first, then the handler gets the row index in
                    // couponsList. The handler must be set before a tap arrives.
                    clickHandleInterface.startToUseCoupon(position);
                }
            }
        });
    }

     private clickHandleInterface clickHandleInterface;

    public com.zk.balddeliveryclient.ppwindow.HomePageCouponShowXPopup.clickHandleInterface getClickHandleInterface() {
        return clickHandleInterface;
    }

    public void setClickHandleInterface(com.zk.balddeliveryclient.ppwindow.HomePageCouponShowXPopup.clickHandleInterface clickHandleInterface) {
        this.clickHandleInterface = clickHandleInterface;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ppview_homepage_coupons;
    }

    /**
     * Receives the index of the chosen coupon in the list passed to the constructor.
     */
    public interface clickHandleInterface {
        void startToUseCoupon(int position);
    }
}

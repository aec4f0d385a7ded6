/*
 * Runs a store management screen with two tabs, shop info and staff, shown as fragments in one
 * container. initView sets the title and reads the "shopId" extra. initData creates both
 * fragments, passes each the id under the key "shopid", and adds both to fl_content with staff
 * hidden. The tab rows switch between them only with hide and show, so neither fragment is
 * recreated. The selectPage field is the shared state: the click handlers check it to skip
 * redundant switches, and showShopTitle renders it as label colours and indicator visibility.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.fragment.ShopInfoFragment;
import com.zk.balddeliveryclient.fragment.ShopStaffFragment;
import com.zk.balddeliveryclient.interfaces.SingleClick;

public class ShopMangeActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.iv_shop_info)
    View ivShopInfo;
    @BindView(R.id.iv_shop_manage)
    View ivShopManage;
    @BindView(R.id.tv_shop_info)
    TextView tvShopInfo;
    @BindView(R.id.tv_shop_staff)
    TextView tvShopStaff;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.rl_shop_info)
    RelativeLayout rlShopInfo;
    @BindView(R.id.rl_shop_staff)
    RelativeLayout rlShopStaff;
    private ShopStaffFragment shopStaffFragment;
    private ShopInfoFragment shopInfoFragment;
    /**
     * 1 means the info tab is showing, and 2 means the staff tab. It starts at 1 to match the
     * fragment shown by the first transaction in initData.
     */
    private int selectPage = 1;
    /**
     * Read from the extra named "shopId" but passed on to both fragments under the lower-case key
     * "shopid".
     */
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("门店管理");
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    public void initData() {
        shopInfoFragment = new ShopInfoFragment();
        // Each fragment gets its own Bundle, both carrying the same shop id.
        Bundle bundle = new Bundle();
        bundle.putString("shopid",shopId);
        shopInfoFragment.setArguments(bundle);
        shopStaffFragment = new ShopStaffFragment();
        bundle =new Bundle();
        bundle.putString("shopid",shopId);
        shopStaffFragment.setArguments(bundle);
        // Both fragments are added exactly once. Later tab switches only toggle visibility, so
        // each fragment's view stays attached.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, shopInfoFragment)
                .add(R.id.fl_content, shopStaffFragment)
                .hide(shopStaffFragment)
                .show(shopInfoFragment)
                .commit();
        // Draws the tab header to match the initial selectPage of 1.
        showShopTitle(selectPage);
    }

    /**
     * Any value other than 1 is treated as the staff tab. The selected label gets the first colour
     * and the other label gets the second. The unselected indicator is set INVISIBLE rather than
     * GONE so it keeps its space and the header does not shift.
     */
    private void showShopTitle(int selectPage) {
        if (selectPage == 1) {
            this.tvShopInfo.setTextColor(Color.parseColor("#fffc4c52"));
            this.tvShopStaff.setTextColor(Color.parseColor("#ff666666"));
            ivShopInfo.setVisibility(View.VISIBLE);
            ivShopManage.setVisibility(View.INVISIBLE);
        } else {
            this.tvShopStaff.setTextColor(Color.parseColor("#fffc4c52"));
            this.tvShopInfo.setTextColor(Color.parseColor("#ff666666"));
            ivShopManage.setVisibility(View.VISIBLE);
            ivShopInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlShopInfo.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Already on the info tab: nothing happens, which avoids committing an empty
                // hide/show transaction.
                if (selectPage != 1) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(shopStaffFragment)
                            .show(shopInfoFragment)
                            .commit();
                    selectPage = 1;
                    showShopTitle(selectPage);
                }
            }
        });

        rlShopStaff.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Switches only from page 1. It then sets page 2, which the info-tab handler
                // checks to switch back.
                if (selectPage == 1) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(shopInfoFragment)
                            .show(shopStaffFragment)
                            .commit();
                    selectPage = 2;
                    showShopTitle(selectPage);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_mange;
    }
}

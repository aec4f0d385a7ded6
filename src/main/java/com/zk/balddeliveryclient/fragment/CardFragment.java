/*
 * Hosts a three-page cart screen: a ViewPager2 tied to a TabLayout, showing a cart page, a
 * common-list page and a recent-purchases page. initView builds the three child fragments once,
 * installs an adapter that hands back those same instances, and attaches a mediator that gives
 * each tab a TextView title. initData recolours those TextViews as the selection moves. onSelected
 * lets the caller reload the cart page.
 */
package com.zk.balddeliveryclient.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.view.util.CommonTabLayoutMediator;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.base.BaseFragmentImp;
import com.zk.balddeliveryclient.fragment.shopcar.card.CardContentFragment;
import com.zk.balddeliveryclient.fragment.shopcar.card.CommonBuyFragment;
import com.zk.balddeliveryclient.fragment.shopcar.card.CommonListFragment;

public class CardFragment extends BaseFragmentImp {

    private static final String TAG = "CardFragment";
    private boolean subFlag = false;
    @BindView(R.id.tabMode)
    TabLayout tabMode;
    @BindView(R.id.viewPager2)
    ViewPager2 viewPager2;
    private CardContentFragment cardFragment;
    private CommonListFragment commonListFragment;
    private CommonBuyFragment buyFragment;
    /**
     * Only the one-argument constructor sets this; it is passed straight to CardContentFragment,
     * so with the no-argument constructor that page receives null.
     */
    MainActivity mainActivity;

    public CardFragment() {

    }

    public CardFragment(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    protected void initView() {
        cardFragment = new CardContentFragment(mainActivity);
        commonListFragment = new CommonListFragment();
        buyFragment = new CommonBuyFragment();
        MyFragmentStateAdapter myFragmentStateAdapter = new MyFragmentStateAdapter(getChildFragmentManager(), getLifecycle());
        viewPager2.setAdapter(myFragmentStateAdapter);
        // Keeps one neighbouring page on each side of the visible one alive.
        viewPager2.setOffscreenPageLimit(1);
        new CommonTabLayoutMediator(tabMode, viewPager2, (tab, position) -> {
            // Position 1 maps to 常用清单 and 2 to 近期购买; any other position, in practice 0, maps to
            // 购物车.
            String title = position == 1 ? "常用清单" : position == 2 ? "近期购买" : "购物车";
            TextView textView = new TextView(getActivity());
            textView.setText(title);
            textView.setGravity(Gravity.CENTER);
            // Tab 0 is the one shown first, so it starts red; the other tabs keep TextView's
            // default colour until they are first selected and then unselected.
            if (position == 0)
                textView.setTextColor(Color.parseColor("#EC4747"));
            tab.setCustomView(textView);
        }).attach();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // Each callback casts getCustomView() to TextView, which depends on the mediator in
        // initView having set such a view on every tab.
        tabMode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(Color.parseColor("#EC4747"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(Color.parseColor("#666666"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: " + hidden + "、tab: " + tabMode.getSelectedTabPosition());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_card;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Asks the cart page to reload, passing 10; before initView has created that page, the call
     * does nothing.
     */
    public void onSelected() {
        if (cardFragment != null) {
            cardFragment.getCardData(10);
        }
    }

    public class MyFragmentStateAdapter extends FragmentStateAdapter {

        public MyFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return cardFragment;
            } else if (position == 1) {
                return commonListFragment;
            } else {
                return buyFragment;
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}

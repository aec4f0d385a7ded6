/*
 * Hosts two fragments in one container and toggles between a category view and a paged goods list,
 * with a shared SmartRefreshLayout that only the goods list uses. The launching intent supplies
 * the category id and title in initView. initData then builds both fragments, and the goods
 * fragment reads homeCategoryId from this activity when it is constructed, so initView must run
 * first. uiType is public state that the goods fragment reads to decide whether to finish refresh
 * and load-more on the shared layout.
 */
package com.zk.balddeliveryclient.activity.souppowder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.search.SearchActivity;
import com.zk.balddeliveryclient.activity.souppowder.allmenu.SoupPowerFragment;
import com.zk.balddeliveryclient.activity.souppowder.category.SpowderCategoryFragment;
import com.zk.balddeliveryclient.base.BaseActivityImp;

public class SouppowderActivity extends BaseActivityImp {
    private static final String TAG = "SouppowderActivity";
    SpowderCategoryFragment  categoryFragment;

    SoupPowerFragment goodsFragment;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.ll_search)
    public LinearLayout ll_search;
    @BindView(R.id.ivChangeMenu)
    public ImageView ivChangeMenu;
    @BindView(R.id.flContainer)
    public FrameLayout flContainer;

    @BindView(R.id.srf)
    public SmartRefreshLayout srf;

    //    0:显示分类商品列表；1:显示某个分类下的商品列表
    public int uiType = 0;

    public String homeCategoryId;

    @Override
    public void initView() {
        setBarTranslate();

        homeCategoryId = getIntent().getStringExtra("category_id");
        String category_name = getIntent().getStringExtra("category_name");
        tv_title.setText(category_name);

        iv_back.setVisibility(View.VISIBLE);
    }


    @Override
    public void initData() {
        categoryFragment = new SpowderCategoryFragment(this);

        goodsFragment = new SoupPowerFragment(this);

        // Both fragments are added once and afterwards only hidden or shown, so each keeps its
        // state and data across toggles. The goods list starts hidden because uiType starts at 0.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.flContainer, categoryFragment)
                .add(R.id.flContainer, goodsFragment)
                .hide(goodsFragment)
                .show(categoryFragment)
                .commit();
    }


    @Override
    public void initEvent() {
        // Both pull gestures are off while the category view shows, and changeUI turns them on
        // when uiType becomes 1.
        srf.setEnableRefresh(false);
        srf.setEnableLoadMore(false);
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The timed finish closes the load-more indicator after 2.5 s even if the
                // fragment's response never calls finishLoadMore.
                srf.finishLoadMore(2500);
                if (uiType == 0) {
//                    分类
                    return;
                }
                if (uiType == 1 && goodsFragment != null) {
                    goodsFragment.onLoadMore();
                    return;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh re-enables load-more, which the goods fragment may have switched off
                // after a short page.
                srf.setEnableLoadMore(true);
                srf.finishRefresh(2000);

                if (uiType == 0) {
//                    分类
                    return;
                }
                if (uiType == 1 && goodsFragment != null) {
                    goodsFragment.onRefresh();
                    return;
                }
            }
        });


        ivChangeMenu.setOnClickListener(view -> {
            // Flips 0 to 1 and back, then changeUI swaps the visible fragment and the icon is set
            // for the new mode.
            uiType = (uiType == 0 ? 1 : 0);
            changeUI();

            ivChangeMenu.setImageResource(uiType == 0 ? R.mipmap.icon_menu_change_2 : R.mipmap.ic_menu_change_ui);
        });

        ll_search.setOnClickListener(view -> {
            startActivity(SearchActivity.class);
        });

        iv_back.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_souppowder;
    }

    /**
     * Applies uiType to the refresh gestures and to the visible fragment; a value other than 0 or
     * 1 changes nothing.
     */
    private void changeUI() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (uiType == 0) {
//            显示分类列表
            srf.setEnableRefresh(false);
            srf.setEnableLoadMore(false);
            transaction.hide(goodsFragment).show(categoryFragment).commit();
            return;
        }
        if (uiType == 1) {
//            显示商品分页列表
            srf.setEnableRefresh(true);
            srf.setEnableLoadMore(true);
            transaction.hide(categoryFragment).show(goodsFragment).commit();
            return;
        }
    }
}

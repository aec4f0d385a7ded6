/*
 * Builds both fragments once in initData, stacks them in fl_content and lets showTab switch which
 * one is visible and which tab label is red. The generated binding supplies the header views, and
 * the click handlers set in initEvent only call finish or showTab.
 */
package com.zk.balddeliveryclient.activity.taizhang;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.taizhang.fragment.ResultLedgerFragment;
import com.zk.balddeliveryclient.activity.taizhang.fragment.StatLedgerFragment;
import com.zk.balddeliveryclient.base.BaseActivityImp;

/**
 * 客户台账: hosts the monthly statistics and the account details fragments in one container and
 * switches between them with a two-tab header.
 */
public class TaiZhangActivity extends BaseActivityImp {
    /**
     * Package-private so the generated binding can assign it; ButterKnife can't write to private
     * fields.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab_stat)
    TextView tvTabStat;
    @BindView(R.id.tv_tab_detail)
    TextView tvTabDetail;

    private StatLedgerFragment statFragment;
    private ResultLedgerFragment detailFragment;

    @Override
    public void initView() {
        tvTitle.setText("客户台账");
    }

    @Override
    public void initData() {
        statFragment = new StatLedgerFragment();
        detailFragment = new ResultLedgerFragment();
        // Both are added once and then only hidden or shown, so each keeps its dates across tab
        // switches.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, statFragment)
                .add(R.id.fl_content, detailFragment)
                .hide(detailFragment)
                .commit();
        // Runs as a second transaction after the add. Commits apply in order, so the hide and show
        // land on fragments that are already added.
        showTab(tvTabStat);
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        tvTabStat.setOnClickListener(v -> showTab(tvTabStat));
        tvTabDetail.setOnClickListener(v -> showTab(tvTabDetail));
    }

    /**
     * Any tab other than tvTabStat selects the details side, so a third tab would land there too.
     */
    private void showTab(TextView tab) {
        boolean stat = tab == tvTabStat;
        Fragment shown = stat ? statFragment : detailFragment;
        Fragment hidden = stat ? detailFragment : statFragment;
        // Hide and show go in one transaction, so both change together. Clicking the tab that is
        // already selected just repeats the same state.
        getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commit();
        tvTabStat.setTextColor(Color.parseColor(stat ? "#fffc4c52" : "#ff666666"));
        tvTabDetail.setTextColor(Color.parseColor(stat ? "#ff666666" : "#fffc4c52"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tai_zhang;
    }
}

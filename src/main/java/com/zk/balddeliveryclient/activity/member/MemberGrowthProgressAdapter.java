/*
 * Draws one row per member grade, with a progress bar, the grade label and the grade's starting
 * growth value.
 */
package com.zk.balddeliveryclient.activity.member;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.bean.member.ShopMemberBean;

import java.util.List;

/**
 * The growth bar cut into one segment per grade: a segment runs from its grade's growth to the
 * next grade's and is filled by the shop's growth; the top grade's segment is full once reached.
 */
public class MemberGrowthProgressAdapter extends BaseQuickAdapter<ShopMemberBean.DateBean.MemberGrade, BaseViewHolder> {

    /**
     * The shop's growth, truncated to whole units: "450.9" becomes 450.
     */
    private final int growth;

    public MemberGrowthProgressAdapter(int layoutResId, ShopMemberBean.DateBean bean) {
        super(layoutResId, bean.getGradeList());
        growth = (int) Double.parseDouble(bean.getGradeGrowth());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMemberBean.DateBean.MemberGrade item) {
        List<ShopMemberBean.DateBean.MemberGrade> grades = getData();
        int position = helper.getLayoutPosition();
        int from = Integer.parseInt(item.getGradeGrowth());
        int progress;
        if (position + 1 < grades.size()) {
            int to = Integer.parseInt(grades.get(position + 1).getGradeGrowth());
            // The integer percent of the way from this grade to the next, clamped to 0..100.
            // Growth 450 between 300 and 800 gives 150*100/500 = 30. Math.max(1, …) keeps two
            // equal thresholds from dividing by zero.
            progress = Math.max(0, Math.min(100, (growth - from) * 100 / Math.max(1, to - from)));
        } else {
            // The last grade has no upper bound to scale against.
            progress = growth >= from ? 100 : 0;
        }
        ProgressBar bar = helper.getView(R.id.bar_item);
        bar.setProgress(progress);
        // The label is one less than gradeSort: gradeSort "1" shows "V0".
        helper.setText(R.id.tx_grade_name, "V" + (Integer.parseInt(item.getGradeSort()) - 1))
                .setText(R.id.tx_grade_growth, String.valueOf(from));
    }
}

/*
 * Connects a CardContentFragment to the views of its inflated layout and later lets them go. The
 * constructor finds each view by resource id inside the given root view and stores it, cast to the
 * expected type, in a field of the fragment. unbind clears the same fields again. The only state
 * the binder keeps is the fragment reference, so unbind must come after the constructor and may
 * run only once per binder.
 */
package com.zk.balddeliveryclient.fragment.shopcar.card;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

public class CardContentFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binder fills; unbind sets it to null, and that is how a second
     * unbind call is detected.
     */
    private CardContentFragment target;

    /**
     * Each lookup searches source for the id and casts the view it finds. ButterKnife throws an
     * IllegalStateException naming the quoted field if the view is missing or of the wrong type.
     * Construction then stops at the first failure, and the fields after it stay unassigned.
     */
    public CardContentFragment_ViewBinding(CardContentFragment target, View source) {
        this.target = target;
        target.txMoreGoodsTitle = Utils.findRequiredViewAsType(source, R.id.txMoreGoodsTitle, "field 'txMoreGoodsTitle'", TextView.class);
        target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
        // The field rvFreeList is filled from the free_list id, so renaming either the field or
        // the layout id means updating this line.
        target.rvFreeList = Utils.findRequiredViewAsType(source, R.id.free_list, "field 'rvFreeList'", RecyclerView.class);
        // The view under rv_recommend must be a MyRecyclerView, or this typed lookup fails.
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", MyRecyclerView.class);
        target.cbAllCard = Utils.findRequiredViewAsType(source, R.id.cb_card, "field 'cbAllCard'", CheckBox.class);
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
        target.llTxTitle = Utils.findRequiredViewAsType(source, R.id.ll_txTitle, "field 'llTxTitle'", LinearLayout.class);
        target.txBtn_MingXi = Utils.findRequiredViewAsType(source, R.id.tx_btn_mingxi, "field 'txBtn_MingXi'", TextView.class);
        target.txBtn_YouHui = Utils.findRequiredViewAsType(source, R.id.tx_youhui, "field 'txBtn_YouHui'", TextView.class);
        target.txYouhuiBox = Utils.findRequiredViewAsType(source, R.id.tx_youhui_box, "field 'txYouhuiBox'", LinearLayout.class);
        target.llCtitleBox = Utils.findRequiredViewAsType(source, R.id.ll_ctitle_box, "field 'llCtitleBox'", LinearLayout.class);
        target.llRvBox = Utils.findRequiredViewAsType(source, R.id.llRvBox, "field 'llRvBox'", LinearLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
        target.srfIndex = Utils.findRequiredViewAsType(source, R.id.srf_index, "field 'srfIndex'", SmartRefreshLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A local copy lets the fields still be cleared after the binder has dropped its own
        // reference.
        CardContentFragment target = this.target;
        if (target == null) {
            // Reached on a second unbind call, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every bound field stops the fragment from holding views of a layout that is
        // being torn down. Fragment code that touches these fields after unbind will see null.
        target.txMoreGoodsTitle = null;
        target.rvCard = null;
        target.rvFreeList = null;
        target.rvRecommend = null;
        target.cbAllCard = null;
        target.llCard = null;
        target.tvRightTitle = null;
        target.tvSubmit = null;
        target.tvMoney = null;
        target.tvTotal = null;
        target.bottomView = null;
        target.llTxTitle = null;
        target.txBtn_MingXi = null;
        target.txBtn_YouHui = null;
        target.txYouhuiBox = null;
        target.llCtitleBox = null;
        target.llRvBox = null;
        target.llTitle = null;
        target.srfIndex = null;
    }
}

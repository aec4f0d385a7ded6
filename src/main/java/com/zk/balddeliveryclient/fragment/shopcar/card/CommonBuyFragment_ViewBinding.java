/*
 * Attaches the views of a CommonBuyFragment layout to the fragment's fields and detaches them
 * again. The constructor resolves each view id under the given root view, checks it against the
 * field's type, and writes it into the fragment. unbind nulls those fields and forgets the
 * fragment. Because the fragment reference is cleared on the first unbind, the binder supports
 * exactly one bind followed by at most one unbind.
 */
package com.zk.balddeliveryclient.fragment.shopcar.card;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.ScrollTextView;

public class CommonBuyFragment_ViewBinding implements Unbinder {
    /**
     * Target fragment; non-null from construction until unbind, null afterwards.
     */
    private CommonBuyFragment target;

    /**
     * Any id absent from source, or a view of another type, makes ButterKnife throw an
     * IllegalStateException mentioning the quoted field. A layout change that drops or retypes one
     * of these views therefore fails here, not later in the fragment.
     */
    public CommonBuyFragment_ViewBinding(CommonBuyFragment target, View source) {
        this.target = target;
        // ivSearch is looked up as a TextView, so the iv_search view must be a TextView or
        // subclass whatever the field name suggests.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", TextView.class);
        target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rvCommon, "field 'rvCommon'", RecyclerView.class);
        target.srlCommon = Utils.findRequiredViewAsType(source, R.id.srl_common, "field 'srlCommon'", SmartRefreshLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.llCommonTitle = Utils.findRequiredViewAsType(source, R.id.llCommonTitle, "field 'llCommonTitle'", LinearLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        // The scrolltext id fills scrollTextView, so the layout must hold a ScrollTextView under
        // that id.
        target.scrollTextView = Utils.findRequiredViewAsType(source, R.id.scrolltext, "field 'scrollTextView'", ScrollTextView.class);
        target.llScrolltextMore = Utils.findRequiredViewAsType(source, R.id.llScrolltextMore, "field 'llScrolltextMore'", LinearLayout.class);
        target.scvMain = Utils.findRequiredViewAsType(source, R.id.scvMain, "field 'scvMain'", NestedScrollView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", MyRecyclerView.class);
        target.llRecommendBox = Utils.findRequiredViewAsType(source, R.id.llRecommendBox, "field 'llRecommendBox'", LinearLayout.class);
        target.textSwitcher = Utils.findRequiredViewAsType(source, R.id.textSwitcher, "field 'textSwitcher'", TextSwitcher.class);
        target.txMoreGoodsTitle = Utils.findRequiredViewAsType(source, R.id.txMoreGoodsTitle, "field 'txMoreGoodsTitle'", TextView.class);
        // Last lookup; it runs only if every earlier view was found.
        target.rtxCommonMore = Utils.findRequiredViewAsType(source, R.id.rtx_common_more, "field 'rtxCommonMore'", RoundTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CommonBuyFragment target = this.target;
        // A cleared reference means unbind already ran, so a repeat call fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing each field releases the fragment's hold on the old view tree. Fields read after
        // this point are null until a new binder is created.
        target.ivSearch = null;
        target.rvCommon = null;
        target.srlCommon = null;
        target.llContainer = null;
        target.llSearch = null;
        target.llEmpty = null;
        target.llCommonTitle = null;
        target.ll_top = null;
        target.scrollTextView = null;
        target.llScrolltextMore = null;
        target.scvMain = null;
        target.rvRecommend = null;
        target.llRecommendBox = null;
        target.textSwitcher = null;
        target.txMoreGoodsTitle = null;
        target.rtxCommonMore = null;
    }
}

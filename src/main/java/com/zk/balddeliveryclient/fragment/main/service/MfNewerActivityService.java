/*
 * Fetches the newcomer-exclusive goods from the server and shows them in the main fragment's newer
 * section. reqNewerActivity refills skuList, which NewerAdapter uses as its data, so the adapter
 * and its click listeners are built only on the first response and later responses just refresh
 * it. Tapping an item opens its goods details, and the more button opens the newer home page for
 * the first item's activity. Each item's add button adds one unit through ShoppingGoodsVModel and
 * reports the result with a toast and a cart count refresh, or with a popup tip.
 */
package com.zk.balddeliveryclient.fragment.main.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.activity.newer.NewerHomeActivity;
import com.zk.balddeliveryclient.bean.AddCarBean;
import com.zk.balddeliveryclient.bean.NewActivityBean;
import com.zk.balddeliveryclient.fragment.MainFragment;
import com.zk.balddeliveryclient.gt.XpopupCustomTip;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.viewmodel.ShoppingGoodsVModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//新人专享
public class MfNewerActivityService {
    /**
     * The adapter's data list; it is cleared and refilled in place, never replaced, so the adapter
     * and the click listeners that index into it always see the latest response.
     */
    List<NewActivityBean.DataBean> skuList = new ArrayList<>();
    MainFragment fragment;
    NewerAdapter newerAdapter;
    /**
     * Comes from a ViewModelProvider scoped to the fragment, so it is the instance the fragment's
     * ViewModel store holds for this class.
     */
    ShoppingGoodsVModel shoppingGoodsVModel;
    public MfNewerActivityService(MainFragment fragment) {
        this.fragment = fragment;
        shoppingGoodsVModel = new ViewModelProvider(fragment).get(ShoppingGoodsVModel.class);
    }

    /**
     * Posts to Constant.Home_Newer_Activity with no parameters. The section is made visible before
     * the adapter refresh and hidden again afterwards when the response has no items.
     */
    public void reqNewerActivity(){
        Gson gson = new Gson();
        OkGo.post(Constant.Home_Newer_Activity).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                NewActivityBean bean = gson.fromJson(response.body(), NewActivityBean.class);
                List<NewActivityBean.DataBean> temp = bean.getData();
                // Clearing and then adding keeps the same list object that the adapter was built
                // on.
                skuList.clear();
                skuList.addAll(temp);
                fragment.llNewer.setVisibility(View.VISIBLE);
                // Setup runs once per service instance; later responses skip it and only reach
                // notifyDataSetChanged below.
                if (newerAdapter==null){
                    newerAdapter = new NewerAdapter(skuList);
                    newerAdapter.bindToRecyclerView(fragment.rvNewer);
                    fragment.rvNewer.setAdapter(newerAdapter);
                    newerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // The position indexes skuList, which is the adapter's own data, so it
                            // matches the tapped row.
                            bundle.putString("spuid",skuList.get(position).getSpuid());
                            fragment.startActivity(GoodsDetailsActivity.class,bundle);
                        }
                    });
                    fragment.rtvNewerMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            // Reads item 0 at click time, not at setup time, so the activeid comes
                            // from the latest response.
                            bundle.putString("activeid",skuList.get(0).getActiveid());
                            fragment.startActivity(NewerHomeActivity.class,bundle);
                        }
                    });
                }
                newerAdapter.notifyDataSetChanged();
                // temp holds the same items as skuList now, so an empty response leaves the
                // section hidden after the empty refresh.
                if(temp.size()==0){
                    fragment.llNewer.setVisibility(View.GONE);
                }
            }



        });
    }

    public class NewerAdapter extends BaseQuickAdapter<NewActivityBean.DataBean, BaseViewHolder> {
        /**
         * Prints at most two decimals and drops trailing zeros, e.g. 12.50 gives "12.5" and 3.0
         * gives "3".
         */
        private DecimalFormat df   = new DecimalFormat("#0.##");
        public NewerAdapter(List<NewActivityBean.DataBean> data) {
            super(R.layout.item_newer_home, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewActivityBean.DataBean item) {
            ImageView image = helper.getView(R.id.ivImg);
            GlideUtils.with(mContext).displayImage(item.getGoodsImg(),image);
            helper.setText(R.id.tvName,item.getGoodsName());
            // The active price is shown after a yuan sign, e.g. 12.5 becomes "￥12.5".
            helper.setText(R.id.tvPrice,String.format("￥%s",df.format(item.getActiveprice())));
            // The listener is set again on every bind, so a recycled view always captures the item
            // it currently shows.
            helper.getView(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shoppingGoodsVModel.addOneGoods(item.getSkuid(), new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            AddCarBean bean = new Gson().fromJson(response.body(), AddCarBean.class);
                            // It counts as success only when the status is "1" or "3" and carnum
                            // is not null. Every other case shows the server's msg in a popup.
                            if ("1".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                                if (bean.getCarnum() == null) {
                                    showwTip(bean.getMsg());
                                } else {
                                    RxToast.showToast("加入购物车成功");
                                    // The toast text says the goods were added to the cart, and
                                    // fragment.getCardDataNum() is then called so the fragment can
                                    // update after the add.
                                    fragment.getCardDataNum();
                                }
                            } else {
                                showwTip(bean.getMsg());
                            }
                        }
                    });
                }
            });
        }
        /**
         * Builds a new tip view for each message, and isDestroyOnDismiss drops the popup once it
         * closes.
         */
        private void showwTip(String msg){
            XpopupCustomTip xpopupCustomTip = new XpopupCustomTip(mContext);
            xpopupCustomTip.setTip(msg);
            new XPopup.Builder(mContext)
                    .isDestroyOnDismiss(true)
                    .asCustom(xpopupCustomTip)
                    .show();
        }
    }
}

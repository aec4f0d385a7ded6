/*
 * Loads goods lists from Constant.Get_YanXuan and fills two vertical banners on the main fragment.
 * The first banner shows clearance goods, or new goods when there are none. The second shows
 * strict-brand goods, or new goods when there are none. handleData splits each list into pages of
 * rowItems goods, stored in newerList and yanxuanList. BannerAdapter then draws each page as a
 * grid of rowItems columns through ImageAdapter, and tapping a goods item opens its details.
 */
package com.zk.balddeliveryclient.fragment.main.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.GoodsDetailsActivity;
import com.zk.balddeliveryclient.fragment.MainFragment;
import com.zk.balddeliveryclient.fragment.main.bean.YanxuanBannerBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;
import java.util.List;

public class YanXuanPinPaiService {
    MainFragment fragment;

    public YanXuanPinPaiService(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set to "1" when the last response had clearance goods, otherwise "0".
     */
    public String actType = "0";
    /**
     * Pages for the first banner; each inner list is one page of up to rowItems goods.
     */
    List<List<YanxuanBannerBean.DataBean>> newerList = new ArrayList<>();
    List<List<YanxuanBannerBean.DataBean>> yanxuanList = new ArrayList<>();
    /**
     * Page size and grid column count at the same time. It starts at 4 and each response sets it
     * before the lists are split.
     */
    int rowItems = 4;
    public void reqList(){
        OkGo.post(Constant.Get_YanXuan).execute(new StringStatusCallBack(){

            @Override
            public void onSuccess(Response<String> response) {
                // Any exception while parsing the body or filling views is caught and printed, and
                // the views are left as they were at that point.
                try{
                    YanxuanBannerBean bean = new Gson().fromJson(response.body(), YanxuanBannerBean.class);

                    List<YanxuanBannerBean.DataBean> newer_list = bean.getClearanceSaleGoodsList();
                    actType = newer_list.size()>0?"1":"0";
                    // The first title reads clearance sale when clearance goods exist, otherwise
                    // new goods section.
                    fragment.yanxuanTitle.setText(newer_list.size()>0?"清仓甩卖":"新品专区");
                    // The second title reads strict selection brand when brand goods exist,
                    // otherwise new goods section.
                    fragment.tvYanxuanTitle.setText(bean.getStrictBrandList().size()!=0?"严选品牌":"新品专区");

                    // The first banner's source follows the same test as its title, so the title
                    // and the goods always agree.
                    List<YanxuanBannerBean.DataBean> brand_list = newer_list.size()>0?bean.getClearanceSaleGoodsList():bean.getNewGoodsList();
                    List<YanxuanBannerBean.DataBean> yanxuan_list = bean.getStrictBrandList().size()==0?bean.getNewGoodsList():bean.getStrictBrandList();
                    // Example: 3 clearance goods and 5 brand goods give 2 per page. With no brand
                    // goods and no new goods, the second list is empty, which gives 4.
                    rowItems = (yanxuan_list.size()!=0&&brand_list.size()!=0)?2:4;
                    // The divider shows only in the two-per-page case, that is, when both banners
                    // have goods.
                    fragment.yanxuanDiv.setVisibility(rowItems==4?View.GONE:View.VISIBLE);
                    // The split must come after rowItems is set, because the page size is read
                    // while the pages are built.
                    handleData(brand_list, yanxuan_list);

                    if (newerList.size()>0){
                        // 1 = vertical
                        fragment.bannerNewerBrand.setOrientation(1);
                        // A new adapter is made on each response, and it wraps newerList directly.
                        BannerAdapter adapter1 = new BannerAdapter(newerList);
                        fragment.bannerNewerBrand.setAdapter(adapter1);
                        fragment. bannerNewerBrand.setVisibility(View.VISIBLE);
                    }else{
                        fragment.bannerNewerBrand.setVisibility(View.GONE);
                    }
                    if (yanxuanList.size()>0){
                        fragment.bannerYxBrand.setOrientation(1);
                        BannerAdapter adapter2 = new BannerAdapter(yanxuanList);
                        fragment.bannerYxBrand.setAdapter(adapter2);
                        fragment.bannerYxBrand.setVisibility(View.VISIBLE);
                    }else{
                        fragment. bannerYxBrand.setVisibility(View.GONE);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns list1 into newerList and list2 into yanxuanList, and hides a section whose list is
     * empty. An item starts a new page when there is no page yet or the last page holds rowItems
     * items; otherwise it joins the last page. Example: with rowItems 4, ten goods make pages of
     * 4, 4 and 2.
     */
    private void handleData(List<YanxuanBannerBean.DataBean> list1,List<YanxuanBannerBean.DataBean> list2){
        if (list1.size()==0){
            fragment.llYanxuanNew.setVisibility(View.GONE);
        }else{
            fragment.llYanxuanNew.setVisibility(View.VISIBLE);
            List<List<YanxuanBannerBean.DataBean>> temp = new ArrayList<>();
            for (YanxuanBannerBean.DataBean data : list1) {
                int position = temp.size();
                List<YanxuanBannerBean.DataBean> newer = new ArrayList<>();
                if (position == 0) {
                    newer.add(data);
                    temp.add(newer);
                } else if (temp.get(position - 1).size() == rowItems) {
                    newer.add(data);
                    temp.add(newer);
                } else {
                    temp.get(position - 1).add(data);
                }
            }
            // The result is built in temp first and then copied into the field list in place.
            newerList.clear();
            newerList.addAll(temp);
        }

        if (list2.size()==0){
            fragment.llYanxuan.setVisibility(View.GONE);
        }else{
            fragment.llYanxuan.setVisibility(View.VISIBLE);
            List<List<YanxuanBannerBean.DataBean>> temp = new ArrayList<>();
            for (YanxuanBannerBean.DataBean data : list2) {
                int position = temp.size();
                List<YanxuanBannerBean.DataBean> newer = new ArrayList<>();
                if (position == 0) {
                    newer.add(data);
                    temp.add(newer);
                } else if (temp.get(position - 1).size() == rowItems) {
                    newer.add(data);
                    temp.add(newer);
                } else {
                    temp.get(position - 1).add(data);
                }
            }
            yanxuanList.clear();
            yanxuanList.addAll(temp);
        }



    }

    public class BannerAdapter extends BaseQuickAdapter<List<YanxuanBannerBean.DataBean>, BaseViewHolder> {
        public BannerAdapter(List<List<YanxuanBannerBean.DataBean>> data) {
            super(R.layout.item_yanxuan_goods_banner, data);
        }

        @Override
        protected void convert(BaseViewHolder helper,List<YanxuanBannerBean.DataBean> item2) {
            RecyclerView rv = helper.getView(R.id.rv);
            // The column count reads rowItems when the page binds, which matches the page size
            // used in handleData for the same response.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,rowItems);
            rv.setLayoutManager(gridLayoutManager);
            // Turning off nested scrolling keeps the inner grid from scrolling on its own inside
            // the banner page.
            rv.setNestedScrollingEnabled(false);
            ImageAdapter adapter = new ImageAdapter(item2);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                    Bundle bundle = new Bundle();
                    // The position is within this page, so it indexes item2 and not the full goods
                    // list.
                    bundle.putString("spuid", item2.get(position).getSpuid());
                    fragment.startActivity(GoodsDetailsActivity.class,bundle);

            });
            adapter.bindToRecyclerView(rv);

        }
    }

    public class ImageAdapter extends BaseQuickAdapter<YanxuanBannerBean.DataBean, BaseViewHolder> {

        public ImageAdapter(List<YanxuanBannerBean.DataBean> data) {
            super(R.layout.item_yanxuan_goods_banner_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, YanxuanBannerBean.DataBean item) {
            helper.getLayoutPosition();
            ImageView imageView1 = helper.getView(R.id.ivImg1);
            GlideUtils.with(mContext).displayImage(item.getGoods_img(),imageView1);

            TextView tv1 = helper.getView(R.id.tv1);
            // The text is the yuan sign, the price, a slash and the unit name, e.g. price 12 with
            // unit "box" gives "￥12/box".
            tv1.setText(String.format("￥%s/%s",item.getPrice(),item.getUnitname()));
        }
    }



}

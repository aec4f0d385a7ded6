/*
 * Shows a merchant's shop page: a header built from a JSON RequestIntent passed as an intent
 * extra, a list of category tabs fetched from the server, and a CategoryGoodsFragment that lists
 * goods for the chosen tab. initView parses the extra, and initData fills the header, attaches the
 * fragment and starts the category request. The response builds MchSubTitleAdapter and selects tab
 * 0. Each later tap moves the adapter's highlight, sets the fragment's categoryId and asks the
 * fragment to reload. The qualification link and the cart icon open other screens, each with a
 * bundle.
 */
package com.zk.balddeliveryclient.activity.mch;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.view.round.NiceImageView;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.mch.fragment.CategoryGoodsFragment;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.UtilTool;

import java.util.List;

public class MchHomeActivity extends BaseActivityImp {

    private static final String TAG = "MchHomeActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivMchAvatar)
    NiceImageView ivMchAvatar;
    @BindView(R.id.txMchTitle)
    TextView txMchTitle;
    @BindView(R.id.txMchIntro)
    TextView txMchIntro;
    @BindView(R.id.tvQl)
    TextView tvQl;
    @BindView(R.id.rv_sub_title)
    RecyclerView rvSubTitle;
    @BindView(R.id.ivCard)
    ImageView ivCard;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Parsed from the "RequestIntent" extra; if that extra is empty, Gson yields null and initData
     * returns at once.
     */
    RequestIntent requestIntent;
    MchSubTitleAdapter titleAdapter;
    MchTypeBean mchTypeBean;
    List<MchTypeBean.Category> categoryList;
    CategoryGoodsFragment categoryGoodsFragment;
    /**
     * Paging values sent with the category request; nothing in this class changes them, so each
     * request asks for page 1 with a page size of 20.
     */
    int pageSize = 20;
    int pageCurrent = 1;

    @Override
    public void initView() {
        tvTitle.setText("店铺详情");
        String data = getIntent().getStringExtra("RequestIntent");
        // finish() does not leave this method, so the parse and the layout-manager setup below
        // still run.
        if (UtilTool.isEmpty(data)) finish();
        requestIntent = new Gson().fromJson(data, RequestIntent.class);
        rvSubTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        if (requestIntent == null) return;
        GlideUtils.with(this)
                .displayImage(requestIntent.avatarUrl, ivMchAvatar);
        txMchTitle.setText(requestIntent.abbreviation);
        txMchIntro.setText(requestIntent.intro);
        // The fragment gets only the merchant id here; its categoryId is filled in later by
        // handleCheckTab, once the categories have arrived.
        categoryGoodsFragment = new CategoryGoodsFragment(requestIntent.merchantId);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayout, categoryGoodsFragment).show(categoryGoodsFragment).commit();
        // The fragment is attached before the request starts, because the success callback writes
        // to that fragment through handleCheckTab.
        getMchDetail();
    }

    private void getMchDetail() {
        PostRequest postRequest = OkGo.<String>post(Constant.Get_Mch_Type_List);
        postRequest.params("merchantId", requestIntent.merchantId)
                .params("pageSize", pageSize)
                .params("pageCurrent", pageCurrent)
        ;

        postRequest.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                mchTypeBean = new Gson().fromJson(response.body(), MchTypeBean.class);
                categoryList = mchTypeBean.getCategoryList();
                titleAdapter = new MchSubTitleAdapter(R.layout.item_sub_title, categoryList);
                titleAdapter.bindToRecyclerView(rvSubTitle);
                // Loads goods for the first category without waiting for a tap; the adapter's
                // selectPos also starts at 0, so the highlight and the content agree.
                handleCheckTab(0);
                titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Both steps are needed: setSelectPos redraws the highlight and
                        // handleCheckTab reloads the goods. Tapping the third tab, for example,
                        // sets selectPos to 2 and loads the goods of categoryList.get(2).
                        titleAdapter.setSelectPos(position);
                        handleCheckTab(position);
                    }
                });
            }
        });
    }

    private void handleCheckTab(int pos) {
        // With no categories the fragment is left as it was; the only callers pass 0 or a tapped
        // adapter position, and both lie inside a non-empty list.
        if (categoryList.size() == 0) return;

        // The id is stored on the fragment before getList runs, so that request uses the new
        // category.
        categoryGoodsFragment.categoryId = categoryList.get(pos).getCategory_id();
        categoryGoodsFragment.getList();


    }


    @Override
    public void initEvent() {
        ivBack.setOnClickListener(view -> finish());
        tvQl.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("merchantId", requestIntent.merchantId);
            // The qualification screen reads this same "merchantId" extra and closes itself when
            // it is empty.
            startActivity(MchQualificationAcitivity.class, bundle);
        });
        ivCard.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Opens MainActivity on its cart tab (position 2).
            bundle.putInt("position", MainActivity.TAB_CARD);
            startActivity(MainActivity.class, bundle);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mch_home;
    }

    /**
     * Payload this screen expects, stored as a Gson string in the "RequestIntent" extra;
     * merchantId is used by both the category request and the fragment, while the other three
     * fields only fill the header.
     */
    public static class RequestIntent {
        // 商铺id 、头像url、简介
        public String merchantId;
        public String abbreviation;
        public String avatarUrl;
        public String intro;

        /**
         * Only merchantId is set here; abbreviation, avatarUrl and intro stay null until their
         * setters run, and a null title or intro shows as empty text.
         */
        public RequestIntent(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getIntro() {
            return intro;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

    }
}

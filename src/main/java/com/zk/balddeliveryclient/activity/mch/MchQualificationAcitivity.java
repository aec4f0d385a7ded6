/*
 * Lists a merchant's qualification certificates, one row per entry with a name and an image.
 * initView reads the "merchantId" extra and sets up a vertical list, and initData posts that id to
 * the qualification endpoint. The success callback parses the reply and binds a new adapter to the
 * list.
 */
package com.zk.balddeliveryclient.activity.mch;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.mch.bean.MchQualificationBean;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.UtilTool;

import java.util.List;

public class MchQualificationAcitivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String merchantId;

    @Override
    public void initView() {
        tv_title.setText("资质证书");
        merchantId = getIntent().getStringExtra("merchantId");
        // finish() does not leave this method, so the layout manager below is still set.
        if (UtilTool.isEmpty(merchantId)) finish();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initData() {
        getQualification();
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(view -> finish());
    }


    private void getQualification() {
        PostRequest postRequest = OkGo.<String>post(Constant.Get_Mch_Qualfication);
        postRequest
                .params("merchantId", merchantId);
        postRequest.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                MchQualificationBean bean = new Gson().fromJson(response.body(), MchQualificationBean.class);
                List<MchQualificationBean.DataBean> data = bean.getData();
                // An empty or null list returns before any adapter is bound, so the screen simply
                // stays blank.
                if (UtilTool.isEmpty(data)) return;
                // A new adapter is built for each response, and its convert fills the title and
                // image of each row.
                BaseQuickAdapter mAdapter = new BaseQuickAdapter<MchQualificationBean.DataBean, BaseViewHolder>(R.layout.item_mch_qualfication, data) {
                    @Override
                    protected void convert(BaseViewHolder helper, MchQualificationBean.DataBean item) {
                        helper.setText(R.id.txTitle, item.getQualificationName());
                        // mContext is the context the adapter keeps from its RecyclerView; Glide
                        // loads the image URL into ivImg.
                        GlideUtils.with(mContext)
                                .displayImage(item.getImgUrl(), helper.getView(R.id.ivImg));
                    }
                };
                mAdapter.bindToRecyclerView(recyclerView);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mch_qualification;
    }
}

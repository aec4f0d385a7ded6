/*
 * Lets the user pick a goods category and hands it back to the caller. initData posts one request
 * with pid 0 and pageSize 50 and, on code 200, lists the returned categories vertically with
 * dividers; any other code shows the server message as an error toast. Tapping a row returns that
 * category's name and id as a RESULT_OK result and closes the screen. Back closes it without
 * setting a result, so the caller sees the default canceled result.
 */
package com.zk.balddeliveryclient.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.SelectCategoryRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.GoodsTypeListBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

public class SelectCategoryActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("选择类别");
        rvCategory.setLayoutManager(new LinearLayoutManager(this));
        // The divider decoration is added once here, so reloading data does not stack extra
        // dividers.
        rvCategory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        OkGo.<String>post(Constant.GOODS_TYPE_LIST)
                .params("pageSize", 50)
                .params("pid", 0)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GoodsTypeListBean goodsTypeListBean = new Gson().fromJson(response.body(), GoodsTypeListBean.class);
                        // getCode() is compared with 200 as a number.
                        if (goodsTypeListBean.getCode() == 200) {
                            // A new adapter is built and set on every successful load, replacing
                            // whatever the RecyclerView showed before.
                            selectCategoryRvAdapter = new SelectCategoryRvAdapter(R.layout.item_select_category, goodsTypeListBean.getData());
                            rvCategory.setAdapter(selectCategoryRvAdapter);
                            selectCategoryRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The row is looked up in goodsTypeListBean.getData(), the
                                    // list the adapter was built from, so position picks the
                                    // tapped category.
                                    String name = goodsTypeListBean.getData().get(position).getCategoryname();
                                    String id = goodsTypeListBean.getData().get(position).getCategory_id();
                                    // Reusing the launching intent keeps its existing extras and
                                    // adds "name" and "id" to them before it is set as the result.
                                    Intent intent = getIntent();
                                    intent.putExtra("name", name);
                                    intent.putExtra("id", id);
                                    SelectCategoryActivity.this.setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        } else {
                            RxToast.error(goodsTypeListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Null until the first successful response creates it.
     */
    private SelectCategoryRvAdapter selectCategoryRvAdapter;

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_category;
    }
}

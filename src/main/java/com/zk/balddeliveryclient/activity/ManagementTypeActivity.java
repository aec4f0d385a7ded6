/*
 * Shows the business types from MANNAGEMENT_TYPE_LIST in a list and hands the tapped type's name
 * back to the caller. initView prepares the RecyclerView, and initData posts the request with no
 * parameters. On a status of "1" the response's data becomes the adapter's list, and a tap on a
 * row sets RESULT_OK with the extra "name" before closing the screen. The back arrow closes
 * without setting a result, so the caller gets whatever result, if any, is already set, normally
 * RESULT_CANCELED.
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

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.ManageTypeRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.ManageTypeListBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

/**
 * Lists the business types of a shop and returns the picked one's name ("name") to the caller.
 */
public class ManagementTypeActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.rv_manage_type)
    RecyclerView rvManageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is requested after super.onCreate, on every creation of this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("经营类型");
        rvManageType.setLayoutManager(new LinearLayoutManager(this));
        // A vertical divider between the rows.
        rvManageType.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initData() {
        OkGo.<String>post(Constant.MANNAGEMENT_TYPE_LIST)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ManageTypeListBean bean = new Gson().fromJson(response.body(), ManageTypeListBean.class);
                        if ("1".equals(bean.getStatus())) {
                            // The adapter is created only once data arrives; before that, and
                            // after a failed load, the list has no adapter and shows nothing.
                            ManageTypeRvAdapter adapter = new ManageTypeRvAdapter(R.layout.item_manage_type, bean.getData());
                            rvManageType.setAdapter(adapter);
                            // A click reads the same list the adapter shows, so position indexes
                            // both alike.
                            adapter.setOnItemClickListener((a, view, position) -> {
                                // The launching intent is reused as the result, so its extras go
                                // back with "name" added.
                                Intent intent = getIntent();
                                intent.putExtra("name", bean.getData().get(position).getName());
                                setResult(RESULT_OK, intent);
                                finish();
                            });
                        } else {
                            // On failure the message is shown and the screen stays open with an
                            // empty list.
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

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
        return R.layout.activity_management_type;
    }
}

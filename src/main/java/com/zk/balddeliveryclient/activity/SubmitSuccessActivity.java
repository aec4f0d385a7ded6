/*
 * Shows a portrait confirmation screen after a submission. The back icon finishes this screen and
 * returns to the previous one. The "back to home" button passes MainActivity to startThenKill.
 * initView and initData are empty, because the layout's static content is all the screen shows.
 */
package com.zk.balddeliveryclient.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;

public class SubmitSuccessActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.sv_back)
    TextView svBack;
    @BindView(R.id.sv_submit_icon)
    ImageView svSubmitIcon;
    @BindView(R.id.submit_icon_tip)
    TextView submitIconTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        //返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //返回至首页
        svBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves for the main screen rather than going back through the submission
                // screens.
                startThenKill(MainActivity.class);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_success;
    }
}

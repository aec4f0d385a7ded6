/*
 * Shows a portrait screen with the review state of a shop application. initView reads the "issure"
 * and "checkresult" intent extras into fields, and initData turns them into the tip text. initData
 * depends on initView having run first, because it reads the fields set there. The back icon only
 * finishes the screen.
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

public class ShopCheckActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.sv_empty_icon)
    ImageView svEmptyIcon;
    @BindView(R.id.sv_empty_tip)
    TextView svEmptyTip;

    /**
     * Review state code taken from the "issure" extra; initData compares it against "1" and "3".
     */
    private String issure;
    /**
     * Reason text from the "checkresult" extra. It is shown only when issure is "3".
     */
    private String checkresult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        issure = getIntent().getStringExtra("issure");
        checkresult = getIntent().getStringExtra("checkresult");
    }

    @Override
    public void initData() {
        // "1" shows the under-review message, and "3" shows the rejection message with checkresult
        // appended after the colon. Any other code leaves the layout's default tip text unchanged.
        if (issure.equals("1")) {
            svEmptyTip.setText("您的申请正在审核中");
        } else if (issure.equals("3")) {
            svEmptyTip.setText("您的店铺申请未审核通过，请参考原因:" + checkresult);
        }
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_check;
    }
}

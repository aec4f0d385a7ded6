/*
 * Reads the installed version name in initView, posts to GetVersion in initData, and in the
 * callback compares the two with isNewer to pick one of three messages. versionName is the state
 * shared between those steps, so it must be set before the response is handled.
 */
package com.zk.balddeliveryclient.activity.version;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.vondear.rxtool.RxDeviceTool;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.VersionBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

/**
 * Shows the installed version and asks the server for the newest one; a newer one is named with
 * its notes.
 */
public class AppVersionActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;

    private String versionName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_version;
    }

    @Override
    public void initView() {
        tvTitle.setText("版本信息");
        // Kept in a field because the network callback compares against it later.
        versionName = RxDeviceTool.getAppVersionName(this);
        tvVersionName.setText("当前版本 V" + versionName);
    }

    @Override
    public void initData() {
        OkGo.<String>post(Constant.GetVersion)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        VersionBean bean = new Gson().fromJson(response.body(), VersionBean.class);
                        // Any status other than "1", or a missing data block, is shown as a
                        // failure.
                        if (!"1".equals(bean.getStatus()) || bean.getData() == null) {
                            tvNewVersion.setText("获取版本信息失败");
                        } else if (isNewer(bean.getData().getVersionName(), versionName)) {
                            tvNewVersion.setText("发现新版本 V" + bean.getData().getVersionName() + "\n" + bean.getData().getContent());
                        } else {
                            tvNewVersion.setText("已是最新版本");
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10.0" is newer than "1.9.2".
     */
    static boolean isNewer(String latest, String current) {
        // The dot is escaped because split takes a regex, in which a bare "." matches every
        // character.
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing parts count as 0, so "1.2" against "1.2.0" is equal and gives false. A part
            // such as "2-beta" makes parseInt throw NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal versions are not newer; for example, "1.9.2" against "1.9.2" reaches here.
        return false;
    }
}

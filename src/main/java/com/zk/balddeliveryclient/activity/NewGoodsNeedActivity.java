/*
 * Lets a shop ask for a product by filling in a short form. An optional photo goes through a
 * permission check, a single-image picker and an upload before submit. The picked image is
 * uploaded in onActivityResult, and only its returned URL is kept in imgUrl. addNeed later sends
 * that URL together with the trimmed text fields and the stored shopid. Only an empty goods name
 * blocks submit; brand, spec, note and photo may all be empty.
 */
package com.zk.balddeliveryclient.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vondear.rxtool.view.RxToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.QiniuUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.GifSizeFilter;

import java.io.File;
import java.util.List;

/**
 * 新货需求: the shop names goods it wants the supplier to carry (name, brand, spec, a note and an
 * optional photo, uploaded as soon as it is picked), sent with NEW_NEED_ADD.
 */
public class NewGoodsNeedActivity extends BaseActivityImp {

    /**
     * Request code that ties the picker launched from ivImg to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.et_spec)
    EditText etSpec;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * URL of the last uploaded photo. It stays empty when no photo was uploaded, and a later
     * upload replaces an earlier one.
     */
    private String imgUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_goods_need;
    }

    @Override
    public void initView() {
        tvTitle.setText("新品需求");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        // Storage read and camera are requested together. RxPermissions emits true only when every
        // one is granted, so refusing either shows the settings hint instead of the picker.
        ivImg.setOnClickListener(v -> new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // maxSelectable(1) keeps the result list to one path, which
                        // onActivityResult relies on when it uploads paths.get(0).
                        Matisse.from(this)
                                .choose(MimeType.ofImage(), false)
                                .maxSelectable(1)
                                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                .imageEngine(new GlideEngine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    } else {
                        RxToast.error("未有同意权限，请到设置页面打开存储权限");
                    }
                }));
        tvSubmit.setOnClickListener(v -> {
            // Only the goods name is checked, after trimming, so a name made of spaces alone is
            // refused.
            if (TextUtils.isEmpty(etGoodsName.getText().toString().trim())) {
                RxToast.showToast("请填写商品名称");
                return;
            }
            addNeed();
        });
    }

    private void addNeed() {
        OkGo.<String>post(Constant.NEW_NEED_ADD)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .params("goodsname", etGoodsName.getText().toString().trim())
                .params("brand", etBrand.getText().toString().trim())
                .params("spec", etSpec.getText().toString().trim())
                .params("remark", etRemark.getText().toString().trim())
                .params("imgs", imgUrl)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Status "1" means the server took the request. Any other status shows the
                        // server's msg and keeps the form open for another try.
                        if ("1".equals(bean.getStatus())) {
                            RxToast.success("提交成功，感谢您的建议");
                            finish();
                        } else {
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // paths is read only for an OK result of this picker with data present. Otherwise it stays
        // null and the next check returns without uploading.
        List<String> paths = resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE && data != null
                ? Matisse.obtainPathResult(data) : null;
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE_CHOOSE || paths == null || paths.isEmpty()) {
            return;
        }
        // The upload starts as soon as a photo is picked, into the new-goods folder. The listener
        // sets imgUrl and shows the image from that same URL, so the preview matches what will be
        // sent.
        QiniuUtils.from(this).queueToDir(new File(paths.get(0)), QiniuUtils.Dir_New_Goods, new QiniuUtils.UploadListener() {
            @Override
            public void onSuccess(File image, String url) {
                imgUrl = url;
                GlideUtils.with(NewGoodsNeedActivity.this).displayImage(url, ivImg);
            }

            @Override
            public void onError(int errorCode) {
                // On failure imgUrl keeps its earlier value, so addNeed sends the previous upload
                // or the empty string.
                RxToast.error("图片上传失败");
            }
        });
    }
}

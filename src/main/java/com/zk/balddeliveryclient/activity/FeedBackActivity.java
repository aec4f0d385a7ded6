/*
 * Collects a feedback entry and posts it with ADD_FEED_BACK. initData fills typeList from the
 * "feedbacktype" dictionary; the type row shows that list in a bottom menu and stores the chosen
 * id in typeid. The image picker's result comes back through onActivityResult, which uploads the
 * file at once and keeps the returned URL in imgUrl. Submitting needs a type and non-blank text,
 * but no image: imgUrl may still be empty, or may hold the previous upload when a new one fails.
 */
package com.zk.balddeliveryclient.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zk.balddeliveryclient.bean.DictBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.QiniuUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.GifSizeFilter;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MenuDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * New feedback: a type from the "feedbacktype" dictionary, the text and an optional photo, which
 * is uploaded as soon as it is picked. Sent with ADD_FEED_BACK; the screen closes on success.
 */
public class FeedBackActivity extends BaseActivityImp {

    /**
     * Request code passed to the image picker; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Shared with the type menu: it is filled by initData and read when the type row is tapped, so
     * a tap before the dictionary arrives opens an empty menu.
     */
    private final List<DictBean.DataBean> typeList = new ArrayList<>();
    /**
     * Empty until a type is picked; the submit check relies on that.
     */
    private String typeid = "";
    /**
     * Empty until an upload succeeds; always sent as "imgs", empty or not.
     */
    private String imgUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        tvTitle.setText("意见反馈");
    }

    @Override
    public void initData() {
        OkGo.<String>post(Constant.GET_DICT)
                .params("keys", "feedbacktype")
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DictBean dictBean = new Gson().fromJson(response.body(), DictBean.class);
                        // Any status other than "1" leaves the list as it was, with no message.
                        if ("1".equals(dictBean.getStatus())) {
                            // The list is cleared before it is refilled, so a repeated load does
                            // not duplicate entries.
                            typeList.clear();
                            typeList.addAll(dictBean.getData());
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        llType.setOnClickListener(v -> new MenuDialog.Builder(this)
                .setGravity(Gravity.BOTTOM)
                .setCancel("取消")
                .setList(typeList)
                .setListener(new MenuDialog.OnListener<DictBean.DataBean>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, DictBean.DataBean item) {
                        // The id goes into the request and the name onto the screen; picking again
                        // replaces both.
                        typeid = item.getId();
                        tvType.setText(item.getName());
                    }
                })
                .show());
        // Storage and camera permissions are requested on every tap; the picker opens only when
        // both are granted.
        ivImg.setOnClickListener(v -> new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        // One image at most; the third GifSizeFilter argument is 5 * Filter.K *
                        // Filter.K, which is 5,242,880 with Matisse's K of 1024.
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
        // Type is checked before text; the image is never required.
        tvSubmit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(typeid)) {
                RxToast.showToast("请选择反馈类型");
                return;
            }
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                RxToast.showToast("请填写反馈内容");
                return;
            }
            addFeedBack();
        });
    }

    private void addFeedBack() {
        // Content is sent trimmed, the same value that the emptiness check tested.
        OkGo.<String>post(Constant.ADD_FEED_BACK)
                .params("typeid", typeid)
                .params("content", etContent.getText().toString().trim())
                .params("imgs", imgUrl)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        if ("1".equals(bean.getStatus())) {
                            RxToast.success("提交成功");
                            // The screen closes only on status "1"; on failure the typed text and
                            // chosen type stay so the user can resend.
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
        // A cancelled pick, another request code or a missing intent ends here without changing
        // imgUrl.
        if (resultCode != RESULT_OK || requestCode != REQUEST_CODE_CHOOSE || data == null) {
            return;
        }
        List<String> paths = Matisse.obtainPathResult(data);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // Only the first path is used, which matches maxSelectable(1).
        QiniuUtils.from(this).queueToDir(new File(paths.get(0)), QiniuUtils.Dir_Suggest, new QiniuUtils.UploadListener() {
            @Override
            public void onSuccess(File image, String url) {
                // imgUrl changes only when the upload succeeds; a submit sent before the callback
                // arrives carries the previous value.
                imgUrl = url;
                // The preview loads the uploaded URL, not the local file, so it updates only after
                // a successful upload.
                GlideUtils.with(FeedBackActivity.this).displayImage(url, ivImg);
            }

            @Override
            public void onError(int errorCode) {
                // On failure imgUrl and the preview keep their earlier values.
                RxToast.error("图片上传失败");
            }
        });
    }
}

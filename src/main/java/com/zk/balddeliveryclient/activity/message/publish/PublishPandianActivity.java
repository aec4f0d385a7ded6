/*
 * Lets the user publish a shop listing with up to three photos, or view or edit an existing
 * listing named by the msgid extra. initView reads the extras and sets the title. initData either
 * seeds an empty image grid or calls getDetail to fill the form, and initEvent wires the back and
 * submit buttons. Photos go from the Matisse picker into onActivityResult, are uploaded through
 * QiniuUtils, and each returned URL is added to imgList before the grid adapter is rebuilt.
 * imgList is shared by the grid, the picker limit and submit, and in editable modes it is built
 * with a "0" entry at its end that acts as the add slot.
 */
package com.zk.balddeliveryclient.activity.message.publish;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.view.round.RoundTextView;
import com.vondear.rxtool.view.RxToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.message.publish.adapter.UpImgAdapter;
import com.zk.balddeliveryclient.activity.message.publish.bean.MessagePandianBean;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.utils.QiniuUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.permission.CheckPermissionUtil;
import com.zk.balddeliveryclient.weight.MyRecyclerView;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublishPandianActivity extends BaseActivityImp {

    /**
     * Log tag used by the picker callbacks in MatisseSelectFile.
     */
    private static final String TAG = "PublishPandianActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etTitle)
    AppCompatEditText etTitle;
    @BindView(R.id.etArea)
    AppCompatEditText etArea;
    @BindView(R.id.etDaySales)
    AppCompatEditText etDaySales;
    @BindView(R.id.etYear)
    AppCompatEditText etYear;
    @BindView(R.id.etContent)
    AppCompatEditText etContent;
    @BindView(R.id.etContact)
    AppCompatEditText etContact;
    @BindView(R.id.etPhone)
    AppCompatEditText etPhone;
    @BindView(R.id.etPhone2)
    AppCompatEditText etPhone2;
    @BindView(R.id.etPhone3)
    AppCompatEditText etPhone3;
    @BindView(R.id.rvImg)
    MyRecyclerView rvImg;
    @BindView(R.id.rtxSubmit)
    RoundTextView rtxSubmit;

    /**
     * An empty msgid means a new listing, and a checkFlag of "0" marks a read-only detail view.
     * initView turns missing extras into "" so later length and equals calls never see null.
     */
    String msgid = "", checkFlag = "";
    /**
     * Holds image URLs in display order, followed in editable modes by the "0" placeholder. submit
     * and MatisseSelectFile both count on that placeholder sitting last.
     */
    ArrayList<String> imgList = new ArrayList<>();
    /**
     * Every initImgAdapter call replaces this with a new instance, so the field always refers to
     * the adapter currently bound to rvImg.
     */
    UpImgAdapter upImgAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_pandian;
    }
    /**
     * initImgAdapter passes it to setMaxSize. MatisseSelectFile derives the picker
     * limit from this value.
     */
    int maxSelectable = 3;
    @Override
    public void initView() {
        tvTitle.setText("发布盘店");
        // Uses four columns with vertical scrolling turned off, so the grid never scrolls by
        // itself. Three images plus the add slot fill exactly one row.
        rvImg.setLayoutManager(new GridLayoutManager(getBaseContext(),4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Missing extras become "" so that initData's length check and the equals checks behave.
        msgid = getIntent().getStringExtra("msgid");
        if (msgid == null) msgid = "";
        checkFlag = getIntent().getStringExtra("checkFlag");
        if (checkFlag == null) checkFlag = "";
        // A checkFlag of "0" switches the title to the detail wording; initData also locks the
        // inputs in that case.
        if ("0".equals(checkFlag)){
            tvTitle.setText("盘店详情");
        }
    }

    @Override
    public void initData() {
        // Publish mode starts with only the placeholder, so the grid shows just the add button.
        if (msgid.length() == 0){//发布
            imgList.add("0");
            initImgAdapter();
        }else {//详情
            // In read-only mode every input is disabled and submit is hidden before the fetch
            // starts. Editable detail mode leaves them all active.
            if ("0".equals(checkFlag)){//只读
                etTitle.setEnabled(false);
                etArea.setEnabled(false);
                etDaySales.setEnabled(false);
                etYear.setEnabled(false);
                etContent.setEnabled(false);
                etContact.setEnabled(false);
                etPhone.setEnabled(false);
                etPhone2.setEnabled(false);
                etPhone3.setEnabled(false);
                rtxSubmit.setVisibility(View.GONE);
            }
            // The form and the image grid are filled in later, when the request returns.
            getDetail();
        }
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v->finish());

        rtxSubmit.setOnClickListener(v->submit());
    }

    private void getDetail() {
        OkGo.<String>post(Constant.Get_PanDian_Detail)
                .params("msgid",msgid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the data element is null, the form stays blank and no grid is built.
                        MessagePandianBean bean = new Gson().fromJson(response.body(), MessagePandianBean.class);
                        MessagePandianBean.DataBean item = bean.getData();
                        if (item == null) return;
                        etTitle.setText(item.getTitle());
                        etArea.setText(item.getArea());
                        etDaySales.setText(item.getDaySales());
                        etYear.setText(item.getContractYear());
                        etContent.setText(item.getContent());
                        etContact.setText(item.getContacts());
                        String phone = item.getPhone();
                        // split drops trailing empty strings, so "a," gives one element and the
                        // second field is cleared. "a,b" fills the first two fields and clears the
                        // third, and any elements after the third are ignored.
                        if (phone.contains(",")){
                            String[] phoneArr = phone.split(",");
                            etPhone.setText(phoneArr[0]);
                            etPhone2.setText(phoneArr.length == 1?"":phoneArr[1]);
                            etPhone3.setText(phoneArr.length > 2?phoneArr[2]:"");
                        }else {
                            etPhone.setText(phone);
                        }
                        // Rebuilds the list from the server value. An empty imgs string adds
                        // nothing, rather than adding one empty entry. For example, "u1,u2"
                        // becomes [u1, u2], or [u1, u2, "0"] when the view is editable.
                        imgList.clear();
                        if (item.getImgs().length()>0){
                            List<String> imgArr = Arrays.asList(item.getImgs().split(","));
                            imgList.addAll(imgArr);
                        }
                        // Only editable views get the add placeholder, so a read-only list holds
                        // nothing but real URLs.
                        if (!"0".equals(checkFlag)){
                            imgList.add("0");
                        }
                        initImgAdapter();
                    }
                });

    }

    private void initImgAdapter() {
        // Creates and binds a fresh adapter over imgList, so changes made outside the adapter,
        // such as uploads in onActivityResult, show up in the grid.
        upImgAdapter =null;
        upImgAdapter = new UpImgAdapter(R.layout.item_upimg,imgList);
        upImgAdapter.setMaxSize(maxSelectable);
        // Adding images is allowed when publishing, or when a detail view is not read-only.
        boolean upEnable = msgid.length() == 0 || !"0".equals(checkFlag);
        upImgAdapter.setUpEnable(upEnable);
        upImgAdapter.bindToRecyclerView(rvImg);
        upImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivAdd){
                    // Tapping the placeholder opens the picker; tapping a real image opens a
                    // full-screen viewer.
                    if("0".equals(imgList.get(position))){
                        getSelectShopImg();
                    }else {
                        // Builds the viewer list without the placeholder. Because the placeholder
                        // is last, a tapped image's position in imgList still matches its position
                        // here.
                        ArrayList<String> list = new ArrayList<>();
                        for (String url : imgList) {
                            if (!"0".equals(url)){
                                list.add(url);
                            }
                        }
                        if (list.size()>0){
                            new XPopup.Builder(PublishPandianActivity.this)
                                    .asImageViewer((ImageView) view, position, list, (popupView, position1) -> {

                                    }, new SmartGlideImageLoader())
                                    .show();
                        }
                    }
                }else if (view.getId() == R.id.ivDel){
                    // Removes the tapped entry through the adapter, which also refreshes the grid.
                    upImgAdapter.remove(position);
                }
            }
        });
    }

    private void submit() {
        String title = String.valueOf(etTitle.getText());
        String area = String.valueOf(etArea.getText());
        String daySales = String.valueOf(etDaySales.getText());
        String contractYear = String.valueOf(etYear.getText());
        String content = String.valueOf(etContent.getText());
        String contacts = String.valueOf(etContact.getText());
        String phone = String.valueOf(etPhone.getText());
        String phone2 = String.valueOf(etPhone2.getText());
        String phone3 = String.valueOf(etPhone3.getText());
        // Each non-empty number must be 11 characters long after trimming. Empty fields are
        // skipped, so all three may be left blank.
        if (((phone.length() > 0 && phone.trim().length() != 11)
                || (phone2.length() > 0 && phone2.trim().length() != 11)
                || (phone3.length() > 0 && phone3.trim().length() != 11))){
            new MessageDialog.Builder(this)
                    .setMessage("请输入正确的手机号码")
                    .setCancel(null)
                    .show();
            return;
        }
        // Each non-empty first or second number is followed by a comma. For example,
        // "13800000000", "" and "13900000000" become "13800000000,13900000000".
        phone = phone+(phone.length()==0?"":",");
        phone = phone+phone2+(phone2.length()==0?"":",");
        phone = phone+phone3;
        String imgs = "";
        // Drops the last entry, which is the add placeholder, so [u1, u2, "0"] is sent as "u1,u2".
        // A list holding only the placeholder sends "".
        if (imgList.size()>1) imgs = String.join(",", imgList.subList(0, imgList.size()-1));
        // msgid is sent as it is, which is "" for a new listing.
        OkGo.<String>post(Constant.Get_Up_PanDian)
                .params("msgid",msgid)
                .params("title",title)
                .params("area",area)
                .params("daySales",daySales)
                .params("contractYear",contractYear)
                .params("content",content)
                .params("contacts",contacts)
                .params("phone",phone)
                .params("imgs",imgs)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean bean = new Gson().fromJson(response.body(), CommonBean.class);
                        // Only code "200" counts as success, and confirming its dialog closes the
                        // screen. Any other code shows the server's message as a toast.
                        if ("200".equals(bean.getCode())){
                            new MessageDialog.Builder(PublishPandianActivity.this)
                                    .setMessage("提交成功，审核通过会将自动上架内容")
                                    .setCancel(null)
                                    .setListener(new MessageDialog.OnListener() {
                                        @Override
                                        public void onConfirm(BaseDialog dialog) {
                                            finish();
                                        }
                                    })
                                    .show();
                        }else{
                            RxToast.error(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Checks the permissions in order and stops at the first one that is missing. Only that
     * permission is requested, after the explanation dialog is confirmed. A grant does not open
     * the picker; the picker opens when a later tap on the add slot passes every check.
     */
    private void getSelectShopImg() {
        try {
            String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
            boolean is_granted = true;
            for (String permissionName : permissions) {
                if (!CheckPermissionUtil.checkPermissionGranted(PublishPandianActivity.this, permissionName)) {
                    new MessageDialog.Builder(PublishPandianActivity.this)
                            .setTitle("权限申请")
                            .setMessage("\n示例应用向您申请使用相册、拍照权限，用于门店头像上传\n")
                            .setCancelable(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    // 申请权限
                                    RxPermissions rxPermission = new RxPermissions(PublishPandianActivity.this);
                                    rxPermission.requestEach(permissionName)
                                            .subscribe(permission -> {
                                                if (permission.granted) {
                                                } else if (permission.shouldShowRequestPermissionRationale) {
                                                    RxToast.error("未有同意权限，请到设置页面打开存储权限");
                                                }
                                            });
                                }

                            })
                            .show();
                    is_granted = false;
                    break;
                }
            }
            if (is_granted) {
                MatisseSelectFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void MatisseSelectFile() {
        // The plus one offsets the placeholder in the adapter data. With maxSelectable at 3 and
        // data [u1, "0"], the limit is 3 + 1 - 2 = 2. With three images plus the placeholder it is
        // 0, and nothing opens.
        int maxSelect = maxSelectable + 1 - upImgAdapter.getData().size();
        if (maxSelect<=0) return;

        // Offers images only, allows camera capture through the app's file provider, and returns
        // its result to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(PublishPandianActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.zk.balddeliveryclient.fileprovider", "lib_update_app_files"))
                .maxSelectable(maxSelect)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_110))
                .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                    Log.e(TAG, "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                    Log.e(TAG, "onCheck: isChecked=" + isChecked);
                })
                .forResult(REQUEST_CODE_CHOOSE);

    }
    /**
     * Request code that ties forResult to the check in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that were cancelled, that carry no data, or that have another request code are
        // ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                List<String> pathList = Matisse.obtainPathResult(data);
                if (pathList == null || pathList.size() == 0) {
                    return;
                }
                int fileCount = pathList.size();
                // Queues one upload for each selected path into the "message/pandian/" directory,
                // and each success is handled on its own.
                for (int i = 0; i < fileCount; i++) {
                    QiniuUtils.from(this)
                            .queueToDir(new File(pathList.get(i)), "message/pandian/", new QiniuUtils.UploadListener() {
                                @Override
                                public void onSuccess(File file, String url) {
                                    //七牛云上传成功
                                    imgList.remove(imgList.size()-1);
                                    imgList.add(url);
                                    imgList.add("0");
                                    initImgAdapter();
                                }

                                @Override
                                public void onError(int errorCode) {
                                    //七牛云上传失败
                                }
                            });
                }
            }
        }
    }

}

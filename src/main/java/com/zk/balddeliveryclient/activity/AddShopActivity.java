/*
 * Lets the user add a new shop or edit an existing one, and posts the form to the server. initData
 * reads the "type" extra: "1" means add mode, and any other value means edit mode, which loads the
 * shop by "shopid" and fills the form. The area comes back through the setPlaceText dialog
 * callback. The management type and the map location come back through onActivityResult. Photos
 * are picked, compressed and uploaded, and their URLs are kept in imgPath and busimg. Submit
 * validates the form and calls getAddShop or getResubmitShop; onDestroy deletes an uploaded shop
 * photo unless a successful submit cleared imgPath.
 */
package com.zk.balddeliveryclient.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vondear.rxtool.view.RxToast;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.map.huawei.HwSupportMapActivity;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.ShopInfoBean;
import com.zk.balddeliveryclient.bean.SubmitShopBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.GpsCoordinateUtils;
import com.zk.balddeliveryclient.utils.LubanCompressor;
import com.zk.balddeliveryclient.utils.QiniuUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.permission.CheckPermissionUtil;
import com.zk.balddeliveryclient.weight.DialogFragmentPlaceDataCallback;
import com.zk.balddeliveryclient.weight.SelectPlaceDialogFragment;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements DialogFragmentPlaceDataCallback so that the area dialog opened by getAreaList can
 * return its choice through setPlaceText.
 */
public class AddShopActivity extends BaseActivityImp implements DialogFragmentPlaceDataCallback {
    private static final String TAG = "AddShopActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_add_bus)
    ImageView ivAddBus;
    @BindView(R.id.iv_add_bus2)
    ImageView ivAddBus2;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_receipt_name)
    EditText etReceiptName;
    @BindView(R.id.et_business_hours)
    EditText etBusinessHours;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.tv_management_type)
    TextView tvManagementType;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_visit_code)
    EditText etVisitCode;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    /**
     * Boxed so that null can mean "no location yet"; the submit click refuses to send while either
     * one is null.
     */
    private Double latitude, longitude;
    /**
     * Area id sent with both requests; it is filled from a loaded shop or from setPlaceText.
     */
    private String shopareaid;
    private List<LocalMedia> selectList = new ArrayList<>();//选中图片
    /**
     * Request code for the Matisse picker; it must differ from 10010 and 10011 because
     * onActivityResult switches on all three.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * imgPath holds the URL of the current shop photo; submit rejects an empty one, and onDestroy
     * reads it for cleanup. shopid is set only in edit mode.
     */
    private String imgPath, shopid;
    /**
     * A comma-terminated list built in the upload callback; only getResubmitShop sends it.
     */
    private String delImgs = "";//删除 Img 地址
    /**
     * Two licence image URL slots, where an empty string means unset; slot 0 is filled when
     * selectImg is 1 and slot 1 when selectImg is 2.
     */
    private String[] busimg = {"", ""};
    /**
     * Set only after a successful load in edit mode; onDestroy compares imgPath with its shop
     * image.
     */
    private ShopInfoBean.DataBean shopInfoBeanData;
    /**
     * initData overwrites this with the intent extra, so a missing extra makes it null, and null
     * is treated as edit mode.
     */
    private String type="1";
    /**
     * Tells getResubmitShop whether the coordinates came from the map and still need converting.
     */
    private boolean locationPicked = false;//定位是否来自地图选择
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait only; the picker below is also restricted to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_shop;
    }

    @Override
    public void initView() {
        // initData sets the title again for each mode.
        tvTitle.setText("添加店铺");
    }

    @Override
    public void initData() {
        // Any value other than "1", null included, takes the edit branch.
        type = getIntent().getStringExtra("type");
        if("1".equals(type)){
            tvSubmit.setText("提交");
            tvTitle.setText("添加店铺");
        }else {
            tvSubmit.setText("重新提交");
            tvTitle.setText("修改店铺");
            // Edit mode depends on the "shopid" extra both for the load and for the resubmit
            // request.
            shopid=getIntent().getStringExtra("shopid");
            getShopInfo(shopid);
        }
    }

    /**
     * 获取店铺信息
     */
    private void getShopInfo(String shopId){
        // Posts the shop id and treats status "1" in the JSON body as success; on any other status
        // only the server message is shown.
        OkGo.<String>post(Constant.GET_SHOPBYID)
                .params("shopid",shopId)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopInfoBean shopInfoBean=new Gson().fromJson(response.body(),ShopInfoBean.class);
                        if("1".equals(shopInfoBean.getStatus())){
                            shopInfoBeanData = shopInfoBean.getData();
                            etShopName.setText(shopInfoBeanData.getShopname());
                            etReceiptName.setText(shopInfoBeanData.getReceiver());
                            etBusinessHours.setText(shopInfoBeanData.getBh());
                            etContactNumber.setText(shopInfoBeanData.getMobile());
                            // The submit check and both requests read this text back, so the
                            // loaded value counts as a chosen type.
                            tvManagementType.setText(shopInfoBeanData.getBustype());
                            tvSelectAddress.setText(shopInfoBeanData.getShopareaname());
                            etAddress.setText(shopInfoBeanData.getShopaddress());
                            etVisitCode.setText(shopInfoBeanData.getRecmobile());
                            // Location counts as set only when both dimension (latitude) and
                            // longitude come back non-empty. Otherwise latitude and longitude stay
                            // null and the submit asks for a location.
                            if(!TextUtils.isEmpty(shopInfoBeanData.getDimension()) && !TextUtils.isEmpty(shopInfoBeanData.getLongitude())){
                                tvLocationAddress.setText("已定位");
                                longitude=Double.parseDouble(shopInfoBeanData.getLongitude());
                                latitude=Double.parseDouble(shopInfoBeanData.getDimension());
                            }
                            GlideUtils.with(AddShopActivity.this)
                                    .displayImage(shopInfoBeanData.getShopimg(),ivAdd);

                            // The server joins licence images with ";". For example, "a.jpg;b.jpg"
                            // fills both slots and both views, while "a.jpg" fills only slot 0 and
                            // leaves slot 1 as "".
                            String busImg = shopInfoBeanData.getBusimg();
                            if(busImg!=null && busImg.length()>0){
                                String[] busImgs=busImg.split(";");
                                GlideUtils.with(AddShopActivity.this)
                                        .displayImage(busImgs[0],ivAddBus);
                                busimg[0]=busImgs[0];
                                if(busImgs.length>1 && busImgs[1].length()>0){
                                    busimg[1]=busImgs[1];
                                    GlideUtils.with(AddShopActivity.this)
                                            .displayImage(busImgs[1],ivAddBus2);
                                }
                            }
                            // Kept so that a resubmit without choosing a new area still sends the
                            // stored area id.
                            shopareaid=String.valueOf(shopInfoBeanData.getShopareaid());
                            // Holding the server URL lets submit pass the photo check, and it
                            // makes onDestroy see the photo as unchanged, so it is not deleted.
                            imgPath = shopInfoBeanData.getShopimg();
                        }else {
                            RxToast.error(shopInfoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void initEvent() {
        // Opens the area dialog; the choice arrives in setPlaceText.
        tvSelectAddress.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                //获取地区列表
                getAreaList();
            }
        });
        tvManagementType.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddShopActivity.this, ManagementTypeActivity.class);
                // The result is handled under 10010 in onActivityResult, which reads the "name"
                // extra.
                startActivityForResult(intent,10010);
            }
        });
        //选择地点
        tvLocationAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddShopActivity.this, HwSupportMapActivity.class);
                // Before any location is known, String.valueOf turns the null Doubles into the
                // string "null".
                intent.putExtra("latitude",String.valueOf(latitude));
                intent.putExtra("longitude",String.valueOf(longitude));
                String[] ps = {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                boolean isGranted = true;
                // Stops at the first missing permission, so isGranted ends true only when all
                // three are granted.
                for(String per : ps) {
                    isGranted = CheckPermissionUtil.checkPermissionGranted(AddShopActivity.this,per);
                    if(!isGranted) {
                        break;
                    }
                }
                if(isGranted) {
                    startActivityForResult(intent,10011);
                } else {
                    // Explains the need first, then requests all three permissions at once;
                    // RxPermissions emits true only if every one of them is granted.
                    new MessageDialog.Builder(AddShopActivity.this)
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("\n示例商城向您申请使用位置、存储权限，用于门店地址定位\n")
                            .setListener(dialog -> new RxPermissions(AddShopActivity.this)
                                    .request(ps).subscribe(aBoolean -> {
                                        if(aBoolean) {
                                            startActivityForResult(intent,10011);
                                        } else {
                                            RxToast.error("用户未同意权限，请到设置页面打开权限");
                                        }
                                    }, throwable -> Log.i(TAG, "throwable: " + throwable.toString())))
                            .show();
                }
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // selectImg tells the upload callback which image this pick replaces: 0 for the
                // shop photo, 1 and 2 for the licence slots.
                selectImg=0;
                getSelectShopImg();
            }
        });
        ivAddBus.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                selectImg=1;
                getSelectShopImg();
            }
        });
        ivAddBus2.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                selectImg=2;
                getSelectShopImg();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Checks run in order, and the first empty field shows a toast and stops. Business
                // hours are not checked; both requests send the fixed value "全天" for "bh".
                if(TextUtils.isEmpty(etShopName.getText().toString())){
                    RxToast.showToast("店铺名称不能为空");
                    return;
                }
                if(TextUtils.isEmpty(etReceiptName.getText().toString())){
                    RxToast.showToast("收货人名不能为空");
                    return;
                }
                if(TextUtils.isEmpty(etContactNumber.getText().toString())){
                    RxToast.showToast("联系电话不能为空");
                    return;
                }
                if(TextUtils.isEmpty(tvManagementType.getText().toString())){
                    RxToast.showToast("经营类型不能为空");
                    return;
                }
                if(TextUtils.isEmpty(tvSelectAddress.getText().toString())){
                    RxToast.showToast("门店地区不能为空");
                    return;
                }
                if(TextUtils.isEmpty(etAddress.getText().toString())){
                    RxToast.showToast("门店地址不能为空");
                    return;
                }
                // The shop photo and the location are required; licence images are not checked
                // here.
                if(TextUtils.isEmpty(imgPath)){
                    RxToast.showToast("门店照片不能为空");
                    return;
                }
                if(latitude==null || longitude==null){
                    RxToast.showToast("请选择门店定位");
                    return;
                }
                // The mode chosen in initData decides whether to create a shop or resubmit the
                // existing one.
                if("1".equals(type)){
                    getAddShop();
                }else {
                    getResubmitShop();
                }

            }
        });
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * 重新提交门店信息
     */
    private void getResubmitShop(){
        // Both coordinates are unboxed here; the submit checks make sure a location was chosen.
        // calBD[0] goes out as dimension (latitude) and calBD[1] as longitude, matching the
        // argument order. Coordinates loaded from the server are already converted and are sent
        // as they are.
        double[] calBD = locationPicked ? GpsCoordinateUtils.calBD09toGCJ02(latitude,longitude) : new double[]{latitude, longitude};
        // Sends the edited shop with its id and the delImgs list.
        OkGo.<String>post(Constant.SHOP_RESUBMIT)
                .params("shopid",shopid)
                .params("uid", SharedPreferUtils.getInstance().get(this, "uid"))
                .params("shopname", etShopName.getText().toString())
                .params("receiver", etReceiptName.getText().toString())//收货人
                .params("bh", "全天")//营业时间
                .params("mobile", etContactNumber.getText().toString())// 联系电话
                .params("bustype", tvManagementType.getText().toString())//经营类型
                .params("shopimg", imgPath)//门店图片
                .params("delImgs",delImgs)//需要删除的图片 以 , 分隔
                .params("shopareaid",shopareaid)
                .params("shopaddress", etAddress.getText().toString())
                .params("dimension", calBD[0])
                .params("longitude", calBD[1])
                .params("recmobile", etVisitCode.getText().toString())//推荐手机号
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SubmitShopBean submitShopBean=new Gson().fromJson(response.body(),SubmitShopBean.class);
                        // On success imgPath is cleared so that onDestroy does not delete the
                        // photo just saved. The stored shopid and issure are replaced only while
                        // the stored issure is "0".
                        if("1".equals(submitShopBean.getStatus())){
                            imgPath="";
                            if ("0".equals(SharedPreferUtils.getInstance().get(AddShopActivity.this, "issure"))) {
                                SharedPreferUtils.getInstance().putString(AddShopActivity.this, "shopid", submitShopBean.getData().getShopid());
                                SharedPreferUtils.getInstance().putString(AddShopActivity.this, "issure", submitShopBean.getData().getIssure());
                            }
                            startThenKill(SubmitSuccessActivity.class);
                        }else{
                            // Shows a fixed message here, whereas the add path shows the server's
                            // msg.
                            RxToast.error("服务错误！");
                        }
                    }
                });

    }

    /**
     * 提交门店信息
     */
    private void getAddShop() {
        // 两张图片都有时以 ; 分隔
        String busimage = busimg[0] + (busimg[0].length()!=0 && busimg[1].length()!=0 ? ";" : "") + busimg[1];

        // Same unboxing rule as the resubmit path: latitude and longitude must be set, which only
        // the map result (10011) or a shop load with both coordinates does; the submit checks
        // test for it.
        double[] calBD = GpsCoordinateUtils.calBD09toGCJ02(latitude,longitude);

        // busimage joins the licence slots with ";" only when both are set: ("a", "b") gives
        // "a;b", ("a", "") gives "a", and ("", "b") gives "b".
        OkGo.<String>post(Constant.ADD_SHOP_URL)
                .params("uid", SharedPreferUtils.getInstance().get(this, "uid"))
                .params("shopname", etShopName.getText().toString())
                .params("receiver", etReceiptName.getText().toString())//收货人
                .params("bh", "全天")//营业时间
                .params("mobile", etContactNumber.getText().toString())// 联系电话
                .params("bustype", tvManagementType.getText().toString())//经营类型
                .params("shopimg", imgPath)//门店图片
                .params("busimg",busimage)//营业执照
                .params("shopareaid",shopareaid)
                .params("shopaddress", etAddress.getText().toString())
                .params("dimension", calBD[0])
                .params("longitude", calBD[1])
                .params("recmobile", etVisitCode.getText().toString())//推荐手机号
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SubmitShopBean submitShopBean=new Gson().fromJson(response.body(),SubmitShopBean.class);
                        // Same success handling as the resubmit path, except that preferences are
                        // read through the application context.
                        if("1".equals(submitShopBean.getStatus())){
                            imgPath="";
                            if ("0".equals(SharedPreferUtils.getInstance().get(getApplicationContext(), "issure"))) {
                                SharedPreferUtils.getInstance().putString(getApplicationContext(), "shopid", submitShopBean.getData().getShopid());
                                SharedPreferUtils.getInstance().putString(getApplicationContext(), "issure", submitShopBean.getData().getIssure());

                            }
                            startThenKill(SubmitSuccessActivity.class);
                        }else{
                            RxToast.error(submitShopBean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Only a URL longer than two characters after trimming is considered. In add mode any
        // photo still held is deleted. In edit mode it is deleted only if it differs from the
        // loaded shop image. For example, a new upload "x" replacing loaded "y" deletes "x" when
        // the user leaves without submitting.
        if(imgPath!=null && imgPath.trim().length()>2){
            if(("1".equals(type)) || (!("1".equals(type))&&!imgPath.equals(shopInfoBeanData.getShopimg()))){
                //删除刚上传了的图片
                QiniuUtils.delQiNiuImg(imgPath);
            }else{
                System.out.println("修改店铺信息..未上传图片.");
            }
        }
        super.onDestroy();
    }

    /**
     * Set by the three image click listeners before each pick, and read when the upload finishes.
     */
    private int selectImg=0;//选择的图片
    /**
     * 申请选择店铺照片权限
     */
    private void getSelectShopImg() {
        // Any exception during the permission check or the picker launch is only printed.
        try {
            // 读取文件权限READ_EXTERNAL_STORAGE
            String[] permissions = new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            };
            boolean isGranted = true;
            for(String per : permissions) {
                // At the first missing permission a dialog requests only that one permission, and
                // the loop breaks. The picker does not open on this tap, even if the user grants
                // it, so the user must tap again.
                isGranted = CheckPermissionUtil.checkPermissionGranted(this, per);
                if(!isGranted) {
                    new MessageDialog.Builder(this)
                            .setTitle("权限申请")
                            .setCancelable(false)
                            .setMessage("\n示例商城向您申请使用相册、拍照权限，用于门店头像上传\n")
                            .setListener(dialog -> {
                                //关闭弹窗，重新请求权限
                                dialog.dismiss();
                                // requestEach emits one result per permission. A grant does
                                // nothing more, and only a denial that may be asked again shows a
                                // toast.
                                new RxPermissions(this).requestEach(per).subscribe(permission -> {
                                    if(permission.granted) {
                                        return;
                                    }
                                    if(permission.shouldShowRequestPermissionRationale) {
                                        // 下次再询问权限
                                        RxToast.error("未有同意权限，请到设置页面打开存储权限");
                                    }
                                });
                            })
                            .show();
                    break;
                }
            }
            if(isGranted) {
                MatisseSelectFile();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开图片选择器
     */
    private void MatisseSelectFile() {
        // A single image, with camera capture through the given FileProvider authority; the picked
        // path returns to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.zk.balddeliveryclient.fileprovider", "lib_update_app_files"))
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_110))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                    // These listeners only log and change no state.
                    Log.i(TAG, "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                    Log.i(TAG, "onCheck: isChecked=" + isChecked);
                })
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 获取地区列表
     */
    private void getAreaList() {
        // The dialog reports its selection back through setPlaceText on this activity.
        SelectPlaceDialogFragment selectPlaceDialogFragment = new SelectPlaceDialogFragment();
        selectPlaceDialogFragment.show(getSupportFragmentManager(), "selectPlaceDialogFragment");
    }

    @Override
    public void setPlaceText(String province, String city, String district, String street, String community, String shopAreaId) {
        // Only province, district and community are shown, so city and street are dropped from the
        // text. The area id is what gets submitted.
        tvSelectAddress.setText(province+district+community);
        shopareaid=shopAreaId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result leaves every field as it was.
        if(resultCode == Activity.RESULT_OK && data != null) {
            switch(requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // Matisse sdk
                    List<String> pathResult = Matisse.obtainPathResult(data);
                    // An empty selection stops here, before compression or upload.
                    if(pathResult == null || pathResult.size() == 0) {
                        return;
                    }
                    // Only the first picked file is compressed, and only the first compressed file
                    // is uploaded under "customer/shop/".
                    LubanCompressor.compressSingleImage(AddShopActivity.this, new File(pathResult.get(0)), new LubanCompressor.OnCompressSuccess() {
                        @Override
                        public void onSuccess(List<File> fileList) {
                            QiniuUtils.from(AddShopActivity.this)
                                    .queueToDir(fileList.get(0), "customer/shop/", new QiniuUtils.UploadListener() {
                                        @Override
                                        public void onSuccess(File file, String fileUrl) {
                                            // Every successful shop-photo upload appends the
                                            // previous imgPath plus "," to delImgs. On
                                            // the first shop-photo pick in add mode imgPath is
                                            // null, so "null," is appended.
                                            if(selectImg==0) delImgs+=(imgPath+",");
                                            // The slot comes from selectImg as it stands when the
                                            // upload finishes.
                                            if(selectImg==0){
                                                imgPath=fileUrl;
                                                // The null check guards the display, while imgPath
                                                // is updated either way.
                                                if(ivAdd!=null){
                                                    GlideUtils.with(AddShopActivity.this).displayImage(fileUrl,ivAdd);
                                                }
                                            }else {
                                                // Maps selectImg to the slot: 1 fills busimg[0] and
                                                // ivAddBus, and 2 fills busimg[1] and ivAddBus2.
                                                busimg[selectImg-1]=fileUrl;
                                                GlideUtils.with(AddShopActivity.this).displayImage(fileUrl,selectImg==1?ivAddBus:ivAddBus2);
                                            }

                                        }

                                        // A failed upload keeps the previous URL and image and
                                        // shows no message.
                                        @Override
                                        public void onError(int i) {

                                        }
                                    });
                        }

                        // A failed compression ends the pick silently, with no upload.
                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                    break;
                case 10010:
                    //获取选择经营类型
                    tvManagementType.setText(data.getStringExtra("name"));
                    break;
                case 10011:
                    // Both coordinates default to 0 if an extra is missing. Setting locationPicked
                    // makes getResubmitShop convert these values with calBD09toGCJ02.
                    tvLocationAddress.setText("已定位");
                    locationPicked = true;
                    latitude = data.getDoubleExtra("Latitude",0);
                    longitude = data.getDoubleExtra("Longitude",0);
                    Log.d(TAG,"latitude: " + latitude + ",longitude: " + longitude);
                    break;

            }
        }

    }
}

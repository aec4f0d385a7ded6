/*
 * Shows one shop's stored details and lets the user delete that shop or move its map location. The
 * shop id is read from the fragment arguments, and initData loads the shop with a POST, fills the
 * views and keeps the parsed response in shopInfoBean. Tapping the location row first posts to
 * GET_SHOP_LOCATE_FLAG and only on code "200" calls toEdidLocate, which checks location
 * permissions and opens the map screen with the stored coordinates. The picked point returns
 * through onActivityResult and is converted and uploaded by upLocate. Deleting posts the user and
 * shop ids, updates the stored shopid and issure values and moves to SubmitSuccessActivity.
 */
package com.zk.balddeliveryclient.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.SubmitSuccessActivity;
import com.zk.balddeliveryclient.activity.map.huawei.HwSupportMapActivity;
import com.zk.balddeliveryclient.base.BaseFragment;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.ShopDeleteBean;
import com.zk.balddeliveryclient.bean.ShopInfoBean;
import com.zk.balddeliveryclient.interfaces.SingleClick;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.GpsCoordinateUtils;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.permission.CheckPermissionUtil;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

/**
 * View fields filled by ShopInfoFragment_ViewBinding from the layout; each id must exist there
 * with a matching view class.
 */
public class ShopInfoFragment extends BaseFragment {
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_receipt_name)
    TextView tvReceiptName;
    @BindView(R.id.tv_business_hours)
    TextView tvBusinessHours;
    @BindView(R.id.tv_contact_number)
    TextView tvContactNumber;
    @BindView(R.id.tv_management_type)
    TextView tvManagementType;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_address)
    EditText tvAddress;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_visit_code)
    EditText tvVisitCode;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_add_bus)
    ImageView ivAddBus;
    /**
     * Stays hidden unless getShop finds a second non-empty entry in busimg.
     */
    @BindView(R.id.iv_add_bus2)
    ImageView ivAddBus2;
    @BindView(R.id.llBus)
    LinearLayout llBus;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.sv_content)
    ScrollView svContent;

    /**
     * Shop id taken from the arguments under the key "shopid"; all four requests this fragment
     * makes send it.
     */
    private String shopid;
    private final String TAG="ShopInfoFragment";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_info;
    }

    @Override
    protected void initView() {
        // Needs an arguments Bundle that holds "shopid"; every later request depends on this
        // value.
        shopid = getArguments().getString("shopid");
    }

    @Override
    protected void initData() {
        // Hides the second image before loading, so it appears only when the response carries a
        // second image path; nothing later hides it again.
        ivAddBus2.setVisibility(View.GONE);
        getShop();
    }

    @Override
    protected void Event() {
        // The tap goes straight to delShop with no confirmation step.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                delShop();
            }
        });
        // Posts cflag 0 and the shop id; only a CommonBean code of "200" lets the flow reach the
        // map, and any other code shows the server's message.
        llLocation.setOnClickListener(view->{
            OkGo.<String>post(Constant.GET_SHOP_LOCATE_FLAG)
                    .params("cflag",0)
                    .params("shopid", shopid)
                    .execute(new StringStatusCallBack() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            CommonBean cb = new Gson().fromJson(response.body(), CommonBean.class);
                            if ("200".equals(cb.getCode())){
                                toEdidLocate();
                            }else{
                                RxToast.error(cb.getMsg());
                            }
                        }
                    });
        });
    }

    /**
     * The whole parsed response is kept in shopInfoBean even when its status is not "1", so
     * toEdidLocate's null check on getData is what guards against a failed load.
     */
    private void getShop() {
        OkGo.<String>post(Constant.GET_SHOPBYID)
                .params("shopid", shopid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        shopInfoBean = gson.fromJson(response.body(), ShopInfoBean.class);
                        ShopInfoBean.DataBean data = shopInfoBean.getData();
                        // Success here is the status string "1", while the location calls compare
                        // a code against "200"; each response type has its own success marker.
                        if ("1".equals(shopInfoBean.getStatus())) {
                            tvShopName.setText(data.getShopname());
                            tvReceiptName.setText(data.getReceiver());
                            tvBusinessHours.setText(data.getBh());
                            tvContactNumber.setText(data.getMobile());
                            tvManagementType.setText(data.getBustype());
                            tvAddress.setText(data.getShopaddress());
                            tvSelectAddress.setText(data.getShopareaname());
                            tvVisitCode.setText(data.getRecmobile());
                            tvManagementType.setText(data.getBustype());
                            GlideUtils.with(ShopInfoFragment.this).displayImage(data.getShopimg(), ivAdd);
                            // busimg holds up to two image paths separated by ';'. For
                            // "a.jpg;b.jpg" split gives ["a.jpg", "b.jpg"], so both views load;
                            // for "a.jpg;" split drops the trailing empty string, leaving length
                            // 1, and the second view stays hidden.
                            String busimg = data.getBusimg();
                            if (busimg!=null&&busimg.length()>0){
                                String[] ss = busimg.split(";");
                                GlideUtils.with(ShopInfoFragment.this).displayImage(ss[0], ivAddBus);
                                if (ss.length>1&&ss[1].length()>0){
                                    ivAddBus2.setVisibility(View.VISIBLE);
                                    GlideUtils.with(ShopInfoFragment.this).displayImage(ss[1], ivAddBus2);
                                }
                            }
                        }else{
                            RxToast.error(shopInfoBean.getMsg());
                        }
                    }
                });
    }
    /**
     * Last parsed getShop response, shared with toEdidLocate; it stays null until the first
     * response arrives, so a location tap before then does nothing.
     */
    private ShopInfoBean shopInfoBean;

    /**
     * Posts the stored uid and this shop's id. On status "1" the response may name another shop,
     * whose shopid and issure replace the stored ones; otherwise shopid is stored as an empty
     * string and issure as "0". Either way the fragment then calls startThenKill with
     * SubmitSuccessActivity.
     */
    private void delShop() {
        OkGo.<String>post(Constant.DELETE_SHOP_URL)
                .params("uid", SharedPreferUtils.getInstance().get(getActivity(),"uid"))
                .params("shopid",shopid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShopDeleteBean sb = new Gson().fromJson(response.body(), ShopDeleteBean.class);
                        if ("1".equals(sb.getStatus())){
                            if (sb.getData()!=null&&!TextUtils.isEmpty(sb.getData().getShopid())){
                                SharedPreferUtils.getInstance().putString(getActivity(),"shopid",sb.getData().getShopid());
                                SharedPreferUtils.getInstance().putString(getActivity(),"issure",sb.getData().getIssure());
                            }else{
                                SharedPreferUtils.getInstance().putString(getActivity(),"shopid","");
                                SharedPreferUtils.getInstance().putString(getActivity(),"issure","0");
                            }
                            startThenKill(SubmitSuccessActivity.class);
                        }else{
                            RxToast.error(sb.getMsg());
                        }
                    }
                });
    }
    /**
     * Opens the map picker straight away only when both coarse and fine location are granted;
     * otherwise it shows a non-cancelable dialog whose confirm action requests both and opens the
     * picker once they are granted.
     */
    public void toEdidLocate() {
        if (shopInfoBean == null || shopInfoBean.getData() == null) {
            return;
        }
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
        // One missing permission is enough to take the dialog path, so the loop stops at the first
        // one not granted.
        boolean granted=true;
        for (String permission : permissions) {
            if (!CheckPermissionUtil.checkPermissionGranted(getContext(),permission)) {
                //权限没有授予
                granted=false;
                break;
            }
        }
        if (granted) {
            Intent intent=new Intent(getActivity(), HwSupportMapActivity.class);
            // Reads shopInfoBean, which the check above requires to be loaded. The latitude
            // comes from the "dimension" field.
            intent.putExtra("longitude",shopInfoBean.getData().getLongitude());
            intent.putExtra("latitude",shopInfoBean.getData().getDimension());
            // 10011 is the request code onActivityResult matches before it reads the picked point.
            startActivityForResult(intent,10011);
        } else {
            //没有授权，编写申请权限代码
            new MessageDialog.Builder(getContext())
                    .setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("\n光头集配向您申请使用位置、存储权限，用于门店定位显示\n")
                    .setListener(dialog -> {
                        // RxPermissions emits one boolean for the whole array, true only when
                        // every requested permission is granted.
                        RxPermissions rxPermission = new RxPermissions(getActivity());
                        rxPermission
                                .request(permissions)
                                .subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        // Same extras as the direct path; shopInfoBean is read
                                        // again at grant time, after the early null check has
                                        // already passed.
                                        Intent intent=new Intent(getActivity(), HwSupportMapActivity.class);
                                        intent.putExtra("longitude",shopInfoBean.getData().getLongitude());
                                        intent.putExtra("latitude",shopInfoBean.getData().getDimension());
                                        startActivityForResult(intent,10011);
                                    } else {
                                        //用户拒绝授权
                                        RxToast.error("用户木有同意权限，请到设置页面打开权限");
                                    }
                                },e->{
                                });
                    })
                    .show();
        }
    }
    /**
     * Acts only on RESULT_OK with request code 10011. The picked point is read from "Latitude" and
     * "Longitude", capitalised unlike the lowercase keys sent to the map screen, and a missing
     * extra reads as 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK) {
            Log.e("requestCode",String.valueOf(requestCode));
            if (requestCode==10011){
                double latitude=data.getDoubleExtra("Latitude",0);
                double longitude=data.getDoubleExtra("Longitude",0);
                Log.e(TAG, "latitude:"+latitude+",longitude:"+longitude);
                upLocate(latitude,longitude);
            }
        }
    }
    private void upLocate(double latitude, double longitude) {
        // The picked point is passed through calBD09toGCJ02 before upload; ds[0] goes out as
        // dimension, the field read as latitude when opening the map, and ds[1] goes out as
        // longitude.
        double[] ds = GpsCoordinateUtils.calBD09toGCJ02(latitude, longitude);
        OkGo.<String>post(Constant.Up_ShopLocate)
                .params("dimension",ds[0])
                .params("longitude",ds[1])
                .params("cflag",0)
                .params("shopid", shopid)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommonBean cb = new Gson().fromJson(response.body(), CommonBean.class);
                        // Any code other than "200" shows a fixed retry message instead of the
                        // server's msg, unlike the locate-flag check in Event.
                        if ("200".equals(cb.getCode())){
                            RxToast.success("修改成功");
                        }else{
                            RxToast.error("网络错误，请重试");
                        }
                    }
                });
    }
}

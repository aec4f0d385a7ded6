/*
 * Shows the detail screen for one published message, with the layout chosen by the types string
 * from the launching intent: types 0 and 1 share one layout, and types 2 and 3 each get their own.
 * initView reads msgid and types, sets the title and sets up the image list. initData then
 * relabels or hides the rows for that type and calls getDetail, which posts both values to the
 * detail endpoint and fills the text views from the parsed JSON. Only type 3 fills the shared
 * imgList and builds the image adapter, whose items open a full-screen image viewer when tapped.
 */
package com.zk.balddeliveryclient.activity.message.publish;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.message.publish.bean.MessagePandianBean;
import com.zk.balddeliveryclient.activity.message.publish.bean.MsgHireBean;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.utils.UnitHelper;
import com.zk.balddeliveryclient.weight.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublishMessageDetailActivity extends BaseActivityImp {
    private static final String TAG = "PublishMessageDetailActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvCol1)
    TextView tvCol1;
    @BindView(R.id.tvCol3)
    TextView tvCol3;
    @BindView(R.id.tvCol2)
    TextView tvCol2;
    @BindView(R.id.tvCol4)
    TextView tvCol4;
    @BindView(R.id.tvCol5)
    TextView tvCol5;
    @BindView(R.id.tvCol6)
    TextView tvCol6;
    @BindView(R.id.tvCol7)
    TextView tvCol7;
    @BindView(R.id.etTitle)
    TextView etTitle;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.rvImg)
    MyRecyclerView rvImg;
    @BindView(R.id.llCol2)
    LinearLayout llCol2;
    @BindView(R.id.llCol3)
    LinearLayout llCol3;
    @BindView(R.id.llCol4)
    LinearLayout llCol4;
    @BindView(R.id.llCol5)
    LinearLayout llCol5;
    @BindView(R.id.llCol6)
    LinearLayout llCol6;
    @BindView(R.id.llCol7)
    LinearLayout llCol7;
    @BindView(R.id.llCol72)
    LinearLayout llCol72;
    @BindView(R.id.llCol73)
    LinearLayout llCol73;
    @BindView(R.id.text72)
    TextView text72;
    @BindView(R.id.text73)
    TextView text73;


    /**
     * Id sent with every detail request; it is empty when the intent carries no msgid extra.
     */
    String msgid = "";
    /**
     * Message type that picks the title, the row labels and the bean the response is parsed into.
     * It defaults to 0 when the extra is missing. Any value other than 0 to 3 leaves the labels
     * unchanged and the response unread.
     */
    String types = "0";
    /**
     * Image URLs shown in rvImg. Only type 3 fills this list, and it is handed to ImgAdapter by
     * reference.
     */
    List<String> imgList = new ArrayList<>();

    @Override
    public void initView() {
        String msgid2 = getIntent().getStringExtra("msgid");
        msgid = msgid2 == null ? "" : msgid2;
        String types2 = getIntent().getStringExtra("types");
        types = types2 == null ? "0" : types2;
        // Default title, kept when types matches none of the values tested below; types 0 and 1
        // set this same text.
        tvTitle.setText("活动详情");
        if ("0".equals(types)) {
            tvTitle.setText("活动详情");
        } else if ("1".equals(types)) {
            tvTitle.setText("活动详情");
        } else if ("2".equals(types)) {
            tvTitle.setText("招聘详情");
        } else if ("3".equals(types)) {
            tvTitle.setText("盘店详情");
        }
        // Turns off the list's own nested scrolling and lays the images out in one vertical
        // column.
        rvImg.setNestedScrollingEnabled(false);
        rvImg.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public void initData() {
        // The rows for the second and third phone numbers are hidden first, so only type 3 shows
        // them.
        llCol72.setVisibility(View.GONE);
        llCol73.setVisibility(View.GONE);
        // Types 0 and 1 keep only the time, content and title rows. This relies on types having
        // already been read in initView.
        if ("0".equals(types) || "1".equals(types)) {
            tvCol1.setText("发布时间");
            tvCol4.setText("活动内容");
            llCol2.setVisibility(View.GONE);
            llCol3.setVisibility(View.GONE);
            llCol5.setVisibility(View.GONE);
            llCol6.setVisibility(View.GONE);
        } else if ("2".equals(types)) {
            tvCol1.setText("发布时间：");
            tvCol2.setText("联系人：");
            tvCol3.setText("联系电话：");
            tvCol4.setText("工作地址：");
            tvCol5.setText("工资：");
            tvCol6.setText("工作时间：");
            tvCol7.setText("招聘内容：");
            llCol7.setVisibility(View.VISIBLE);
        } else if ("3".equals(types)) {
            llCol72.setVisibility(View.VISIBLE);
            llCol73.setVisibility(View.VISIBLE);
        }

        // The request is sent only after the rows are set up, so the results land in views that
        // are already labeled.
        getDetail();
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());

    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // Posts msgid and types as form parameters. The callback parses the body by the current
        // types value, and a response whose data is null leaves the views unchanged.
        OkGo.<String>post(Constant.Get_Msg_Detail)
                .params("msgid", msgid)
                .params("types", types)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        if ("0".equals(types) || "1".equals(types)) {
                            MessagePandianBean messagePandianBean = gson.fromJson(response.body(), MessagePandianBean.class);
                            MessagePandianBean.DataBean data = messagePandianBean.getData();
                            if (data == null) {
                                return;
                            }
                            etTitle.setText(data.getTitle());
                            text1.setText(data.getCheckTime());
                            text4.setText(data.getContent());
                        } else if ("2".equals(types)) {
                            MsgHireBean reportBean = gson.fromJson(response.body(), MsgHireBean.class);
                            MsgHireBean.DataBean data = reportBean.getData();
                            if (data == null) {
                                return;
                            }
                            etTitle.setText(data.getTitle());
                            text1.setText(data.getCheckTime());
                            text2.setText(data.getContacts());
                            text3.setText(data.getPhone());
                            text4.setText(data.getWorkAddres());
                            text5.setText(data.getSalary());
                            text6.setText(data.getWorkTime());
                            text7.setText(data.getContent());
                        } else if ("3".equals(types)) {
                            // Type 3 reuses MessagePandianBean but reads a different set of fields
                            // than types 0 and 1, and like them returns early when data is
                            // null.
                            MessagePandianBean messagePandianBean = gson.fromJson(response.body(), MessagePandianBean.class);
                            MessagePandianBean.DataBean data = messagePandianBean.getData();
                            if (data == null) {
                                return;
                            }
                            etTitle.setText(data.getTitle());
                            text1.setText(data.getArea());
                            text2.setText(data.getDaySales());
                            text3.setText(data.getContractYear());
                            text4.setText(data.getContent());
                            text5.setText(data.getContacts());

                            // A comma-separated phone field is spread over up to three rows. For
                            // example, "a,b,c" gives a, b and c, while "a,b" gives a, b and an
                            // empty third row; any parts after the third are dropped.
                            String phone = data.getPhone();
                            text6.setText(phone);
                            if (phone.contains(",")) {
                                String[] split = phone.split(",");
                                text6.setText(split[0]);
                                text72.setText(split.length >= 2 ? split[1] : "");
                                text73.setText(split.length >= 3 ? split[2] : "");
                            } else {
                                text6.setText(phone);
                            }

                            // An empty imgs string leaves imgList as it was. Otherwise the list is
                            // replaced by the comma-separated URLs, so "x,y" gives two images.
                            if (data.getImgs().length() > 0) {
                                imgList.clear();
                                List<String> strings = Arrays.asList(data.getImgs().split(","));
                                imgList.addAll(strings);
                            }
                            // Called even when there are no images, so a type 3 response always
                            // binds an adapter to rvImg.
                            initImgAdapter();
                        }
                    }
                });
    }

    /**
     * 初始化图片适配器
     */
    private void initImgAdapter() {
        // Builds a new adapter over imgList on each call and binds it to rvImg.
        ImgAdapter optionAdapter = new ImgAdapter(R.layout.item_upimg, imgList);
        optionAdapter.bindToRecyclerView(rvImg);

        // Copy of the URLs as they are at this moment, used as the viewer's image list. Later
        // changes to imgList do not reach this listener.
        List<Object> objects = new ArrayList<>(imgList);
        optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the image viewer at the tapped position, using that row's ivAdd as the
                // source view. The source update listener is empty, so nothing is done to the
                // source view while paging.
                new XPopup.Builder(PublishMessageDetailActivity.this)
                        .asImageViewer(view.findViewById(R.id.ivAdd), position, objects,
                                new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                    }
                                }, new SmartGlideImageLoader())
                        .show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_detail;
    }

    /**
     * 图片
     */
    public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ImgAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The item layout's delete icon is hidden because the images here are only displayed.
            helper.getView(R.id.ivDel).setVisibility(View.GONE);

            ImageView ivAdd = helper.getView(R.id.ivAdd);
            ViewGroup.LayoutParams params = ivAdd.getLayoutParams();
            // Each image is forced to 345 by 230 dp, converted to pixels for the current device,
            // and center-cropped to fill that area.
            params.width = UnitHelper.dip2px(mContext, 345);
            params.height = UnitHelper.dip2px(mContext, 230);
            ivAdd.setLayoutParams(params);
            ivAdd.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.with(mContext).displayImage(item, ivAdd);
        }
    }
}

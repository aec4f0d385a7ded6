/*
 * Fetches a list of image URLs from Guide_List and pages through them full-screen in a ViewPager2,
 * with a button that moves on to MainActivity. initView installs an adapter that reads the shared
 * images list. initData fills that list when the POST succeeds and tells the adapter to refresh.
 * The adapter must already be installed when the response arrives, because the callback reaches it
 * through getAdapter().
 */
package com.zk.balddeliveryclient.activity.onboarding;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CommonStringBean;
import com.zk.balddeliveryclient.utils.GlideUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The guide pages shown after the first login: the images of Guide_List, swiped through, then
 * the main screen.
 */
public class OnboardingActivity extends BaseActivityImp {
    /**
     * Shared by the adapter and the network callback; it is final, so both always see the same
     * list object.
     */
    private final List<String> images = new ArrayList<>();
    private ViewPager2 vpGuide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public void initView() {
        vpGuide = findViewById(R.id.vp_guide);
        vpGuide.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewPager2 requires each page to fill it, so the view is sized MATCH_PARENT in
                // both directions.
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around
                // the image view.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GlideUtils.with(OnboardingActivity.this).displayImage(images.get(position), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                // Zero until the response is handled, so the pager shows no pages at first.
                return images.size();
            }
        });
    }

    @Override
    public void initData() {
        OkGo.<String>post(Constant.Guide_List).execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                CommonStringBean bean = new Gson().fromJson(response.body(), CommonStringBean.class);
                // A null data list leaves the pager empty, but the enter button still works.
                if (bean.getData() != null) {
                    // Appends, so if this callback ran twice each image would appear twice.
                    images.addAll(bean.getData());
                    vpGuide.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initEvent() {
        findViewById(R.id.tv_enter).setOnClickListener(v -> startThenKill(MainActivity.class));
    }
}

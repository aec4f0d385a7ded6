/*
 * Builds a short list of candidate points when the screen opens and lets the user pick one, either
 * by tapping a row or by pressing the locate button. select stores the pick in point and shows its
 * name and its coordinates. Confirm sends point back to the caller and is refused until something
 * has been picked. initData puts the known point first, so when that point exists it is the one
 * preselected; otherwise the device's location is.
 */
package com.zk.balddeliveryclient.activity.map.huawei;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.SearchLocationRvAdapter;
import com.zk.balddeliveryclient.base.BaseActivityImp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks the shop's location. The caller sends the known point as the string extras "latitude" and
 * "longitude" (possibly "null"); the picked point comes back as the double extras "Latitude" and
 * "Longitude" with RESULT_OK. This host has no map SDK and no place search: the point is taken
 * from the list (the known point, the device's last location) or from the locate button.
 */
public class HwSupportMapActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.poi_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.iv_position)
    ImageView iv_position;

    /**
     * Rows for the list adapter. Only initData fills the list, and its order decides which row is
     * preselected.
     */
    private final List<Tip> tips = new ArrayList<>();
    /**
     * The current pick, read by the confirm button. It stays null until select runs.
     */
    private LatLonPoint point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking the screen to portrait here, before the views are set up, means rotating the
        // device does not recreate the screen and lose the pick.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initView() {
        tvTitle.setText("门店定位");
        // No place search service here.
        llSearch.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // A missing extra, or the literal text "null", fails to parse and adds no row.
        LatLonPoint known = parse(getIntent().getStringExtra("latitude"), getIntent().getStringExtra("longitude"));
        if (known != null) tips.add(tip("门店原位置", known));
        LatLonPoint here = deviceLocation();
        if (here != null) tips.add(tip("当前位置", here));
        SearchLocationRvAdapter adapter = new SearchLocationRvAdapter(R.layout.item_search_location, tips);
        adapter.setOnItemClickListener((a, view, position) -> select(tips.get(position)));
        mRecyclerView.setAdapter(adapter);
        // If neither point is available, nothing is preselected and confirm keeps asking for a
        // choice.
        if (!tips.isEmpty()) select(tips.get(0));
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        iv_position.setOnClickListener(v -> {
            // Reads the last known fix again on every tap, so the result may differ from the row
            // built when the screen opened.
            LatLonPoint here = deviceLocation();
            if (here == null) {
                RxToast.error("无法获取当前位置");
            } else {
                select(tip("当前位置", here));
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (point == null) {
                RxToast.showToast("请先选择位置");
                return;
            }
            Intent intent = new Intent();
            // The keys differ from the incoming ones in both case and type: strings under
            // "latitude" and "longitude" come in, doubles under "Latitude" and "Longitude" go out.
            intent.putExtra("Latitude", point.getLatitude());
            intent.putExtra("Longitude", point.getLongitude());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void select(Tip tip) {
        point = tip.getPoint();
        tv_location.setText(tip.getName());
        tvPoint.setText(tip.getAddress());
    }

    /**
     * Example: the point 31.2304, 121.4737 gets the address "31.230400, 121.473700". Locale.US
     * keeps a dot as the decimal mark whatever the device locale is.
     */
    private static Tip tip(String name, LatLonPoint p) {
        Tip tip = new Tip();
        tip.setName(name);
        tip.setAddress(String.format(Locale.US, "%.6f, %.6f", p.getLatitude(), p.getLongitude()));
        tip.setPoint(p);
        return tip;
    }

    /**
     * parseDouble throws NullPointerException for a missing extra and NumberFormatException for
     * text such as "null". Both are RuntimeExceptions, so either one yields null.
     */
    private static LatLonPoint parse(String latitude, String longitude) {
        try {
            return new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The newest last-known fix of the GPS or network provider, or null. */
    private LatLonPoint deviceLocation() {
        // getLastKnownLocation only returns a cached fix and never starts a new request. A device
        // with no recent fix from either provider gets null.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location l = lm.getLastKnownLocation(provider);
                // Example: a GPS fix at time 1000 and a network fix at time 2000 pick the network
                // fix. On equal times GPS is kept, because it is checked first.
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best == null ? null : new LatLonPoint(best.getLatitude(), best.getLongitude());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hw_support_map;
    }
}

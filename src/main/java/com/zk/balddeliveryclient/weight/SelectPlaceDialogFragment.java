/*
 * Shows a bottom-sheet dialog that walks the user through three levels of area selection, labelled
 * province, city and county in the field comments. onCreateDialog builds the window, finds the
 * views and requests the first level with pid "100000". Each successful response replaces the
 * shared list and installs a fresh adapter whose click handler records the chosen name and id and
 * requests the next level with that id. After the third pick, the host activity, which onAttach
 * requires to implement DialogFragmentPlaceDataCallback, receives all three names and ids, and the
 * dialog closes.
 */
package com.zk.balddeliveryclient.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.vondear.rxtool.view.RxToast;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.adapter.SelectPlaceRvAdapter;
import com.zk.balddeliveryclient.bean.SelectPlaceBean;
import com.zk.balddeliveryclient.utils.DialogTools;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import java.util.ArrayList;

public class SelectPlaceDialogFragment extends DialogFragment {

    private TextView tvCancel;
    private RecyclerView recyclerView;
    private SelectPlaceRvAdapter selectPlaceRvAdapter;
    /**
     * Shared by every level: each successful load clears and refills it, so click positions always
     * index the level currently on screen.
     */
    private ArrayList<SelectPlaceBean.DataBean> list = new ArrayList<>();
    private DialogFragmentPlaceDataCallback dataCallback;
    private TextView tv1, tv2, tv3;
    /**
     * Ids of the items chosen at each level; each one becomes the pid of the next request, and all
     * three go to the callback.
     */
    private String code1;  //省
    private String code2;  //市
    private String code3;  //县

    @Override
    public void onAttach(Context context) {
        // Checked before super.onAttach so that a host without the callback fails at attach time
        // rather than at the cast in onCreateDialog.
        if (!(getActivity() instanceof DialogFragmentPlaceDataCallback)) {
            throw new IllegalStateException("DialogFragment 所在的 activity 必须实现 DialogFragmentPlaceDataCallback 接口");
        }
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initImmersionBar();
    }

    /**
     * Sets the system bars for this fragment: white status bar with dark font, accent-coloured
     * navigation bar with dark icons.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .barColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorAccent)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content comes from this Dialog rather than from onCreateView, so every view is
        // looked up on the dialog; BOTTOM gravity with MATCH_PARENT width makes it a full-width
        // sheet at the bottom of the screen.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_place_actionsheet);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        tv1 = dialog.findViewById(R.id.tv1);
        tv2 = dialog.findViewById(R.id.tv2);
        tv3 = dialog.findViewById(R.id.tv3);
        tvCancel = dialog.findViewById(R.id.tv_cancel);
        recyclerView = dialog.findViewById(R.id.rv_place);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        dataCallback = (DialogFragmentPlaceDataCallback) getActivity();

        // Starts the chain at level 1; "100000" is the pid sent for the top level.
        getPlaceData1(1, "100000");

        initEvent();

        return dialog;
    }

    private void initEvent() {
        //  点击取消，关闭弹窗
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 获取地区列表
     */
    public void getPlaceData1(int type, String pid) {
        // type names the level this request fills (1, 2 or 3) and is captured by the click
        // listener below, so a click on a level-1 row loads level 2 with that row's id, and so on.
        startProgressDialog();
        String url = Constant.AREA_LIST;
        GetRequest<String> request = OkGo.get(url);
        request.params("pid", pid);
        request.params("pageCurrent", 1 + "");
        // One page of up to 1000 rows is requested, so each level is expected to fit in a single
        // response.
        request.params("pageSize", 1000 + "");
        request.execute(new StringStatusCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the waiting dialog opened at the start of this request before the body is
                // parsed.
                stopProgressDialog();
                SelectPlaceBean bean = new Gson().fromJson(response.body(), SelectPlaceBean.class);
                // Only code 200 replaces the list; any other code leaves the previous level on
                // screen and shows the server's msg as a toast.
                if (bean.getCode() == 200) {
                    list.clear();
                    list.addAll(bean.getData());
                    // A new adapter and listener are built per level so that the listener captures
                    // this request's type.
                    selectPlaceRvAdapter = new SelectPlaceRvAdapter(R.layout.item_select_place, list);
                    recyclerView.setAdapter(selectPlaceRvAdapter);

                    selectPlaceRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (type == 1) {
                                tv1.setText(list.get(position).getName());
                                code1 = list.get(position).getId();

                                getPlaceData1(2, code1);
                            } else if (type == 2) {
                                tv2.setText(list.get(position).getName());
                                code2 = list.get(position).getId();

                                getPlaceData1(3, code2);
                            } else if (type == 3) {
                                tv3.setText(list.get(position).getName());
                                code3 = list.get(position).getId();

                                // Names are read back from the three text views, which hold the
                                // pick made at each level, and passed with their ids to the host
                                // activity.
                                dataCallback.setPlaceText(tv1.getText().toString(), code1, tv2.getText().toString(), code2, tv3.getText().toString(), code3);

                                dismiss();
                            }
                        }
                    });
                } else {
                    RxToast.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 开启加载进度条
     */
    private void startProgressDialog() {
        // Opens the shared waiting dialog on the host activity; stopProgressDialog closes it
        // through the same DialogTools helper.
        DialogTools.showWaittingDialog(getActivity());
    }

    /**
     * 开启加载进度条
     */
    private void startProgressDialog(String msg) {
        DialogTools.showWaittingDialog(getActivity(), msg);
    }

    /**
     * 停止加载进度条
     */
    private void stopProgressDialog() {
        DialogTools.closeWaittingDialog();
    }

    /**
     * Both overrides only defer to DialogFragment and add no behaviour of their own.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}

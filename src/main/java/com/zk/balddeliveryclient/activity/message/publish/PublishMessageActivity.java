/*
 * Shows published messages in a paged, pull-to-refresh list and offers two buttons that lead to
 * publishing forms. getList posts the page number and size, then either rebuilds the adapter for
 * page 1 or appends rows for later pages. pageCurrent is the shared cursor that refresh, load-more
 * and onResume move before they call it. Tapping a row opens the matching form with the message
 * id, chosen by type "3". Each publish button first opens a dialog where the statement checkbox
 * must be ticked before the confirm button appears.
 */
package com.zk.balddeliveryclient.activity.message.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.view.round.RoundTextView;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.goods.PrivilegeViewWebActivity;
import com.zk.balddeliveryclient.activity.message.publish.adapter.PublishMessageAdapter;
import com.zk.balddeliveryclient.activity.message.publish.bean.PublishMessageBean;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.UIDialog;

import java.util.List;

public class PublishMessageActivity extends BaseActivityImp {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rtx)
    RoundTextView rtx;
    @BindView(R.id.rtx2)
    RoundTextView rtx2;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    PublishMessageAdapter adapter;
    /**
     * The page index starts at 1; it is moved before each request and moved back when a later page
     * fails.
     */
    private Integer pageCurrent = 1;
    /**
     * Sent as the page size and also used to decide whether another page may exist.
     */
    private Integer pageSize = 20;
    private String Url_Statement_Pandian = "https://static.example/appmsg/shopmsg-pd-statement.html";
    private String Url_Statement_Hire = "https://static.example/appmsg/shopmsg-statement.html";


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_message;
    }

    @Override
    public void initView() {
        tvTitle.setText("发布消息");


        // On that channel the recruitment button is hidden, leaving only rtx2 for the type-3 form.
        if (Constant.isHuaWeiChannel()) {
            this.rtx.setVisibility(View.GONE);
        }

        // Load-more stays off until a response reports a full page.
        srf.setEnableLoadMore(false);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        getList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after initData on the first show as well, so the first page may be requested twice.
        // On each return the list reloads from page 1.
        pageCurrent = 1;
        getList();
    }

    @Override
    public void initEvent() {
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                srf.finishLoadMore(2500);
                // The footer is set to close after 2500 ms even if no reply comes; onSuccess
                // closes it at once. The page is bumped before the request, and onError moves it
                // back if this page fails.
                pageCurrent++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                srf.finishRefresh(2500);
                // Restarting at page 1 makes onSuccess replace the adapter instead of appending.
                pageCurrent = 1;
                getList();
            }
        });
        // rtx leads to the recruitment form and rtx2 to the type-3 form, both through the
        // statement dialog.
        rtx.setOnClickListener(v -> Dialog(false));
        rtx2.setOnClickListener(v -> Dialog(true));

        ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    // flag: true for the shop-transfer statement, false for the recruitment statement
    private void Dialog(final boolean flag) {
        UIDialog.Builder builder = new UIDialog.Builder<>(PublishMessageActivity.this);
        builder.setCustomView(R.layout.dialog_tip_agree_publish_msg)
                .setTitle("提示")
                .setConfirm("同意声明");
        // The statement link and the checkbox are looked up in the custom layout set just above.
        View contentView = builder.getContentView();
        final TextView userXieYi = contentView.findViewById(R.id.userXieYi);
        String value = "《" + (flag ? "盘店信息声明" : "招聘声明") + "》";
        userXieYi.setText(value);
        // The link opens the chosen statement in the web screen with an empty title and content
        // "0"; the dialog is not dismissed and stays behind it.
        userXieYi.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("url", flag ? Url_Statement_Pandian : Url_Statement_Hire);
            bundle.putString("title", "");
            bundle.putString("content", "0");
            startActivity(PrivilegeViewWebActivity.class, bundle);
        });
        // The confirm button is only shown while the statement checkbox is ticked
        final Boolean[] bb = {false};
        CheckBox cbPrivilege = contentView.findViewById(R.id.cbPrivilege);
        View tv_ui_confirm = builder.findViewById(R.id.tv_ui_confirm);
        tv_ui_confirm.setVisibility(View.GONE);
        // bb keeps the checked state in a one-element array because the lambda can only capture
        // effectively final locals; each click flips it and pushes it back into the checkbox and
        // the confirm button's visibility, keeping all three in step.
        cbPrivilege.setOnClickListener(view -> {
            bb[0] = !bb[0];
            cbPrivilege.setChecked(bb[0]);
            tv_ui_confirm.setVisibility(bb[0] ? View.VISIBLE : View.GONE);
        });

        builder.setOnClickListener(R.id.tv_ui_cancel, (dialog, view) -> {
            builder.dismiss();
        });
        builder.setOnClickListener(R.id.tv_ui_confirm, (dialog, view) -> {
            // The checkbox is checked again here, so confirm starts a form only while it is
            // ticked; the dialog closes after the form is launched.
            if (cbPrivilege.isChecked()) {
                startActivity(flag ? PublishPandianActivity.class : PublishRecruitActivity.class);
                builder.dismiss();
            }
        });

        builder.show();

    }

    private void getList() {
        // Holds the page this call asked for, since pageCurrent may move again before the reply
        // arrives.
        final int requestedPage = pageCurrent;
        OkGo.<String>post(Constant.Get_Mg_Publish_Msg)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only a failed later page is rolled back, and only if no newer request
                        // has moved the cursor: if page 3 fails, pageCurrent goes back to 2 and
                        // the next load-more asks for 3 again. A failed page 1 leaves the cursor
                        // alone.
                        if (requestedPage > 1 && pageCurrent == requestedPage) {
                            pageCurrent = requestedPage - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        PublishMessageBean bean = new Gson().fromJson(response.body(), PublishMessageBean.class);
                        List<PublishMessageBean.DataBean> data = bean.getData();
                        // Load-more is enabled only when this reply fills a page: 20 items keep it
                        // on, 19 turn it off.
                        srf.setEnableLoadMore(data.size() >= pageSize);
                        // Branches on pageCurrent as it is when the reply arrives, not on
                        // requestedPage.
                        if (pageCurrent == 1) {
                            if (data.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                            }
                            adapter = null;
                            // Page 1 builds a new adapter bound to rv, which drops all earlier
                            // rows and the previous click handler.
                            adapter = new PublishMessageAdapter(R.layout.item_publish_message, data);
                            adapter.bindToRecyclerView(rv);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The row is read by position from the page-1 list that this
                                    // handler captured.
                                    PublishMessageBean.DataBean bean = data.get(position);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msgid", bean.getId());
                                    // The form receives the message id and checkFlag "0"; type "3"
                                    // opens the type-3 form, and any other type opens the
                                    // recruitment form.
                                    bundle.putString("checkFlag", "0");
                                    if ("3".equals(bean.getTypes())) {
                                        startActivity(PublishPandianActivity.class, bundle);
                                    } else {
                                        startActivity(PublishRecruitActivity.class, bundle);
                                    }
                                }
                            });
                            srf.finishRefresh();
                        } else {
                            // Later pages are appended to the adapter that a page-1 success
                            // created.
                            adapter.addData(data);
                            srf.finishLoadMore();
                        }
                    }
                });
    }

}

package com.zk.balddeliveryclient.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.FullSubFullGiveActivity;
import com.zk.balddeliveryclient.activity.MainActivity;
import com.zk.balddeliveryclient.activity.MoreLimitActivity;
import com.zk.balddeliveryclient.activity.MorePriceGoodsActivity;
import com.zk.balddeliveryclient.activity.WswActivity;
import com.zk.balddeliveryclient.activity.coupon.CouponsGoodsActivity;
import com.zk.balddeliveryclient.activity.message.menu.adapter.MessageItemAdapter;
import com.zk.balddeliveryclient.activity.message.menu.adapter.MessageTabAdapter;
import com.zk.balddeliveryclient.activity.message.publish.PublishMessageDetailActivity;
import com.zk.balddeliveryclient.activity.message.publish.bean.PublishMessageBean;
import com.zk.balddeliveryclient.activity.ncut.NCutActivity;
import com.zk.balddeliveryclient.activity.newer.NewerHomeActivity;
import com.zk.balddeliveryclient.base.BaseFragmentImp;
import com.zk.balddeliveryclient.bean.CommonBean;
import com.zk.balddeliveryclient.bean.MineLimitTimeBean;
import com.zk.balddeliveryclient.bean.PageParamsBean;
import com.zk.balddeliveryclient.bean.TabItemBean;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;
import com.zk.balddeliveryclient.weight.dialog.BaseDialog;
import com.zk.balddeliveryclient.weight.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MessageFragment extends BaseFragmentImp {

    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rvTab)
    RecyclerView rvTab;
    @BindView(R.id.rvMsg)
    RecyclerView rvMsg;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * 一键已读按钮
     */
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    /**
     * 0 　 活动  　　3 　　盘店   　2  　招聘
     */
    String types = "0";
    List<TabItemBean> tabList;
    MessageTabAdapter messageTabAdapter;
    MessageItemAdapter messageItemAdapter;
    /**
     * 是否为切换页签
     */
    boolean isTab = false;

    String[] tabIdArr = {"0", "3", "2"};
    Map<String, List<PublishMessageBean.DataBean>> tabDataMap = new HashMap<>();
    Map<String, PageParamsBean> pageMap = new HashMap<>();

    public MessageFragment() {
        PageParamsBean pageBean0 = new PageParamsBean(35);
        PageParamsBean pageBean3 = new PageParamsBean(35);
        PageParamsBean pageBean2 = new PageParamsBean(35);
        pageMap.put(tabIdArr[0], pageBean0);
        pageMap.put(tabIdArr[1], pageBean3);
        pageMap.put(tabIdArr[2], pageBean2);
        tabList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        srf.setEnableLoadMore(false);
        rvTab.setNestedScrollingEnabled(false);
        rvTab.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvTab.setItemAnimator(null);

        rvMsg.setNestedScrollingEnabled(false);
        rvMsg.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvMsg.setItemAnimator(null);
        initTab();
    }

    @Override
    protected void initData() {
        getTabTip();
    }

    @Override
    public void onResume() {
        super.onResume();
        getTabTip();
    }

    public void onFragmentShow() {
       pageMap.get(types).pageCurrent = 1;
        getTabTip();
        getMenuMsg(1);
    }

    @Override
    protected void initEvent() {

        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageMap.get(types).pageCurrent++;
                srf.finishLoadMore(3000);
                isTab = false;
                getMenuMsg(0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageMap.get(types).pageCurrent = 1;
                srf.finishRefresh(3000);
                isTab = false;
                getTabTip();
                getMenuMsg(0);
            }
        });

        llTitle.setOnClickListener(v -> new MessageDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否一键已读消息？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        reqClearAllMsg();
                    }
                })
                .show()
        );
    }

    private void initTab() {
        TabItemBean tab0 = new TabItemBean();
        tab0.setId(tabIdArr[0]);
        tab0.setTitle("活动");
        tab0.setImg("https://cdn.delivery-app.example/app/msg/%E6%B4%BB%E5%8A%A8.png");
        tab0.setNum(0);
        tabList.add(tab0);

        TabItemBean tab1 = new TabItemBean();
        tab1.setId(tabIdArr[1]);
        tab1.setTitle("盘店");
        tab1.setImg("https://cdn.delivery-app.example/app/msg/%E7%9B%98%E5%BA%97.png");
        tab1.setNum(0);
        tabList.add(tab1);

        TabItemBean tab2 = new TabItemBean();
        tab2.setId(tabIdArr[2]);
        tab2.setTitle("招聘");
        tab2.setImg("https://cdn.delivery-app.example/app/msg/%E6%8B%9B%E8%81%98.png");
        tab2.setNum(0);
        if(!Constant.isHuaWeiChannel()){
            tabList.add(tab2);
        }


        messageTabAdapter = new MessageTabAdapter(R.layout.item_menu_msg_tab, tabList);
        messageTabAdapter.bindToRecyclerView(rvTab);
        messageTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                messageTabAdapter.setIndex(position);
                types = tabList.get(position).getId();
                isTab = true;
                List<PublishMessageBean.DataBean> data0 = tabDataMap.get(types);
                PageParamsBean page = pageMap.get(types);
                Objects.requireNonNull(page).pageCurrent = 1;
                if (data0 == null) {
                    //没数据
                    getMenuMsg(0);
                } else {
                    getMenuMsg(1);
                }
            }
        });
        getMenuMsg(0);
    }


    private void getMenuMsg(int flag) {
        PageParamsBean pageBean = pageMap.get(types);
        int pageCurrent = pageBean.pageCurrent;
        int pageSize = pageBean.pageSize;

        if (flag == 1) {
            //加载上次的数量
            List<PublishMessageBean.DataBean> data0 = tabDataMap.get(types);
            pageSize += (data0 == null ? 0 : data0.size());
        }
        OkGo.<String>post(Constant.Get_Msg_List)
                .params("types", types)
                .params("pageCurrent", pageCurrent)
                .params("pageSize", pageSize)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (pageCurrent > 1 && pageBean.pageCurrent == pageCurrent) {
                            pageBean.pageCurrent = pageCurrent - 1;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson g = new Gson();
                            PublishMessageBean oj = g.fromJson(response.body(), PublishMessageBean.class);
                            List<PublishMessageBean.DataBean> data = oj.getData();
                            pageBean.enableLoadMore = data.size() >= pageBean.pageSize;
                            if (pageBean.pageCurrent == 1) {
                                //非上拉加载
                                if (tabDataMap.containsKey(types)) {
                                    //刷新之后赋值
                                    tabDataMap.put(types, data);
                                }
                                llEmpty.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                                messageItemAdapter = null;
                                messageItemAdapter = new MessageItemAdapter(R.layout.item_menu_msg, data);
                                messageItemAdapter.bindToRecyclerView(rvMsg);
                                messageItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        PublishMessageBean.DataBean msgBean = data.get(position);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("msgid", msgBean.getId());

                                        //盘店、招聘进详情，其它按导航类型跳转
                                        if ("2,3".contains(msgBean.getTypes())) {
                                            bundle.putString("types", msgBean.getTypes());
                                            startActivity(PublishMessageDetailActivity.class, bundle);
                                        } else {
                                            msgToAct(msgBean);
                                        }
                                        msgBean.setIsRead("1");
                                        view.findViewById(R.id.rtxTip).setVisibility(View.GONE);
                                        getTabTip();
                                    }
                                });
                                srf.finishRefresh();
                                srf.setEnableLoadMore(data.size() < pageBean.pageSize ? false : true);
                            } else {
                                messageItemAdapter.addData(data);
                                srf.finishLoadMore();
                                srf.setEnableLoadMore(data.size() < pageBean.pageSize ? false : true);
                                tabDataMap.get(types).addAll(data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void msgToAct(PublishMessageBean.DataBean msg) {
        //请求消息详情，结果不处理
        OkGo.<String>post(Constant.Get_Msg_Detail)
                .params("msgid", msg.getId())
                .params("types", msg.getTypes())
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });

        String activeid = String.valueOf(msg.getFunid());
        Bundle bundle = new Bundle();

        //按导航类型跳转到对应活动页
        switch (msg.getNavType()) {
            case "1":
                //限时秒杀
                MineLimitTimeBean.DataBean limitBean = new MineLimitTimeBean.DataBean();
                limitBean.setActiveid(activeid);
                limitBean.setFname("限时秒杀");
                bundle.putSerializable("item", limitBean);
                startActivity(MoreLimitActivity.class, bundle);
                break;
            case "2":
                //每日特价
                MineLimitTimeBean.DataBean priceBean = new MineLimitTimeBean.DataBean();
                priceBean.setActiveid(activeid);
                priceBean.setFname("每日特价");
                bundle.putSerializable("item", priceBean);
                startActivity(MorePriceGoodsActivity.class, bundle);
                break;
            case "3":
            case "4":
                //满减满赠
                startActivity(FullSubFullGiveActivity.class, bundle);
                break;
            case "7":
                startActivity(WswActivity.class, bundle);
                break;
            case "8":
            case "9":
            case "12":
                bundle.putString("ispromote", msg.getNavType());
                bundle.putString("activeid", activeid);
                startActivity(NCutActivity.class, bundle);
                break;
            case "10":
                bundle.putString("activeid", activeid);
                startActivity(NewerHomeActivity.class, bundle);
                break;
            case "20":
                bundle.putString("typeid", activeid);
                startActivity(CouponsGoodsActivity.class, bundle);
                break;
        }
    }


    public void getTabTip() {
        OkGo.<String>post(Constant.Get_Msg_NoReadLog)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson g = new Gson();
                            PublishMessageBean oj = g.fromJson(response.body(), PublishMessageBean.class);
                            List<PublishMessageBean.DataBean> data = oj.getData();
                            int dataSize = data.size();
                            if (dataSize == 0) {
                                for (TabItemBean tabItemBean : tabList) {
                                    tabItemBean.setNum(0);
                                }
                                messageTabAdapter.notifyDataSetChanged();
                            } else {
                                int[] tipUnion = {0, 0, 0};
                                for (PublishMessageBean.DataBean dataBean : data) {
                                    if ("0".equals(dataBean.getTypes())) {
                                        tipUnion[0] = 1;
                                    } else if ("3".equals(dataBean.getTypes())) {
                                        tipUnion[1] = 1;
                                    } else if ("2".equals(dataBean.getTypes())) {
                                        tipUnion[2] = 1;
                                    }
                                }

                                for (int i = 0; i < tabList.size(); i++) {
                                    tabList.get(i).setNum(tipUnion[i]);
                                    messageTabAdapter.notifyItemChanged(i);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 全部消息标记已读
     */
    private void reqClearAllMsg() {
        OkGo.<String>post(Constant.Get_Msg_Set_Read)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        CommonBean commonBean = gson.fromJson(response.body(), CommonBean.class);
                        if ("1".equals(commonBean.getStatus())) {
                            srf.autoRefresh();
                            ((MainActivity) getActivity()).tvMsgNum.setVisibility(View.GONE);
                        }
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

}

package com.zk.balddeliveryclient.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.zk.balddeliveryclient.Constant;
import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.activity.message.publish.bean.PublishMessageBean;
import com.zk.balddeliveryclient.base.BaseActivityImp;
import com.zk.balddeliveryclient.bean.CardNumBean;
import com.zk.balddeliveryclient.fragment.AllMenuFragment;
import com.zk.balddeliveryclient.fragment.CardFragment;
import com.zk.balddeliveryclient.fragment.MainFragment;
import com.zk.balddeliveryclient.fragment.MessageFragment;
import com.zk.balddeliveryclient.fragment.MineFragment;
import com.zk.balddeliveryclient.utils.SharedPreferUtils;
import com.zk.balddeliveryclient.utils.StringStatusCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the tab bar (home, categories, cart, messages, mine) over the tabs' fragments.
 * The extra "position" names the tab to show; the cart badge follows the cart count, refreshed
 * whenever "1" is posted on the EventBus.
 */
public class MainActivity extends BaseActivityImp {
    public static final int TAB_HOME = 0;
    public static final int TAB_MENU = 1;
    public static final int TAB_CARD = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MINE = 4;

    @SuppressLint("StaticFieldLeak")
    public static Context mainContext;

    private final int[] tabIds = {R.id.tv_tab_home, R.id.tv_tab_menu, R.id.tv_tab_card, R.id.tv_tab_message, R.id.tv_tab_mine};
    private final Fragment[] fragments = new Fragment[tabIds.length];
    public TextView tvCardNum;
    /**
     * The unread mark on the message tab; the message tab hides it when all is read.
     */
    public TextView tvMsgNum;
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mainContext = this;
        tvCardNum = findViewById(R.id.tv_card_num);
        tvMsgNum = findViewById(R.id.tv_msg_num);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        int position = getIntent().getIntExtra("position", TAB_HOME);
        // An unknown position opens the home tab rather than none.
        showTab(position >= 0 && position < tabIds.length ? position : TAB_HOME);
        getCardDataNum();
        getMsgNum();
    }

    @Override
    public void initEvent() {
        for (int i = 0; i < tabIds.length; i++) {
            final int position = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showTab(position));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("position")) {
            showTab(intent.getIntExtra("position", TAB_HOME));
        }
    }

    /**
     * Each area's tab fragment.
     */
    private Fragment createTab(int position) {
        switch (position) {
            case TAB_HOME:
                return new MainFragment(this);
            case TAB_MENU:
                return new AllMenuFragment();
            case TAB_CARD:
                return new CardFragment(this);
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_MINE:
                return new MineFragment(this);
            default:
                return new Fragment();
        }
    }

    public void showTab(int position) {
        if (position < 0 || position >= tabIds.length || position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[position] == null) {
            fragments[position] = createTab(position);
            transaction.add(R.id.fl_main_content, fragments[position], String.valueOf(position));
        } else {
            transaction.show(fragments[position]);
            if (fragments[position] instanceof CardFragment) {
                ((CardFragment) fragments[position]).onSelected();
            } else if (fragments[position] instanceof MessageFragment) {
                ((MessageFragment) fragments[position]).onFragmentShow();
            }
        }
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.colorPrimary : R.color.text_gray));
        }
        current = position;
    }

    /**
     * Shows the tab whose view, or the frame around it, has the id (e.g. R.id.ll_all_menu).
     */
    public void selectedFragmentTab(int id) {
        for (int i = 0; i < tabIds.length; i++) {
            View tab = findViewById(tabIds[i]);
            if (tab.getId() == id || ((View) tab.getParent()).getId() == id) {
                showTab(i);
            }
        }
    }

    /**
     * Opens the categories tab on a category: pid the top category, id the sub-category (or ""),
     * uiType the list's look. An existing tab switches to it; a new one takes them as its arguments.
     */
    public void replaceAllMenu(String pid, String id, String uiType) {
        if (fragments[TAB_MENU] != null) {
            ((AllMenuFragment) fragments[TAB_MENU]).searchTypeGoods(pid, id, uiType);
            showTab(TAB_MENU);
            return;
        }
        Bundle args = new Bundle();
        args.putString("pid", pid);
        args.putString("id", id);
        args.putString("uiType", uiType);
        fragments[TAB_MENU] = createTab(TAB_MENU);
        fragments[TAB_MENU].setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main_content, fragments[TAB_MENU], String.valueOf(TAB_MENU))
                .hide(fragments[TAB_MENU]).commitAllowingStateLoss();
        showTab(TAB_MENU);
    }

    public int getCurrentTab() {
        return current;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("1".equals(event)) {
            getCardDataNum();
        }
    }

    /**
     * Asks the server for the number of goods in the cart and shows it on the cart tab.
     */
    public void getCardDataNum() {
        OkGo.<String>post(Constant.GET_CARD_GOODSNUM)
                .params("shopid", SharedPreferUtils.getInstance().get(this, "shopid"))
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CardNumBean cardNumBean = new Gson().fromJson(response.body(), CardNumBean.class);
                        if ("1".equals(cardNumBean.getStatus()) && cardNumBean.getData() > 0) {
                            tvCardNum.setText(String.valueOf(cardNumBean.getData()));
                            tvCardNum.setVisibility(View.VISIBLE);
                        } else {
                            tvCardNum.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Shows the unread mark on the message tab when the server holds unread messages.
     */
    public void getMsgNum() {
        OkGo.<String>post(Constant.Get_Msg_NoReadLog)
                .execute(new StringStatusCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PublishMessageBean bean = new Gson().fromJson(response.body(), PublishMessageBean.class);
                        boolean unread = bean.getData() != null && bean.getData().size() > 0;
                        tvMsgNum.setVisibility(unread ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

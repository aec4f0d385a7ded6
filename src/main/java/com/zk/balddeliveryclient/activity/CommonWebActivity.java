/*
 * Loads the page named by the "url" extra into a JavaScript-enabled WebView, with the "title"
 * extra as the header. The title-bar menu is hidden. The back arrow closes the screen.
 */
package com.zk.balddeliveryclient.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;

/**
 * Shows the web page at the extra "url" under the extra "title".
 */
public class CommonWebActivity extends BaseActivityImp {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_menu)
    TextView tvTitleMenu;
    @BindView(R.id.wb_content)
    WebView wbContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initView() {
        // A missing title extra passes null, which leaves the header empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvTitleMenu.setVisibility(View.GONE);
        wbContent.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView rather than leaving the
        // app.
        wbContent.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a "url" extra nothing is loaded and the page stays blank.
        if (url != null) {
            wbContent.loadUrl(url);
        }
    }

    @Override
    public void initEvent() {
        ivBack.setOnClickListener(v -> finish());
    }
}

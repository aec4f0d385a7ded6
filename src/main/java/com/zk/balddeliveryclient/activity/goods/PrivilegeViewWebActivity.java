/*
 * Fills a shared web layout with the intent's title and hides the title-bar menu. Once the views
 * are ready, it loads either inline HTML or a URL into the WebView. The back arrow just closes the
 * screen.
 */
package com.zk.balddeliveryclient.activity.goods;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zk.balddeliveryclient.R;
import com.zk.balddeliveryclient.base.BaseActivityImp;

/**
 * Shows an agreement or certificate page under the extra "title": the HTML in the extra
 * "content", or, where the content is "0" or missing, the page at the extra "url".
 */
public class PrivilegeViewWebActivity extends BaseActivityImp {
    private WebView wbContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_title_menu).setVisibility(android.view.View.GONE);
        wbContent = findViewById(R.id.wb_content);
        // Setting a plain WebViewClient makes links open inside this WebView rather than being
        // handed to another app.
        wbContent.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String content = getIntent().getStringExtra("content");
        // Example: content "0" or "" falls through to the url branch. If there is also no url
        // extra, nothing loads and the page stays blank.
        if (TextUtils.isEmpty(content) || "0".equals(content)) {
            String url = getIntent().getStringExtra("url");
            if (url != null) {
                wbContent.loadUrl(url);
            }
        } else {
            // With a null base URL, relative links inside the HTML have no page address to resolve
            // against.
            wbContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}

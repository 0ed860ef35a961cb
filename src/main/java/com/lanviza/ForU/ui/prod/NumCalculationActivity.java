/*
 * Shows the number-calculation rule page for one product in a WebView, with a LoadView that gives
 * progress and reload on failure. onCreate reads the prodId extra before initWebView, which wires
 * the clients and calls loadUrl. loadUrl builds the page URL from that prodId, so the extra must
 * be read first.
 */
package com.lanviza.ForU.ui.prod;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.config.ApiUrls;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.view.LoadView;
import com.umeng.analytics.MobclickAgent;

/**
 * 算号规则
 */

public class NumCalculationActivity extends UIGeneralActivity {

    private String prodId;

    LoadView loadView;

    /**
     * webview
     */
    private WebView webView;

    /**
     * 加载失败时,重新加载数据
     */
    private final LoadView.ReLoadDataListener reloadListener = new NumCalcReloadListener(this);

    /**
     * WebChromeClient
     */
    public final WebChromeClient chromeClient = new ProgressWebChromeClient(this);

    /**
     * WebViewClient
     */
    public WebViewClient webViewClient = new PageWebViewClient(this);

    /**
     * 初始化控件
     */
    private void initWebView() {
        webView = (WebView) this.findViewById(R.id.wv_num_calc);
        loadView = (LoadView) this.findViewById(R.id.lv_num_calc);

        // The transparent color plus a zero-alpha background drawable let the layout behind show
        // through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        Drawable background = webView.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }

        //初始化客户端
        webView.setWebViewClient(webViewClient);
        //绑定chrome
        webView.setWebChromeClient(chromeClient);
        //加载资源
        loadView.setDataView(webView, reloadListener);
        //重新加载数据
        loadUrl();
    }

    /**
     * 转入url,并显示加载动画
     */
    final void loadUrl() {
        // Package-private and final so other classes in this package can call it. The progress
        // view shows first. Cache, history and form data are cleared before each load, so every
        // load fetches the page afresh and back navigation cannot return to an earlier load.
        loadView.showProgressView();
        String url = ApiUrls.getNumCalculationPageUrl(prodId);

        //清除缓存
        webView.clearCache(true);
        //清除历史记录
        webView.clearHistory();
        //清除表单数据（包括用户名、密码等信息）
        webView.clearFormData();
        //加载数据
        webView.loadUrl(url);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);// 友盟统计
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);// 友盟统计
    }


    @Override
    public void finish() {
        // Clears the WebView's cache, history, form data, SSL choices and display state before the
        // activity closes; skipped if the view was never assigned.
        if (webView != null) {
            webView.clearHistory();
            webView.clearAnimation();
            webView.clearCache(true);
            webView.clearDisappearingChildren();
            webView.clearFormData();
            webView.clearMatches();
            webView.clearFocus();
            webView.clearSslPreferences();
            webView.clearView();
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLayout(R.layout.activity_num_calculation);
        prodId = this.getIntent().getStringExtra("prodId");
        //设置标题
        showTitle("");
        //开始初始化
        initWebView();
    }

}

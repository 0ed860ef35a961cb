/*
 * Shows the terms-of-service and privacy page from a bundled asset file in a WebView, with a
 * LoadView in front of it. onCreate adds the layout and title, then initViews attaches the helper
 * web clients and reload listener and starts the first load. loadPrivacyPage puts the LoadView
 * into its progress state, then clears cache, history and form data before loading. On finish, the
 * WebView's cached state is wiped before the activity closes.
 */
package com.lanviza.ForU.ui.user;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanviza.ForU.R;
import com.lanviza.ForU.ui.UIGeneralActivity;
import com.lanviza.ForU.ui.view.LoadView;
import com.umeng.analytics.MobclickAgent;

/**
 * 服务条款和隐私规则
 */
public class PrivacyRulesActivity extends UIGeneralActivity {

	private WebView webView;
	LoadView loadView;
	/**
	 * The helper objects are built during field setup with this activity, so they exist before
	 * onCreate wires them in.
	 */
	private final LoadView.ReLoadDataListener reloadListener = new PrivacyReloadListener(this);
	public final WebChromeClient chromeClient = new PrivacyWebChromeClient(this);
	public WebViewClient webViewClient = new PrivacyWebViewClient(this);
	
	private void initViews(){
		webView = (WebView) findViewById(R.id.privacy_webview);
		loadView = (LoadView) findViewById(R.id.loadview);
		// Both the background color and the background drawable's alpha are made transparent, so
		// the layout behind shows through while the page loads.
		webView.setBackgroundColor(Color.TRANSPARENT);
		Drawable drawable = webView.getBackground();
		if(drawable != null){
			drawable.setAlpha(0);
		}
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(chromeClient);
		// The LoadView gets the WebView and the reload listener it calls when the user asks to
		// reload.
		loadView.setDataView(webView, reloadListener);
		loadPrivacyPage();
	}
	
	final void loadPrivacyPage(){
    	loadView.showProgressView();
		// Clearing the cache, history and form data before each load makes every load, including
		// reloads, start from the bundled file.
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();
		webView.loadUrl("file:///android_asset/privacy.html");
    }
	
	@Override
	public void finish() {
		// webView stays null if finish runs before initViews has found it.
		if(webView != null){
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
		addLayout(R.layout.uicommon_webview_loadview);
		showTitle("服务条款和隐私规则");
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
}

/*
 * Shows an advertisement's detail page in a WebView. onCreate registers the activity with
 * AppManager, creates the ActivityHandler and calls initViews. initViews configures the WebView
 * and then calls initData, which reads the AdvInfo extra. If the extra is present, initData starts
 * AdvStatusCheckThread; otherwise it backs out with a toast. handleMessage turns message 2 into
 * loadWebPage and message 3 into the LoadView error view, and reLoadData restarts the thread from
 * the LoadView retry.
 */
package com.lanviza.ForU.ui.app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanviza.ForU.R;
import com.lanviza.ForU.model.beans.app.adv.AdvInfo;
import com.lanviza.ForU.ui.UIDetailActivity;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.LoadView.ReLoadDataListener;
import com.lanviza.ForU.ui.view.MyDialog;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.common.AppManager;
import com.lanviza.util.ValidationUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 广告详情页面
 */
public class AdvDetailActivity extends UIDetailActivity implements ReLoadDataListener {
	
	WebView webView;
	LoadView loadView;
	
	/**
	 * Static, so a single flag is shared by all instances: the latest onStart sets it and the
	 * latest onStop clears it.
	 */
	static boolean isVisible;
	
	Context context;
	
	/**
	 * 线程间通信
	 */
	ActivityHandler contentHelper;
	
	AdvInfo advInfo;
	
	
	/**
	 * 处理消息: 加载网页、加载失败
	 */
	void handleMessage(Message msg) {
		// Only the what values 2 and 3 are handled; any other message is ignored.
		switch (msg.what) {
			case loadPageMessage: //加载网页
				loadWebPage();
				break;
			case errorMessage: //加载失败
				loadView.showErrorView();
				break;
		}
	}
	private final int loadPageMessage = 2;
	private final int errorMessage = 3;
	
	
	private void initViews() {
		webView = (WebView) findViewById(R.id.adv_detail_web_view);
		loadView = (LoadView) findViewById(R.id.base_load_view);
		
		// A transparent color plus a zero-alpha background drawable lets whatever is behind the
		// WebView show through until the page paints.
		webView.setBackgroundColor(Color.TRANSPARENT);
        Drawable background = webView.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
        
		//设置WebView事件监听接口
		webView.setWebViewClient(webViewClient);
		//监听带进度条的WebViewClient
		webView.setWebChromeClient(chromeClient);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		// setLayerType exists only from API 11, so older devices skip software rendering.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		//js交互接口
		webView.addJavascriptInterface(new JsBridge(this), "jsInstance");
		loadView.setDataView(webView, this);
		
		// 分享
		rightButton.setOnClickListener(new AdvShareClickListener(this));
		
		// initData runs last because it may start loading, which needs the clients, settings and
		// LoadView configured above.
		initData();
	}
	
	
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			advInfo = (AdvInfo) extras.getSerializable("serializable_params");
			if (advInfo != null) {
				showTitle(advInfo.getAdvTitle());
				// The share icon is shown only when the ad has a share URL, while the share
				// listener is attached in initViews either way.
				if (!ValidationUtils.isEmpty(advInfo.getShareUrl())) {
					setRightIcon(R.drawable.base_btn_share);
				}
				loadAdvDetail();
			} else {
				// Without an AdvInfo the page closes at once; webView is already assigned by then,
				// so onBackPressed can stop it.
				onBackPressed();
				MyToast.makeText("广告详情加载失败");
			}
		} else {
			onBackPressed();
			MyToast.makeText("广告详情加载失败");
		}
	}
	
	/**
	 * 在线程中加载广告详情，结果通过消息通知
	 */
	private void loadAdvDetail() {
		AdvStatusCheckThread checkThread = new AdvStatusCheckThread(this);
		checkThread.start();
	}
	
	private void loadWebPage() {
		// Clearing history, cache (disk files included), form data and SSL choices before each
		// load keeps a reload from showing the previous page's state.
		loadView.showProgressView();
		//清理缓存
		webView.clearHistory();
		webView.clearAnimation();
		webView.clearCache(true);
		webView.clearDisappearingChildren();
		webView.clearFormData();
		webView.clearMatches();
		webView.clearFocus();
		webView.clearSslPreferences();
		webView.clearView();

		String url = getDetailUrl();
		webView.loadUrl(url);
	}
	
	/**
	 * 获取WebView URL地址
	 */
	final String getDetailUrl() {
		// Reached only after initData found advInfo non-null; an empty detail URL falls back to
		// the site address.
		String url = advInfo.getDetailUrl();
		if (ValidationUtils.isEmpty(url)) {
			url = "http://www.official-site.example";
		}
		return url;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Stops any page still loading before the activity finishes, and the null check covers a
		// back press before webView is assigned.
		if (webView != null) {
			webView.stopLoading();
		}
		finish();
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*** 将Activity添加到堆栈,监控 ***/
		AppManager.getInstance().addActivity(this);
		addLayout(R.layout.ui_app_adv_detail);
		this.context = this;
		
		contentHelper = new ActivityHandler(this);
		initViews();
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		/*** 友盟统计 ***/
		MobclickAgent.onPause(this);
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		/*** 友盟统计 ***/
		MobclickAgent.onResume(this);
	}
	

	@Override
	protected void onStart() {
		super.onStart();
		isVisible = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isVisible = false;
		MyDialog.onCreate().cancelAllDialogs();
	}
	

	@Override
	public void reLoadData() {
		// The LoadView retry reruns the status-check thread rather than reloading the WebView
		// directly.
		loadAdvDetail();
	}
	
	
	
	
	
	/*-------------------------WebViewClient-------------------------------*/
	
	
	
	/**
     * 监听
     */
    public final WebChromeClient chromeClient = new AdvWebChromeClient(this);
    
    
    /**
     * 自定义WebViewClient
     */
    public WebViewClient webViewClient = new AdvWebViewClient(this);
    
    
}

/*
 * Keeps links inside the description web view by loading them there and returning true, so no
 * browser is opened.
 */
package com.lanviza.ForU.ui.prod;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProductWebViewClient extends WebViewClient {
	private final ProdDescFragment owner;
	
	ProductWebViewClient(ProdDescFragment owner){
		this.owner = owner;
	}
	
	// 防止加载网页时调起系统浏览器  
	public boolean shouldOverrideUrlLoading(WebView view, String url) {  
	    owner.webView.loadUrl(url);  
		return true;  
	}
}

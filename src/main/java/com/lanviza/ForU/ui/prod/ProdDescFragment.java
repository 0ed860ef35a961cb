/*
 * Shows a product's HTML description in a WebView. The text may arrive before or after the view is
 * created, so loadDescription and onCreateView each load it once both the text and the WebView
 * exist.
 */
package com.lanviza.ForU.ui.prod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;

public class ProdDescFragment extends BaseFragment {

	private View rootView;

	WebView webView;

	private String desc;

	/**
	 * Before onCreateView has run, the description waits there. The base URL is null.
	 */
	public void loadDescription(Bundle bundle) {
		desc = bundle.getString("desc");
		if (webView != null) {
			webView.loadDataWithBaseURL(null, desc,
					"text/html", "utf-8", null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated once and reused, so the same WebView is found again on later calls.
		if (rootView == null) {
			this.rootView = inflater.inflate(
					R.layout.fragment_product_desc, container, false);
		}
		webView = (WebView) rootView.findViewById(R.id.listView);
		// Installs ProductWebViewClient with this fragment before any content is loaded.
		webView.setWebViewClient(new ProductWebViewClient(this));
		if (desc != null) {
			webView.loadDataWithBaseURL(null, desc, "text/html", "utf-8", null);
		}
		return rootView;
	}
	
}

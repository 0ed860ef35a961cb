package com.lanviza.ForU.ui.prod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseFragment;

/**
 * Shows a product description as HTML.
 */
public class ProdDescFragment extends BaseFragment {

	private View rootView;

	WebView webView;

	/**
	 * Needs onCreateView to have run, since webView is set there. The base URL is null.
	 */
	public void loadDescription(Bundle bundle) {
		String desc = bundle.getString("desc");
		webView.loadDataWithBaseURL(null, desc,
				"text/html", "utf-8", null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and reused.
		if (rootView == null) {
			this.rootView = inflater.inflate(
					R.layout.fragment_product_desc, container, false);
		}
		webView = (WebView) rootView.findViewById(R.id.listView);
		webView.setWebViewClient(new ProductWebViewClient(this));
		return rootView;
	}
	
}

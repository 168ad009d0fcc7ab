/*
 * Shows the first Url-type content of a category by loading its body as a URL in a web view with
 * JavaScript enabled and a chrome client attached, and sends the opened event once for that
 * content.
 */
package com.melvarel.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class SMInAppContentUrlFragment extends SMInAppContentFragment {

	public static SMInAppContentUrlFragment newInstance(String category) {
		SMInAppContentUrlFragment fragment = null;
		try {
			if (category == null) {
				SMLog.d("SM_SDK", "Argument 'category' cannot be null");
				return null;
			}
			fragment = new SMInAppContentUrlFragment();
			// The count is fixed at 1, because only the first content is loaded.
			SMInAppContentFragment.initialiseFragment(fragment, SMContentType.Url, category, 1);
		}
		catch(Exception ex) {
			SMLog.e("SM_SDK", "An error occurred while initializing the fragment", ex);
		}
		return fragment;
	}

	@Override
	public void executeRefresh(View inflatedView) {
		WebView webView = (SMWebView) inflatedView.findViewById(R.id.sm_inappcontent_web_view);
		if (this.hasContent()) {
			SMInAppContent content = this.contents.get(0);
			// Reuses the web view set up in getInitialisedView, so JavaScript and the chrome
			// client stay in place.
			webView.loadUrl(content.body.toString());
			this.sendOpenEvent(content);
		}
	}

	@Override
	public View getInitialisedView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.fragment_sm_inappcontent_web_view, container, false);
		if (this.hasContent()) {
			SMInAppContent content = this.contents.get(0);
			WebView webView = (SMWebView)view.findViewById(R.id.sm_inappcontent_web_view);
			webView.setWebChromeClient(getWebChromeClient());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl(content.body.toString());
			this.sendOpenEvent(content);
		}
		return view;
	}

	public WebChromeClient getWebChromeClient() {
		return new WebChromeClient();
	}

}

/*
 * Loads the data URI of the starting intent into a WebView and keeps navigation inside it. The
 * back, forward and reload buttons all go to this activity's single onClick, which drives the
 * WebView's own history.
 */
package com;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talsalin.browser.R;

/**
 * The in-app browser: shows the URL that the starting intent carries. The stop button of the
 * layout calls stop(View) of the subclass.
 */
public class BaseBrowserActivity extends Activity implements View.OnClickListener {

	protected WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser);
		mWebView = findViewById(R.id.webview);
		// Links open in this WebView, not in another browser.
		mWebView.setWebViewClient(new WebViewClient());
		final Uri uri = getIntent().getData();
		// An intent with no data leaves the WebView blank, but the buttons are still wired.
		if (uri != null) {
			mWebView.loadUrl(uri.toString());
		}
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.forward).setOnClickListener(this);
		findViewById(R.id.reload).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by view id, and a click from any other registered view does
		// nothing.
		if (v.getId() == R.id.back) {
			mWebView.goBack();
		} else if (v.getId() == R.id.forward) {
			mWebView.goForward();
		} else if (v.getId() == R.id.reload) {
			mWebView.reload();
		}
	}
}

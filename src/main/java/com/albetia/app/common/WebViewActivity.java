/*
 * Shows one web page inside the app, with a title bar, a load progress bar, and an error page with
 * a reload button. Callers pass the title and URL as intent extras through startActivity. onCreate
 * reads them, turns on zoom, JavaScript and automatic images, starts loading, and installs clients
 * that drive the progress bar and swap in the error layout on failure. Back presses walk the page
 * history before closing.
 */
package com.albetia.app.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.util.LogUtil;

/**
 * 网页简单的webview activity
 * 
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Intent extra names written by startActivity and read back in onCreate.
	 */
	public static final String KEY_TITLE = "title";
	public static final String KEY_URL = "url";
	private String titleStr;
	private String httpurl;
	private LinearLayout errorLayout;
	private LinearLayout webviewLayout;
	private ProgressBar progressbar;
	private Button reloadButton;
	private WebView webView;

	public static void startActivity(Context mContext, String title, String httpurl) {
		LogUtil.biz_log("Title:" + title + "   Url:" + httpurl);
		Intent intent = new Intent(mContext, WebViewActivity.class);
		intent.putExtra(WebViewActivity.KEY_TITLE, title);
		intent.putExtra(WebViewActivity.KEY_URL, httpurl);
		mContext.startActivity(intent);
	}

	/**
	 * Turns on JavaScript for the given settings; onCreate applies it to this screen's WebView.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	public void enableJS(WebSettings webSettings) {
		webSettings.setJavaScriptEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleStr = getIntent().getStringExtra(KEY_TITLE);
		httpurl = getIntent().getStringExtra(KEY_URL);
		setContentView(R.layout.activity_webview);

		progressbar = (ProgressBar) findViewById(R.id.progress);
		webView = (WebView) findViewById(R.id.simple_webview);
		WebSettings webSettings = webView.getSettings();
		webviewLayout = (LinearLayout) findViewById(R.id.webview_layout);
		errorLayout = (LinearLayout) findViewById(R.id.errorPage);
		reloadButton = (Button) findViewById(R.id.reLoad);

		webSettings.setSupportZoom(true);
		enableJS(webSettings);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.loadUrl(httpurl);

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar stays visible and tracks progress below 100, and is hidden once loading
				// reports 100.
				if (newProgress < 100) {
					progressbar.setVisibility(View.VISIBLE);
					progressbar.setProgress(newProgress);
				} else {
					progressbar.setVisibility(View.GONE);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				view.stopLoading();
				view.clearView();
				showErrorPage();
			}
		});

		reloadButton.setOnClickListener(this);
		initTitleBar();
	}

	/**
	 * Sets the inherited title bar's text to the title extra, which is null if the caller passed
	 * none.
	 */
	protected void initTitleBar() {
		titleBar.setTitleTxt(titleStr);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back steps through the WebView history, except that a current URL containing
			// sjwo.htm closes the screen even when history remains. With no history the screen
			// also closes, and the back key is always reported as handled.
			if (webView.canGoBack()) {
				if (webView.getUrl().contains("sjwo.htm")) {
					finish();
				} else {
					webView.goBack();
				}
			} else {
				finish();
			}
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}

	@Override
	public void onClick(View v) {
		// Reload starts and the web layout is shown again at once; if the reload fails,
		// onReceivedError brings the error layout back.
		if (v == reloadButton) {
			webView.reload();
			switchWebViewFromError();
		}
	}

	public void showErrorPage() {
		webviewLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	public void switchWebViewFromError() {
		webviewLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
	}

}

/*
 * A WebView set up for HTML5 games: every constructor applies the same settings, and loadUrl
 * writes only a fixed tag message to the log before loading.
 */
package com.bralevo.nativecasino.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class HTML5GameWebView extends WebView {
    private final String tag = HTML5GameWebView.class.getSimpleName();

    public HTML5GameWebView(Context context) {
        super(context);
        initSettings();
    }

	/**
	 * Used when the view is inflated from a layout, as HtmlGameActivity does with R.id.web_view.
	 */
	public HTML5GameWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
        initSettings();
	}

    public HTML5GameWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings();
    }

    /**
     * Enables JavaScript, DOM storage, file access and the application cache kept under the app's
     * cache directory, and uses the default cache mode. It also installs HtmlChromeClient so
     * beforeunload prompts never hold up navigation.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setAppCachePath(getContext().getApplicationContext().getCacheDir().getAbsolutePath());
        getSettings().setCacheMode( WebSettings.LOAD_DEFAULT );
        setWebChromeClient(new HtmlChromeClient(this));
    }

    @Override
    public void loadUrl(String url) {
        // the url carries the session token and user name, so it is not logged
        Log.w(tag, "loadUrl");
        super.loadUrl(url);
    }
}

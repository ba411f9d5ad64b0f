/*
 * Popup fragment that hosts one CustomWebView in a FrameLayout, with a title and start URL taken
 * from its arguments when present; subclasses call createView with their own layout. The web view
 * is built once per fragment instance and added to each new container, and onDetach takes it out
 * again so it can be re-added. Top-level instances are retained across recreation and nested ones
 * are not. A nested instance restored from saved state keeps its web view invisible until onResume
 * posts ShowWebViewRunnable or hideLoading is called.
 */
package com.bralevo.nativecasino.new_lobby;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.common.activity.utils.CustomWebView;

public class WebViewFragment extends PopupFragment
{

	public WebViewFragment()
	{
	}

	public static WebViewFragment newInstance(String s, String s1)
	{
		WebViewFragment webviewfragment = new WebViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("title", s);
		bundle.putString("url", s1);
		webviewfragment.setArguments(bundle);
		return webviewfragment;
	}

	private boolean hasParentFragment()
	{
		return getParentFragment() != null;
	}

	protected View createView(int i, LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		View view = layoutinflater.inflate(i, viewgroup, false);
		// A retained instance keeps webView across recreation, and the else branch below depends
		// on that.
		setRetainInstance(!hasParentFragment());
		Bundle arguments = getArguments();
		titleView = (TextView)view.findViewById(R.id.title);
		if(arguments.containsKey("title"))
			titleView.setText(arguments.getString("title"));
		container = (FrameLayout)view.findViewById(R.id.web_view_container);
		if(webView == null)
		{
			webView = new CustomWebView(getActivity());
			container.addView(webView);
			// A nested fragment being restored stays hidden until it is resumed
			if(bundle != null && hasParentFragment())
				webView.setVisibility(View.INVISIBLE);
			webView.setWebViewClient(new WebViewUrlClient(this));
			webView.setWebChromeClient(new ConfirmUnloadChromeClient2(this));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setUseWideViewPort(false);
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setAppCacheEnabled(true);
			webView.getSettings().setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
			// -1 is WebSettings.LOAD_DEFAULT.
			webView.getSettings().setCacheMode(-1);
			if(arguments.containsKey("url"))
				webView.loadUrl(arguments.getString("url"));
		} else
		{
			// The reused web view was removed from its old container in onDetach; addView throws
			// IllegalStateException for a child that still has a parent.
			container.addView(webView);
		}
		view.findViewById(R.id.ic_close).setOnClickListener(new CloseClickListener2(this));
		return view;
	}

	/**
	 * The page is ready: the web view (kept hidden while a nested fragment is restored) shows.
	 */
	public void hideLoading()
	{
		if(webView != null)
			webView.setVisibility(View.VISIBLE);
	}

	public void onDetach()
	{
		super.onDetach();
		container.removeView(webView);
	}

	public void onResume()
	{
		super.onResume();
		// The Runnable is posted with a 1 ms delay, so the web view becomes visible after onResume
		// returns; only nested instances ever hide it.
		if(hasParentFragment())
			(new Handler()).postDelayed(new ShowWebViewRunnable(this), 1L);
	}

	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
	{
		return createView(R.layout.web_view_fragment, layoutinflater, viewgroup, bundle);
	}

	private FrameLayout container;
	protected CustomWebView webView;
	protected TextView titleView;
}

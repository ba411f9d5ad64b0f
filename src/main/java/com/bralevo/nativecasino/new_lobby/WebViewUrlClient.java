/*
 * Web view client that routes link taps from a WebViewFragment's page. tel and mailto links go to
 * system apps, and when the open_links_externally argument is set, every other link opens in an
 * outside viewer. Otherwise the last path segment selects a native command: native_back,
 * native_reg_back, native_cashier_back and native_reg_success each close the popup, and two of
 * them add login or registration steps. Links that start with the url_prefix string are swallowed,
 * and all others load in the web view.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.lobby.dialogs.LoginDialogListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

class WebViewUrlClient extends WebViewClient
{

	WebViewUrlClient(WebViewFragment webviewfragment)
	{
		super();
		owner = webviewfragment;
	}

	// Returns the last path segment of the url, without the query
	public String extractLastSegment(String s)
	{
		return s.replaceFirst(".*/([^/?]+).*", "$1");
	}

	public void onPageFinished(WebView webview, String s)
	{
		WebBackForwardList list = webview.copyBackForwardList();
		// Only the entry just before the current one is checked, and only when the list holds more
		// than one entry.
		if(list.getSize() > 1)
		{
			WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex() - 1);
			// Drop the history leading back to the initial blank page
			if(item != null && item.getUrl().contains("about:blank"))
				webview.clearHistory();
		}
	}

	public boolean shouldOverrideUrlLoading(WebView webview, String s)
	{
		// A detached fragment cannot start activities or close, so the web view is left to load
		// the URL itself.
		if(owner.getActivity() == null || !owner.isAdded())
			return false;
		if(s.startsWith("tel:"))
		{
			TelephonyManager telephonymanager = (TelephonyManager)webview.getContext().getSystemService("phone");
			// 5 is TelephonyManager.SIM_STATE_READY; without a ready SIM the tel link is still
			// consumed, but nothing opens.
			if(telephonymanager != null && telephonymanager.getSimState() == 5)
			{
				Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(s));
				owner.startActivity(intent);
			}
			return true;
		}
		if(s.startsWith("mailto:"))
		{
			String parts[] = Uri.decode(s.substring("mailto:".length()).split("\\?")[0]).split(",");
			Intent intent = new Intent("android.intent.action.SEND");
			intent.setType("application/octet-stream");
			intent.putExtra("android.intent.extra.EMAIL", parts);
			owner.startActivity(intent);
			return true;
		}
		// This is checked before the native commands, so with the flag set even native_back links
		// open outside the app.
		if(owner.getArguments().getBoolean("open_links_externally", false))
		{
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
			owner.startActivity(intent);
			return true;
		}
		if(extractLastSegment(s).equals("native_back"))
		{
			owner.close();
			// Login data from the url is used only when a login url is configured, only from a link
			// on the login page's own host, and only if both username and externalSessionId are
			// present.
			String loginUrl = SessionManager.getInstance().getUrl(UrlType.UT_LOGIN);
			if(loginUrl != null && TextUtils.equals(Uri.parse(loginUrl).getHost(), Uri.parse(s).getHost()))
			{
				Uri uri = Uri.parse(s);
				String username = uri.getQueryParameter("username");
				String sessionId = uri.getQueryParameter("externalSessionId");
				if(username != null && sessionId != null)
				{
					// The session id is stored as the password replacement even when a user is
					// already logged in; only the login call depends on that.
					SessionManager.getInstance().putReplacement("password", sessionId);
					if(!SessionManager.getInstance().isLoggedIn())
						((LoginDialogListener)owner.getActivity()).login(username, sessionId);
				}
			}
			return true;
		}
		if(extractLastSegment(s).equals("native_reg_back") || extractLastSegment(s).equals("native_cashier_back"))
		{
			owner.close();
			return true;
		}
		if(extractLastSegment(s).equals("native_reg_success"))
		{
			// A missing username query parameter reaches setUsername as null; username bob with
			// casinoName X is tracked as bob-X.
			AppPreferences.getInstance(owner.getActivity()).setUsername(Uri.parse(s).getQueryParameter("username"));
			TrackerProxy.track(TrackingEvent.USER_REGISTERED, (new StringBuilder()).append(AppPreferences.getInstance(owner.getActivity()).getUsername()).append("-").append(ConfigManager.getProperty("casinoName")).toString());
			owner.close();
			((LoginDialogListener)owner.getActivity()).onForgotPasswordCancelled();
			return true;
		}
		// Links with this prefix are consumed and never loaded.
		if(s.startsWith(owner.getString(R.string.url_prefix)))
			return true;
		return false;
	}

	final WebViewFragment owner;
}

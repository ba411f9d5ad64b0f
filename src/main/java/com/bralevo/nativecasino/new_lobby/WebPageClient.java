/*
 * Controls navigation inside the cashier fragment's WebView. Phone and mail links go to other
 * apps. URLs whose last path segment is a native_* marker close the fragment and may log in or
 * record a registration. Other URLs under url_prefix are swallowed, and the rest load normally.
 * After a page loads, history is cleared when the previous entry is about:blank.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;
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

class WebPageClient extends WebViewClient {

    final CashierFragment fragment;

    WebPageClient(CashierFragment fragment) {
        this.fragment = fragment;
    }

    // Returns the last path segment of the URL, without the query
    public String getLastPathSegment(String uri) {
        return uri.replaceFirst(".*/([^/?]+).*", "$1");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true even with no ready SIM, so tel: links never load in the WebView; the dialer
        // opens only when the SIM is ready.
        if (url.startsWith("tel:")) {
            TelephonyManager tm = (TelephonyManager) view.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse(url));
                fragment.startActivity(intent);
            }
            return true;
        } else if (url.startsWith("mailto:")) {
            // Keeps the text after mailto: up to the first "?", then URL-decodes it and splits it
            // on commas. For example, "mailto:p,q?subject=s" gives recipients p and q, and the
            // subject is dropped.
            String[] recipient = Uri.decode(url.substring("mailto:".length()).split("\\?")[0]).split(",");
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("application/octet-stream");
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, recipient);
            fragment.startActivity(intent);
            return true;
        } else if (getLastPathSegment(url).equals("native_back")) {

            fragment.close();
            String url2 = SessionManager.getInstance().getUrl(UrlType.UT_LOGIN);
            // Login needs a configured login URL, a link on the login page's own host, and both the
            // username and externalSessionId query parameters.
            if (url2 != null && TextUtils.equals(Uri.parse(url2).getHost(), Uri.parse(url).getHost())) {
                Uri openedUri = Uri.parse(url);
                String username = openedUri.getQueryParameter("username");
                String password = openedUri.getQueryParameter("externalSessionId");
                if (username != null && password != null) {
                    // The externalSessionId value is saved as the password replacement even when
                    // the user is already logged in; only the login call is skipped then.
                    String temptoken = password;
                    SessionManager.getInstance().putReplacement("password", temptoken);
                    // The hosting activity must implement LoginDialogListener, or the cast below
                    // throws ClassCastException.
                    if (!SessionManager.getInstance().isLoggedIn()) {
                        ((LoginDialogListener)fragment.getActivity()).login(username, password);
                    }
                }
            }
            return true;
        } else if (getLastPathSegment(url).equals("native_reg_back") || getLastPathSegment(url).equals("native_cashier_back")) {

            fragment.close();
            return true;
        } else if (getLastPathSegment(url).equals("native_reg_success")) {
            Uri openedUri = Uri.parse(url);
            String username = openedUri.getQueryParameter("username");
            // A missing username parameter stores null. The tracking label is the stored username,
            // a hyphen, and the casinoName property.
            AppPreferences.getInstance(fragment.getActivity()).setUsername(username);
            TrackerProxy.track(TrackingEvent.USER_REGISTERED, AppPreferences.getInstance(fragment.getActivity()).getUsername() + "-" + ConfigManager.getProperty("casinoName"));
            fragment.close();
            ((LoginDialogListener) fragment.getActivity()).onForgotPasswordCancelled();
            return true;
        } else if (url.startsWith(fragment.getString(R.string.url_prefix))) {
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        final WebBackForwardList copyBackForwardList = view.copyBackForwardList();
        // With two or more entries, the entry before the current one is checked. For example,
        // history [about:blank, cashier] at index 1 is cleared, so the user cannot go back to the
        // blank page.
        if (copyBackForwardList.getSize() > 1){
            final WebHistoryItem itemAtIndex = copyBackForwardList.getItemAtIndex(copyBackForwardList.getCurrentIndex() - 1);
            if (itemAtIndex != null){
                final String url1 = itemAtIndex.getUrl();
                if (url1.contains("about:blank")){
                    view.clearHistory();
                }
            }
        }
    }
}

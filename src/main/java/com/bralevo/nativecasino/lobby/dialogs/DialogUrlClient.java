/*
 * Decides what happens when a page in a web dialog follows a link. The last path segment is
 * compared with a few fixed names: matches close the dialog, and for login and registration they
 * pass data to the hosting Context, which must implement LoginDialogListener. Links with the app's
 * URL prefix are swallowed, tel: opens the dialer and mailto: opens a send intent. Any other URL
 * returns false, so the WebView loads it.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralevo.nativecasino.resources.ResourceIds;
import com.bralevo.nativecasino.apptracking.TrackerProxy;
import com.bralevo.nativecasino.apptracking.TrackingEvent;
import com.bralevo.nativecasino.common.format.AppPreferences;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

final class DialogUrlClient extends WebViewClient
{
    final Context context;
    final Dialog dialog;

    DialogUrlClient(Context context, Dialog dialog)
    {
        this.context = context;
        this.dialog = dialog;
    }

    public String lastPathSegment(String url)
    {
        return url.replaceFirst(".*/([^/?]+).*", "$1");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        CoreUtils.logMessage(DialogFactory.TAG, "shouldOverrideUrlLoading " + url);
        boolean result = false;
        // The dialog is dismissed and the link consumed even when the host check or the query
        // check fails.
        if (lastPathSegment(url).equals("native_back"))
        {
            String loginUrl = SessionManager.getInstance().getUrl(UrlType.UT_LOGIN);
            // Login data is taken only from a link on the login page's own host.
            if (loginUrl != null && TextUtils.equals(Uri.parse(loginUrl).getHost(), Uri.parse(url).getHost()))
            {
                Uri uri = Uri.parse(url);
                String userName = uri.getQueryParameter("username");
                String sessionId = uri.getQueryParameter("externalSessionId");
                // Both query values must be present; otherwise nothing is stored and login is not
                // attempted.
                if (userName != null && sessionId != null)
                {
                    // Stored even when the user is already logged in; only the login call depends
                    // on that state.
                    SessionManager.getInstance().putReplacement("password", sessionId);
                    if (!SessionManager.getInstance().isLoggedIn())
                    {
                        ((LoginDialogListener) context).login(userName, sessionId);
                    }
                }
            }
            dialog.dismiss();
            result = true;
        }
        else if (lastPathSegment(url).equals("native_reg_back") || lastPathSegment(url).equals("native_cashier_back"))
        {
            dialog.dismiss();
            result = true;
        }
        else if (lastPathSegment(url).equals("native_reg_success"))
        {
            // A missing username query value saves null, and the tracking text below then reads it
            // back from preferences.
            AppPreferences.getInstance(context).setUsername(Uri.parse(url).getQueryParameter("username"));
            TrackerProxy.track(TrackingEvent.USER_REGISTERED, AppPreferences.getInstance(context).getUsername() + "-" +
                ConfigManager.getProperty("casinoName"));
            dialog.dismiss();
            ((LoginDialogListener) context).onForgotPasswordCancelled();
            result = true;
        }
        else if (url.startsWith(context.getString(ResourceIds.url_prefix)))
        {
            result = true;
        }
        else if (url.startsWith("tel:"))
        {
            TelephonyManager telephonyManager = (TelephonyManager) view.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Without a ready SIM, the tap is still consumed but nothing opens.
            if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY)
            {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                context.startActivity(callIntent);
            }
            result = true;
        }
        else if (url.startsWith("mailto:"))
        {
            MailTo mailTo = MailTo.parse(url);
            String to = mailTo.getTo() == null ? "" : mailTo.getTo();
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("application/octet-stream");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to.replace(" ", "").split(","));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
            emailIntent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
            context.startActivity(emailIntent);
            result = true;
        }
        // Stays false only when no branch matched, so the WebView loads the URL itself.
        return result;
    }
}

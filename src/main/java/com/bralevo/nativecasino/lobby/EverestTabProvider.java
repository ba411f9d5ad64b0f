/*
 * Builds the lobby's web, cashier and login fragments from URLs held by the SessionManager
 * singleton, and reports everestCom as its id.
 */
package com.bralevo.nativecasino.lobby;

import android.content.Context;
import android.support.v4.app.Fragment;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.new_lobby.CashierFragment;
import com.bralevo.nativecasino.new_lobby.LoginWebFragment;
import com.bralevo.nativecasino.new_lobby.WebViewFragment;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;

public class EverestTabProvider implements LobbyTabProvider {
    @Override
    public Fragment createWebFragment(String title, String url) {
        return WebViewFragment.newInstance(title, url);
    }

    @Override
    public Fragment createCashierFragment(Context context) {
        // The show_cashier_tabs resource chooses between a tabbed CashierFragment, which also gets
        // the withdraw and transaction-history URLs, and a single WebViewFragment showing the main
        // URL.
        boolean showTabs = context.getResources().getBoolean(R.bool.show_cashier_tabs);

        String mainUrl = SessionManager.getInstance().getUrl(UrlType.UT_CASHIER);
        // Falls back to the deposit URL when no cashier URL is set. If neither is set, the null is
        // passed on to the fragment.
        if (mainUrl == null) {
            mainUrl = SessionManager.getInstance().getUrl(UrlType.UT_DEPOSIT);
        }

        return showTabs ?
                CashierFragment.newInstance(context.getString(R.string.Cashier), mainUrl,
                                SessionManager.getInstance().getUrl(UrlType.UT_WITHDRAW),
                                SessionManager.getInstance().getUrl(UrlType.UT_TRANSACTIONS_HISTORY)) :
                WebViewFragment.newInstance(context.getString(R.string.Cashier), mainUrl);
    }

    @Override
    public Fragment createLoginFragment() {
        String loginUrl = SessionManager.getInstance().getUrl(UrlType.UT_LOGIN);
        String registrationUrl = SessionManager.getInstance().getUrl(UrlType.UT_REGISTRATION);
        // A missing login URL becomes about:blank, so the fragment still has a page to load. The
        // registration URL is passed on even when it is null.
        if (loginUrl == null) {
            loginUrl = "about:blank";
        }
        return LoginWebFragment.newInstance2(loginUrl, registrationUrl);
    }

    /**
     * The login page of the web login (web_login flag), or null when the server gave none.
     */
    @Override
    public String getWebLoginUrl() {
        // No about:blank fallback is applied here, unlike in createLoginFragment.
        return SessionManager.getInstance().getUrl(UrlType.UT_LOGIN);
    }

    @Override
    public String getId() {
        return "everestCom";
    }
}

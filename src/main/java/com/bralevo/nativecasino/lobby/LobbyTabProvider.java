/*
 * Supplies the lobby's web, cashier and login fragments, the web login URL and a provider id.
 */
package com.bralevo.nativecasino.lobby;

import android.content.Context;
import android.support.v4.app.Fragment;

public interface LobbyTabProvider {
    Fragment createWebFragment(String title, String url);

    Fragment createCashierFragment(Context context);

    Fragment createLoginFragment();

    String getWebLoginUrl();

    String getId();
}

/*
 * Page events that HtmlWebViewClient and PageReadyTask report back to the hosting activity.
 */
package com.bralevo.nativecasino.html;

interface HtmlGameCallbacks {
    void hideSplashScreen();

    void exitToLobby();

    void openWebPage(String str);

    void showLoginDialog();

    void logoutAndExit();
}

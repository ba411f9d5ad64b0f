/*
 * Posted with a delay by onPageFinished; hides the splash screen through the client's listener.
 */
package com.bralevo.nativecasino.html;

class PageReadyTask implements Runnable {
    final HtmlWebViewClient client;

    PageReadyTask(HtmlWebViewClient htmlWebViewClient) {
        this.client = htmlWebViewClient;
    }

    @Override
    public void run() {
        this.client.listener.hideSplashScreen();
    }
}

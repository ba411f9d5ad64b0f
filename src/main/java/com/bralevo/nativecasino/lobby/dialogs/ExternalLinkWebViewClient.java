package com.bralevo.nativecasino.lobby.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bralevo.nativecasino.resources.ResourceIds;

class ExternalLinkWebViewClient extends WebViewClient {

    private Context context;

    public ExternalLinkWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public void onLoadResource(WebView view, String url ) {
        // A resource whose URL starts with the url_prefix resource makes the view load
        // DialogFactory.pendingUrl instead.
        String externalPage = context.getResources().getString(ResourceIds.url_prefix);
        if (url.startsWith(externalPage)) {
            view.loadUrl(DialogFactory.pendingUrl);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every navigation leaves the web view through an ACTION_VIEW intent. Returning true stops
        // the view from loading it itself; a URL that no app handles is ignored.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link.
        }
        return true;
    }

}

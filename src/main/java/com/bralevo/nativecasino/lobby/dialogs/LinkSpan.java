/*
 * Clickable text span that ignores the link's URL and, when tapped, calls fade on the callback;
 * showLinkMessageDialog puts one in place of each message link.
 */
package com.bralevo.nativecasino.lobby.dialogs;

import android.text.style.ClickableSpan;
import android.view.View;

import com.bralevo.nativecasino.callbacks.FadeVisibilityListener;

final class LinkSpan extends ClickableSpan
{
    final FadeVisibilityListener callback;

    LinkSpan(FadeVisibilityListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onClick(View widget)
    {
        callback.fade();
    }
}

/*
 * Click handler for the promotions panel that asks the fragment's activity, which must implement
 * Refreshable, to refresh.
 */
package com.bralevo.nativecasino.new_lobby;

import android.view.View;

class PromotionsPanelClickListener implements View.OnClickListener {
    final FeaturedFragment featured;

    PromotionsPanelClickListener(FeaturedFragment featured) {
        this.featured = featured;
    }

    @Override
    public void onClick(View v) {
        Refreshable refreshable = (Refreshable) featured.getActivity();
        refreshable.refresh();
    }
}

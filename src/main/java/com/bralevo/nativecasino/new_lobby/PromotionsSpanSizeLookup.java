/*
 * Gives the grid's first item two spans when the captured BannerSet is active and multi-cell; in
 * every other case each item takes one span.
 */
package com.bralevo.nativecasino.new_lobby;

import android.support.v7.widget.GridLayoutManager;

class PromotionsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final FeaturedFragment featured;
    final BannerSet promotionsState;

    PromotionsSpanSizeLookup(FeaturedFragment featured, BannerSet promotionsState) {
        this.featured = featured;
        this.promotionsState = promotionsState;
    }

    @Override
    public int getSpanSize(int i) {
        return promotionsState.isActive() && promotionsState.isMultiCell() && i == 0 ? 2 : 1;
    }
}

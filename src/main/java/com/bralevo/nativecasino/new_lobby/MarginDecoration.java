/*
 * Gives every RecyclerView item the same lobby_items_margin offset on all four sides, read once in
 * the constructor. Neighbouring items therefore sit twice the margin apart, e.g. an 8px margin
 * gives 16px gaps.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import casino.android.everestcasino.com.R;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    public MarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.lobby_items_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.set(margin, margin, margin, margin);
    }
}

/*
 * Holds the views of one grid cell, or of the header view, and routes clicks on the root to an
 * ItemClickCallback through GameItemClickListener. The adapter writes the bound position into the
 * public position field and toggles one of two selection arrows by screen orientation.
 */
package com.bralevo.nativecasino.new_lobby;

import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import casino.android.everestcasino.com.R;

import com.bralevo.nativecasino.controller.jackpot.JackpotView;

public class GameItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set in bindGameItem and read on click, so it is only as current as the last bind.
     */
    public int position;
    public ImageView icon;
    public ImageView gameTypeIcon;
    public ViewGroup bottomPanel;
    public ImageView arrowRight;
    public ImageView arrowBottom;
    public ViewGroup root;
    public JackpotView jackpotView;

    public GameItemViewHolder(View view, ItemClickCallback callback) {
        super(view);
        // The view must contain R.id.root, because a click listener is set on it below.
        this.root = (ViewGroup) view.findViewById(R.id.root);
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.gameTypeIcon = (ImageView) view.findViewById(R.id.game_type_icon);
        this.bottomPanel = (ViewGroup) view.findViewById(R.id.bottom_panel);
        this.arrowRight = (ImageView) view.findViewById(R.id.arrow_right);
        this.arrowBottom = (ImageView) view.findViewById(R.id.arrow_bottom);
        this.jackpotView = (JackpotView) view.findViewById(R.id.jackpot_value);

        root.setOnClickListener(new GameItemClickListener(this, callback));
    }

    public void showArrow(int orientation) {
        // Only makes one arrow visible and never hides the other; orientations other than
        // landscape and portrait change nothing.
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                arrowRight.setVisibility(View.VISIBLE);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                arrowBottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void hideArrows() {
        arrowRight.setVisibility(View.GONE);
        arrowBottom.setVisibility(View.GONE);
    }
}

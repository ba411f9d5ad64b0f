/*
 * Backward page button for the paytable. It mirrors the forward button over the same images, title
 * label and titles and steps the dialog's shared pageIndex down.
 */
package com.bralevo.nativecasino.game.paytable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

import java.util.ArrayList;

class PrevPageButton extends ThreeStateButton {


    final PaytableDialog owner;
    final ArrayList<Image> images;
    final Label titleLabel;
    final String[] titles;

    PrevPageButton(PaytableDialog owner, String p1, String p2, String p3, GameAssetLoader assets, ArrayList<Image> images, Label titleLabel, String[] titles) {
        super(p1, p2, p3, assets);
        this.owner = owner;
        this.images = images;
        this.titleLabel = titleLabel;
        this.titles = titles;
    }

    @Override
    protected void onClick() {
        GameSounds.getInstance().playClick();
        // The current page is hidden before the index moves; from 0 the index drops to -1 and
        // wraps to the last image, which is 3 when there are four, then the title follows.
        images.get(owner.pageIndex).setVisible(false);
        owner.pageIndex--;
        if (owner.pageIndex < 0)
            owner.pageIndex = images.size() - 1;
        images.get(owner.pageIndex).setVisible(true);
        titleLabel.setText(titles[owner.pageIndex]);
    }
}

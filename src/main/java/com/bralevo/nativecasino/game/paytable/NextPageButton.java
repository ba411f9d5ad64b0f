/*
 * Forward page button for the paytable: it shares the page images, title label and titles with the
 * dialog and advances the dialog's pageIndex, which the backward button also changes.
 */
package com.bralevo.nativecasino.game.paytable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.game.frankiedettori.GameSounds;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

import java.util.ArrayList;

class NextPageButton extends ThreeStateButton {

    final PaytableDialog owner;
    final ArrayList<Image> images;
    final Label titleLabel;
    final String[] titles;

    NextPageButton(PaytableDialog dialog, String p1, String p2, String p3, GameAssetLoader assets, ArrayList<Image> images, Label titleLabel, String[] titles) {
        super(p1, p2, p3, assets);
        this.owner = dialog;
        this.images = images;
        this.titleLabel = titleLabel;
        this.titles = titles;
    }

    @Override
    protected void onClick() {
        GameSounds.getInstance().playClick();
        // The current page is hidden before the index moves; with four images the index goes from
        // 3 to 4, wraps to 0, and titles must hold an entry for each image.
        images.get(owner.pageIndex).setVisible(false);
        owner.pageIndex++;
        if (owner.pageIndex == images.size())
            owner.pageIndex = 0;
        images.get(owner.pageIndex).setVisible(true);
        titleLabel.setText(titles[owner.pageIndex]);
    }
}

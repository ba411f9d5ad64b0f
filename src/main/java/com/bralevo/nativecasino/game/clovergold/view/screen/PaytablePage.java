/*
 * Builds the first paytable page from top to bottom: a centered translated title, a wrapped
 * explanation as wide as the page, and the paytable image. Each element's y comes from the element
 * above it, so they must be positioned in this order.
 */
package com.bralevo.nativecasino.game.clovergold.view.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class PaytablePage extends Group {

    public PaytablePage(int width, int height) {
        setSize(width, height);
        
        final CloverGoldDimens dimens = Services.getFontAssets();
        
        final Label label1 = new Label(I18nManager.getInstance().translate("Paytable"), CloverGoldAssets.getInstance().getPaytableTitleStyle());
        addActor(label1);
        // The title is centered, and its y is paytableTitleY below the top minus 0.8 of its
        // height. For example, height 500, paytableTitleY 20 and label height 40 give y = 448.
        label1.setPosition((int)(getWidth() / 2f - label1.getWidth() / 2), (int)(getHeight() - dimens.paytableTitleY - label1.getHeight() * 0.8f));
        
        final Label label2 = new Label(I18nManager.getInstance().translate("CLOVER_GOLD_PAYTABLE_EXPLANATION"), CloverGoldAssets.getInstance().getPaytableStyle());
        label2.setWrap(true);
        // Wrapping at the full page width lets the text span the page, starting at x 0.
        label2.setWidth(getWidth());
        // label2 is placed before it is added with addActor(label2). The gap below the title is
        // half of label2.getStyle().font.getLineHeight().
        label2.setPosition(0, (int)(label1.getY() - label2.getStyle().font.getLineHeight() / 2.0f - label2.getHeight()));
        addActor(label2);
        
        final Image paytableImg = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/paytable/paytable.png"));
        addActor(paytableImg);
        // The image is centered, with its top half a line height below label2's y. For example,
        // page width 800 and image width 600 give x = 100.
        paytableImg.setPosition((int)(getWidth() / 2f - paytableImg.getWidth() / 2), (int)(label2.getY() - label2.getStyle().font.getLineHeight() / 2.0f - paytableImg.getHeight()));
    }

}

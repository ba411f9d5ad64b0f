package com.bralevo.nativecasino.game.clovergold.view.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

/**
 * Third paytable page. Its size comes from the constructor arguments, and every child is placed
 * from this page's getWidth() and getHeight() and the dimens values.
 */
public class FeaturesPage extends Group {

    public FeaturesPage(int width, int height) {
        setSize(width, height);
        
        final CloverGoldDimens dimens = Services.getFontAssets();
        final Label label1 = new Label(I18nManager.getInstance().translate("Features"), CloverGoldAssets.getInstance().getPaytableTitleStyle());
        addActor(label1);
        // Same title placement as PaytablePage and RulesPage, so titles sit at the same height on
        // every page.
        label1.setPosition((int)(getWidth() / 2f - label1.getWidth() / 2), (int)(getHeight() - dimens.paytableTitleY - label1.getHeight() * 0.8f));
        
        final Image wildsImg = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/paytable/features.png"));
        addActor(wildsImg);
        // The image is placed below the title, using label1.getY() minus the image's getHeight().
        wildsImg.setPosition((int)(getWidth() / 2f - wildsImg.getWidth() / 2), (int)(label1.getY() - wildsImg.getHeight()));
        
        final Label wildExplaination = new Label(I18nManager.getInstance().translate("CLOVER_GOLD_WILD_EXPLANATION"), CloverGoldAssets.getInstance().getPaytableStyle());
        addActor(wildExplaination);
        wildExplaination.setWrap(true);
        wildExplaination.setWidth((int) (getWidth() * 0.5f));
        wildExplaination.setAlignment(Align.bottomLeft);
        // Example: if getWidth() is 800, this text starts at x 16 and its setWidth argument is 400.
        // The bonus text below starts at 440 with 360, so the two columns sit side by side.
        wildExplaination.setPosition((int)(getWidth() * 0.02f), (int)(dimens.paytableWildExplanationY - wildExplaination.getPrefHeight()));
        
        final Label bonusGameLb = new Label(I18nManager.getInstance().translate("CLOVER_GOLD_BONUS_EXPLANATION"), CloverGoldAssets.getInstance().getPaytableStyle());
        addActor(bonusGameLb);
        bonusGameLb.setWrap(true);
        bonusGameLb.setWidth((int)(getWidth() * 0.45f));
        bonusGameLb.setAlignment(Align.bottomLeft);
        // Uses the same paytableWildExplanationY reference as the wild text, each minus its own
        // getPrefHeight().
        bonusGameLb.setPosition((int)(getWidth() * 0.55f), (int)(dimens.paytableWildExplanationY - bonusGameLb.getPrefHeight()));
        
        final Label bonusGameExplaination = new Label(I18nManager.getInstance().translate("CLOVER_GOLD_BONUS_GAME_EXPLATION"), CloverGoldAssets.getInstance().getPaytableStyle());
        addActor(bonusGameExplaination);
        bonusGameExplaination.setWrap(true);
        bonusGameExplaination.setWidth((int)(getWidth() * 0.75f));
        bonusGameExplaination.setAlignment(Align.center);
        // Example: if getWidth() is 800, setWidth gets 600 and x is 400 minus half this label's
        // getWidth().
        bonusGameExplaination.setPosition((int)(getWidth() * 0.5f - bonusGameExplaination.getWidth() / 2), (int)(dimens.paytableBonusGameExplanationY - bonusGameExplaination.getHeight()));
        
    }
}

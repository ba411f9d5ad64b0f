/*
 * Builds the bar tutorial slide: the bar image at its configured offset from screen centre and a
 * translated tip bubble placed relative to the reel centre.
 */
package com.bralevo.nativecasino.game.slots.bigwin.tutorial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bonus.TutorialBubble;

/**
 * Slides explanation on the bar.
 *
 */
public class BarTutorial extends Group
{
    public BarTutorial()
    {
        BurningCherryDimens config = Services.getButtonAssets();
        int centerX = Gdx.graphics.getWidth()/2;
        
        Image barImage = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/bar_tutorial.png"));
        // Only the x is offset from centre and truncated; the y comes straight from tutorialBarY.
        barImage.setPosition((int)(centerX + config.tutorialBarX), config.tutorialBarY);
        addActor(barImage);
        
        I18nManager i18n = I18nManager.getInstance();
        TutorialBubble bubble = new TutorialBubble(i18n.translate("TUTORIAL_TIP_3"));
        // The bubble is centred on centerX - reelCenterX and raised to 1.15 times reelCenterY;
        // with reelCenterY 400, its y is 460.
        bubble.setPosition( (int)(centerX - config.reelCenterX - bubble.getWidth()/2), (int)(config.reelCenterY*1.15f));
        addActor(bubble);
    }
}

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
 * Slides explanation on the coin.
 *
 */
public class CoinTutorial extends Group
{
    public CoinTutorial()
    {
    	BurningCherryDimens config = Services.getButtonAssets();
        int centerX = Gdx.graphics.getWidth()/2;
        
        Image spinImage = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/coin_tutorial.png"));
        spinImage.setPosition((int)(centerX + config.tutorialCoinX), config.tutorialCoinY);
        addActor(spinImage);
        
        Image arrowImage = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/tutorial_arrow.png"));
        // Arrow is centred on the coin image and overlaps its top by a quarter of the arrow's
        // getHeight(); it reads spinImage.getY(), so spinImage must be placed first.
        arrowImage.setPosition((int)(centerX + config.tutorialCoinX + spinImage.getWidth()/2 - arrowImage.getWidth()/2), (int)(spinImage.getY()+spinImage.getHeight()-arrowImage.getHeight()/4));
        addActor(arrowImage);
        
        I18nManager i18n = I18nManager.getInstance();
        TutorialBubble bubble = new TutorialBubble(i18n.translate("TUTORIAL_TIP_5"));
        // Centered on the coin image, at its top edge
        bubble.setPosition((int)(config.tutorialCoinX + centerX + spinImage.getWidth()/2 - bubble.getWidth()/2), (int)(spinImage.getY() + spinImage.getHeight()));
        addActor(bubble);
    }
}

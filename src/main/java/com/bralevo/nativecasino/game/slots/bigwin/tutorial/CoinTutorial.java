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
    	BurningCherryDimens config = Services.getDimens();
        int centerX = Gdx.b.getWidth()/2;
        
        Image spinImage = new Image(GameAssets.getInstance().loadTexture("bc3d/tutorial/coin_tutorial.png"));
        spinImage.a((int)(centerX + config.tutorialCoinX), config.tutorialCoinY);
        c(spinImage);
        
        Image arrowImage = new Image(GameAssets.getInstance().loadTexture("bc3d/tutorial/tutorial_arrow.png"));
        // Arrow is centred on the coin image and overlaps its top by a quarter of the arrow's o();
        // it reads spinImage.m(), so spinImage must be placed first.
        arrowImage.a((int)(centerX + config.tutorialCoinX + spinImage.n()/2 - arrowImage.n()/2), (int)(spinImage.m()+spinImage.o()-arrowImage.o()/4));
        c(arrowImage);
        
        I18nManager i18n = I18nManager.getInstance();
        TutorialBubble bubble = new TutorialBubble(i18n.translate("TUTORIAL_TIP_5"));
        // Centered on the coin image, at its top edge
        bubble.a((int)(config.tutorialCoinX + centerX + spinImage.n()/2 - bubble.n()/2), (int)(spinImage.m() + spinImage.o()));
        c(bubble);
    }
}

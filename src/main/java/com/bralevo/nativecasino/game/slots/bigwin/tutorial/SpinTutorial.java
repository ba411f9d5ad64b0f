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
 * Slides explanation on spin button.
 *
 */
public class SpinTutorial extends Group
{
    public SpinTutorial()
    {
        BurningCherryDimens config = Services.getButtonAssets();
        int centerX = Gdx.graphics.getWidth()/2;
        
        Image spinImage = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/ic_spin_btn_tutorial.png"));
        spinImage.setPosition(centerX + config.tutorialSpinX, config.tutorialSpinY);
        addActor(spinImage);
        
        Image arrowImage = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/tutorial_arrow.png"));
        // Centres the arrow on the spin image. With centerX 540, tutorialSpinX -100, spin
        // getWidth() 80 and arrow getWidth() 20, x is 540 - 100 + 40 - 10 = 470.
        arrowImage.setPosition((int)(centerX + config.tutorialSpinX + spinImage.getWidth()/2 - arrowImage.getWidth()/2), (int)(config.tutorialSpinY + spinImage.getHeight() - arrowImage.getHeight()/4));
        addActor(arrowImage);
        
        I18nManager i18n = I18nManager.getInstance();
        TutorialBubble bubble = new TutorialBubble(i18n.translate("TUTORIAL_TIP_1"));
        // Centred on the arrow, and raised by a quarter of the arrow's getHeight() above its
        // getY().
        bubble.setPosition((int)(arrowImage.getX() + arrowImage.getWidth()/2 - bubble.getWidth()/2), (int)(arrowImage.getY() + arrowImage.getHeight()/4));
        addActor(bubble);
    }
}

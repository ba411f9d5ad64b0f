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
 * Slides explanation on wild symbol.
 *
 */
public class WildTutorial extends Group
{
    public WildTutorial()
    {
    	BurningCherryDimens config = Services.getButtonAssets();
        int centerX = Gdx.graphics.getWidth()/2;
        
        Image wildImage = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/wild_tutorial.png"));
        wildImage.setPosition((int)(centerX + config.tutorialWildX), config.tutorialWildY);
        addActor(wildImage);
        
        Image arrowImage = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/tutorial_arrow.png"));
        // Choosing button X position is set up relative to center
        arrowImage.setPosition((int)(centerX + config.wildChoosingX - arrowImage.getWidth()/2),
                     (int)(config.tutorialWildY + wildImage.getHeight() - arrowImage.getHeight()*0.3f));
        addActor(arrowImage);
        
        I18nManager i18n = I18nManager.getInstance();
        TutorialBubble bubble = new TutorialBubble(i18n.translate("TUTORIAL_TIP_4"));
        // Centred on the same x as the arrow, just above its getY().
        bubble.setPosition((int)(centerX + config.wildChoosingX - bubble.getWidth()/2), (int)(arrowImage.getY()+arrowImage.getHeight()*0.2f));
        addActor(bubble);
        
        // TutorialPanel.slideUp reads getHeight() of this page (index 3) to bound its shift, so
        // this call must come after the bubble is placed.
        setHeight(bubble.getY() + bubble.getHeight() - 33);
    }
}

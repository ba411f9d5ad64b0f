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
    	BurningCherryDimens config = Services.getDimens();
        int centerX = Gdx.b.getWidth()/2;
        
        Image wildImage = new Image(GameAssets.getInstance().loadTexture("bc3d/tutorial/wild_tutorial.png"));
        wildImage.a((int)(centerX + config.tutorialWildX), config.tutorialWildY);
        c(wildImage);
        
        Image arrowImage = new Image(GameAssets.getInstance().loadTexture("bc3d/tutorial/tutorial_arrow.png"));
        // Choosing button X position is set up relative to center
        arrowImage.a((int)(centerX + config.wildChoosingX - arrowImage.n()/2),
                     (int)(config.tutorialWildY + wildImage.o() - arrowImage.o()*0.3f));
        c(arrowImage);
        
        I18nManager i18n = I18nManager.getInstance();
        TutorialBubble bubble = new TutorialBubble(i18n.translate("TUTORIAL_TIP_4"));
        // Centred on the same x as the arrow, just above its m().
        bubble.a((int)(centerX + config.wildChoosingX - bubble.n()/2), (int)(arrowImage.m()+arrowImage.o()*0.2f));
        c(bubble);
        
        // TutorialPanel.slideUp reads o() of this page (index 3) to bound its shift, so this call
        // must come after the bubble is placed.
        e(bubble.m() + bubble.o() - 33);
    }
}

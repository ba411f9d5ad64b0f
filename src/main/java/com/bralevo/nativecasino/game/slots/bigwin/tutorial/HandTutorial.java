package com.bralevo.nativecasino.game.slots.bigwin.tutorial;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bonus.TutorialBubble;

/**
 * Slides explanation on the hand gesture.
 *
 */
public class HandTutorial extends Group
{
    /**
     * @param handPosition position of the hand
     */
    public HandTutorial( Vector3 handPosition)
    {
    	BurningCherryDimens config = Services.getDimens();
        int centerX = Gdx.b.getWidth()/2;
        
        Image spinImage = new Image(GameAssets.getInstance().loadTexture("bc3d/tutorial/ic_spin_btn_tutorial.png"));
        spinImage.a(centerX + config.tutorialSpinX, config.tutorialSpinY);
        c(spinImage);

        // Arrows texture holds two halves
        Texture texture = GameAssets.getInstance().loadTexture("bc3d/tutorial/ic_arrows_tutorial.png");
        // TextureRegion takes x, y, width, height. Both regions span d() and half of a(); the
        // second starts at a() / 2. With a() of 101, both are 50 high and the last row is unused.
        TextureRegion topSub = new TextureRegion(texture, 0, 0, texture.d(), texture.a() / 2);
        TextureRegion bottomSub = new TextureRegion(texture, 0, texture.a() / 2, texture.d(), texture.a() / 2);
        
        // The names are kept as they are: arrowUp shows bottomSub and handArrows shows topSub.
        Image arrowUp = new Image(bottomSub);
        arrowUp.a(centerX + config.tutorialArrowsX, config.tutorialArrowsY);
        c(arrowUp);
        
        // Hand image
        Image behindHand = new Image(GameAssets.getInstance().loadTexture("bc3d/tutorial/ic_hand_tutorial.png"));
        // Offset from handPosition by 40% of its own n() and o(); with n() 100 it sits 40 left of
        // handPosition.a.
        behindHand.a(handPosition.a-behindHand.n()*0.4f, handPosition.b-behindHand.o()*0.4f);

        // Arrows next to the hand, offset by configured paddings
        Image handArrows = new Image(topSub);
        handArrows.a(handPosition.a-handArrows.n()+config.tutorialArrowPaddingX, handPosition.b-handArrows.o()+config.tutorialArrowPaddingY);
        c(handArrows);

        // behindHand is passed to c() only after handArrows, unlike the other images, which are
        // passed right after placement.
        c(behindHand);
        
        Image arrowImage = new Image(GameAssets.getInstance().loadTexture("bc3d/tutorial/tutorial_hand_arrow.png"));
        // Reads behindHand's l() and m(), so behindHand must be placed before this line.
        arrowImage.a((int)behindHand.l(), (int)(behindHand.m()-arrowImage.o()));
        c(arrowImage);
        
        I18nManager i18n = I18nManager.getInstance();
        TutorialBubble bubble = new TutorialBubble(i18n.translate("TUTORIAL_TIP_2"));
        // Centred on arrowUp and raised by 90% of its o(), minus half the bubble's o().
        bubble.a( (int)(arrowUp.l() + arrowUp.n()/2 - bubble.n()/2), (int)(arrowUp.m() + arrowUp.o()*0.9f - bubble.o()/2));
        c(bubble);
    }
}

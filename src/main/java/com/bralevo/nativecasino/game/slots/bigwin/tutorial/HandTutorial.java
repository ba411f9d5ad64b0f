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
    	BurningCherryDimens config = Services.getButtonAssets();
        int centerX = Gdx.graphics.getWidth()/2;
        
        Image spinImage = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/ic_spin_btn_tutorial.png"));
        spinImage.setPosition(centerX + config.tutorialSpinX, config.tutorialSpinY);
        addActor(spinImage);

        // Arrows texture holds two halves
        Texture texture = GameAssets.getInstance().getTexture("bc3d/tutorial/ic_arrows_tutorial.png");
        // TextureRegion takes x, y, width, height. Both regions span getWidth() and half of
        // getHeight(); the second starts at getHeight() / 2. With getHeight() of 101, both are 50
        // high and the last row is unused.
        TextureRegion topSub = new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight() / 2);
        TextureRegion bottomSub = new TextureRegion(texture, 0, texture.getHeight() / 2, texture.getWidth(), texture.getHeight() / 2);
        
        // The names are kept as they are: arrowUp shows bottomSub and handArrows shows topSub.
        Image arrowUp = new Image(bottomSub);
        arrowUp.setPosition(centerX + config.tutorialArrowsX, config.tutorialArrowsY);
        addActor(arrowUp);
        
        // Hand image
        Image behindHand = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/ic_hand_tutorial.png"));
        // Offset from handPosition by 40% of its own getWidth() and getHeight(); with getWidth()
        // 100 it sits 40 left of handPosition.x.
        behindHand.setPosition(handPosition.x-behindHand.getWidth()*0.4f, handPosition.y-behindHand.getHeight()*0.4f);

        // Arrows next to the hand, offset by configured paddings
        Image handArrows = new Image(topSub);
        handArrows.setPosition(handPosition.x-handArrows.getWidth()+config.tutorialArrowPaddingX, handPosition.y-handArrows.getHeight()+config.tutorialArrowPaddingY);
        addActor(handArrows);

        // behindHand is passed to addActor only after handArrows, unlike the other images, which
        // are passed right after placement.
        addActor(behindHand);
        
        Image arrowImage = new Image(GameAssets.getInstance().getTexture("bc3d/tutorial/tutorial_hand_arrow.png"));
        // Reads behindHand's getX() and getY(), so behindHand must be placed before this line.
        arrowImage.setPosition((int)behindHand.getX(), (int)(behindHand.getY()-arrowImage.getHeight()));
        addActor(arrowImage);
        
        I18nManager i18n = I18nManager.getInstance();
        TutorialBubble bubble = new TutorialBubble(i18n.translate("TUTORIAL_TIP_2"));
        // Centred on arrowUp and raised by 90% of its getHeight(), minus half the bubble's
        // getHeight().
        bubble.setPosition( (int)(arrowUp.getX() + arrowUp.getWidth()/2 - bubble.getWidth()/2), (int)(arrowUp.getY() + arrowUp.getHeight()*0.9f - bubble.getHeight()/2));
        addActor(bubble);
    }
}

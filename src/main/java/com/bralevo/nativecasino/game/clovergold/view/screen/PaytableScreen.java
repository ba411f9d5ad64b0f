/*
 * Assembles the modal paytable. It places a background centered on the screen and a group sized to
 * the reel border image that holds the reel images, the three pages, the two arrows and the close
 * button. PrevButton and NextButton flip page visibility through the shared pages list and
 * pageIndex, and CloseButton calls setEnabled(false). The group must be sized before the pages
 * read its height and before anything is centered on its width.
 */
package com.bralevo.nativecasino.game.clovergold.view.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

import java.util.ArrayList;

/**
 * Modal paytable made of three pages. Only one page at a time gets setVisible(true), chosen by
 * pageIndex.
 */
public class PaytableScreen extends ModalStage {
    /**
     * Pages in navigation order: paytable, rules, features. The arrow buttons cast each entry to
     * Actor.
     */
    ArrayList pages;
    /**
     * Defaults to 0, which matches paytablePage being the page made visible at start.
     */
    int pageIndex;

    public PaytableScreen() {
        final CloverGoldDimens dimens = Services.getFontAssets();
        
        Image bgImage = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/main_bg.jpg"));
        addActor(bgImage);
        // Example: a screen width of 1280 and an image width of 1024 give x = 128.
        bgImage.setPosition( (int)(Gdx.graphics.getWidth() / 2 - bgImage.getWidth() / 2), (int)(Gdx.graphics.getHeight() / 2 - bgImage.getHeight() / 2) );
        
        final Group group = new Group();
        
        final Image reelsImage = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/reels_bg.png"));
        group.addActor(reelsImage);
        final Image reelsBorder = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/reels_border.png"));
        group.addActor(reelsBorder);
        // The pages below are built after this call and take group.getHeight() as their height.
        group.setSize(reelsBorder.getWidth(), reelsBorder.getHeight());
        
        pages = new ArrayList();
        
        // All three pages share the configured paytableWidth and the group's height.
        final PaytablePage paytablePage = new PaytablePage(dimens.paytableWidth, (int)group.getHeight());
        pages.add(paytablePage);
        
        final RulesPage rulesPage = new RulesPage(dimens.paytableWidth, (int) group.getHeight());
        pages.add(rulesPage);
        
        final FeaturesPage featuresPage = new FeaturesPage(dimens.paytableWidth, (int) group.getHeight());
        pages.add(featuresPage);
    
        // Each arrow reuses its normal image for the disabled state.
        final ThreeStateButton leftBtn = new PrevButton(this, "clover_gold/paytable/left_arr_normal.png",
                                                              "clover_gold/paytable/leftt_arr_pressed.png",
                                                              "clover_gold/paytable/left_arr_normal.png", 
                                                              CloverGoldAssets.getInstance());
        leftBtn.setPosition(dimens.paytablePrevBtnX, dimens.paytableBtnY);
        
        final ThreeStateButton rightBtn = new NextButton(this, "clover_gold/paytable/right_arr_normal.png",
                                                               "clover_gold/paytable/right_arr_pressed.png",
                                                               "clover_gold/paytable/right_arr_normal.png",
                                                               CloverGoldAssets.getInstance());
        rightBtn.setPosition(dimens.paytableNextBtnX, dimens.paytableBtnY);
        
        final BackButton closeButton = new CloseButton(this);
        // Centered on the group like the pages, with the same slotXShift, and placed
        // paytableBackBtnY below the group's bottom edge through a negative y.
        closeButton.setPosition((int)(group.getWidth() / 2 - closeButton.getWidth() / 2 + dimens.slotXShift), -dimens.paytableBackBtnY);
        
        // Every page starts with setVisible(false) and with touches disabled.
        for( Object object : pages ) {
            Actor actor = (Actor) object;
            group.addActor(actor);
            // Example: group width 900, page width 800 and slotXShift 10 give x = 60; every page
            // sits at y 0.
            actor.setPosition((int)(group.getWidth() / 2 - actor.getWidth() / 2 + dimens.slotXShift), 0);
            actor.setVisible(false);
            actor.setTouchable(Touchable.disabled);
        }
        
        // Only the first page is shown, which agrees with pageIndex starting at 0.
        paytablePage.setVisible(true);
        
        // The buttons are added after the pages, so they draw above them.
        group.addActor(leftBtn);
        group.addActor(rightBtn);
        group.addActor(closeButton);
        
        // Centers the whole group on the screen in the same way as the background.
        group.setPosition((int)(Gdx.graphics.getWidth() / 2 - group.getWidth() / 2 ), (int)(Gdx.graphics.getHeight() / 2 - group.getHeight() / 2));
        addActor(group);
    }

}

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
 * Modal paytable made of three pages. Only one page at a time gets a(true), chosen by pageIndex.
 */
public class PaytableScreen extends ModalStage {
    ArrayList pages;
    int pageIndex;

    public PaytableScreen() {
        final CloverGoldDimens dimens = Services.getFontAssets();
        
        Image bgImage = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/main_bg.jpg"));
        b(bgImage);
        bgImage.a( (int)(Gdx.b.getWidth() / 2 - bgImage.n() / 2), (int)(Gdx.b.getHeight() / 2 - bgImage.o() / 2) );
        
        final Group group = new Group();
        
        final Image reelsImage = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/reels_bg.png"));
        group.c(reelsImage);
        final Image reelsBorder = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/reels_border.png"));
        group.c(reelsBorder);
        // The pages below are built after this call and take group.o() as their height.
        group.c(reelsBorder.n(), reelsBorder.o());
        
        // List order is the Prev/Next order: index 0 paytable, 1 rules, 2 features.
        pages = new ArrayList();
        
        final PaytablePage paytablePage = new PaytablePage(dimens.paytableWidth, (int)group.o());
        pages.add(paytablePage);
        
        final RulesPage rulesPage = new RulesPage(dimens.paytableWidth, (int) group.o());
        pages.add(rulesPage);
        
        final FeaturesPage featuresPage = new FeaturesPage(dimens.paytableWidth, (int) group.o());
        pages.add(featuresPage);
    
        // The normal image is passed again as the disabled texture. The same holds for the right
        // arrow.
        final ThreeStateButton leftBtn = new PrevButton(this, "clover_gold/paytable/left_arr_normal.png",
                                                              "clover_gold/paytable/leftt_arr_pressed.png",
                                                              "clover_gold/paytable/left_arr_normal.png", 
                                                              CloverGoldAssets.getInstance());
        leftBtn.a(dimens.paytablePrevBtnX, dimens.paytableBtnY);
        
        final ThreeStateButton rightBtn = new NextButton(this, "clover_gold/paytable/right_arr_normal.png",
                                                               "clover_gold/paytable/right_arr_pressed.png",
                                                               "clover_gold/paytable/right_arr_normal.png",
                                                               CloverGoldAssets.getInstance());
        rightBtn.a(dimens.paytableNextBtnX, dimens.paytableBtnY);
        
        final BackButton closeButton = new CloseButton(this);
        // The Y value is the negated paytableBackBtnY.
        closeButton.a((int)(group.n() / 2 - closeButton.n() / 2 + dimens.slotXShift), -dimens.paytableBackBtnY);
        
        // Every page starts with a(false) and with touches disabled.
        for( Object object : pages ) {
            Actor actor = (Actor) object;
            group.c(actor);
            actor.a((int)(group.n() / 2 - actor.n() / 2 + dimens.slotXShift), 0);
            actor.a(false);
            actor.a(Touchable.disabled);
        }
        
        // Index 0 matches pageIndex's default of 0. Prev and Next keep this by switching only the
        // page at pageIndex.
        paytablePage.a(true);
        
        // Buttons are added after the pages.
        group.c(leftBtn);
        group.c(rightBtn);
        group.c(closeButton);
        
        group.a((int)(Gdx.b.getWidth() / 2 - group.n() / 2 ), (int)(Gdx.b.getHeight() / 2 - group.o() / 2));
        b(group);
    }

}

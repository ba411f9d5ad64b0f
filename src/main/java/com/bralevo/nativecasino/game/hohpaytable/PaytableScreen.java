/*
 * Builds the modal paytable from a background, four equally sized help pages stacked at one spot,
 * previous and next arrows on either side, and a back button. Pages sit in the pages list in
 * display order. The arrow buttons read and change currentIndex and toggle page visibility
 * directly, so the list order and the starting index must agree with the page made visible here.
 * Layout comes from the screen size and the dimensions object.
 */
package com.bralevo.nativecasino.game.hohpaytable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

import java.util.ArrayList;

public class PaytableScreen extends ModalStage {
    //
    // We will show one page at a time.
    //

    int currentIndex;
    /**
     * currentIndex starts at Java's default 0, which matches the first page being the one made
     * visible below; the list is raw and holds Actors.
     */
    ArrayList pages;

    public PaytableScreen() {

        HotelOfHorrorDimens _d = Services.getAvatarAssets();

        Image _bg = new Image(HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bg_main.jpg"));
        // The background is centred horizontally with its top at the screen's top.
        _bg.setPosition((int)(Gdx.graphics.getWidth()/2 - _bg.getWidth()/2), (int)(Gdx.graphics.getHeight() - _bg.getHeight()));
        addActor(_bg);

        int x = Gdx.graphics.getWidth()/2 - _d.paytableWidth/2;
        // paytableY counts down from the screen's top to the page's top; for example, height 1280,
        // paytableY 100 and paytableHeight 900 give y = 280.
        int y = Gdx.graphics.getHeight() - _d.paytableY - _d.paytableHeight;

        pages = new ArrayList();

        PaytablePage _pp = new PaytablePage(_d.paytableWidth, _d.paytableHeight);
        pages.add(_pp);

        FeaturesPage _fp = new FeaturesPage(_d.paytableWidth, _d.paytableHeight);
        pages.add(_fp);

        PaylinesPage _lp = new PaylinesPage(_d.paytableWidth, _d.paytableHeight);
        pages.add(_lp);

        BonusPage _bp = new BonusPage(_d.paytableWidth, _d.paytableHeight);
        pages.add(_bp);

        // Every page is added at the same spot, hidden and untouchable; the cast is needed because
        // the list is raw.
        for (Actor _p : (ArrayList<Actor>)pages) {
            addActor(_p);
            _p.setPosition(x,y);
            _p.setVisible(false);
            _p.setTouchable(Touchable.disabled);
        }
        // Shows index 0 so the visible page agrees with currentIndex.
        _pp.setVisible(true);

        ThreeStateButton _larrow = new PrevArrowButton(this, "hotel_of_horror/paytable/arr_left_normal.png", "hotel_of_horror/paytable/arr_left_pressed.png", "hotel_of_horror/paytable/arr_left_normal.png", HotelOfHorrorAssets.getInstance());
        // The left arrow's right edge touches the page's left edge and is centred vertically on
        // the page; the right arrow mirrors this at the page's right edge.
        _larrow.setPosition(x-_larrow.getWidth(), y+_d.paytableHeight/2-_larrow.getHeight()/2);
        ThreeStateButton _rarrow = new NextArrowButton(this, "hotel_of_horror/paytable/arr_right_normal.png", "hotel_of_horror/paytable/arr_right_pressed.png", "hotel_of_horror/paytable/arr_right_normal.png", HotelOfHorrorAssets.getInstance());
        _rarrow.setPosition(x+_d.paytableWidth, y+_d.paytableHeight/2-_rarrow.getHeight()/2);
        BackButtonBase _bb = new BackButton(this);
        // The back button is centred horizontally and straddles the page's bottom edge, half above
        // y and half below.
        _bb.setPosition((int)(Gdx.graphics.getWidth()/2 - _bb.getWidth()/2), (int)(y-_bb.getHeight()/2));
        addActor(_larrow);
        addActor(_rarrow);
        addActor(_bb);
    }
}

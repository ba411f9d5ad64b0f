/*
 * Lays out the bonus-game help page. A bonus image is centred at the bottom padding, a translated
 * title sits at the top, and three wrapped explanation labels are placed at fixed fractions of the
 * image's width and height. Each text position derives from the image's position and texture size,
 * so new artwork with other proportions moves the text with it.
 */
package com.bralevo.nativecasino.game.hohpaytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class BonusPage extends Group {
    public BonusPage(int w, int h) {
        setSize(w, h);
        // The dimensions object supplies the bottom padding that sets the image's y.
        HotelOfHorrorDimens _d = Services.getAvatarAssets();
        Image _bonus = new Image(HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/paytable/bonus.png"));
        addActor(_bonus);
        _bonus.setPosition((int)(getWidth()/2 - _bonus.getWidth()/2), _d.paytablePaddingBottom);
        Label _label = new Label(I18nManager.getInstance().translate("BONUS_GAME"), HotelOfHorrorAssets.getInstance().getPaytableTitleStyle());
        addActor(_label);
        // In scene2d's y-up coordinates, subtracting the label height puts the title's top edge at
        // the page's top.
        _label.setPosition((int)(getWidth()/2 - _label.getWidth()/2), (int)(getHeight() - _label.getHeight()));
        _label = new Label(I18nManager.getInstance().translate("HOH_BONUS_PAGE_EXPLANATION1"), HotelOfHorrorAssets.getInstance().getPaytableFontStyle());
        addActor(_label);
        // The first text spans from 45% to 100% of the image width. For example, a 600-wide image
        // gives a 330-wide label starting at the image x plus 270.
        _label.setWidth((int)(0.55f * _bonus.getWidth()));
        _label.setWrap(true);
        // Its bottom sits at 85% of the image height.
        _label.setPosition((int)(_bonus.getX()+0.45*_bonus.getWidth()), (int)(_bonus.getY()+0.85*_bonus.getHeight()));

        _label = new Label(I18nManager.getInstance().translate("HOH_BONUS_PAGE_EXPLANATION2"), HotelOfHorrorAssets.getInstance().getPaytableFontStyle());
        addActor(_label);
        // The second text is 35% wide and starts at 70% of the image width, so its box reaches
        // 105% of that width.
        _label.setWidth((int)(0.35f * _bonus.getWidth()));
        _label.setWrap(true);
        _label.setPosition((int)(_bonus.getX()+0.7*_bonus.getWidth()), (int)(_bonus.getY()+0.65*_bonus.getHeight()));

        _label = new Label(I18nManager.getInstance().translate("HOH_BONUS_PAGE_EXPLANATION3"), HotelOfHorrorAssets.getInstance().getPaytableFontStyle());
        addActor(_label);
        _label.setWidth((int)(0.55f * _bonus.getWidth()));
        _label.setWrap(true);
        // Subtracting the label height places the third text's top, not its bottom, at 35% of the
        // image height, starting 5% in from the image's left edge.
        _label.setPosition((int)(_bonus.getX()+0.05*_bonus.getWidth()), (int)(_bonus.getY()+0.35*_bonus.getHeight() - _label.getHeight()));
    }
}

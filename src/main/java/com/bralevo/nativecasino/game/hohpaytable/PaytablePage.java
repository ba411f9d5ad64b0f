/*
 * Lays out the paytable help page, which is the first page the screen shows. The paytable image is
 * centred at the bottom padding, a translated title sits at the top, and a wrapped explanation is
 * placed just above the image.
 */
package com.bralevo.nativecasino.game.hohpaytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class PaytablePage extends Group {
    public PaytablePage(int w, int h) {
        setSize(w, h);
        HotelOfHorrorDimens _d = Services.getAvatarAssets();
        Image _paytable = new Image(HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/paytable/paytable.png"));
        addActor(_paytable);
        _paytable.setPosition((int)(getWidth()/2 - _paytable.getWidth()/2), _d.paytablePaddingBottom);
        Label _label = new Label(I18nManager.getInstance().translate("PAYTABLE"), HotelOfHorrorAssets.getInstance().getPaytableTitleStyle());
        addActor(_label);
        // In y-up coordinates, the title's top meets the page's top.
        _label.setPosition((int)(getWidth()/2 - _label.getWidth()/2), (int)(getHeight() - _label.getHeight()));
        _label = new Label(I18nManager.getInstance().translate("HOH_PAYTABLE_EXPLANATION"), HotelOfHorrorAssets.getInstance().getPaytableFontStyle());
        // At 90% of the page width and centred on the next line, the text keeps a 5% margin on
        // each side; for example, an 800-wide page gives a 720-wide box at x = 40.
        _label.setWidth(.9f*getWidth());
        _label.setWrap(true);
        // The gap above the image is half the label's height, compared with 0.75 on the paylines
        // page.
        _label.setPosition((int)(getWidth()/2 - _label.getWidth()/2), (int)(_paytable.getTop() + .5f*_label.getHeight()));
        addActor(_label);
    }
}

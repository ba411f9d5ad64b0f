/*
 * Lays out the paylines help page. The paylines image is centred above its own bottom padding, a
 * translated title sits at the top, and a wrapped explanation is placed above the image.
 */
package com.bralevo.nativecasino.game.hohpaytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class PaylinesPage extends Group {
    public PaylinesPage(int w, int h) {
        setSize(w, h);
        HotelOfHorrorDimens _d = Services.getAvatarAssets();
        Image _paylines = new Image(HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/paytable/paylines.png"));
        addActor(_paylines);
        // Uses paytablePaylinesPaddingBottom rather than the shared paytablePaddingBottom, so this
        // image can sit at its own height.
        _paylines.setPosition((int)(getWidth()/2 - _paylines.getWidth()/2), _d.paytablePaylinesPaddingBottom);
        Label _label = new Label(I18nManager.getInstance().translate("PAYLINES"), HotelOfHorrorAssets.getInstance().getPaytableTitleStyle());
        addActor(_label);
        // In y-up coordinates, the title's top meets the page's top.
        _label.setPosition((int)(getWidth()/2 - _label.getWidth()/2), (int)(getHeight() - _label.getHeight()));
        _label = new Label(I18nManager.getInstance().translate("HOH_PAYLINES_EXPLANATION"), HotelOfHorrorAssets.getInstance().getPaytableFontStyle());
        // The text box is 90% of the page width and is centred on the next line; for example, an
        // 800-wide page gives a 720-wide box at x = 40.
        _label.setWidth(.9f*getWidth());
        _label.setWrap(true);
        // The bottom of the text box sits 0.75 label heights above the image's top edge.
        _label.setPosition((int)(getWidth()/2 - _label.getWidth()/2), (int)(_paylines.getTop() + .75*_label.getHeight()));
        addActor(_label);
    }
}

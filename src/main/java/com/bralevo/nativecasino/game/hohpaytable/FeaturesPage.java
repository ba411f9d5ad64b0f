/*
 * Lays out the features help page. It shows the features image centred at the bottom padding, a
 * translated title at the top, two vertical "Total_Bet" captions and three wrapped explanations.
 * Row heights come from per-row offsets in the dimensions object, measured up from the image's
 * bottom. The explanation column's x is read from the second caption group, so the captions must
 * be built before the explanations.
 */
package com.bralevo.nativecasino.game.hohpaytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.dimens.HotelOfHorrorDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class FeaturesPage extends Group {
    public FeaturesPage(int w, int h) {
        setSize(w, h);
        HotelOfHorrorDimens _d = Services.getAvatarAssets();
        HotelOfHorrorAssets _a = HotelOfHorrorAssets.getInstance();
        Image _features = new Image(_a.getTexture("hotel_of_horror/paytable/features.png"));
        addActor(_features);
        _features.setPosition((int)(getWidth()/2 - _features.getWidth()/2), _d.paytablePaddingBottom);
        Label _label = new Label(I18nManager.getInstance().translate("FEATURES"), _a.getPaytableTitleStyle());
        addActor(_label);
        _label.setPosition((int)(getWidth()/2 - _label.getWidth()/2), (int)(getHeight() - _label.getHeight()));

        // Each caption lives in its own Group turned 90 degrees. Scene2d rotates a group's
        // children about the group's origin, which stays at 0,0 unless it is set.
        Group _rot = new Group();
        _label = new Label(I18nManager.getInstance().translate("Total_Bet"), _a.getPaytableTotalBetStyle());
        _rot.addActor(_label);
        _rot.setRotation(90f);
        // Swaps the label's width and height so the group's bounds match the turned text; for
        // example, a 120x30 label gives a 30x120 group.
        _rot.setSize(_label.getHeight(), _label.getWidth());
        // Subtracting the group height makes the bonus row offset mark the caption's top rather
        // than its bottom.
        _rot.setPosition((int)(_features.getX()+_d.paytableTotalBetX), (int)(_features.getY()+_d.paytableFeaturesBonusTextY-_rot.getHeight()));
        addActor(_rot);

        _rot = new Group();
        _label = new Label(I18nManager.getInstance().translate("Total_Bet"), _a.getPaytableTotalBetStyle());
        _rot.addActor(_label);
        _rot.setRotation(90f);
        _rot.setSize(_label.getHeight(), _label.getWidth());
        _rot.setPosition((int)(_features.getX()+_d.paytableTotalBetX), (int)(_features.getY()+_d.paytableFeaturesScatterTextY-_rot.getHeight()));
        addActor(_rot);
        // getRight is the group x plus its unrotated width, which equals the label height. Both
        // captions share paytableTotalBetX, so either group gives the same column start.
        int x = (int) _rot.getRight();

        _label = new Label(I18nManager.getInstance().translate("HOH_WILD_EXPLANATION"), _a.getPaytableFontStyle());
        addActor(_label);
        _label.setWidth((int)(.5f*_features.getWidth()));
        _label.setWrap(true);
        // Each explanation is half the image wide and, like the captions, hangs down from its row
        // offset by its own height.
        _label.setPosition(x, (int)(_features.getY()+_d.paytableFeaturesWildTextY-_label.getHeight()));
        // Top-left alignment keeps the text flush with the top of the label box when the wrapped
        // text and the box differ in height.
        _label.setAlignment(Align.topLeft);

        _label = new Label(I18nManager.getInstance().translate("HOH_BONUS_EXPLANATION"), _a.getPaytableFontStyle());
        addActor(_label);
        _label.setWidth((int)(.5f*_features.getWidth()));
        _label.setWrap(true);
        _label.setPosition(x, (int)(_features.getY()+_d.paytableFeaturesBonusTextY-_label.getHeight()));
        _label.setAlignment(Align.topLeft);

        _label = new Label(I18nManager.getInstance().translate("HOH_SCATTER_EXPLANATION"), _a.getPaytableFontStyle());
        addActor(_label);
        _label.setWidth((int)(.5f*_features.getWidth()));
        _label.setWrap(true);
        _label.setPosition(x, (int)(_features.getY()+_d.paytableFeaturesScatterTextY-_label.getHeight()));
        _label.setAlignment(Align.topLeft);
    }
}

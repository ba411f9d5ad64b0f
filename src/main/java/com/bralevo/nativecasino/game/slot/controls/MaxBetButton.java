/*
 * A ThreeStateButton with a single translated caption, centred vertically, that calls
 * game.onAutoSpinStart() when clicked.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.core.GameCallbacks;

public class MaxBetButton extends ThreeStateButton {

    private GameCallbacks game;

    public MaxBetButton(GameCallbacks game, GameAssetLoader assets) {
        super("common/slot/controls/btn_left_normal.png",
                "common/slot/controls/btn_left_pressed.png",
                "common/slot/controls/btn_left_disabled.png", assets);
        this.game = game;

        // The caption uses the same text font as the captions of the other bet buttons, and no
        // number label is created.
        Label maxBetLabel = new Label(I18nManager.getInstance().translate("MAX_BET_"), new LabelStyle(assets.getFont("bet_btn_text_font.ttf"), null));
        addActor(maxBetLabel);
        maxBetLabel.setWidth(getWidth());
        maxBetLabel.setAlignment(Align.center);
        // With a single label, half its getHeight() is used rather than the quarter used by the
        // two-label buttons.
        maxBetLabel.setY((float)((int)(getHeight()/2 - maxBetLabel.getHeight()/2f)));
    }

    @Override
    protected void onClick() {
        game.onAutoSpinStart();
    }
}

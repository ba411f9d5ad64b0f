/*
 * Shows the number of paylines on a ThreeStateButton with a caption under it, and calls
 * game.onSpinStart() when clicked. The labels use the same layout as LineBetButton, and
 * setLineCount changes both the number and the caption.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.core.GameCallbacks;

public class LinesButton extends ThreeStateButton {

    private GameCallbacks game;
    private Label valueLabel;
    private Label captionLabel;

    public LinesButton(GameCallbacks game, GameAssetLoader assets) {
        super("common/slot/controls/btn_left_normal.png",
                "common/slot/controls/btn_left_pressed.png",
                "common/slot/controls/btn_left_disabled.png", assets);
        this.game = game;

        // The text stays "25" until setLineCount is first called.
        valueLabel = new Label("25", new LabelStyle(assets.getFont("bet_btn_font.ttf"), null));
        addActor(valueLabel);
        valueLabel.setWidth(getWidth());
        valueLabel.setAlignment(Align.center);
        valueLabel.setY((float)((int)(getHeight()/2 - valueLabel.getHeight()/4)));

        captionLabel = new Label(I18nManager.getInstance().translate("LINES"), new LabelStyle(assets.getFont("bet_btn_text_font.ttf"), null));
        addActor(captionLabel);
        captionLabel.setWidth(getWidth());
        captionLabel.setAlignment(Align.center);
        captionLabel.setY((float)((int)(getHeight()/2 - captionLabel.getHeight()*1.25f)));
    }

    public void setLineCount(int lineCount) {
        valueLabel.setText(String.valueOf(lineCount));
        // Exactly 1 takes the singular key LINE; 0 and every other count take LINES.
        captionLabel.setText((lineCount == 1) ?
                I18nManager.getInstance().translate("LINE") :
                I18nManager.getInstance().translate("LINES"));
    }

    @Override
    protected void onClick() {
        game.onSpinStart();
    }
}

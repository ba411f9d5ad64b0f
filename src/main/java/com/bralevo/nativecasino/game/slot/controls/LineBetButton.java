/*
 * Shows the per-line bet on a ThreeStateButton as a money amount over a translated caption, and
 * calls game.onSpinEnd() when clicked. setAmount formats the amount and shrinks its font so the
 * text fits the button width.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.core.GameCallbacks;

public class LineBetButton extends ThreeStateButton {

    private GameCallbacks game;
    private Label amountLabel;

    public LineBetButton(GameCallbacks game, GameAssetLoader assets) {
        super("common/slot/controls/btn_left_normal.png",
                "common/slot/controls/btn_left_pressed.png",
                "common/slot/controls/btn_left_disabled.png", assets);
        this.game = game;

        amountLabel = new Label("$5.00", new LabelStyle(assets.getFont("bet_btn_font.ttf"), null));
        addActor(amountLabel);
        amountLabel.setWidth(getWidth());
        amountLabel.setAlignment(Align.center);
        // The amount sits just below the middle: with height 100 and label height 20, y is 50 - 5
        // = 45.
        amountLabel.setY((float)((int)(getHeight()/2 - amountLabel.getHeight()/4)));

        Label textLabel = new Label(I18nManager.getInstance().translate("LINE_BET"), new LabelStyle(assets.getFont("bet_btn_text_font.ttf"), null));
        addActor(textLabel);
        textLabel.setWidth(getWidth());
        textLabel.setAlignment(Align.center);
        // The caption sits lower, by 1.25 times its own height: a 16-high label gives 50 - 20 =
        // 30.
        textLabel.setY((float)((int)(getHeight()/2 - textLabel.getHeight()*1.25f)));
    }

    public void setAmount(long amount) {
        amountLabel.setText(MoneyFormatter.getInstance().formatTrimmed(amount));
        // When preferredWidth exceeds getWidth(), the factor is getWidth()/preferredWidth, so 120
        // against 150 gives 0.8. Otherwise it is reset to 1, so an earlier shrink does not stay on
        // a shorter amount.
        amountLabel.getStyle().font.getData().setScale(1.0f);
        // Label caches its preferred size, and a font scale change alone does not clear that
        // cache. Invalidating here makes getPrefWidth measure the new text at scale 1 instead of
        // at the last shrink.
        amountLabel.invalidate();
        float preferredWidth = amountLabel.getPrefWidth();
        if(preferredWidth > getWidth()) {
            amountLabel.getStyle().font.getData().setScale(getWidth()/preferredWidth);
        }
        else {
            amountLabel.getStyle().font.getData().setScale(1.0f);
        }
    }

    @Override
    protected void onClick() {
        game.onSpinEnd();
    }
}

/*
 * Panel of a background image with a translated caption above a money value, both centred across
 * the background's width; setPrize reformats only the value.
 */
package com.bralevo.nativecasino.game.slots.clovergold.bonus;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;

public class PrizeDisplay extends Group {
    private Label prizeLabel;

    public PrizeDisplay() {
        Image background = new Image(CloverGoldAssets.getInstance().getTexture("clover_gold/bonus/prize_bonus.png"));
        addActor(background);
        // The group takes the background's size, so each label's setWidth(getWidth()) spans the
        // image and BonusGame can centre the group by its width.
        setSize(background.getWidth(), background.getHeight());
        // The caption is not kept in a field; only prizeLabel changes after construction.
        Label prizeCaption = new Label(I18nManager.getInstance().translate("Prize_"),
                CloverGoldAssets.getInstance().getPrizeStyle());
        addActor(prizeCaption);
        prizeCaption.setWidth(getWidth());
        // centered alignment
        prizeCaption.setAlignment(Align.center);

        prizeLabel = new Label("0",
                CloverGoldAssets.getInstance().getPrizeValueStyle());
        addActor(prizeLabel);
        prizeLabel.setWidth(getWidth());
        prizeLabel.setAlignment(Align.center);

        prizeLabel.setPosition(0, 0);
        // The value sits at the origin and the caption is offset by 80% of the value label's
        // getHeight(), so changing the value style moves the caption too.
        prizeCaption.setPosition(0, (int) (prizeLabel.getHeight() * 0.8));
    }

    /**
     * Formats through MoneyFormatter, so the shown text follows its formatting rather than the raw
     * number.
     */
    public void setPrize(long prize) {
        prizeLabel.setText(MoneyFormatter.getInstance().format(prize));
    }
}

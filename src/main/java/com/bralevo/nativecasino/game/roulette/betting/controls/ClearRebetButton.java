/*
 * Roulette table button that either clears the bets or re-bets doubled, depending on its mode. The
 * constructor stacks a wrapping label and two icons on the inherited button images. setMode()
 * changes the label text and which icon shows, and onClick() routes to TableActions by the current
 * mode. applyDisabled() greys all three overlays together.
 */
package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.ui.TableActions;

public class ClearRebetButton extends StateButton {

    protected final TableActions table;

    private Label clearLabel;
    private Image undoIcon;
    private Image rebetIcon;
    private ClearRebetMode mode;

    public ClearRebetButton(TableActions table, RouletteDimens dimens) {
        super("roulette/buttons/btn_normal.png", "roulette/buttons/btn_pressed.png", "roulette/buttons/btn_disabled.png");
        this.table = table;
        // Both position values come from the dimens, so only the constructor places the button.
        setPosition(dimens.secondButtonPositionX, dimens.buttonsPositionY);

        BitmapFont f = RouletteResources.getInstance().getFont();
        // Resets the font's data scale so only the label's setFontScale below sets the text size.
        f.getData().setScale(1.f);
        clearLabel = new Label(I18nManager.getInstance().translate("CLEAR"),
                new LabelStyle(f, Color.WHITE));
        // This placeholder position is replaced by the centring further down.
        clearLabel.setPosition(1, 1);
        clearLabel.setFontScale(dimens.secondButtonLabelFontScale);
        clearLabel.setWrap(true);
        // Because the label is as wide as the button, the centring x below is always 0, and
        // wrapping keeps long translations inside the button.
        clearLabel.setWidth(normalImage.getWidth());
        // Linear filtering keeps the scaled glyphs smooth instead of blocky.
        clearLabel.getStyle().font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        clearLabel.setPosition((int) ((normalImage.getWidth() - clearLabel.getWidth()) / 2.f),
                (int) ((normalImage.getHeight() - clearLabel.getHeight()) / 2.f));
        addActor(clearLabel);


        undoIcon = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_undo.png"));
        // Centres the icon horizontally on the button's top edge, with half of it above. For
        // example, a height of 100 and an icon of 40 gives y = 80, spanning 80 to 120.
        undoIcon.setPosition((int) ((normalImage.getWidth() - undoIcon.getWidth()) / 2.f),
                (int) (normalImage.getHeight() - undoIcon.getHeight() / 2.f));
        addActor(undoIcon);

        rebetIcon = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_rebet_2x.png"));
        // Placed in the same spot as the undo icon, since setMode() shows only one of them.
        rebetIcon.setPosition((int) ((normalImage.getWidth() - rebetIcon.getWidth()) / 2.f),
                (int) (normalImage.getHeight() - rebetIcon.getHeight() / 2.f));
        addActor(rebetIcon);

        // Runs last because it touches the label and both icons, which must exist by now.
        setMode(ClearRebetMode.CLEAR);
    }

    @Override
    protected void onClick() {
        switch (mode) {
            case CLEAR:
                table.clearBets();
                break;
            case REBET_X2:
            // Any mode other than CLEAR falls through to the doubled re-bet.
            default:
                table.rebetX2();
                break;
        }
    }

    @Override
    protected void applyDisabled(boolean disabled) {
        // A disabled button dims its overlays to 60% grey, and alpha stays 1.
        float tint = disabled ? 0.6f : 1.f;
        clearLabel.setColor(tint, tint, tint, 1.f);
        undoIcon.setColor(tint, tint, tint, 1.f);
        rebetIcon.setColor(tint, tint, tint, 1.f);
    }

    public void setMode(ClearRebetMode mode) {
        this.mode = mode;
        switch (mode) {
            case CLEAR:
                clearLabel.setText(I18nManager.getInstance().translate("CLEAR"));
                break;
            case REBET_X2:
            default:
                clearLabel.setText(I18nManager.getInstance().translate("REBET_x2"));
                break;
        }
        // Each mode shows exactly one icon: undo for CLEAR, rebet for REBET_X2.
        undoIcon.setVisible(mode == ClearRebetMode.CLEAR);
        rebetIcon.setVisible(mode == ClearRebetMode.REBET_X2);
    }

}

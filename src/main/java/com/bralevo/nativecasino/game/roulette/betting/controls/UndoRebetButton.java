package com.bralevo.nativecasino.game.roulette.betting.controls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.ui.TableActions;

/**
 * The button to undo a bet or to invoke the re-bet action, depending on its current mode.
 * The displayed icon/label is changed according to the current mode.
 */
public class UndoRebetButton extends StateButton {

    private UndoRebetMode mode;

    protected final TableActions table;

    private Label label;

    private Image clearIcon;

    private Image rebetIcon;

    public UndoRebetButton(TableActions table, RouletteDimens settings) {
        super(
                "roulette/buttons/btn_normal.png",
                "roulette/buttons/btn_pressed.png",
                "roulette/buttons/btn_disabled.png");
        this.table = table;

        a(settings.firstButtonPositionX, settings.buttonsPositionY);

        // Create label
        BitmapFont font = RouletteResources.getInstance().getFont();
        // Sets 1.0 on the font object from getFont before building the label. The label's own
        // scale comes from firstButtonLabelFontScale below.
        font.a(1.0f);
        label = new Label(I18nManager.getInstance().translate("UNDO"), new Label.LabelStyle(font, Color.b));
        label.a(1, 1);
        label.h(settings.firstButtonLabelFontScale);
        label.c(true);
        label.d(normalImage.n());
        (label.E().a.d()).k().b(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Offsets are truncated to whole units. y is normalImage.o() minus the label's o(),
        // halved.
        label.a((float) (int) ((normalImage.n() - label.n()) / 2.0f),  (float) (int) ((normalImage.o() - label.o()) / 2.0f));
        c(label);

        // Create clear icon
        clearIcon = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_clear.png"));
        // Only x is halved. y is normalImage.o() minus half the icon's o(), e.g. 80 and 32 give
        // 64.
        clearIcon.a((int) ((normalImage.n() - clearIcon.n()) / 2.0f), (int) (normalImage.o() - clearIcon.o() / 2.0f));
        c(clearIcon);

        // Create re-bet icon
        rebetIcon = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_rebet_2.png"));
        rebetIcon.a((int) ((normalImage.n() - rebetIcon.n()) / 2.0f), (int) (normalImage.o() - rebetIcon.o() / 2.0f));
        c(rebetIcon);

        // Sets a non-null mode before any click can reach onClick.
        setMode(UndoRebetMode.UNDO);
    }

    @Override
    protected void onClick() {
        // Any mode other than REBET undoes.
        switch (mode) {
            case REBET:
                table.rebet();
                break;
            default:
                table.undo();
                break;
        }
    }

    @Override
    protected void applyDisabled(boolean disabled) {
        // Both icons are dimmed whatever the mode, so switching mode while disabled keeps the new
        // icon dimmed.
        float color = disabled ? 0.6f : 1;
        label.b(color, color, color, 1);
        clearIcon.b(color, color, color, 1);
        rebetIcon.b(color, color, color, 1);
    }

    /**
     * Label text follows the mode, and exactly one icon is passed true.
     */
    public void setMode(UndoRebetMode mode) {
        this.mode = mode;

        switch (mode) {
            case REBET:
                label.a(I18nManager.getInstance().translate("REBET"));
                break;
            default:
                label.a(I18nManager.getInstance().translate("UNDO"));
                break;
        }
        clearIcon.a(mode == UndoRebetMode.UNDO);
        rebetIcon.a(mode == UndoRebetMode.REBET);
    }

}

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

/**
 * Button that clears bets or rebets depending on its mode. The label and both icons are children,
 * and only the icon for the current mode is shown.
 */
public class ClearRebetButton extends StateButton {

    protected final TableActions table;

    private Label clearLabel;
    private Image undoIcon;
    private Image rebetIcon;
    private ClearRebetMode mode;

    public ClearRebetButton(TableActions table, RouletteDimens dimens) {
        super("roulette/buttons/btn_normal.png", "roulette/buttons/btn_pressed.png", "roulette/buttons/btn_disabled.png");
        this.table = table;
        setPosition(dimens.secondButtonPositionX, dimens.buttonsPositionY);

        BitmapFont f = RouletteResources.getInstance().getFont();
        f.a(1.f);
        clearLabel = new Label(I18nManager.getInstance().translate("CLEAR"),
                new LabelStyle(f, Color.b));
        clearLabel.a(1, 1);
        clearLabel.h(dimens.secondButtonLabelFontScale);
        clearLabel.c(true);
        clearLabel.d(normalImage.n());
        clearLabel.E().a.d().k().b(TextureFilter.Linear, TextureFilter.Linear);
        // Half the size difference, truncated to int. For example, 200 and 120 give 40.
        clearLabel.a((int) ((normalImage.n() - clearLabel.n()) / 2.f),
                (int) ((normalImage.o() - clearLabel.o()) / 2.f));
        c(clearLabel);


        undoIcon = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_undo.png"));
        undoIcon.a((int) ((normalImage.n() - undoIcon.n()) / 2.f),
                (int) (normalImage.o() - undoIcon.o() / 2.f));
        c(undoIcon);

        rebetIcon = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_rebet_2x.png"));
        rebetIcon.a((int) ((normalImage.n() - rebetIcon.n()) / 2.f),
                (int) (normalImage.o() - rebetIcon.o() / 2.f));
        c(rebetIcon);

        // This must run after the label and both icons exist, because setMode touches all three.
        setMode(ClearRebetMode.CLEAR);
    }

    @Override
    protected void onClick() {
        // Any mode other than CLEAR falls through to rebetX2.
        switch (mode) {
            case CLEAR:
                table.clearBets();
                break;
            case REBET_X2:
            default:
                table.rebetX2();
                break;
        }
    }

    @Override
    protected void applyDisabled(boolean disabled) {
        // The label and both icons get the same tint value: 0.6 when disabled, 1 otherwise. The
        // last argument stays 1.
        float tint = disabled ? 0.6f : 1.f;
        clearLabel.b(tint, tint, tint, 1.f);
        undoIcon.b(tint, tint, tint, 1.f);
        rebetIcon.b(tint, tint, tint, 1.f);
    }

    /**
     * A null mode throws in the switch. The constructor starts in CLEAR, so mode is never null
     * unless null is passed here.
     */
    public void setMode(ClearRebetMode mode) {
        this.mode = mode;
        switch (mode) {
            case CLEAR:
                clearLabel.a(I18nManager.getInstance().translate("CLEAR"));
                break;
            case REBET_X2:
            default:
                clearLabel.a(I18nManager.getInstance().translate("REBET_x2"));
                break;
        }
        // These two visibility flags match the label, so exactly one icon shows per mode.
        undoIcon.a(mode == ClearRebetMode.CLEAR);
        rebetIcon.a(mode == ClearRebetMode.REBET_X2);
    }

}

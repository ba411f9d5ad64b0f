/*
 * Centered overlay announcing a free-games win: a background image with a two-column table of
 * translated labels, a sign image, a symbol image and a continue button. It starts hidden, and the
 * continue button hides it again and reports a bet change to the game callbacks. Fonts and
 * textures come from the shared IronMan2Assets instance, so they must already be loaded when the
 * panel is built.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.core.GameCallbacks;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

public class YouWonPanel extends Group {
    private Image background = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/you_won_bg.jpg"));
    private final Label winLabel;
    private final Label freeGamesLabel;
    private final Label withIncreasingLabel;
    private final Label multiplierLabel;
    private final Image symbolImage;
    private final Image signImage;
    private final Label asExtraWildLabel;
    private ThreeStateButton continueButton;

    public YouWonPanel(final GameCallbacks game) {
        // Centered on the group's origin, like the table below, so the group's own centered
        // position on screen places both together.
        background.setPosition(0, 0, Align.center);

        winLabel = new Label(I18nManager.getInstance().translate("YOU_WIN"),
                new Label.LabelStyle(IronMan2Assets.getInstance().getFont("iron_man2/fonts/you_win_machine.ttf"), null));

        freeGamesLabel = new Label(I18nManager.getInstance().translate("FREE_GAMES"),
                new Label.LabelStyle(IronMan2Assets.getInstance().getFont("iron_man2/fonts/you_won_2.fnt"), null));
        withIncreasingLabel = new Label(I18nManager.getInstance().translate("WITH_INCREASING"),
                new Label.LabelStyle(IronMan2Assets.getInstance().getFont("iron_man2/fonts/you_won_3.fnt"), null));
        multiplierLabel = new Label(I18nManager.getInstance().translate("MULTIPLIER_AND"),
                new Label.LabelStyle(IronMan2Assets.getInstance().getFont("iron_man2/fonts/you_won_3.fnt"), null));

        symbolImage = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/you_won_symbol.png"));

        signImage = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/10_sign.png"));
        asExtraWildLabel = new Label(I18nManager.getInstance().translate("AS_EXTRA_WILD"),
                new Label.LabelStyle(IronMan2Assets.getInstance().getFont("iron_man2/fonts/you_won_4.fnt"), null));

        continueButton = new ContinueAction(this, game);

        Table winContainer = new Table();
        winContainer.setWidth((float) Services.getTableAssets().youWonFreeSpinsTableWidth);
        winContainer.setPosition(0, 0, Align.center);

        // Rows that span both columns get 70% of the label's preferred height, which pulls the
        // text lines closer together.
        winContainer.add(winLabel).colspan(2).height(winLabel.getPrefHeight() * 0.7f);
        winContainer.row();

        // The image is fixed at its texture size in the left cell, with its label in the right
        // cell of the same row.
        winContainer.add(signImage).size(signImage.getWidth(), signImage.getHeight());
        winContainer.add(freeGamesLabel);
        winContainer.row();

        winContainer.add(withIncreasingLabel).colspan(2).height(withIncreasingLabel.getPrefHeight() * 0.7f);
        winContainer.row();

        winContainer.add(multiplierLabel).colspan(2).height(multiplierLabel.getPrefHeight() * 0.7f);
        winContainer.row();

        winContainer.add(symbolImage).size(symbolImage.getWidth(), symbolImage.getHeight());
        // expand() lets this cell take any spare table space.
        winContainer.add(asExtraWildLabel).expand();
        winContainer.row();

        winContainer.add(continueButton).colspan(2);

        addActor(background);
        addActor(winContainer);

        // Screen size is read once here, so a later resize does not recenter the panel.
        setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);
        setVisible(false);
    }
}

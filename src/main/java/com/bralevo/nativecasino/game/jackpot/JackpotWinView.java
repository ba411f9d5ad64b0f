/*
 * Shows the win screen: a background, a "YOU_WIN" title, the winning level's sign image, the
 * formatted amount and a continue button stacked in one centered table. The panel fills it through
 * showWin before each round, and the button's click ends the round through the owning
 * JackpotPanel.
 */
package com.bralevo.nativecasino.game.jackpot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

class JackpotWinView extends Group {

    private final Label amountLabel;
    private final Image winImage;

    public JackpotWinView() {
        IronMan2Assets assets = IronMan2Assets.getInstance();
        Image background = new Image(assets.getTexture("iron_man2/jackpot/jackpot_win_bg.jpg"));
        background.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);
        addActor(background);
        // The group takes the background's size, and the table is later sized to match the group.
        setSize(background.getWidth(), background.getHeight());
        Label.LabelStyle ubuntuBold = new Label.LabelStyle(assets.getFont("iron_man2/fonts/jackpot_you_won.fnt"), null);
        Label youWinLabel = new Label(I18nManager.getInstance().translate("YOU_WIN"), ubuntuBold);

        winImage = new Image();

        Label.LabelStyle font6Style = new Label.LabelStyle(assets.getFont("jackpot_win_amount_font.ttf"), null);
        font6Style.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // The text stays empty until showWin sets the amount.
        amountLabel = new Label(null, font6Style);
        // The button is given this view, and its click calls finishJackpot on the stage it belongs
        // to.
        ThreeStateButton continueButton = new WinContinueButton(this);

        Table winRoot = new Table();
        winRoot.add(youWinLabel).row();
        winRoot.add(winImage).row();
        winRoot.add(amountLabel).row();
        // The top padding equals the button's own height, leaving a gap one button tall above it.
        winRoot.add(continueButton).padTop(continueButton.getHeight());
        winRoot.setSize(getWidth(), getHeight());
        winRoot.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);
        addActor(winRoot);
    }

    /**
     * Swaps in the sign image for the given level and shows the amount through MoneyFormatter;
     * powerLevel must not be null.
     */
    void showWin(PowerLevel powerLevel, long amount) {
        winImage.setDrawable(new TextureRegionDrawable(new TextureRegion(IronMan2Assets.getInstance().getTexture(powerLevel.getSignImagePath()))));
        amountLabel.setText(MoneyFormatter.getInstance().format(amount));
        // The new text can change the label's width, so it is resized to its preferred size.
        amountLabel.setSize(amountLabel.getPrefWidth(), amountLabel.getPrefHeight());
    }

}

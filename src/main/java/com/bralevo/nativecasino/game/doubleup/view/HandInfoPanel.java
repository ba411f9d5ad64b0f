/*
 * Ticker panel shown over the middle card that pictures the winning hand rank and prints its name
 * and a formatted amount. It takes its size from the JACKS_OR_BETTER ticker texture, places the
 * name label at half height and the amount label one font line below it, and setGameResult swaps
 * in the texture and texts for any rank except NONE.
 */
package com.bralevo.nativecasino.game.doubleup.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.poker.hand.HandRank;
import com.bralevo.nativecasino.game.gamble.RoundResult;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class HandInfoPanel extends Group {
    private Image icon;
    private Label straightLabel;
    private Label payoutLabel;

    public HandInfoPanel() {
        icon = new Image(GameAssets.getInstance().getTickerTexture(HandRank.JACKS_OR_BETTER));
        addActor(icon);
        // The panel's size comes from this first texture only; later ticker textures set in
        // setGameResult do not change it.
        setWidth(icon.getWidth());
        setHeight(icon.getHeight());

        BitmapFont font = GameAssets.getInstance().getFont("jacks_or_better/fonts/ticker_font.fnt");
        Label.LabelStyle style = new Label.LabelStyle(font, Color.WHITE);
        straightLabel = new Label("STRAIGHT", style);
        straightLabel.setPosition(1, 1);
        straightLabel.setWidth(getWidth());
        straightLabel.setPosition(0f, (int) (getHeight() / 2));
        addActor(straightLabel);
        payoutLabel = new Label("$0.25", style);
        payoutLabel.setPosition(2, 1);
        payoutLabel.setWidth(getWidth());
        // The amount sits one line height under the name: with a height of 60 and a line height of
        // 20, the labels start at y 30 and y 10.
        payoutLabel.setPosition(0, (int) (getHeight() / 2) - payoutLabel.getStyle().font.getLineHeight());
        addActor(payoutLabel);
    }

    public void setGameResult(RoundResult result) {
        // For HandRank.NONE nothing changes, so the panel keeps the previous rank's image and
        // text.
        if (result.getState() != HandRank.NONE) {
            icon.setDrawable(new TextureRegionDrawable(new TextureRegion(
                    GameAssets.getInstance().getTickerTexture(result.getState()))));
            straightLabel.setText(result.getState().getDisplayName());
            // The amount shown is result.getRoundId() passed through MoneyFormatter.
            payoutLabel.setText(MoneyFormatter.getInstance().format(result.getRoundId()));
        }
    }
}

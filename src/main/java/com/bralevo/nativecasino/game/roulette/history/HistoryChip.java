/*
 * A group showing one past result: a background texture chosen by colour and by whether this is
 * the current result, with the number centred over it. color and number are kept in
 * package-visible fields so RouletteHistory can rebuild the chip in its smaller style once a newer
 * result arrives.
 */
package com.bralevo.nativecasino.game.roulette.history;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette2.BetColor;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class HistoryChip extends Group {
    private Image image;
    private Label label;
    final  BetColor color;
    final int number;

    HistoryChip(int number, BetColor color, boolean current, Label.LabelStyle style) {
        Texture texture = selectTexture(color, current);
        image = new Image(texture);
        label = new Label(String.valueOf(number),style);
        this.color = color;
        this.number = number;
        // The text is measured with the style's font to get its width. Vertical centring uses the
        // font's line height rather than the glyph height.
        GlyphLayout bounds  = new GlyphLayout(style.font, label.getText());
        // moveBy offsets the label from its starting position, which places it centred over the
        // image.
        label.moveBy(
                (image.getWidth() - bounds.width)/2,
                (image.getHeight() - style.font.getLineHeight())/2);
        // The image is added first so the label is drawn over it.
        addActor(image);
        addActor(label);
    }

    private Texture selectTexture(BetColor color, boolean current) {
        // Only BLACK, RED and GREEN have textures; any other colour leaves this null.
        Texture texture = null;
        if (current) {
            switch (color) {
                case BLACK:
                    texture = RouletteResources.getInstance().getTexture("roulette/bg/bg_current_history_black.png");
                    break;
                case RED:
                    texture = RouletteResources.getInstance().getTexture("roulette/bg/bg_current_history_red.png");
                    break;
                case GREEN:
                    texture = RouletteResources.getInstance().getTexture("roulette/bg/bg_current_history_green.png");
                    break;
            }
        } else {
            switch (color) {
                case BLACK:
                    texture = RouletteResources.getInstance().getTexture("roulette/bg/bg_history_black.png");
                    break;
                case RED:
                    texture = RouletteResources.getInstance().getTexture("roulette/bg/bg_history_red.png");
                    break;
                case GREEN:
                    texture = RouletteResources.getInstance().getTexture("roulette/bg/bg_history_green.png");
                    break;
            }
        }
        return texture;
    }

    @Override
    public float getWidth() {
        // The reported size is the image's, which RouletteHistory uses for placement and spacing.
        return image.getWidth();
    }

    @Override
    public float getHeight() {
        return image.getHeight();
    }
}

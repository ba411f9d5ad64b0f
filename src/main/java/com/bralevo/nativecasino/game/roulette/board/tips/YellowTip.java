/*
 * Shows a yellow bubble with a formatted money amount near a bet field, hidden until asked.
 * showTip hides it for an empty field and otherwise shows the field's bet plus the pending amount.
 * layoutTip, which TipController.showWinTip also calls directly, picks centered, LEFT or RIGHT
 * placement with the same room test as the red tip. All coordinates are truncated to whole pixels.
 */
package com.bralevo.nativecasino.game.roulette.board.tips;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.board.BetController;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class YellowTip extends Group {
    private BetController board;
    private Image centerImage;
    private Image leftImage;
    private Image rightImage;
    private float tipWidth;
    private final Label.LabelStyle labelStyle;
    private Label label;

    public YellowTip(BetController game) {
        this.board = game;
        centerImage = new Image(RouletteResources.getInstance().getTexture("roulette/tips/yellow_tip.png"));
        leftImage = new Image(RouletteResources.getInstance().getTexture("roulette/tips/yellow_tip_left.png"));
        rightImage = new Image(RouletteResources.getInstance().getTexture("roulette/tips/yellow_tip_right.png"));
        labelStyle = new Label.LabelStyle(RouletteResources.getInstance().getFont("tip_font.ttf"), ColorUtils.fromArgb(-15333632L));
        label = new Label("0", labelStyle);
        tipWidth = Gdx.graphics.getWidth() / 19f;
        addActor(centerImage);
        addActor(leftImage);
        addActor(rightImage);
        addActor(label);
        setVisible(false);
    }

    public void showTip(BetType field, long bet, long betPlus) {
        // A field with nothing on it hides the tip even when betPlus is nonzero: bet 0 and betPlus
        // 5 shows nothing, while bet 10 and betPlus 5 shows 15.
        if (bet != 0) {
            layoutTip(field, bet + betPlus);
        } else {
            hide();
        }
    }

    /**
     * Makes the tip visible and lays it out for sum without any limit check.
     */
    public void layoutTip(BetType field, long sum) {
        setVisible(true);
        float y = 0;
        float x = 0;
        Vector2 position = board.getLayout().getPosition(field);
        // Centered only when the image fits above the field point and on both sides of it inside
        // the root group; otherwise the same side test as in RedTip picks LEFT or RIGHT.
        float top = board.getRootGroup().getHeight() - position.y - centerImage.getHeight();
        float left = position.x - centerImage.getWidth() / 2f;
        float right = board.getRootGroup().getWidth() - position.x - centerImage.getWidth() / 2f;
        // centered above the field if it fits, else beside it
        TipAlignment alignment;
        if (top > 0 && left > 0 && right > 0) {
            alignment = TipAlignment.CENTER;
        } else {
            left = position.x + tipWidth;
            right = board.getRootGroup().getWidth() - position.x - centerImage.getWidth() - tipWidth;
            if (left > 0 && right > 0) {
                alignment = TipAlignment.LEFT;
            } else {
                alignment = TipAlignment.RIGHT;
            }
        }
        label.setText(MoneyFormatter.getInstance().formatTrimmed(sum));
        // Measures the formatted text so it can be centered horizontally in the center image
        // width.
        GlyphLayout bounds = new GlyphLayout(labelStyle.font, label.getText());
        switch (alignment) {
            case LEFT:
                x = position.x + tipWidth / 2f;
                y = position.y - centerImage.getHeight() / 2f;
                // Every variant centers the text over the center image width: a width of 120 and
                // text 50 wide give x 35. The y value puts the text 0.96 line heights below the
                // top of the background.
                label.setPosition((int) ((centerImage.getWidth() - bounds.width) / 2f), (int) (leftImage.getHeight() - 0.96f * labelStyle.font.getLineHeight()));
                break;
            case RIGHT:
                x = position.x - centerImage.getWidth() - tipWidth / 2f;
                y = position.y - centerImage.getHeight() / 2f;
                label.setPosition((int) ((centerImage.getWidth() - bounds.width) / 2f), (int) (rightImage.getHeight() - 0.96f * labelStyle.font.getLineHeight()));
                break;
            default:
                x = position.x - centerImage.getWidth() / 2f;
                y = position.y + centerImage.getHeight() / 2f;
                label.setPosition((int) ((centerImage.getWidth() - bounds.width) / 2f), (int) (centerImage.getHeight() - 0.96f * labelStyle.font.getLineHeight()));
                break;
        }
        // Truncating to int keeps the bubble and its text on whole pixels.
        setPosition((int) x, (int) y);
        centerImage.setVisible(alignment == TipAlignment.CENTER);
        leftImage.setVisible(alignment == TipAlignment.LEFT);
        rightImage.setVisible(alignment == TipAlignment.RIGHT);
    }

    public void hide() {
        setVisible(false);
    }
}

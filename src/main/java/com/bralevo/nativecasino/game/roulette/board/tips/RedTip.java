/*
 * Draws a red warning bubble near a bet field saying which limit a bet would break, with the limit
 * in a colored line and the offending amount in a white line below it. showLimitTips picks the
 * message from the paytable limits and the field's maximum. layoutTips then picks one of three
 * background images: centered above the field when it fits inside the root group, otherwise a side
 * variant beside it. Positions come from the controller's layout, in root-group coordinates.
 */
package com.bralevo.nativecasino.game.roulette.board.tips;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.board.BetController;

public class RedTip extends Group {
    private final Label.LabelStyle redLabelStyle;
    private final Label.LabelStyle whiteLabelStyle;
    private BetController board;
    /**
     * Holds the paytable limits used for both checks, while board is the controller.
     */
    private PaytableLimits game;
    private Image centerImage;
    private Image leftImage;
    private Image rightImage;
    private float tipWidth;
    private Label redLabel;
    private Label whiteLabel;
    private RouletteDimens dimens;

    public RedTip(BetController game, PaytableLimits table) {
        this.board = game;
        this.game = table;
        dimens = Services.getTextureSet();
        centerImage = new Image(RouletteResources.getInstance().getTexture("roulette/tips/red_tip.png"));
        leftImage = new Image(RouletteResources.getInstance().getTexture("roulette/tips/red_tip_left.png"));
        rightImage = new Image(RouletteResources.getInstance().getTexture("roulette/tips/red_tip_right.png"));
        redLabelStyle = new Label.LabelStyle(RouletteResources.getInstance().getFont("warn_tip_font.ttf"), ColorUtils.fromArgb(-575226L));
        whiteLabelStyle = new Label.LabelStyle(RouletteResources.getInstance().getFont("warn_tip_font.ttf"), Color.WHITE);
        redLabel = new Label("0", redLabelStyle);
        whiteLabel = new Label("0", whiteLabelStyle);
        redLabel.setAlignment(Align.center, Align.center);
        whiteLabel.setAlignment(Align.center, Align.center);
        // Gap used when the tip sits beside a field: a 1900-pixel-wide screen gives 100.
        tipWidth = Gdx.graphics.getWidth() / 19f;
        addActor(centerImage);
        addActor(leftImage);
        addActor(rightImage);
        addActor(redLabel);
        addActor(whiteLabel);
        setVisible(false);
    }

    public void showLimitTips(BetType field, long bet, long betPlus, long total) {
        BetType type = field;
        String redText;
        String whiteText;
        Vector2 localPos = board.getLayout().getPosition(field);
        // The table limit is checked before the field limit. With a table max of 1000, a total of
        // 950 and 100 more, 1050 fails, so the table message shows even if the field is also over
        // its own max.
        if (!game.meetsTableMax(total + betPlus)) {
            redText = I18nManager.getInstance().format("Table_Limit_S", MoneyFormatter.getInstance().formatTrimmed(game.getTableMaxBet()));
            whiteText = I18nManager.getInstance().format("Total_Bet_S", MoneyFormatter.getInstance().formatTrimmed(total + betPlus));
        } else if ((bet + betPlus) > type.getMaxBet(game)) {
            redText = I18nManager.getInstance().format("S_limit_S", type.getDisplayName(), MoneyFormatter.getInstance().formatTrimmed(type.getMaxBet(game)));
            whiteText = I18nManager.getInstance().format("Bet_S", MoneyFormatter.getInstance().formatTrimmed(bet + betPlus));
        } else {
            // With no limit broken, both labels are emptied, but layoutTips still makes the bubble
            // visible.
            redText = "";
            whiteText = "";
        }
        layoutTips(localPos, redText, whiteText);
    }

    private void layoutTips(Vector2 position, String topText, String bottomText) {
        setVisible(true);
        // top, left and right are the room the centered image leaves above the field point and on
        // each side of it inside the root group; all three must be positive to center.
        float top = board.getRootGroup().getHeight() - position.y - centerImage.getHeight();
        float left = position.x - centerImage.getWidth() / 2f;
        float right = board.getRootGroup().getWidth() - position.x - centerImage.getWidth() / 2f;
        // centered above the field if it fits, else beside it
        TipAlignment alignment;
        if (top > 0 && left > 0 && right > 0) {
            alignment = TipAlignment.CENTER;
        } else {
            // For a side placement, left becomes the field's x plus the gap, and right is the room
            // left after the image and the gap; if either is not positive, RIGHT is used. Root
            // width 600, image width 120, gap 40 and field x 50 give left 90 and right 390, so
            // LEFT.
            left = position.x + tipWidth;
            right = board.getRootGroup().getWidth() - position.x - centerImage.getWidth() - tipWidth;
            if (left > 0 && right > 0) {
                alignment = TipAlignment.LEFT;
            } else {
                alignment = TipAlignment.RIGHT;
            }
        }
        redLabel.setText(topText);
        whiteLabel.setText(bottomText);
        float x;
        float y;
        float labelHeight;
        float labelWidth;
        float labelXShift = 0;
        switch (alignment) {
            case LEFT:
                x = position.x + tipWidth / 2f;
                y = position.y - centerImage.getHeight() / 2f;
                labelHeight = leftImage.getHeight();
                labelWidth = leftImage.getWidth() - dimens.redTipLeftPadding;
                // Only LEFT shifts the labels by the padding; RIGHT narrows them by the same
                // padding but keeps them at x 0.
                labelXShift = dimens.redTipLeftPadding;
                break;
            case RIGHT:
                x = position.x - centerImage.getWidth() - tipWidth / 2f;
                y = position.y - centerImage.getHeight() / 2f;
                labelHeight = rightImage.getHeight();
                labelWidth = rightImage.getWidth() - dimens.redTipLeftPadding;
                break;
            default:
                x = position.x - centerImage.getWidth() / 2f;
                // CENTER starts the group half a center-image height above the field point; the
                // side cases start it half a height below.
                y = position.y + centerImage.getHeight() / 2f;
                labelHeight = centerImage.getHeight();
                labelWidth = centerImage.getWidth();
                break;
        }
        setPosition(x, y);
        centerImage.setVisible(alignment == TipAlignment.CENTER);
        leftImage.setVisible(alignment == TipAlignment.LEFT);
        rightImage.setVisible(alignment == TipAlignment.RIGHT);
        redLabel.setWidth(labelWidth);
        redLabel.setX(labelXShift);
        // The red line sits one red line height below the top of the label area, and the white
        // line one white line height under that.
        redLabel.setY(labelHeight - redLabelStyle.font.getLineHeight());
        whiteLabel.setWidth(labelWidth);
        whiteLabel.setX(labelXShift);
        whiteLabel.setY(labelHeight - redLabelStyle.font.getLineHeight() - whiteLabelStyle.font.getLineHeight());
    }

    public void hide() {
        setVisible(false);
    }

}

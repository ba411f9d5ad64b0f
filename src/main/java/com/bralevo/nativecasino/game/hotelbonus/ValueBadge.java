/*
 * Group that shows a badge icon with a formatted money value to its right. The constructor ends
 * the icon at 48% of the given width, starts the label at 52% and makes the group 5% taller than
 * the icon. getTotalWidth and positionContent let a caller center the icon and label as one unit.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

class ValueBadge extends Group {

    final BonusResultView owner;

    private Image icon;
    private Label valueLabel;

    public ValueBadge(BonusResultView owner, int availableWidth, Texture badgeTexture) {

        this.owner = owner;

        icon = new Image(badgeTexture);
        addActor(icon);

        double iconX = 0.48 * availableWidth - icon.getWidth();
        icon.setPosition((int) iconX, 0);

        valueLabel = new Label("0", HotelOfHorrorAssets.getInstance().getBonusResultValueStyle());
        addActor(valueLabel);
        valueLabel.setPosition(
                (int) (0.52 * availableWidth),
                (int) (icon.getHeight() / 2 - valueLabel.getHeight() / 2));

        setSize(availableWidth, (int) (icon.getHeight() * 1.05f));
    }

    /**
     * The label's preferred width changes with the text, so read getTotalWidth after setting the
     * value.
     */
    public void setValue(long value) {
        valueLabel.setText(MoneyFormatter.getInstance().format(value));
    }

    public float getTotalWidth() {
        return icon.getWidth() + valueLabel.getPrefWidth();
    }

    final void positionContent(float leftOffset) {

        // Centers content of width leftOffset. With a group width of 400 and leftOffset 200, the
        // icon x is 100 and the label starts 16 px past the icon's right edge.
        icon.setX((int) (getWidth() / 2 - leftOffset / 2));
        valueLabel.setX((int) (icon.getRight() + getWidth() * 0.04f));
    }
}

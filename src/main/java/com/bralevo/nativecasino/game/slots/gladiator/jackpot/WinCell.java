/*
 * Square cell showing a win frame with an amount label centred over it; setAmount writes a
 * formatted amount and makes the cell visible.
 */
package com.bralevo.nativecasino.game.slots.gladiator.jackpot;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

public class WinCell extends Group {

    private Image frame;
    private Label amountLabel;

    public WinCell(int size) {

        setSize(size, size);

        frame = new Image(GladiatorResources.getInstance().getTexture("gladiator/jackpot/frame-win.png"));
        addActor(frame);
        // The frame is centred horizontally and rests on the bottom edge; e.g. size 200 and frame
        // width 180 give x 10.
        frame.setPosition((int) ((size - frame.getWidth()) / 2F), 0);

        amountLabel = new Label("$1.00",
                new Label.LabelStyle(GladiatorResources.getInstance().getFont("jackpotFont.ttf"), null));
        amountLabel.setWidth(size);
        amountLabel.setAlignment(Align.center);
        addActor(amountLabel);
        // The label spans the full cell width and is centred vertically on the frame, not on the
        // cell.
        amountLabel.setPosition(0, frame.getHeight() / 2F - amountLabel.getHeight() / 2F);
    }

    public float getCenterX() {
        return getX() + getWidth() / 2F;
    }

    public float getCenterY() {
        // For example, size 200 gives getY() + 100.
        return getY() + getHeight() / 2F;
    }

    public void setAmount(long amount) {
        amountLabel.setText(MoneyFormatter.getInstance().format(amount));
        // This pairs with JackpotPresentation, which hides the cells until each win is revealed.
        setVisible(true);
    }

}

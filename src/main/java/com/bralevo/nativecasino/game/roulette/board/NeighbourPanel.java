/*
 * Group showing the neighbour-count selector: a background image with one overlay marking the
 * selected option out of six. NeighbourInputListener calls selectNeighbour on a touch release,
 * which swaps the visible overlay. FullBoard reads getSelected as the number of wheel neighbours
 * per side to highlight and bet on.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;

public class NeighbourPanel extends Group {
    /**
     * Kept within 0 to 5 by the listener's range check, matching the six overlays.
     */
    private int selectedIndex = 0;
    private Actor[] slots = new Actor[6];
    private Image background;
    private final InputListener listener = new NeighbourInputListener(this);

    public NeighbourPanel(RouletteDimens dimens) {
        background = new Image(RouletteResources.getInstance().getTexture("roulette/neighbours/neighbour_numbers.png"));
        addActor(background);
        slots[0] = new Image(RouletteResources.getInstance().getTexture("roulette/neighbours/neighbour_numbers_0.png"));
        slots[1] = new Image(RouletteResources.getInstance().getTexture("roulette/neighbours/neighbour_numbers_1.png"));
        slots[2] = new Image(RouletteResources.getInstance().getTexture("roulette/neighbours/neighbour_numbers_2.png"));
        slots[3] = new Image(RouletteResources.getInstance().getTexture("roulette/neighbours/neighbour_numbers_3.png"));
        slots[4] = new Image(RouletteResources.getInstance().getTexture("roulette/neighbours/neighbour_numbers_4.png"));
        slots[5] = new Image(RouletteResources.getInstance().getTexture("roulette/neighbours/neighbour_numbers_5.png"));

        // Background getWidth() minus both paddings split six ways, truncated, e.g. 300 with
        // padding 15 gives 45.
        int slotWidth = (int) (getWidth() - 2 * dimens.neighbourNumbersLeftPadding) / 6;

        for (int i = 0; i < slots.length; i++) {
            // Overlays step by slotWidth from the left margin and all sit at the bottom padding
            // height. With margin 15 and width 45, slot 2 lands at x 105.
            slots[i].setPosition((int) (dimens.neighbourNumbersLeftMargin + i * slotWidth), dimens.neighbourNumbersBottomPadding);
        }
        addListener(listener);
        // Shows the first overlay. slots[0] has no parent yet, so the remove call in
        // selectNeighbour has no effect.
        selectNeighbour(0);
    }

    void selectNeighbour(int index) {
        // The old overlay is removed before the new one is added, so only one is a child at a
        // time. Reselecting the same index removes it and adds it again.
        slots[selectedIndex].remove();
        selectedIndex = index;
        addActor(slots[selectedIndex]);
    }

    public int getSelected() {
        return this.selectedIndex;
    }

    /**
     * Size comes from the background image, which the listener's section maths and FullBoard's
     * centring rely on. The background must be assigned before either reads it.
     */
    @Override
    public float getWidth() {
        return background.getWidth();
    }

    @Override
    public float getHeight() {
        return background.getHeight();
    }
}

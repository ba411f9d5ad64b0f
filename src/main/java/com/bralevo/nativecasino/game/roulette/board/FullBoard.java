/*
 * Oval board built in one group from a background image, a centred NeighbourPanel and one hover
 * image per RouletteSlot. A hovered zone lights its number plus the selected count of wheel
 * neighbours on each side. A hovering chip is staged through the BetTracker as one straight bet on
 * each of those numbers, and bet tips are shown only when that staging succeeds or the fast flag
 * is set.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.board.tips.TipController;

import java.util.ArrayList;
import java.util.List;

public class FullBoard extends Board {
    private NeighbourPanel neighbours;
    private PixelDragAndDrop dragAndDrop;
    private Group group;
    /**
     * Filled in slot order, so the list index equals the roulette number that highlightNumbers
     * looks up.
     */
    private List<Actor> hoverImages = new ArrayList<>(RouletteSlot.values().length);
    private float width;
    private float height;
    private float originX;
    private float originY;

    public FullBoard(RouletteDimens dimens, TableLayout layout) {
        Image background = new Image(RouletteResources.getInstance().getTexture("roulette/oval_betting_area.png"));
        width = background.getWidth();
        height = background.getHeight();

        // Centres the board horizontally in whole pixels, so a 1280-wide screen and a 1000-wide
        // background give 140.
        originX = (int) (Gdx.graphics.getWidth() - background.getWidth()) / 2;
        // Centres the background in the screen height plus half of favButtonPositionY, so 720 plus
        // 50 minus 500, halved, gives 135.
        originY = (Gdx.graphics.getHeight() + dimens.favButtonPositionY / 2f - background.getHeight()) / 2;

        group = new Group();
        group.addActor(background);

        neighbours = new NeighbourPanel(dimens);
        group.addActor(neighbours);
        // Truncated to whole pixels so the panel sits centred on the background.
        neighbours.setPosition((int) ((width - neighbours.getWidth())/2), (int) ((height - neighbours.getHeight())/2));

        for (RouletteSlot slot : RouletteSlot.values()) {
            Image image = new Image(RouletteResources.getInstance().getTexture(slot.getHoverImagePath()));
            // The slot's left and top fractions of the board size become the image's position.
            image.setPosition(slot.getLeft() * width, slot.getTop() * height);
            hoverImages.add(image);
            group.addActor(image);
        }
        // Starts with every hover image hidden.
        clearHighlights();

        // Zone lookup uses the layout's oval squares, scaled to the background's size.
        dragAndDrop = layout.createOvalSquares(width, height);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getX(){
        return originX;
    }

    public float getY(){
        return originY;
    }

    public void setVisible(boolean visible) {
        group.setVisible(visible);
    }

    public BetType zoneAt(float x, float y) {
        return dragAndDrop.getZoneAt(x, y);
    }

    public void clearHighlights() {
        for (Actor i : hoverImages) {
            i.setVisible(false);
        }
    }

    public void highlight(BetType zone, boolean single) {
        // When single is true, only the zone's own number lights up. Otherwise the panel's
        // selected index is the neighbour count per side, so an index of 2 lights five numbers.
        if (single) {
            highlightNumbers(RouletteSlot.getNeighbourNumbers(zone, 0));
        } else {
            highlightNumbers(RouletteSlot.getNeighbourNumbers(zone, this.neighbours.getSelected()));
        }
    }

    private void highlightNumbers(int[] numbers) {
        clearHighlights();
        for (int i = 0; i < numbers.length; i++) {
            // Each number doubles as an index into hoverImages.
            hoverImages.get(numbers[i]).setVisible(true);
        }
    }

    public void placeBet(TipController dragHandler, BetType zone, BetTracker roundState, long chipValue, long time, boolean fast) {
        // Builds one bet of the full chipValue per lit number, so two neighbours per side make
        // five bets.
        RouletteBets chips = RouletteSlot.getChipsFor(zone, chipValue, this.neighbours.getSelected());
        // With fast set, tips appear without calling placeAmount. Otherwise they appear only when
        // placeAmount returns true.
        if (fast || roundState.placeAmount(chipValue, zone, chips)) {
            dragHandler.showBetTips(zone, roundState.getFieldAmount(zone), chipValue, time);
        }
    }

    public Vector2 getPosition(BetType n) {
        RouletteSlot slot = RouletteSlot.fromNumber(n);
        // Anchors at the slot's right and bottom fractions, so STRAIGHT_0 on a 1000 by 500 board
        // gives 955, 107.5.
        float dekstopX = width * slot.getRight();
        float dekstopY = height * slot.getBottom();
        return new Vector2(dekstopX, dekstopY);
    }

    public Group getGroup() {
        return group;
    }

    public int getSelectedIndex() {
        return this.neighbours.getSelected();
    }
}

/*
 * Group that delegates reveal, hide and hold-time calls to a SwipeCarousel, which must be assigned
 * to board before any of these calls run.
 */
package com.bralevo.nativecasino.game.widget;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;

public class GameBoardGroup extends Group {

    protected SwipeCarousel board;
    protected int originX;
    protected int originY;

    public void reset() {
        board.beginReveal();
    }

    public void setSymbols(int[] symbols) {
        board.revealAll(symbols);
    }

    public void setStops(int[] stops) {
        board.hideAll(stops);
    }

    public Vector2 getOrigin() {
        return new Vector2(originX, originY);
    }

    /**
     * Returns the board's own x, y within the group, not its middle, converted to stage
     * coordinates in a fresh vector.
     */
    public Vector2 getCenter() {
        return localToStageCoordinates(new Vector2(board.getX(), board.getY()));
    }

    public SwipeCarousel getBoard() {
        return board;
    }

    public void setCell(long denomination, int index) {
        board.setHoldTime(denomination, index);
    }
}

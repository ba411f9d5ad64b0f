/*
 * Board for the compact table, sized as a share of the screen measured on a grid of 19 by 8 units.
 * Zone lookup goes to the PixelDragAndDrop that the layout builds from the board size.
 * Highlighting is delegated to the CompactTable. A hovering chip only shows bet tips; no amount is
 * staged on the tracker.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.ui.table.CompactTable;
import com.bralevo.nativecasino.game.roulette.board.tips.TipController;

public class CompactBoard extends Board {
    private CompactTable game;
    private PixelDragAndDrop dragAndDrop;
    private float width;
    private float height;
    private float originX, originY;

    public CompactBoard(CompactTable table, TableLayout layout) {
        this.game = table;
        // 14:4.64 (cuadricula)
        width = ((float) Gdx.graphics.getWidth()) * 14f / 19f;
        height = ((float) Gdx.graphics.getHeight() * 4.64f / 8f);
        originX = ((float) Gdx.graphics.getWidth() * CompactTable.ORIGIN_X / 19f);
        originY = ((float) Gdx.graphics.getHeight() * CompactTable.ORIGIN_Y / 8f);

        // The zone pixmap is scaled to this width and height, so they must be set before this
        // call.
        dragAndDrop = layout.createSquares(width, height);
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

    }

    public BetType zoneAt(float x, float y) {
        return dragAndDrop.getZoneAt(x, y);
    }

    public void clearHighlights() {
        game.clearHighlights();
    }


    public void highlight(BetType zone, boolean single) {
        // Only the zone's numbers are passed on; the single flag is ignored.
        game.highlight(zone.getNumbers());
    }


    public void placeBet(TipController dragHandler, BetType zone, BetTracker roundState, long chipValue, long time, boolean fast) {
        // Unlike FullBoard, placeAmount is never called, so the fast flag makes no difference.
        dragHandler.showBetTips(zone, roundState.getFieldAmount(zone), chipValue, time);
    }


    public Vector2 getPosition(BetType n) {
        Vector2 position = CompactTable.getCellPosition(n);

        // Converts the cell position from grid units to pixels, so x 2 on a 1900-pixel-wide screen
        // becomes 200.
        position.x = position.x * Gdx.graphics.getWidth() / 19f;
        position.y = position.y * Gdx.graphics.getHeight() / 8f;

        return position;
    }
}

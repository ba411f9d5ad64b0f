/*
 * Common contract for the compact and oval boards. Each board reports its size and origin, maps a
 * point to a bet zone, shows or clears zone highlights, and reacts to a chip hovering over a zone
 * while it is dragged.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.math.Vector2;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.board.tips.TipController;

public abstract class Board {
    public abstract float getWidth();

    public abstract float getHeight();

    public abstract float getX();

    public abstract float getY();

    /**
     * Callers treat a null result as a point that lies outside every zone.
     */
    public abstract BetType zoneAt(float x, float y);

    public abstract void clearHighlights();

    public abstract void highlight(BetType zone, boolean single);

    public abstract void placeBet(TipController dragHandler, BetType zone, BetTracker roundState, long chipValue, long time, boolean fast);

    public abstract Vector2 getPosition(BetType n);
}

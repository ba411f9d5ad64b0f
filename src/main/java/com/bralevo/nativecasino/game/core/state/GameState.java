/*
 * Abstract base for one state of a slot board. It holds the board model, the animation controller
 * and a carousel passed in at construction. activate() and deactivate() only flip the public
 * active flag, while subclasses supply per-frame update() and input handling.
 */
package com.bralevo.nativecasino.game.core.state;

import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.widget.animation.BoardController;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;

public abstract class GameState {
    /**
     * Only activate() and deactivate() write this flag.
     */
    public boolean active;
    protected HotNumberBoard model;
    public BoardController viewController;
    public SwipeCarousel config;

    public GameState(HotNumberBoard model, BoardController viewController, SwipeCarousel config) {
        this.model = model;
        this.viewController = viewController;
        this.config = config;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    /**
     * Subclasses call this on every frame.
     */
    abstract public void update();

    /**
     * Receives a spin result and must call callback.onDone() when the state has finished handling
     * it.
     */
    abstract public void handleInput(SpinResult spinResult, StateCallback callback);
}

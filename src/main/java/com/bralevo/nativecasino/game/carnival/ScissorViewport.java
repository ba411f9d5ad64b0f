package com.bralevo.nativecasino.game.carnival;

/** Scissored rectangle generated in visual space which tracks the current area where reels are displayed */
public class ScissorViewport {

    final FootballGameScreen owner;

    /**
     * Filled by setupGameComponents from the reel area; every value stays 0 until then.
     */
    int scissorX;
    int scissorY;
    int scissorWidth;
    int scissorHeight;

    public ScissorViewport(FootballGameScreen owner) {
        this.owner = owner;
    }

}

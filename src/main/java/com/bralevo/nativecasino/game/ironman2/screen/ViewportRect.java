/*
 * Integer rectangle that GameScreen fills in createScene and uses as its scissor box.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

public class ViewportRect {
    int x;
    int y;
    int width;
    int height;
    final GameScreen screen;

    public ViewportRect(GameScreen parent) {
        this.screen = parent;
    }
}

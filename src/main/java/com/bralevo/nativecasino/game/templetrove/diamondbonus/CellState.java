/*
 * Touch states of a cell: only Normal accepts a new press.
 */
package com.bralevo.nativecasino.game.templetrove.diamondbonus;

public enum CellState {

    Normal,
    Pressed,
    Disabled,
}

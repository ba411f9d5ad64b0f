/*
 * Mutable pair of a text and an untyped item array, both non-null initially.
 */
package com.bralevo.nativecasino.game.widget.animation;

import com.badlogic.gdx.utils.Array;

public class Snapshot {
    public String text = "";
    public Array items = new Array();
}

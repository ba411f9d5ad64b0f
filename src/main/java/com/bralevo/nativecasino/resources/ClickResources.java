/*
 * Holds one compile-time int constant, which javac copies into each class that reads it.
 */
package com.bralevo.nativecasino.resources;

public final class ClickResources {

	   public static final int click = 0x7f060000;
}

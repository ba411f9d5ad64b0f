/*
 * Empty tag type; ViewController.onMarker receives instances of it.
 */
package com.bralevo.nativecasino.common.game;

public interface Marker
{
}

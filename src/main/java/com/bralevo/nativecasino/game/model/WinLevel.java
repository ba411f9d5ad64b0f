package com.bralevo.nativecasino.game.model;

/**
 * Defines possible win amount level
 */
public enum WinLevel {BIG_WIN, REGULAR_WIN, MINIMAL_WIN, NONE}

/*
 * Describes a reel symbol: an id matched against reel results, a pay table indexed by match count,
 * and wild and scatter flags.
 */
package com.bralevo.nativecasino.game.model;

/**
 * Interface defining symbols
 */
public interface Symbol
{
    int getId();

    PayTable getPayTable();

    boolean isWild();

    boolean isScatter();
}

/*
 * Holds candidate horse paths for each finishing place, from which HorseAnimation picks one row at
 * random. Each row lists cumulative positions, as fractions of the track width, at the ends of
 * equal time slices of a ten-second race.
 */
package com.bralevo.nativecasino.game.f.c.racetrack;

/**
 * First-place rows all end at 0.7, second-place rows between 0.35 and 0.6, third-place rows at
 * 0.25 or below, which keeps the final order; a value lower than its predecessor moves the horse
 * backwards. {0, 0.7} holds still for 5 s, then covers 0.7 of the width in 5 s.
 */
public class RaceTrackPaths {
    /**
     * 1st place paths
     */
    public static final float[][] pathsFirst = new float[][]{
        {0.1f, 0.5f, 0.5f, 0.75f, 0.7f}, {0, 0.7f}, {0, 0, 0.3f, 0.6f, 0.7f}, {0.6f, 0.5f, 0.4f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f}, {0.3f, 0.5f, 0.7f, 0.5f, 0.7f},
        {0.6f, 0.0f, 0.6f, 0.7f}, {0.3f, 0.4f, 0.5f, 0.4f, 0.5f, 0.6f, 0.7f}, {0.1f, 0.1f, 0.2f, 0.3f, 0.3f, 0.2f, 0.4f, 0.7f, 0.7f}, {0.6f, 0.3f, 0.6f, 0.7f, 0.7f, 0.7f},
        {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.7f, 0.7f}
    };
    /**
     * 2nd place paths
     */
    public static final float[][] pathsSecond = new float[][]{
        {0.0f, 0.25f, 0.5f, 0.5f, 0.5f}, {0, 0.6f}, {0, 0, 0.3f, 0.6f, 0.6f}, {0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.5f, 0.4f}, {0.1f, 0.4f, 0.6f, 0.35f},
        {0, 0.1f, 0.2f, 0.3f, 0.35f}, {0.2f, 0.4f, 0.6f, 0.7f, 0.6f, 0.3f, 0.4f}, {0.1f, 0.3f, 0.5f}, {0.3f, 0.6f, 0.5f, 0.4f, 0.5f},
        {0.2f, 0.4f, 0.6f, 0.3f, 0.1f, 0.35f}
    };
    /**
     * 3rd place paths
     */
    public static final float[][] pathsThird = new float[][]{
        {0.0f, 0.25f, 0.5f, 0.25f, 0.25f}, {0, 0.25f}, {0, 0.2f, 0.4f, 0.25f, 0.25f}, {0.2f, 0.4f, 0.5f, 0.4f, 0.3f, 0.1f}, {0.1f, 0.2f, 0.3f, 0.25f, 0.25f},
        {0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.4f, 0.3f, 0.2f}, {0.1f, 0.15f, 0.2f, 0.25f}, {0.05f, 0.1f, 0.15f, 0.1f, 0.5f, 0.4f, 0.3f, 0.1f}, {0.5f, 0.5f, 0.4f, 0.3f, 0.2f},
        {0.3f, 0.5f, 0.7f, 0.5f, 0.3f, 0.2f}
    };
}

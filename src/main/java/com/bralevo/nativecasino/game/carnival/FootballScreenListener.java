package com.bralevo.nativecasino.game.carnival;

import com.bralevo.nativecasino.game.core.GameCallbacks;

/** Football Carnival-specific UI callbacks */
public interface FootballScreenListener extends GameCallbacks {
    
}

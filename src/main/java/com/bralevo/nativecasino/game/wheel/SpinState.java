package com.bralevo.nativecasino.game.wheel;

/**
 * Wheel lifecycle IDLE, USER_SPIN while dragged, FREE_SPIN after release, then STATIC during the
 * final clip.
 */
public enum SpinState {

    /**Колесо готово к вращению*/
    IDLE,

    /**Колесо вращается ручками*/
    USER_SPIN,

    /**Колесо вращается само*/
    FREE_SPIN,

    /**Колесо доигрывает анимацию*/
    STATIC
}

package com.bralevo.nativecasino.game.wheel;

/**
 * Ball lifecycle None, then Spin, then Finishing. Only None is skipped when rendering.
 */
enum BallState {

    /**Мяч не запущен*/
    None,

    /**Мяч может катится по колесу*/
    Spin,

    /**Анимация мяча до ячейки*/
    Finishing

}

package com.bralevo.nativecasino.game.wheel;

/**
 * onRelease fires when the wheel is grabbed, onStop when free spin begins, and onStart when the
 * ball's landing clip begins.
 */
interface SpinCallback {
    /**Колесо схвачено юзером*/
    void onRelease();

    /**Колесо отпущено в свободное вращение*/
    void onStop(boolean clockwise);

    /**Мяч пошёл в финальную анимацию*/
    void onStart();
}

/*
 * Callbacks AnimationQueue reports through: per-step notices with the card model and step class,
 * and one call per finished deal, hold, stand or hit phase.
 */
package com.bralevo.nativecasino.game.table.animation;

/**
 * Обработчик анимаций
 */
public interface AnimationListener {
    void onStepCompleted(CardModel currentAnimatedCard, Class step);
    void onStepFinished(Class step);

    void onDealFinished();
    void onHoldFinished();
    void onStandFinished();
    void onHitFinished();
}

/*
 * Forwards every tap on the tutorial panel to advance, which either moves to the next slide or
 * finishes the tutorial.
 */
package com.bralevo.nativecasino.game.slots.bigwin.tutorial;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

/**
 * Slide to next tutorial on tap/click.
 * 
 */
class TutorialPanelListener extends ActorGestureListener
{
    final TutorialPanel panel;

    TutorialPanelListener(TutorialPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void tap(InputEvent event, float x, float y, int tapCount, int button)
    {
        panel.advance();
    }
}

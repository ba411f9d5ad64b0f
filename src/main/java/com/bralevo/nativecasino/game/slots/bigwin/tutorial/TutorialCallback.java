package com.bralevo.nativecasino.game.slots.bigwin.tutorial;

/**
 * Associated with pane closing.
 *
 */
public interface TutorialCallback
{
   /**
    * Called by advance() each time it runs with step at 4.
    */
   public void onComplete();
}

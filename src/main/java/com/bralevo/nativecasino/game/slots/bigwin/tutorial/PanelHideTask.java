package com.bralevo.nativecasino.game.slots.bigwin.tutorial;

/**
 * Action hides previous pane on tutorial transition.
 * 
 */
class PanelHideTask implements Runnable
{
    final TutorialPanel panel;

    PanelHideTask(TutorialPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void run()
    {
        // Runs after the slide-up action, so pages switch only once the panel has moved.
        panel.refreshPages();
    }
}

/*
 * One step of the win amount's grow animation. It applies the current scale, recentres the label
 * from its glyph layout width, then adds 0.05 for the next step. Run 20 times from 0.05, it
 * applies 0.05 up to 1.00.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.Gdx;

 class ScaleTextTask
    implements Runnable
{
    final YouWinPopup popup;

    ScaleTextTask(YouWinPopup youwinpopup)
    {
        popup = youwinpopup;
    }

    @Override
    public void run()
    {
        popup.label.setFontScale(popup.textScale);
        popup.label.setPosition((int)((float)(Gdx.graphics.getWidth() / 2) - (popup.label.getGlyphLayout().width / 2.0F)), Gdx.graphics.getHeight() / 2);
        popup.textScale = 0.05F + popup.textScale;
    }
}

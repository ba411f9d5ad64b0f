/*
 * First step of the win label animation, run 0.5 s into show. It sets the formatted amount,
 * shrinks the label to scale 0.0005 and places it at half the screen height. The x is half the
 * screen width minus half the glyph layout width, truncated to an int.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.Gdx;
import com.bralevo.nativecasino.common.format.MoneyFormatter;

 class SetAmountTask
    implements Runnable
{
    final YouWinPopup popup;
    final long amount;

    SetAmountTask(YouWinPopup youwinpopup, long l)
    {
        popup = youwinpopup;
        amount = l;
    }

    @Override
    public void run()
    {
        popup.label.setText(MoneyFormatter.getInstance().format(amount));
        popup.label.setFontScale(0.0005F);
        popup.label.setPosition((int)((float)(Gdx.graphics.getWidth() / 2) - (popup.label.getGlyphLayout().width / 2.0F)), Gdx.graphics.getHeight() / 2);
    }
}

/*
 * Sets the big-win label to the full winAmount after the count-up, so the remainder dropped by the
 * per-step integer division appears, and positions it the same way as CountUpTask.
 */
package com.bralevo.nativecasino.callbacks.video;

import com.badlogic.gdx.Gdx;

import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

class FinalAmountTask implements Runnable {

    final BigWinLabel owner;

    FinalAmountTask(BigWinLabel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.label.setText(MoneyFormatter.getInstance().format(owner.winAmount));
        // E.g. a screen width of 1080 and a text width of 300 give x = 540 - 150 = 390.
        owner.label.setPosition((int) (Gdx.graphics.getWidth() / 2 - owner.label.getGlyphLayout().width / 2),
                (int) (Gdx.graphics.getHeight() / 2 - new GlyphLayout(owner.label.getStyle().font, owner.label.getText()).height));
    }
}

/*
 * Shows one count-up step of the big win: the label gets amount times the owner's current step,
 * formatted as money, and is centred horizontally one text height below the screen middle.
 */
package com.bralevo.nativecasino.callbacks.video;

import com.badlogic.gdx.Gdx;

import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

class CountUpTask implements Runnable {

    final BigWinLabel owner;
    final long amount;

    CountUpTask(BigWinLabel owner, long amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public void run() {
        owner.label.setText(MoneyFormatter.getInstance().format(amount * owner.step));
        owner.label.setPosition((int) (Gdx.graphics.getWidth() / 2 - owner.label.getGlyphLayout().width / 2),
                (int) (Gdx.graphics.getHeight() / 2 - new GlyphLayout(owner.label.getStyle().font, owner.label.getText()).height));
        // Incremented after display, so the first of the 20 runs shows 0.
        owner.step++;
    }
}

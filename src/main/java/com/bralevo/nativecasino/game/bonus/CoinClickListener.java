/*
 * Turns clicks on a CoinButton into coin selections. It only records press and release state when
 * the button is enabled, so the button's act method can play the press and release animations. On
 * click, the long-press flag decides which selection callback runs.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bralevo.nativecasino.game.bigwin.SlotSounds;

class CoinClickListener extends ClickListener {
    /** Outer reference. */
    final CoinButton owner;

    CoinClickListener(CoinButton owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        boolean result = false;
        // Only the first pointer is tracked. Other pointers return false, so this listener ignores
        // them.
        if (pointer <= 0) {
            if (owner.enabled) {
                owner.panned = false;
                owner.state = TouchState.TouchDown;
                // Clearing panned and pressTime restarts the press animation and forgets any
                // earlier long press.
                owner.pressTime = 0;
            }
            result = super.touchDown(event, x, y, pointer, button);
        }
        return result;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (owner.enabled) {
            owner.state  = TouchState.TouchUp;
            // act plays the release frames from releaseTime only after the press animation has
            // finished.
            owner.releaseTime = 0f;
        }
        super.touchUp(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (owner.enabled) {
            SlotSounds.getInstance().playControlButton();
            // panned is set by CoinLongPressListener during this press.
            if (owner.panned) {
                owner.listener.onLongSelect(owner.coinIndex);
            } else {
                owner.listener.onSelect(owner.coinIndex);
            }
        }
    }
}

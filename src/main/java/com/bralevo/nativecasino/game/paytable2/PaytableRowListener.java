/*
 * Handles touches for one PaytableRow. touchDown claims the press only for the first pointer and
 * only while the row is Normal, marking it Pressed; returning true makes scene2d deliver the
 * matching touchUp here. touchUp always resets the row to Normal.
 */
package com.bralevo.nativecasino.game.paytable2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bralevo.nativecasino.game.cheats.GameSounds;

class PaytableRowListener extends InputListener {
	final PaytableRow owner;
	PaytableRowListener(PaytableRow paytableRow) {
		owner = paytableRow;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returning false for other pointers means no touchUp will come for them.
		if (pointer > 0)
			return false;
		else {
			if (owner.state == PaytableRowState.Normal) {
				owner.state = PaytableRowState.Pressed;
				return true;
			}
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		owner.state = PaytableRowState.Normal;
		// Reports the value and plays the click sound only if the row is unselected.
		if (!owner.selected) {
			owner.callback.onValueSelected(owner.value);
			GameSounds.getInstance().playButtonSound();
		}
	}
}

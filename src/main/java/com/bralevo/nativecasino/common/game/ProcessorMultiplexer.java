/*
 * Routes libGDX input for a screen layered with modal stages. Stages registered through
 * addProcessor(ModalStage) are kept in their own list, apart from the processors InputMultiplexer
 * manages. Each key, touch, mouse-move and scroll callback overridden here scans that list in
 * registration order before it falls back to the inherited dispatch. Enabling or disabling a
 * ModalStage therefore changes where input goes without any re-registration.
 */
package com.bralevo.nativecasino.common.game;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.game.engine.ModalStage;

/**
 * Sends each input event to the first enabled modal stage; only when none is enabled
 * does the event reach the regular processors.
 */
public class ProcessorMultiplexer extends InputMultiplexer {
	/**
	 * Modal stages in registration order: when several are enabled, the earliest one wins. The
	 * initial capacity of 4 grows as needed.
	 */
	private Array<ModalStage> processors;

	public ProcessorMultiplexer() {
		processors = new Array(4);
	}

	/**
	 * This overloads the inherited addProcessor. A reference statically typed as ModalStage lands
	 * here and goes only into the modal list, while a ModalStage passed as a plain InputProcessor
	 * goes to the inherited list instead. Null is rejected up front, so the scans never meet a
	 * null entry.
	 */
	public void addProcessor(ModalStage processor) {
		if (processor == null) {
			throw new NullPointerException("processor cannot be null");
		} else {
			this.processors.add(processor);
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		int count = this.processors.size;

		// The first enabled stage gets the event, and true is returned whatever that stage's own
		// keyDown returned. The event is consumed, so neither later modal stages nor the regular
		// processors see it; each override below follows the same pattern.
		for (int index = 0; index < count; ++index) {
			if (this.processors.get(index).isEnabled()) {
				this.processors.get(index).keyDown(keycode);
				return true;
			}
		}

		// Reached only when no modal stage is enabled or none is registered, so the regular
		// processors handle the event.
		return super.keyDown(keycode);
	}

	@Override
	public boolean keyUp(int keycode) {
		int count = this.processors.size;

		for (int index = 0; index < count; ++index) {
			if (this.processors.get(index).isEnabled()) {
				this.processors.get(index).keyUp(keycode);
				return true;
			}
		}

		return super.keyUp(keycode);
	}

	@Override
	public boolean keyTyped(char character) {
		int count = this.processors.size;

		for (int index = 0; index < count; ++index) {
			if (this.processors.get(index).isEnabled()) {
				this.processors.get(index).keyTyped(character);
				return true;
			}
		}

		return super.keyTyped(character);
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		int count = this.processors.size;

		for (int index = 0; index < count; ++index) {
			if (this.processors.get(index).isEnabled()) {
				this.processors.get(index).touchDown(screenX, screenY, pointer, button);
				return true;
			}
		}

		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		int count = this.processors.size;

		for (int index = 0; index < count; ++index) {
			if (this.processors.get(index).isEnabled()) {
				this.processors.get(index).touchUp(screenX, screenY, pointer, button);
				return true;
			}
		}

		return super.touchUp(screenX, screenY, pointer, button);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		int count = this.processors.size;

		for (int index = 0; index < count; ++index) {
			if (this.processors.get(index).isEnabled()) {
				this.processors.get(index).touchDragged(screenX, screenY, pointer);
				return true;
			}
		}

		return super.touchDragged(screenX, screenY, pointer);
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		int count = this.processors.size;

		for (int index = 0; index < count; ++index) {
			if (this.processors.get(index).isEnabled()) {
				this.processors.get(index).mouseMoved(screenX, screenY);
				return true;
			}
		}

		return super.mouseMoved(screenX, screenY);
	}

	@Override
	public boolean scrolled(float amountX, float amount) {
		int count = this.processors.size;

		for (int index = 0; index < count; ++index) {
			if (this.processors.get(index).isEnabled()) {
				this.processors.get(index).scrolled(amountX, amount);
				return true;
			}
		}

		return super.scrolled(amountX, amount);
	}
}

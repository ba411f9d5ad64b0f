/*
 * Top-bar button that opens the paytable, with an extra yellow highlight that can be laid over its
 * normal look. The active flag picks the yellow images, which are re-applied after enable and
 * release. A press clears the flag, so the highlight lasts until the next press unless
 * setActive(true) is called again.
 */
package com.bralevo.nativecasino.game.hands;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;
import com.bralevo.nativecasino.game.button.ButtonState;
import com.bralevo.nativecasino.game.cheats.GameAssets;

public class PaytableButton extends ActionButton {
	
	/**
	 * Highlight flag; only setActive sets it and onPress clears it.
	 */
	private boolean active;
	protected Drawable yellowNormalDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getTexture("jacks_or_better/controls/btnTopNormalYellow.png")));
	protected Drawable yellowPressedDrawable = new TextureRegionDrawable(new TextureRegion(GameAssets.getInstance().getTexture("jacks_or_better/controls/btnTopPressedYellow.png")));
	private ButtonClickListener controller;

	public PaytableButton(ButtonClickListener controller) {
		super(1, I18nManager.getInstance().translate("PAYTABLE"), "jacks_or_better/controls/btnTopNormal.png",
			"jacks_or_better/controls/btnTopPressed.png", "jacks_or_better/controls/btnTopDisabled.png",
			GameAssets.getInstance().getTopButtonLabelStyle(),
			GameAssets.getInstance().getTopButtonDisabledLabelStyle());
		this.controller = controller;
	}

	@Override
	protected void fireClick() {
			controller.onClick(this);
	}
	
	public boolean isNormal() {
		return state == ButtonState.Normal;
	}
	
	public void setActive(boolean active) {
		this.active = active;
		// Turning the highlight off restores the plain image only in the Normal state, so a
		// pressed or disabled image is left alone.
		if (active)
			background.setDrawable(yellowNormalDrawable);
		else
			if (state == ButtonState.Normal)
				background.setDrawable(normalDrawable);
	}
	
	@Override
	public void enable() {
		super.enable();
		// Runs after the base enable so the yellow image replaces the plain one that enable would
		// show.
		if (active)
			background.setDrawable(yellowNormalDrawable);
	}
	
	@Override
	protected void onRelease() {
		super.onRelease();
		if (active)
			background.setDrawable(yellowNormalDrawable);
	}
	
	@Override
	protected void onPress() {
		super.onPress();
		if (active)
			background.setDrawable(yellowPressedDrawable);
		// Cleared after the press, so the following release shows the plain image and the
		// highlight is gone until setActive(true).
		active = false;
	}
}

/*
 * Draws a limits board: a background texture and pairs of caption and value labels, each centered
 * horizontally at a fixed fraction of the background height. The panel switches between two
 * layouts. The bet layout shows the title, the min and max bets and the double-up limit. The
 * double-up layout hides the title, shows the bank row and renames the min and max captions. As a
 * gamble step listener, it pulls the display state from the controller on every step and rewrites
 * the min, max and bank values. Scale actions show and hide the panel with a short grow or shrink.
 */
package com.bralevo.nativecasino.game.paytable2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.gamble.DoubleUpController;
import com.bralevo.nativecasino.game.gamble.GambleStepListener;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.gamble2.GambleDisplayState;

public class LimitsPanel extends Group implements GambleStepListener {

	private Label titleLabel;
	private Label bankLabel, bankValueLabel;
	private Label minBetLabel, minBetValue;
	private Label maxBetLabel, maxBetValue;
	private Label doubleUpLabel, doubleUpValue;

	public LimitsPanel() {
		GameAssets assets = GameAssets.getInstance();
		I18nManager i18n = I18nManager.getInstance();

		Image background = new Image(assets.getTexture("jacks_or_better/dynamic_paytable/limitsBg.png"));
		addActor(background);
		// The panel takes its size from the background texture, and every label position below is
		// a fraction of that height.
		setWidth(background.getWidth());
		setHeight(background.getHeight());

		Label.LabelStyle style = new Label.LabelStyle(assets.getFont("jacks_or_better/fonts/limitstable_text.fnt"),
				assets.getFont("jacks_or_better/fonts/limitstable_text.fnt").getColor());
		Label.LabelStyle valueStyle = new Label.LabelStyle(assets.getFont("jacks_or_better/fonts/limitstable_values.fnt"),
				assets.getFont("jacks_or_better/fonts/limitstable_values.fnt").getColor());
		titleLabel = new Label(i18n.translate("LIMITS"), new Label.LabelStyle(
				assets.getFont("jacks_or_better/fonts/limitstable_title.fnt"),
				assets.getFont("jacks_or_better/fonts/limitstable_title.fnt").getColor()));
		addActor(titleLabel);
		// setPosition with Align.center puts the label's center on the given point, and the int
		// casts keep the text on whole pixels.
		titleLabel.setPosition((int)(getWidth()/2), (int)(getHeight() * 0.92f), Align.center);

		// The bank row shares the top of the panel with the title and starts hidden; the two
		// layout methods swap which of them is visible.
		bankLabel = new Label(i18n.translate("BANK"), style);
		addActor(bankLabel);
		bankLabel.setVisible(false);
		bankLabel.setAlignment(Align.center);
		bankLabel.setWidth(background.getWidth());
		bankLabel.setPosition((int)(getWidth()/2), (int)(getHeight() * 0.94f), Align.center);
		bankValueLabel = new Label("$ 0", valueStyle);
		addActor(bankValueLabel);
		bankValueLabel.setVisible(false);
		bankValueLabel.setAlignment(Align.center);
		bankValueLabel.setWidth(background.getWidth());
		bankValueLabel.setPosition((int)(getWidth()/2), (int)(getHeight() * 0.87f), Align.center);

		minBetLabel = new Label(i18n.translate("MIN_BET"), style);
		addActor(minBetLabel);
		minBetLabel.setAlignment(Align.center);
		minBetLabel.setWidth(background.getWidth());
		minBetLabel.setPosition((int)(getWidth()/2), (int)(getHeight() * 0.74f), Align.center);
		// These are starting values, shown until setMinBet, setMaxBet, setDoubleUpLimit or a
		// gamble step replaces them.
		minBetValue = new Label(MoneyFormatter.getInstance().format(5L), valueStyle);
		addActor(minBetValue);
		minBetValue.setAlignment(Align.center);
		minBetValue.setWidth(background.getWidth());
		minBetValue.setPosition((int)(getWidth()/2), (int)(getHeight() * 0.67f), Align.center);

		maxBetLabel = new Label(i18n.translate("MAX_BET"), style);
		addActor(maxBetLabel);
		maxBetLabel.setAlignment(Align.center);
		maxBetLabel.setWidth(background.getWidth());
		maxBetLabel.setPosition((int)(getWidth()/2), (int)(getHeight() * 0.54f), Align.center);
		maxBetValue = new Label(MoneyFormatter.getInstance().format(2500L), valueStyle);
		addActor(maxBetValue);
		maxBetValue.setAlignment(Align.center);
		maxBetValue.setWidth(background.getWidth());
		maxBetValue.setPosition((int)(getWidth()/2), (int)(getHeight() * 0.47f), Align.center);

		doubleUpLabel = new Label(i18n.translate("DOUBLE_UP_LIMIT"), style);
		addActor(doubleUpLabel);
		doubleUpLabel.setAlignment(Align.center);
		// Wrapping at the background width keeps a long translation of this caption inside the
		// panel.
		doubleUpLabel.setWrap(true);
		doubleUpLabel.setWidth(background.getWidth());
		doubleUpLabel.setPosition((int)(getWidth()/2), (int)(getHeight() * 0.3f), Align.center);
		doubleUpValue = new Label(MoneyFormatter.getInstance().format(100000L), valueStyle);
		addActor(doubleUpValue);
		doubleUpValue.setAlignment(Align.center);
		doubleUpValue.setWidth(background.getWidth());
		doubleUpValue.setPosition((int)(getWidth()/2), (int)(getHeight() * 0.2f), Align.center);

		// With the origin at the center, the scale actions grow and shrink the panel about its
		// middle.
		setOrigin((int)(background.getWidth() / 2f), (int)(background.getHeight() / 2f));

	}

	public void setMinBet(long minBet) {
		minBetValue.setText(MoneyFormatter.getInstance().format(minBet));
	}

	public void setMaxBet(long maxBet) {
		maxBetValue.setText(MoneyFormatter.getInstance().format(maxBet));
	}

	public void setDoubleUpLimit(long limit) {
		doubleUpValue.setText(MoneyFormatter.getInstance().format(limit));
	}

	/**
	 * Snaps to 30% scale, waits 0.2s, becomes visible and then grows back to full size over 0.2s;
	 * during the delay the panel keeps whatever visibility it already had.
	 */
	public void animateIn() {

		addAction(Actions.sequence(Actions.scaleTo(0.3f, 0.3f), Actions.delay(0.2f), Actions.show(),
				Actions.scaleTo(1f, 1f, 0.2f)));
	}

	/**
	 * Jumps straight to the end state of animateIn, with no delay or tween.
	 */
	public void settle() {
		addAction(Actions.sequence(Actions.scaleTo(1f, 1f), Actions.show()));
	}

	/**
	 * Shrinks to 30% over 0.2s and then hides; the scale stays at 0.3 until animateIn or settle
	 * resets it.
	 */
	public void animateOut() {
		addAction(Actions.sequence(Actions.scaleTo(0.3f, 0.3f, 0.2f),
				Actions.hide()));

	}

	public void stopActions() {
		addAction(Actions.hide());
	}

	/**
	 * A value is blanked when the display state has none; the double-up limit is not changed here.
	 */
	private void applyValues(GambleDisplayState display) {
		minBetValue.setText(display.hasMinBet() ? MoneyFormatter.getInstance().format(display.getMinBet()) : "");
		maxBetValue.setText(display.hasMaxBet() ? MoneyFormatter.getInstance().format(display.getMaxBet()) : "");
		bankValueLabel.setText(display.hasBank() ? MoneyFormatter.getInstance().format(display.getBank()) : "");
	}

	/**
	 * Reuses the min and max rows for the two double-up amounts and swaps the title for the bank
	 * row; showBetLayout reverses exactly these changes.
	 */
	public void showDoubleUpLayout() {
		titleLabel.setVisible(false);
		bankLabel.setVisible(true);
		bankValueLabel.setVisible(true);
		minBetLabel.setText(I18nManager.getInstance().translate("DOUBLE_TO"));
		maxBetLabel.setText(I18nManager.getInstance().translate("DOUBLE_HALF_TO"));
	}

	public void showBetLayout() {
		titleLabel.setVisible(true);
		bankLabel.setVisible(false);
		bankValueLabel.setVisible(false);
		minBetLabel.setText(I18nManager.getInstance().translate("MIN_BET"));
		maxBetLabel.setText(I18nManager.getInstance().translate("MAX_BET"));
	}

	/**
	 * Runs on every gamble step and refreshes only the values; the layout stays as it was.
	 */
	@Override
	public void onStepChanged(DoubleUpController controller) {
		applyValues(controller.getGambleDisplay());
	}
}

/*
 * Plays the intro before the bonus board. A background shows two lightning flashes, a title card
 * fades in, and then the background scales up while the card and labels fade out. At the end it
 * hands over to the board through BonusScreen.enableInput and hides itself. showPrize resets the
 * state machine and must run before each showing. act steps through the Phase values, and draw
 * reads zoom and the two alphas.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorSounds;

public class BonusStartView extends Group {

	private Texture bgTexture;
	private Texture flashTexture;
	private Texture titleTexture;
	private Phase phase = Phase.WAIT_FLASH;
	private int titleX;
	private int titleY;
	private BonusScreen screen;
	private float zoom;
	private float titleAlpha;
	private float phaseTime;
	private Label titleLabel;
	private Label priceLabel;
	private float flashAlpha;
	private int flashCount;
	private Color tint = new Color();
	private int centerX;
	private int centerY;
	private int bgX;
	private int bgY;

	public BonusStartView(BonusScreen artScreen) {
		screen = artScreen;
		bgTexture = HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bonus/bonus_start_bg.jpg");
		flashTexture = HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bonus/bonus_start_flash_bg.jpg");
		titleTexture = HotelOfHorrorAssets.getInstance().getTexture("hotel_of_horror/bonus/bonus_start_title_bg.png");

		titleLabel = new Label(I18nManager.getInstance().translate("Escape_the_graveyard_to_win"), HotelOfHorrorAssets.getInstance().getBonusIntroStyle());

		// The label is as wide as the title card and its text is centred, so the amount set in
		// showPrize sits centred on the card.
		priceLabel = new Label("$300", HotelOfHorrorAssets.getInstance().getBonusStartFontStyle());
		priceLabel.setWidth(titleTexture.getWidth());
		priceLabel.setAlignment(Align.center);

		setVisible(false);
	}

	public void onResize(int width, int height) {
		layout();
	}

	/**
	 * Centres the background and title card on the screen. The title label sits mostly above the
	 * card's middle, and the price label goes 0.8 of its own height below the title label.
	 */
	private void layout() {
		centerX = Gdx.graphics.getWidth() / 2;
		centerY = Gdx.graphics.getHeight() / 2;

		titleX = Gdx.graphics.getWidth() / 2 - titleTexture.getWidth() / 2;
		titleY = Gdx.graphics.getHeight() / 2 - titleTexture.getHeight() / 2;

		bgX = Gdx.graphics.getWidth() / 2 - bgTexture.getWidth() / 2;
		bgY = Gdx.graphics.getHeight() / 2 - bgTexture.getHeight() / 2;

		titleLabel.setPosition((int) (titleX + titleTexture.getWidth() / 2 - titleLabel.getWidth() / 2f), (int) (titleY + titleTexture.getHeight() / 2 - .25f * titleLabel.getHeight()));

		priceLabel.setPosition(titleX, (int) (titleLabel.getY() - .8f * priceLabel.getHeight()));
	}

	/**
	 * flashAlpha starts at 1 and titleAlpha at 0, so the background is fully visible and the card
	 * stays hidden until TITLE_APPEARING.
	 */
	public void showPrize(long prize) {
		phaseTime = 0f;
		zoom = 1f;
		flashCount = 0;
		titleAlpha = 0f;
		flashAlpha = 1f;
		phase = Phase.WAIT_FLASH;
		priceLabel.setText(MoneyFormatter.getInstance().format(prize));
		layout();
		HotelOfHorrorSounds.getInstance().playLightning();
		setVisible(true);
	}

	@Override
	public void act(float delta) {
		if (!isVisible()) {
			return;
		}
		// The timeline is: wait 1.5 s, flash 0.3 s, wait 1.5 s, flash 0.3 s, wait 1.5 s, title
		// fade-in 1 s, then zoom from 1 past 4 at 2 per second for about 1.5 s. That comes to
		// about 7.6 s in all.
		switch (phase) {
		case WAIT_FLASH:
			phaseTime += delta;
			if (phaseTime >= 1.5f) {
				phaseTime = 0f;
				// flashCount counts finished flashes, so the third wait leads to the title instead
				// of a third flash.
				if (flashCount < 2) {
					phase = Phase.FLASH;
				} else {
					phase = Phase.TITLE_APPEARING;
				}
			}
			break;
		case FLASH:
			phaseTime += delta;
			if (phaseTime >= .3f) {
				phaseTime = 0f;
				phase = Phase.WAIT_FLASH;
				flashCount++;
			}
			break;
		case MOVING:
			if (zoom <= 4f) {
				zoom += delta * 2f;
				// The chained assignment fades the background and the card together. flashAlpha
				// reaches 0 after 1 s, half a second before zoom passes 4, and both alphas are
				// held at 0 from then on.
				titleAlpha = flashAlpha -= delta;
				if (flashAlpha <= 0f) {
					flashAlpha = 0f;
					titleAlpha = 0f;
				}
			} else {
				screen.enableInput();
				setVisible(false);
			}
			break;
		case TITLE_APPEARING:
			titleAlpha += delta;
			if (titleAlpha >= 1f) {
				titleAlpha = 1f;
				phase = Phase.MOVING;
			}
			break;
		}
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!isVisible()) {
			return;
		}

		// Saves the batch colour so each layer can use its own alpha, and restores it before the
		// labels and children are drawn.
		tint.set(batch.getColor());
		batch.setColor(tint.r, tint.g, tint.b, flashAlpha);
		// centerX and centerY are the origin offsets from bgX and bgY, and zoom scales both axes
		// about that point. The flash phase swaps the texture but keeps bgTexture's size.
		batch.draw(phase == Phase.FLASH ? flashTexture : bgTexture, bgX, bgY, centerX, centerY, bgTexture.getWidth(), bgTexture.getHeight(), zoom, zoom, 0, 0, 0, bgTexture.getWidth(), bgTexture.getHeight(), false, false);

		batch.setColor(tint.r, tint.g, tint.b, titleAlpha);
		batch.draw(titleTexture, titleX, titleY);

		batch.setColor(tint.r, tint.g, tint.b, tint.a);
		// The labels use flashAlpha, so they are drawn at full alpha from the first frame, before
		// the card appears, and fade only during the zoom.
		titleLabel.draw(batch, flashAlpha);
		priceLabel.draw(batch, flashAlpha);

		super.draw(batch, parentAlpha);
	}
}

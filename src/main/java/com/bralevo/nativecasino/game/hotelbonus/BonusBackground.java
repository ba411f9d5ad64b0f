/*
 * Builds a tall strip of bonus backgrounds: the first image, five alternating second and third
 * pairs, then the fourth. It draws only the segments that fall on screen for the current scroll
 * offset, centered horizontally. offsets holds each segment's start in strip space plus one end
 * value, and segmentTextures maps each segment to its texture.
 */
package com.bralevo.nativecasino.game.hotelbonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.bralevo.nativecasino.game.horror.board.HotelOfHorrorAssets;

public class BonusBackground {

	private Texture[] backgrounds;

	private int[] offsets;
	private int[] segmentTextures;

	private int backgroundX;

	private int startIndex;
	private int scrollOffset;

	public BonusBackground() {

		HotelOfHorrorAssets assets = HotelOfHorrorAssets.getInstance();

		backgrounds = new Texture[4];
		backgrounds[0] = assets.getTexture("hotel_of_horror/bonus/bonus_first_bg.jpg");
		backgrounds[1] = assets.getTexture("hotel_of_horror/bonus/bonus_second_bg.jpg");
		backgrounds[2] = assets.getTexture("hotel_of_horror/bonus/bonus_third_bg.jpg");
		backgrounds[3] = assets.getTexture("hotel_of_horror/bonus/bonus_fourth_bg.jpg");

		backgroundX = Gdx.graphics.getWidth() / 2 - backgrounds[0].getWidth() / 2;

		// Thirteen offsets for twelve segments: segment i spans offsets[i] to offsets[i + 1].
		offsets = new int[13];
		segmentTextures = new int[12];

		offsets[0] = 0;
		segmentTextures[0] = 0;

		int currentOffset = backgrounds[0].getHeight();

		// With heights 100, 50 and 60, offsets become 0, 100, 150, 210, 260 and so on, with
		// segments 1 to 10 alternating textures 1 and 2.
		for (int i = 0; i < 5; i++) {

			offsets[i * 2 + 1] = currentOffset;
			currentOffset += backgrounds[1].getHeight();

			offsets[i * 2 + 2] = currentOffset;
			currentOffset += backgrounds[2].getHeight();

			segmentTextures[i * 2 + 1] = 1;
			segmentTextures[i * 2 + 2] = 2;
		}

		// Segment 11 is the fourth background, and offsets[12] is the end of the whole strip.
		offsets[11] = currentOffset;
		offsets[12] = currentOffset + backgrounds[3].getHeight();

		segmentTextures[11] = 3;
	}

	public void reset() {
		startIndex = 0;
		scrollOffset = 0;
	}

	public void draw(Batch batch) {

		// startIndex persists between calls and only moves forward here, so segments already
		// scrolled past are not checked again; reset() puts it back to 0.
		for (int i = startIndex; i < offsets.length - 1; i++) {

			// The segment ends below the visible range, so it is skipped.
			if (offsets[i + 1] < scrollOffset) {
				startIndex = i;
				continue;
			}

			// Offsets grow with i, so once a segment starts above the top of the screen, all later
			// ones do too.
			if (offsets[i] > scrollOffset + Gdx.graphics.getHeight()) {
				break;
			}

			batch.draw(backgrounds[segmentTextures[i]], backgroundX, offsets[i] - scrollOffset);
		}
	}

	public void setScrollOffset(int scrollOffset) {
		this.scrollOffset = scrollOffset;
	}

	/**
	 * Returns the height of the first background, which is the length of the strip's first
	 * segment.
	 */
	public int getFirstWidth() {
		return backgrounds[0].getHeight();
	}

	public int getSecondWidth() {
		return backgrounds[1].getHeight();
	}

	public int getThirdWidth() {
		return backgrounds[2].getHeight();
	}
}

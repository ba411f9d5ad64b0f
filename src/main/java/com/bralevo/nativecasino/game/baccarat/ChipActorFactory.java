/*
 * Builds ChipActors of one fixed size from BaccaratAssets textures and the chip font, all drawing
 * through one SpriteBatch owned by the factory.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipFactory;
import com.bralevo.nativecasino.common.chipselection.ChipSize;
import com.bralevo.nativecasino.common.format.Services;

public class ChipActorFactory implements ChipFactory {

    private final ChipSize chipSize;
	private SpriteBatch batch;
	private float offsetY;
	private float originY;
    
    public ChipActorFactory(ChipSize chipSize) {
        this.chipSize = chipSize;
		this.batch = new SpriteBatch();
		int chipCameraY = Services.getScreenAssets().chipCameraY;
		// DEFAULT chips get no y offset. The other sizes are shifted by chipCameraY, and LARGE
		// also uses origin 0.65 instead of 0.5.
		if (chipSize == ChipSize.DEFAULT) {
			this.offsetY = 0.0f;
			this.originY = 0.5f;
		} else if (chipSize == ChipSize.LARGE) {
			this.offsetY = chipCameraY;
			this.originY = 0.65f;
		} else {
			this.offsetY = chipCameraY;
			this.originY = 0.5f;
		}
    }

    @Override
    public ChipActor create(Chip chip) {
		Texture chipTexture = BaccaratAssets.getInstance().getChipTexture(chipSize, chip);
		// The filter is set on the shared texture itself, so it applies to every actor that uses
		// that texture.
		chipTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// chip_font.ttf is the font generated in BaccaratAssets.loadAssets.
		BitmapFont font = BaccaratAssets.getInstance().getFont("chip_font.ttf");
		return new ChipActor(chip, font, chipTexture, batch, offsetY, 0.0f, originY, 1, false);
    }
}

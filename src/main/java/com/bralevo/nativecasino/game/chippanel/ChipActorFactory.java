/*
 * Builds chip actors for one chip size.
 */
package com.bralevo.nativecasino.game.chippanel;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipFactory;
import com.bralevo.nativecasino.common.chipselection.ChipSize;
import com.bralevo.nativecasino.game.holdem.table.TableAssets;

/**
 * Creates actors for chips
 */
public class ChipActorFactory implements ChipFactory {
	private final ChipSize chipSkin;
	private SpriteBatch batch;
	private float offsetY;
    private float originY;

    public ChipActorFactory(ChipSize chipSkin) {
        this.chipSkin = chipSkin;
        // One SpriteBatch is shared by every actor this factory creates.
        this.batch = new SpriteBatch();
        int chipCameraY = Services.getCardAssets().chipCameraY;
        // The default size has no vertical offset, while other sizes shift by the camera value
        // chipCameraY; originY is 0.5 in both cases.
        if (chipSkin == ChipSize.DEFAULT) {
            this.offsetY = 0;
            this.originY = 0.5f;
        } else {
            this.offsetY = chipCameraY;
            this.originY = 0.5f;
        }
    }

    @Override
    public ChipActor create(Chip chip) {
    	Texture tex = TableAssets.getInstance().getChipTexture(chipSkin, chip);
        // Linear filtering is set on the texture at each create call, before the actor is built
        // around it.
        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        BitmapFont font = TableAssets.getInstance().getFont("chip_font.ttf");
        return new ChipActor(chip, font, tex, batch, offsetY, 0f, originY, 1f, false);
    }
}

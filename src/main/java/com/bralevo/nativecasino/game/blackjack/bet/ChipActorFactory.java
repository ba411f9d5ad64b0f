/*
 * Builds a ChipActor for each Chip, sharing one SpriteBatch, the lobby's chip camera y and the
 * mirrored flag among all the actors it creates. The font and texture come from the blackjack
 * asset loader. Horizontal offset and scale come from per-colour lookups.
 */
package com.bralevo.nativecasino.game.blackjack.bet;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipFactory;
import com.bralevo.nativecasino.game.blackjack.BlackjackAssetLoader;

/**
 * Creates {@link ChipActor}s with an offset and scale that depend on the chip.
 */
public class ChipActorFactory implements ChipFactory {

    private SpriteBatch batch;
    private int         cameraY;
    private boolean     mirrored;

    public ChipActorFactory( boolean mirrored ) {
        this.mirrored = mirrored;
        // One batch serves every actor this factory makes. SpriteBatch needs a GL context, so
        // construct the factory on the rendering thread.
        batch = new SpriteBatch();
        // Read once here, so later changes to the lobby value do not reach this factory.
        cameraY = Services.getLobbyAssets().chipCameraY;
    }

    @Override
    public ChipActor create( Chip c ) {
        BitmapFont font = BlackjackAssetLoader.getInstance().getFont("chip_font.ttf");
        Texture tex = BlackjackAssetLoader.getInstance().getChipTexture(c);
        ChipActor chipActor =
                             new ChipActor(c, font, tex, batch, cameraY,
                                      chipOffsetX(c), 0.8f,
                                      chipScale(c), mirrored);
        return chipActor;
    }

    private float chipOffsetX( Chip chip ) {
        switch (chip) {
            case RED:
                return 10f;
            case GREEN:
                return 10f;
            case PURPLE:
                return 0f;
            case WHITE:
                return 0f;
            case ORANGE:
                return 20f;
            case BLUE:
                return -5f;
            case BLACK:
                return 20f;
            // Colours without a case, if any, get the same offset as ORANGE and BLACK.
            default:
                return 20f;
        }
    }

    private float chipScale( Chip chip ) {
        switch (chip) {
            case RED:
                return 0.8f;
            case GREEN:
                return 0.8f;
            case PURPLE:
                return 1.0f;
            case WHITE:
                return 1.0f;
            case ORANGE:
                return 0.7f;
            case BLUE:
                return 1.0f;
            case BLACK:
                return 0.7f;
            // Unlisted colours keep full size.
            default:
                return 1.0f;
        }
    }
}

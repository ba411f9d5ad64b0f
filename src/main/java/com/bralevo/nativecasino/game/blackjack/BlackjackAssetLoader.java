/*
 * Singleton asset loader for the blackjack table, built on the "bj" path. While loading, it queues
 * sounds, table textures, chip images and generated fonts. It maps chip colours to image paths and
 * loads card textures on demand. getInstance builds it lazily, and dispose clears the instance so
 * the next call builds a fresh one.
 */
package com.bralevo.nativecasino.game.blackjack;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BlackjackDimens;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardSuitType;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard.PTCCardValueType;

import java.util.Collection;
import java.util.HashMap;

public class BlackjackAssetLoader extends BaseAssetManager {

    private static final String PATH = "bj";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built loader to
     * other threads.
     */
    private static volatile BlackjackAssetLoader instance;

    /**
     * Raw map from Chip to texture path. It is filled in the constructor and read both when
     * queuing textures and in getChipTexture.
     */
    private final HashMap chipImagePaths = new HashMap();

    private BlackjackAssetLoader() {
        super(PATH);
        chipImagePaths.put(Chip.PURPLE, "bj_ace/chip_05.png");
        chipImagePaths.put(Chip.WHITE, "bj_ace/chip_1.png");
        chipImagePaths.put(Chip.RED, "bj_ace/chip_5.png");
        chipImagePaths.put(Chip.BLUE, "bj_ace/chip_10.png");
        chipImagePaths.put(Chip.GREEN, "bj_ace/chip_25.png");
        chipImagePaths.put(Chip.BLACK, "bj_ace/chip_100.png");
        chipImagePaths.put(Chip.ORANGE, "bj_ace/chip_500.png");
    }

    public static BlackjackAssetLoader getInstance() {
        if (instance == null) {
            synchronized (BlackjackAssetLoader.class) {
                if (instance == null) {
                    instance = new BlackjackAssetLoader();
                }
            }
        }
        return instance;
    }

    @Override
    protected void loadAssets() {
        super.loadAssets();

        // Queues one numbered sound for each value from 2 through 21 inclusive, twenty files in
        // all.
        for (int i = 2; i <= 21; ++i) {
            load(String.format("bj_ace/Sounds/Numbers/%d.wav", i), Sound.class);
        }
        load("bj_ace/Sounds/bust.mp3", Sound.class);
        load("bj_ace/Sounds/blackjack.mp3", Sound.class);
        load("bj_ace/Sounds/dealers_hand_won.mp3", Sound.class);
        load("bj_ace/Sounds/insurance.mp3", Sound.class);
        load("bj_ace/Sounds/action_confirmed.mp3", Sound.class);
        load("bj_ace/table_bg.jpg", Texture.class);
        load("bj_ace/divider_vertical.png", Texture.class);
        load("bj_ace/down_hint.png", Texture.class);
        load("bj_ace/right_hint.png", Texture.class);
        load("bj_ace/sides_hint.png", Texture.class);
        // The cast is needed because the map is raw. Every chip image is queued as a texture so
        // that getChipTexture can read it after loading.
        for (String path : (Collection<String>) chipImagePaths.values()) {
            load(path, Texture.class);
        }
        // Font sizes come from the lobby dimens; the hint sizes are floats truncated to int.
        BlackjackDimens dimens = Services.getLobbyAssets();
        // Colors are ARGB ints: white text with a blue outline for the hint fonts.
        generateFont("fonts/BreuerText-Medium.ttf", "bj_acehint_big_font.otf", (int) dimens.bigHintFontSize, -1, -16776960, 0, 2);
        generateFont("fonts/Brandon_bld.otf", "bj_acehint_medium_font.otf", (int) dimens.mediumHintFontSize, -1, -16776960, 0, 2);
        generateFont("fonts/Brandon_bld.otf", "bj_acehint_small_font.otf", (int) dimens.smallHintFontSize, -1, -16776960, 0, 2);
        generateFont("fonts/Brandon_bld.otf", "chip_font.ttf", dimens.chipFontSize, -13350316, -1, 1, 1, getFontCharacters());
    }

    public Texture getChipTexture(Chip chip) {
        return getTexture((String) chipImagePaths.get(chip));
    }

    /**
     * Card textures are not queued in loadAssets. The first request for a card queues its path and
     * calls finishLoading before reading it, so later requests find it already loaded.
     */
    public Texture getCardTexture(PTCCard card) {
        String path = cardPath(card);
        if (!isLoaded(path)) {
            load(path, Texture.class);
            finishLoading();
        }
        return getTexture(path);
    }

    private String cardPath(PTCCard card) {
        // A null card maps to the dummy card image.
        return card == null ? "common/cards/dummy.png" : buildCardPath(card.getPtcCardSuitType(), card.getPtcCardValueType());
    }

    /**
     * Builds common/cards/<value>_<suit>.png. A value whose getValue() is below 9 contributes its
     * full name and any other value only its first character. The suit contributes the first
     * character of its lower-cased name.
     */
    private String buildCardPath(PTCCardSuitType suit, PTCCardValueType value) {
        final StringBuilder builder = new StringBuilder("common/cards/");
        if (value.getValue() < 9) {
            builder.append(String.valueOf(value.toString()));
        } else {
            builder.append(value.toString().charAt(0));
        }
        return builder.append("_").append(suit.toString().toLowerCase().charAt(0)).append(".png").toString();
    }

    @Override
    public void dispose() {
        super.dispose();
        // Clearing the instance after disposing lets getInstance create a new loader instead of
        // returning the disposed one.
        instance = null;
    }
}

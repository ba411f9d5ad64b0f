/*
 * Holds the baccarat game's textures, fonts and 3D card mesh in one process-wide asset manager,
 * and maps chips and cards to asset paths. The singleton is created lazily. loadAssets requests
 * the fixed table, button and chip images and the card mesh, and generates the chip font. Card
 * face textures are requested on demand by preloadCards. getChipTexture and getCardTexture turn a
 * chip size and colour, or a card's suit and value, into a path and fetch that texture from the
 * manager.
 */
package com.bralevo.nativecasino.game.baccarat;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g3d.Model;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipSize;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.game.baccarat3.BaccaratCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.HashMap;
import java.util.List;

public class BaccaratAssets extends BaseAssetManager {

	/**
	 * Volatile so that a thread which sees a non-null value in the unlocked check of getInstance
	 * also sees a fully constructed object.
	 */
	private static volatile BaccaratAssets instance;
	
	/**
	 * One Chip-to-path table per ChipSize; getChipTexture picks the table by size and casts the
	 * value back to String.
	 */
	private HashMap whiteChipPaths;
	private HashMap smallChipPaths;
	private HashMap mediumChipPaths;
	private HashMap bigChipPaths;
	
	
	/**
	 * Only fills the path tables; the files themselves are requested in loadAssets.
	 */
	private BaccaratAssets() {
		 super("baccarat");
		 whiteChipPaths = new HashMap();
		 smallChipPaths = new HashMap();
		 mediumChipPaths = new HashMap();
		 bigChipPaths = new HashMap();
		 
	     whiteChipPaths.put(Chip.WHITE, "baccarat/chip_1.png");
	     whiteChipPaths.put(Chip.RED, "baccarat/chip_5.png");
	     whiteChipPaths.put(Chip.BLUE, "baccarat/chip_10.png");
	     whiteChipPaths.put(Chip.GREEN, "baccarat/chip_25.png");
	     whiteChipPaths.put(Chip.BLACK, "baccarat/chip_100.png");
	     
	     smallChipPaths.put(Chip.PURPLE, "baccarat/chip_050_small.png");
	     smallChipPaths.put(Chip.WHITE, "baccarat/chip_1_small.png");
	     smallChipPaths.put(Chip.RED, "baccarat/chip_5_small.png");
	     smallChipPaths.put(Chip.BLUE, "baccarat/chip_10_small.png");
	     smallChipPaths.put(Chip.GREEN, "baccarat/chip_25_small.png");
	     smallChipPaths.put(Chip.BLACK, "baccarat/chip_100_small.png");
	     smallChipPaths.put(Chip.ORANGE, "baccarat/chip_500_small.png");
	     
	     mediumChipPaths.put(Chip.PURPLE, "baccarat/chip_050_medium.png");
	     mediumChipPaths.put(Chip.WHITE, "baccarat/chip_1_medium.png");
	     mediumChipPaths.put(Chip.RED, "baccarat/chip_5_medium.png");
	     mediumChipPaths.put(Chip.BLUE, "baccarat/chip_10_medium.png");
	     mediumChipPaths.put(Chip.GREEN, "baccarat/chip_25_medium.png");
	     mediumChipPaths.put(Chip.BLACK, "baccarat/chip_100_medium.png");
	     mediumChipPaths.put(Chip.ORANGE, "baccarat/chip_500_medium.png");
	     
	     bigChipPaths.put(Chip.PURPLE, "baccarat/chip_050_big.png");
	     bigChipPaths.put(Chip.WHITE, "baccarat/chip_1_big.png");
	     bigChipPaths.put(Chip.RED, "baccarat/chip_5_big.png");
	     bigChipPaths.put(Chip.BLUE, "baccarat/chip_10_big.png");
	     bigChipPaths.put(Chip.GREEN, "baccarat/chip_25_big.png");
	     bigChipPaths.put(Chip.BLACK, "baccarat/chip_100_big.png");
	     bigChipPaths.put(Chip.ORANGE, "baccarat/chip_500_big.png");     
	}
	
	public static BaccaratAssets getInstance() {
    	// The outer check skips locking once the instance exists; the inner check, under the class
    	// lock, stops two threads that both saw null from each building a manager.
    	if (instance == null) {
    		synchronized (BaccaratAssets.class) {
    			if (instance == null) {
    				instance = new BaccaratAssets();
    			}
    		}
    	}
    	return instance;
    }
	
	@Override
	protected void loadAssets() {
		super.loadAssets();
		
		load("baccarat/table_bg.jpg", Texture.class);
		load("baccarat/btn.png", Texture.class);
		load("baccarat/btn_disabled.png", Texture.class);
		load("baccarat/btn_pressed.png", Texture.class);
		load("baccarat/bottom_bar.png", Texture.class);
		load("baccarat/glass_chips_bg.png", Texture.class);
		// Every path in the four chip tables is requested here; a path added to a table but not
		// listed here is not loaded by this method.
		load("baccarat/chip_050_big.png", Texture.class);
		load("baccarat/chip_050_medium.png", Texture.class);
		load("baccarat/chip_050_small.png", Texture.class);
		load("baccarat/chip_1.png", Texture.class);
		load("baccarat/chip_1_big.png", Texture.class);
		load("baccarat/chip_1_medium.png", Texture.class);
		load("baccarat/chip_1_small.png", Texture.class);
		load("baccarat/chip_10.png", Texture.class);
		load("baccarat/chip_10_big.png", Texture.class);
		load("baccarat/chip_10_medium.png", Texture.class);
		load("baccarat/chip_10_small.png", Texture.class);
		load("baccarat/chip_100.png", Texture.class);
		load("baccarat/chip_100_big.png", Texture.class);
		load("baccarat/chip_100_medium.png", Texture.class);
		load("baccarat/chip_100_small.png", Texture.class);
		load("baccarat/chip_500_big.png", Texture.class);
		load("baccarat/chip_500_medium.png", Texture.class);
		load("baccarat/chip_500_small.png", Texture.class);
		load("baccarat/chip_25.png", Texture.class);
		load("baccarat/chip_25_big.png", Texture.class);
		load("baccarat/chip_25_medium.png", Texture.class);
		load("baccarat/chip_25_small.png", Texture.class);
		load("baccarat/chip_5.png", Texture.class);
		load("baccarat/chip_5_big.png", Texture.class);
		load("baccarat/chip_5_medium.png", Texture.class);
		load("baccarat/chip_5_small.png", Texture.class);
		load("common/images/grey_tip.png", Texture.class);
		load("baccarat/ic_clear.png", Texture.class);
		load("baccarat/ic_deal.png", Texture.class);
		load("baccarat/ic_new_game.png", Texture.class);
		load("baccarat/ic_rebet.png", Texture.class);
		load("baccarat/ic_rebet_2x.png", Texture.class);
        load("baccarat/ic_undo.png", Texture.class);
		load("baccarat/selected_chip_bg.png", Texture.class);
        load("common/images/yellow_tip.png", Texture.class);
        load("baccarat/selected_big.png", Texture.class);
        load("baccarat/selected_middle.png", Texture.class);
        load("baccarat/selected_small.png", Texture.class);
        load("baccarat/btn_font.fnt", BitmapFont.class);
        // The mesh that CardModel instantiates; card face textures are not in this list and come
        // through preloadCards.
        load("common/cards/Card_04.obj", Model.class);
        // Registers the font under the name chip_font.ttf, which ChipActorFactory fetches, at the
        // chip font size taken from the screen dimensions.
        generateFont("fonts/Brandon_bld.otf", "chip_font.ttf", Services.getScreenAssets().chipFontSize, -13350316, -1, -1, 1, getFontCharacters());
	}
	
	
	/**
	 * The font of the bottom-panel button captions.
	 */
	public BitmapFont getFont() {
		return getFont("baccarat/btn_font.fnt");
	}

	/**
	 * Selects the path table for chipSize, then looks the path up by chip. The final throw is
	 * reached only if chipSize matches none of the four cases; a null chipSize throws
	 * NullPointerException at the switch instead.
	 */
	public Texture getChipTexture(ChipSize chipSize, Chip chip) {
		switch(chipSize) {
			case DEFAULT:
				return getTexture((String)whiteChipPaths.get(chip));
			case SMALL:
				return getTexture((String)smallChipPaths.get(chip));
			case MIDDLE:
				return getTexture((String)mediumChipPaths.get(chip));
			case LARGE:
				return getTexture((String)bigChipPaths.get(chip));
		}
		throw new IllegalArgumentException("Cant find chip texture");
	}

    public Texture getCardTexture(BaccaratCard card) {

        return getTexture(getCardPath(card));
    }

    /**
     * Takes any PTCCard, so getCardTexture and preloadCards can pass a BaccaratCard.
     */
    private String getCardPath(PTCCard card) {
    	return buildCardPath(card.getPtcCardSuitType(), card.getPtcCardValueType());
    }
    
    /**
     * Builds common/cards/<value>_<s>.png, where s is the first character of the suit's toString()
     * in lower case. A value whose getValue() is below 9 contributes its whole toString(); 9 and
     * above contribute only its first character. For example, a value named XY with getValue() 10
     * and a suit named ZW give common/cards/X_z.png.
     */
    private String buildCardPath(PTCCard.PTCCardSuitType ptcSuitType, PTCCard.PTCCardValueType ptcCardValueType) {
    	final StringBuilder builder = new StringBuilder("common/cards/");
    	if (ptcCardValueType.getValue() < 9) {
    		builder.append(ptcCardValueType.toString());
    	} else {
    		builder.append(ptcCardValueType.toString().charAt(0));
    	}
    	builder.append("_").append(ptcSuitType.toString().toLowerCase().charAt(0))
    			.append(".png");
		return builder.toString();
	}

	/**
	 * Each card whose face is not yet loaded is requested, and finishLoading then blocks until it
	 * is ready, one blocking load per missing card. Repeated cards, within a list or across both,
	 * are skipped once loaded. Both lists must hold only BaccaratCard objects, otherwise the cast
	 * throws ClassCastException. endCallback runs on the calling thread after both lists are done.
	 */
	public void preloadCards(List playerCards, List dealerCards, Runnable endCallback) {
        for (Object object : playerCards) {
            String path = getCardPath((BaccaratCard) object);
            if (!isLoaded(path)) {
            	load(path, Texture.class);
            	finishLoading();
            }
        }
        for (Object object : dealerCards) {
            String path = getCardPath((BaccaratCard) object);
            if (!isLoaded(path)) {
            	load(path, Texture.class);
            	finishLoading();
            }
        }
        endCallback.run();
    }

	@Override
	public void dispose() {
		super.dispose();
		// Cleared after the base dispose, so the next getInstance builds a new manager and its
		// constructor refills the path tables.
		instance = null;
	}
}

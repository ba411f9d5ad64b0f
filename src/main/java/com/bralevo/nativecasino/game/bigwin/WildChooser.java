/*
 * Shows the wild-choosing wheel: a background image steps through seven coloured sector frames
 * while seven fruit mask images sit fixed around it. setSelectedSymbol stores the target symbol,
 * resets the timers and queues the light-stop and popup-start tasks. act advances the sector
 * animation only while animating is true and plays a tick sound on each frame change. After four
 * full passes the wheel stops on the sector whose index in symbols holds the selected symbol, and
 * runFinalAnimation blinks the wheel and chains the popup tasks. The frames list and the symbols
 * array must stay in the same order, since one index addresses both.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.bigwin.assets.EntryFactory;
import com.bralevo.nativecasino.game.bigwin.model.BigWinVideoManager;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;

public class WildChooser extends Group {
	
	
	/**
	 * Sector frames in display order; frame index i is looked up as symbols[i] in the stop check.
	 */
	private Array frames = new Array();
	private float stateTime = 0;
	/**
	 * Last key-frame index seen; starting at -1 makes the first animated tick play the sound.
	 */
	private int currentFrame = -1;
	private Symbol selectedSymbol;
	private FruitSymbol[] symbols = new FruitSymbol[] {FruitSymbol.PLUM, FruitSymbol.WATERMELON, FruitSymbol.LEMON, FruitSymbol.SEVEN, FruitSymbol.ORANGE, FruitSymbol.GRAPE, FruitSymbol.CHERRY};
	/**
	 * Full passes through all seven frames since the last setSelectedSymbol; the stop check
	 * applies only once this reaches 4.
	 */
	private int cycleCount;
	private Animation<TextureRegion> animation;
	private BurningCherryDimens config;
	boolean animating;
	Image wildImage;
	BigWinListener controller;
	BigWinVideoManager videoController;
	
	float halfWidth;
	float halfHeight; 
	
	Image resultImage;

	public WildChooser(BigWinListener controller, BigWinVideoManager videoController) {
		this.controller = controller;
		this.videoController = videoController;
		frames.add(new TextureRegion(GameAssets.getInstance().getTexture("bc3d/wild_choosing/bg_ocean_sector.png")));
		frames.add(new TextureRegion(GameAssets.getInstance().getTexture("bc3d/wild_choosing/bg_green_sector.png")));
		frames.add(new TextureRegion(GameAssets.getInstance().getTexture("bc3d/wild_choosing/bg_yellow_sector.png")));
		frames.add(new TextureRegion(GameAssets.getInstance().getTexture("bc3d/wild_choosing/bg_blue_sector.png")));
		frames.add(new TextureRegion(GameAssets.getInstance().getTexture("bc3d/wild_choosing/bg_orange_sector.png")));
		frames.add(new TextureRegion(GameAssets.getInstance().getTexture("bc3d/wild_choosing/bg_pink_sector.png")));
		frames.add(new TextureRegion(GameAssets.getInstance().getTexture("bc3d/wild_choosing/bg_red_sector.png")));
		
		// Each frame lasts 0.2 s, so one pass over seven frames takes 1.4 s. NORMAL mode holds the
		// last frame instead of looping, so act resets stateTime itself.
		animation = new Animation<TextureRegion>(0.2f, frames, PlayMode.NORMAL);
		config = Services.getButtonAssets();
		
		wildImage = new Image((TextureRegion)frames.get(0));
		wildImage.setVisible(false);
		addActor(wildImage);
		
		// Centres the group horizontally on the screen shifted by wildChoosingX, and vertically on
		// wildChoosingY; the int casts snap the position to whole pixels.
		setBounds((int)((Gdx.graphics.getWidth() / 2) - (wildImage.getWidth() / 2) + config.wildChoosingX), (int)(config.wildChoosingY - (wildImage.getHeight() / 2)), wildImage.getWidth(), wildImage.getHeight());
		
		halfWidth = (wildImage.getWidth() / 2); 
		halfHeight = (wildImage.getHeight() / 2);

		// The symbol images are mirrored in pairs about the group centre: PLUM and CHERRY share
		// wildSymbol_0, WATERMELON and GRAPE wildSymbol_1, LEMON and ORANGE wildSymbol_2, with the
		// X offset negated for the second of each pair, while SEVEN uses wildSymbol_3 alone.
		// Subtracting half of wildWidth and wildHeight makes each offset the image centre.
		EntryFactory.getInstance().getMaskTexture(FruitSymbol.PLUM).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image plumImage = new Image(EntryFactory.getInstance().getMaskTexture(FruitSymbol.PLUM));
		plumImage.setBounds((int)(halfWidth + config.wildSymbol_0X - config.wildWidth / 2f), (int)(halfHeight + config.wildSymbol_0Y - config.wildHeight / 2f), config.wildWidth, config.wildHeight);
		addActor(plumImage);
		
		EntryFactory.getInstance().getMaskTexture(FruitSymbol.WATERMELON).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image watermelonImage = new Image(EntryFactory.getInstance().getMaskTexture(FruitSymbol.WATERMELON));
		watermelonImage.setBounds((int)(halfWidth + config.wildSymbol_1X - config.wildWidth / 2f), (int)(halfHeight + config.wildSymbol_1Y - config.wildHeight / 2f), config.wildWidth, config.wildHeight);
		addActor(watermelonImage);
		
		EntryFactory.getInstance().getMaskTexture(FruitSymbol.LEMON).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image lemonImage = new Image(EntryFactory.getInstance().getMaskTexture(FruitSymbol.LEMON));
		lemonImage.setBounds((int)(halfWidth + config.wildSymbol_2X - config.wildWidth / 2f), (int)(halfHeight + config.wildSymbol_2Y - config.wildHeight / 2f), config.wildWidth, config.wildHeight);
		addActor(lemonImage);
		
		EntryFactory.getInstance().getMaskTexture(FruitSymbol.SEVEN).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image sevenImage = new Image(EntryFactory.getInstance().getMaskTexture(FruitSymbol.SEVEN));
		sevenImage.setBounds((int)(halfWidth + config.wildSymbol_3X - config.wildWidth / 2f), (int)(halfHeight + config.wildSymbol_3Y - config.wildHeight / 2f), config.wildWidth, config.wildHeight);
		addActor(sevenImage);
		
		EntryFactory.getInstance().getMaskTexture(FruitSymbol.ORANGE).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image orangeImage = new Image(EntryFactory.getInstance().getMaskTexture(FruitSymbol.ORANGE));
		orangeImage.setBounds((int)(halfWidth - config.wildSymbol_2X - config.wildWidth / 2f), (int)(halfHeight + config.wildSymbol_2Y - config.wildHeight / 2f), config.wildWidth, config.wildHeight);
		addActor(orangeImage);
		
		EntryFactory.getInstance().getMaskTexture(FruitSymbol.GRAPE).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image grapeImage = new Image(EntryFactory.getInstance().getMaskTexture(FruitSymbol.GRAPE));
		grapeImage.setBounds((int)(halfWidth - config.wildSymbol_1X - config.wildWidth / 2f), (int)(halfHeight + config.wildSymbol_1Y - config.wildHeight / 2f), config.wildWidth, config.wildHeight);
		addActor(grapeImage);
		
		EntryFactory.getInstance().getMaskTexture(FruitSymbol.CHERRY).setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Image cherryImage = new Image(EntryFactory.getInstance().getMaskTexture(FruitSymbol.CHERRY));
		cherryImage.setBounds((int)(halfWidth - config.wildSymbol_0X - config.wildWidth / 2f), (int)(halfHeight + config.wildSymbol_0Y - config.wildHeight / 2f), config.wildWidth, config.wildHeight);
		addActor(cherryImage);
		
		
		//Create final state
		resultImage = new Image(EntryFactory.getInstance().getShadowTexture(FruitSymbol.CHERRY));
		// The position is computed once from this texture's size and is not recomputed when
		// setSelectedSymbol swaps the drawable.
		resultImage.setPosition((int)(halfWidth - resultImage.getWidth() / 2), (int)(halfHeight - resultImage.getHeight() / 2));
		resultImage.setVisible(false);
		addActor(resultImage);
		
	}

	/**
	 * Worked case: with LEMON selected (index 2), the wheel runs four passes of 1.4 s, then on the
	 * fifth pass stops as soon as stateTime reaches 0.4 s, about 6.0 s after animating starts. If
	 * selectedSymbol is not one of the seven entries, the check never matches and the wheel keeps
	 * cycling.
	 */
	@Override
	public void act(float delta) {
		
		if (animating) {
			stateTime = stateTime + delta;
			// Plays the sound once per sector change, not on every tick.
			if (currentFrame != animation.getKeyFrameIndex(stateTime)) {
				currentFrame = animation.getKeyFrameIndex(stateTime);
				SlotSounds.getInstance().playChoosingWild();
			}
			wildImage.setDrawable(new TextureRegionDrawable(animation.getKeyFrame(stateTime, false)));
			// After four full cycles, stop on the sector of the selected symbol
			if (cycleCount == 4 && isSymbolSelected(animation.getKeyFrameIndex(stateTime))) {
				// Clearing the flag first keeps later ticks from adding the final action again.
				animating = false;
				runFinalAnimation();
			}
			
			// Becomes true once stateTime passes 1.4 s; resetting to 0 starts the next pass and
			// counts the finished one.
			if (animation.isAnimationFinished(stateTime)) {
				stateTime = 0;
				cycleCount++;
			}
		}
		
		super.act(delta);
	}

	/**
	 * Ten blinks of a 0.12 s fade-out and a 0.12 s fade-in (2.4 s) run BigWinHideTask at the faded
	 * point of each blink. The popup show, finish and reset tasks then follow with 1.5 s and 0.75
	 * s gaps, about 4.65 s in all. The action runs on wildImage, so it keeps advancing through
	 * super.act after animating is false.
	 */
	private void runFinalAnimation() {
		Action action = Actions.sequence(Actions.repeat(10, Actions.sequence(Actions.fadeOut(0.12f), Actions.run(new BigWinHideTask(this)), Actions.fadeIn(0.12f))), 
				Actions.run(new WinPopupShowTask(this)),
				Actions.delay(1.5f), 
				Actions.run(new WinPopupFinishTask(this)),
				Actions.delay(0.75f, Actions.run(new WinPopupResetTask(this))));
		
		
		wildImage.addAction(action);
		
	}

	/**
	 * Restarts the selection: it resets the time and pass count, sets the result image to the
	 * chosen symbol's shadow texture, and queues LightsStopTask now and WinPopupStartTask one
	 * second later on this group. The cast requires a FruitSymbol; any other Symbol type throws
	 * ClassCastException.
	 */
	public void setSelectedSymbol(Symbol selectedSymbol) {
		this.selectedSymbol = selectedSymbol;
		stateTime = 0;
		cycleCount = 0;
		
		resultImage.setDrawable(new TextureRegionDrawable(new TextureRegion(EntryFactory.getInstance().getShadowTexture((FruitSymbol)selectedSymbol)))); 
		
		Action action = Actions.sequence(Actions.run(new LightsStopTask(this)),
								  Actions.delay(1f),
	 							  Actions.run(new WinPopupStartTask(this)));
		addAction(action);
	}

	/**
	 * Compares by reference against the symbols entry at the given key-frame index, which must be
	 * 0 to 6.
	 */
	private boolean isSymbolSelected(int i) {
		
		if (symbols[i] == this.selectedSymbol) {
			return true;
		}
		return false;
	}
}

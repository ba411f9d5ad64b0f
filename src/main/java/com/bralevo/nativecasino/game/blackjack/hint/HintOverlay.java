/*
 * Draws the blackjack hint overlays: a translucent tint over the right panel, a tiled vertical
 * divider, and arrows with translated captions chosen by hintType. The two schedule methods set
 * hintType at once to NONE or WAITING_FOR_ACTION and start a 5-second Timer task that later writes
 * the visible hint into hintType; each schedule cancels the task it replaces. draw runs every
 * frame and only reads that state, so a hint appears only after its task has fired. The split,
 * two-finger and confirm flags reshape the action hint.
 */
package com.bralevo.nativecasino.game.blackjack.hint;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.dimens.BlackjackDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.blackjack.BlackjackAssetLoader;
import com.bralevo.nativecasino.game.blackjack.BlackjackGame;

public class HintOverlay {

	/****LAYOUT****/
	private BlackjackDimens betAreaLayout;
	
	BlackjackGame table;
	/**
	 * draw has no case for NONE or WAITING_FOR_ACTION, so both values show nothing.
	 */
	HintType hintType = HintType.NONE;

	/**
	 * Alpha 0.35 only takes effect because each draw method enables GL blending around the tint.
	 */
	private Color overlayColor;

	private float screenWidth;
	private float screenHeight;
	/**
	 * The screen splits 45/55: on a 1000 px wide screen the left panel is 450 px and the right 550
	 * px, so the right panel's centre, used by most captions, is at 725.
	 */
	private float leftWidth;
	private float rightWidth;

	// vertical divider
	private Texture dividerTexture;
	private int dividerRepeat;

	private Texture downArrow;
	private Texture rightArrow;
	private Texture sidesHint;

	private BitmapFont smallFont;
	private BitmapFont mediumFont;

	private BitmapFont bigFont;

	private ShapeRenderer shapes = new ShapeRenderer();
	private SpriteBatch batch = new SpriteBatch();
	
	private boolean dividerOnly;
	private boolean splitAvailable;
	private boolean twoFingersHint;
	private boolean confirmPrompt;

	/**
	 * Kept so the next schedule call can cancel the still-pending task before it overwrites
	 * hintType.
	 */
	private Task hintTask;

	public HintOverlay(BlackjackGame table) {
		this.table = table;
				
		// Screen size is read once here and every layout below uses these values, so a later
		// resize is not picked up.
		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		leftWidth = screenWidth * 0.45f;
		rightWidth = screenWidth * 0.55f;

		betAreaLayout = Services.getLobbyAssets();
		
		overlayColor = new Color(.0f, .36f, .45f, 0.35f);

		dividerTexture = BlackjackAssetLoader.getInstance().getTexture("bj_ace/divider_vertical.png");
		// Enough stacked copies to cover the full height: 720 px high with a 100 px texture gives
		// 7 + 1 = 8 copies, 800 px, the last one running past the top.
		dividerRepeat = (int) (screenHeight / dividerTexture.getHeight()) + 1;
		downArrow = BlackjackAssetLoader.getInstance().getTexture("bj_ace/down_hint.png");
		rightArrow = BlackjackAssetLoader.getInstance().getTexture("bj_ace/right_hint.png");
		sidesHint = BlackjackAssetLoader.getInstance().getTexture("bj_ace/sides_hint.png");
		
		smallFont = BlackjackAssetLoader.getInstance().getFont("bj_acehint_small_font.otf");
		mediumFont = BlackjackAssetLoader.getInstance().getFont("bj_acehint_medium_font.otf");
		bigFont = BlackjackAssetLoader.getInstance().getFont("bj_acehint_big_font.otf");
	}

	/**
	 * Draws nothing while the table locks actions; dividerOnly is checked before hintType, so it
	 * hides any pending or shown hint without changing it.
	 */
	public void draw() {
		if(table.isActionLocked())
			return;
		if (dividerOnly) {
			drawDividerOnly();
		} else {
			switch (hintType) {
			
			case ACTION_HINT:
				drawActionHint();
				break;
			case BETTING_HINT:
				drawBettingHint();
				break;

			case BEFORE_NEW_GAME_HINT:
				drawWelcomeHint();
				break;
			}
		}
	}

	
	public void showDividerOnly() {
		dividerOnly = true;
	}
	
	/**
	 * Clearing the flag does not show the hint at once: refreshHint restarts the 5-second delay
	 * for whichever kind of hint was current.
	 */
	public void hideDividerOnly() {
		dividerOnly = false;
		refreshHint();
	}
		
	public void setSplitAvailable(boolean available) {
		splitAvailable = available;
	}
	
	public void setTwoFingersHint(boolean twoFingersHint) {
		this.twoFingersHint = twoFingersHint;
	}
	
	public void setConfirmPrompt(boolean confirm) {
		confirmPrompt = confirm;
	}
	
	
	/**
	 * Hides any hint at once; after 5 seconds HintStateTask calls updateHintState, which picks the
	 * hint from the game state at that moment.
	 */
	public void scheduleStateRefresh() {
		hintType = HintType.NONE;
		if (hintTask != null)
			hintTask.cancel();
		hintTask = new HintStateTask(this);
		Timer.schedule(hintTask, 5);
	}
	
	/**
	 * A current or pending action hint restarts its own delay; any other value, NONE included,
	 * goes through the state refresh. Either way the hint vanishes for 5 seconds and reappears
	 * only if still valid.
	 */
	public void refreshHint() {
		if (hintType == HintType.ACTION_HINT || hintType == HintType.WAITING_FOR_ACTION)
			scheduleActionHint();
		else
			scheduleStateRefresh();
	}

	public void scheduleActionHint() {
		// WAITING_FOR_ACTION draws nothing but marks the pending action hint, so a refreshHint
		// call during the delay keeps this path instead of falling to the state refresh.
		hintType = HintType.WAITING_FOR_ACTION;
		if (hintTask != null)
			hintTask.cancel();
		hintTask = new ActionHintTask(this);
		// ActionHintTask sets ACTION_HINT only if the game is still PLAYING when it fires;
		// otherwise hintType stays WAITING_FOR_ACTION.
		Timer.schedule(hintTask, 5);
	}
	
	
	/**
	 * Runs from HintStateTask and does nothing while dividerOnly is set. In BETTING with a zero
	 * bet hintType is left as it was, which after scheduleStateRefresh is NONE; ROUND_FINISHED
	 * gives the welcome hint; every other state clears it.
	 */
	final void updateHintState() {
		if (!dividerOnly) {
			switch(table.getState()) {
			case BETTING:
				if (table.getBetAmount() > 0)
					hintType = HintType.BETTING_HINT;
				break;
			case ROUND_FINISHED:
				hintType = HintType.BEFORE_NEW_GAME_HINT;
				break;
			default:
				hintType = HintType.NONE;
				break;
			}
		}
	}
		
	/**
	 * Must run between batch.begin and batch.end; the divider's right edge sits on the panel
	 * boundary at leftWidth and copies stack upward from y = 0.
	 */
	private void drawDivider() {
		for (int i = 0; i < dividerRepeat; i++) {
			batch.draw(dividerTexture, leftWidth - dividerTexture.getWidth(),
					dividerTexture.getHeight() * i);
		}
	}

	private void drawDividerOnly() {
		// Blending is switched on for the tint and off again at the end; the shape pass ends
		// before the sprite batch begins so the two renderers never overlap.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapes.begin(ShapeType.Filled);
		shapes.setColor(overlayColor);
		shapes.rect(leftWidth, 0, rightWidth, screenHeight);
		shapes.end();
		batch.begin();
		drawDivider();
		batch.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	private void drawActionHint() {
		// The confirm prompt replaces the whole action layout with a yes/no layout.
		if (confirmPrompt) {
			drawConfirmHint();
			return;
		}
		
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapes.begin(ShapeType.Filled);
		shapes.setColor(overlayColor);
		shapes.rect(leftWidth, 0, rightWidth, screenHeight);
		shapes.end();
		batch.begin();
		drawDivider();
		
		float center = leftWidth + (rightWidth / 2f);
		
		if (splitAvailable) {
			// Y grows upward; the split image sits at a fifth of the height, and its caption's
			// baseline at the image's top edge.
			batch.draw(sidesHint, (int) (center - sidesHint.getWidth() / 2),
					(int) screenHeight / 5);
			String split = I18nManager.getInstance().translate("SPLIT");
			GlyphLayout textSplit = new GlyphLayout(mediumFont, split);
			mediumFont.draw(batch, split, (int) (center - textSplit.width / 2),
					(int) (screenHeight / 5f + sidesHint.getHeight() - mediumFont
							.getLineHeight() * 0));
		}
		// Rows above are offset by the split image's height even when no split image is drawn, so
		// the stand and hit rows keep the same place in both cases.
		batch.draw(rightArrow,
				(int) (center - rightArrow.getWidth() / 2),
				(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()));
		String stand = I18nManager.getInstance().translate("STAND"); 
		GlyphLayout textStand = new GlyphLayout(mediumFont, stand);
		mediumFont.draw(batch, stand, (int) (center - textStand.width / 2), 
				(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()* 2 + mediumFont.getLineHeight() / 4));
		String hit = I18nManager.getInstance().translate("HIT");
		// The hit arrow's left edge is at centre - 2.5 w, so its caption centred at centre - 2 w
		// lines up with the arrow's middle; the other two arrows span centre + 0.5 w to centre +
		// 2.5 w, and both their captions centre on the seam at centre + 1.5 w.
		if (twoFingersHint) {
			batch.draw(downArrow,
					(int) (center - 2.5 * downArrow.getWidth()),
				(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()* 3));
			GlyphLayout textHit = new GlyphLayout(mediumFont, hit);
			mediumFont.draw(batch, hit, (int) (center - downArrow.getWidth() * 2 - textHit.width / 2), 
				(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()* 3 + downArrow.getHeight() + smallFont.getLineHeight() * 1.75f));
			batch.draw(downArrow,
					(int) (center + .5 * downArrow.getWidth()),
				(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()* 3));
			batch.draw(downArrow,
					(int) (center + downArrow.getWidth() * 1.5),
				(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()* 3));
			String fingers = I18nManager.getInstance().translate("TWO_FINGERS");
			GlyphLayout textFingers = new GlyphLayout(smallFont, fingers);
			smallFont.draw(batch, fingers, (int) (center + downArrow.getWidth() * 1.5 - textFingers.width / 2), 
				(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()* 3 + downArrow.getHeight() + smallFont.getLineHeight() * .75f));
			String dub = I18nManager.getInstance().translate("DOUBLE");
			GlyphLayout textDub = new GlyphLayout(mediumFont, dub);
			mediumFont.draw(batch, dub, (int) (center + downArrow.getWidth() * 1.5 - textDub.width / 2), 
					(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()* 3 + downArrow.getHeight() + smallFont.getLineHeight() * 1.75f));
		} else {
			batch.draw(downArrow,
					(int) (center - downArrow.getWidth() / 2),
					(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()* 3));
			GlyphLayout textHit = new GlyphLayout(mediumFont, hit);
			mediumFont.draw(batch, hit, (int) (center - textHit.width / 2), 
				(int) (screenHeight / 5f + sidesHint.getHeight() + rightArrow.getHeight()* 3 + downArrow.getHeight() + mediumFont.getLineHeight() * 2f/3));
		}
		batch.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Stacks NO with the right arrow from a quarter of the height, then YES with the down arrow
	 * above it, both centred in the right panel.
	 */
	private void drawConfirmHint() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapes.begin(ShapeType.Filled);
		shapes.setColor(overlayColor);
		shapes.rect(leftWidth, 0, rightWidth, screenHeight);
		shapes.end();
		batch.begin();
		drawDivider();
		
		float center = leftWidth + (rightWidth / 2f);
		
		batch.draw(rightArrow, (int) (center - rightArrow.getWidth() / 2),
						(int) (screenHeight / 4f));
		String notXXL = I18nManager.getInstance().translate("NO"); 
		GlyphLayout noText = new GlyphLayout(mediumFont, notXXL);
		mediumFont.draw(batch, notXXL, (int) (center - noText.width / 2), 
				(int) (screenHeight / 4f + rightArrow.getHeight()));
		String yes = I18nManager.getInstance().translate("YES");
		batch.draw(downArrow,
						(int) (center - downArrow.getWidth() / 2),
						(int) (screenHeight / 4f + rightArrow.getHeight() * 2));
		GlyphLayout yesText = new GlyphLayout(mediumFont, yes);
		mediumFont.draw(batch, yes, (int) (center - yesText.width / 2), 
				(int) (screenHeight / 4f + rightArrow.getHeight() * 2 + downArrow.getHeight() + mediumFont.getLineHeight()));

		batch.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
	

	/**
	 * The arrow and the two swipe captions are centred over the bet place from betAreaLayout, and
	 * the deal caption is centred in the right panel two line heights above mid-height.
	 */
	private void drawBettingHint() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapes.begin(ShapeType.Filled);
		shapes.setColor(overlayColor);
		shapes.rect(leftWidth, 0, rightWidth, screenHeight);
		shapes.end();
		batch.begin();
		drawDivider();

		

		batch.draw(downArrow, 
				(int) (betAreaLayout.betPlaceX + betAreaLayout.betPlaceWidth/2f - downArrow.getWidth() / 2),
						betAreaLayout.betPlaceY - betAreaLayout.downArrayHeight);

		String undo = I18nManager.getInstance().translate("to_UNDO");
		GlyphLayout textUndo = new GlyphLayout(bigFont, undo);
		bigFont.draw(batch, undo,
				(int) (betAreaLayout.betPlaceX + betAreaLayout.betPlaceWidth/2f  - textUndo.width / 2),
						(int) (betAreaLayout.betPlaceY + downArrow.getHeight() + bigFont.getLineHeight()));

		String swipeDown = I18nManager.getInstance().translate("Swipe_down"); 
		GlyphLayout textSwipeDown = new GlyphLayout(bigFont, swipeDown);
		bigFont.draw(batch, swipeDown, (int) (betAreaLayout.betPlaceX + betAreaLayout.betPlaceWidth/2f  - textSwipeDown.width / 2), 
				(int) (betAreaLayout.betPlaceY + downArrow.getHeight() + bigFont.getLineHeight() * 2.5));

		String tapToDeal = I18nManager.getInstance().translate("Tap_to_DEAL");
		GlyphLayout textTapToConfirm = new GlyphLayout(bigFont, tapToDeal);
		bigFont.draw(batch, tapToDeal,
				(int) (leftWidth + rightWidth / 2 - textTapToConfirm.width / 2),
				(int) (screenHeight / 2f + bigFont.getLineHeight() * 2f));
		
		batch.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	private void drawWelcomeHint() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapes.begin(ShapeType.Filled);
		shapes.setColor(overlayColor);
		shapes.rect(leftWidth, 0, rightWidth, screenHeight);
		// The second rectangle tints the left panel too, so this hint shades the whole screen.
		shapes.rect(0, 0, leftWidth, screenHeight);
		shapes.end();
		batch.begin();
		drawDivider();

		String tapHere = I18nManager.getInstance().translate("Tap_here_to");
		GlyphLayout textTapHere = new GlyphLayout(bigFont, tapHere);
		// Left-panel captions are centred at leftWidth / 2 and stacked by multiples of the big
		// font's line height around mid-height.
		bigFont.draw(batch, tapHere,
				(int) (leftWidth / 2 - textTapHere.width / 2),
				(int) (screenHeight / 2f + 2.25 * bigFont.getLineHeight()));
		String startNewGame = I18nManager.getInstance().translate("start_new_game");
		GlyphLayout textStartNewGame = new GlyphLayout(bigFont, startNewGame);
		bigFont.draw(batch, startNewGame,
				(int) (leftWidth / 2 - textStartNewGame.width / 2),
				(int) (screenHeight / 2f + 0.75 * bigFont.getLineHeight()));

		String doubleTap = I18nManager.getInstance().translate("Double_Tap_to");
		GlyphLayout textDoubleTap = new GlyphLayout(bigFont, doubleTap);
		// Right-panel lines step down by 1.5 line heights: 3, 1.5 and 0 above mid-height.
		bigFont.draw(batch, doubleTap,
				(int) (leftWidth + rightWidth / 2 - textDoubleTap.width / 2),
				(int) (screenHeight / 2f + bigFont.getLineHeight() * 3f));

		String repeatPrevious = I18nManager.getInstance().translate("repeat_previous_bet");
		GlyphLayout textRepeat = new GlyphLayout(bigFont, repeatPrevious);
		bigFont.draw(batch, repeatPrevious,
				(int) (leftWidth + rightWidth / 2 - textRepeat.width / 2),
				(int) (screenHeight / 2f + bigFont.getLineHeight() * 1.5f));

		String andDeal = I18nManager.getInstance().translate("and_deal");
		GlyphLayout textAndDeal = new GlyphLayout(bigFont, andDeal);
		bigFont.draw(batch, andDeal,
				(int) (leftWidth + rightWidth / 2 - textAndDeal.width / 2),
				(int) (screenHeight / 2f - bigFont.getLineHeight() * 0));
		
		batch.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);
	}


}

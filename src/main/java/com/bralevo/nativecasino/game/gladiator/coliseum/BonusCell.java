/*
 * A pick cell of the coliseum bonus: an Actor that draws itself from textures at a fixed origin
 * and shows what a pick revealed. beginReveal animates the hidden tile's scale from 0 to 1 and
 * reports onRevealed to the BonusCellListener partway through, while finishReveal jumps straight
 * to full scale. A later setNumber, setMultiplier, setScatter or setWild fixes the content and,
 * through applyResult, the badge, sound and labels. Clicks reach the listener only through
 * BonusCellClickListener while the cell is selectable and unrevealed. The extra-pick and collect
 * labels are drawn by drawLabels, not draw, and hideLabels hides both.
 */
package com.bralevo.nativecasino.game.gladiator.coliseum;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.gladiator2.SoundManager;

public class BonusCell extends Actor {

	/**
	 * Drawing uses these, not getX()/getY(), so moving the actor after construction moves only its
	 * click area.
	 */
	private int originX;
	private int originY;
	
	private int numberX;
	private int numberY;
	private int secondNumberX;
	private int secondNumberY;
	
	/**
	 * Index handed back to the listener in onRevealed and, through the click listener, in
	 * onPicked.
	 */
	private int revealIdx;
	
	/**
	 * Package-private so BonusCellClickListener can read them; selectable wins over revealed when
	 * draw picks the background.
	 */
	boolean selectable;
	boolean revealed;
	
	/**
	 * Content flags: beginReveal and finishReveal clear them all, and the set* methods turn them
	 * on.
	 */
	private boolean showNumber;
	private boolean showSecondImage;
	private Texture numberTexture;
	private Texture secondTexture;
	
	private boolean showExtraPick;
	private boolean showColumnUp;
	
	/**
	 * Absolute x values that centre each badge horizontally on the cell; the badges are drawn at
	 * originY.
	 */
	private int extraPickX;
	private int columnUpX;
	
	private RevealAnimationActor revealAnimation;
	
	/**
	 * Scale of the hidden tile, from 0 to 1; it stays at its default 0 until a reveal starts, so
	 * the hidden tile has no size before then.
	 */
	private float revealProgress;
	private boolean revealing;
	/**
	 * Makes onRevealed fire at most once per beginReveal.
	 */
	private boolean notified;
	
	private Texture hiddenTexture;
	private Texture rowTexture;
	private Texture revealedTexture;
	private Texture extraPickTexture;
	private Texture columnUpTexture;
	
	private BonusCellListener listener;
	
	private Label collectLabel;
	/**
	 * Package-private so HideExtraPickCallback can hide it; it shows either the EXTRA_PICK or the
	 * COLUMN_UP text.
	 */
	Label extraPickLabel;
	
	public BonusCell(int x, int y, int revealIdx, BonusCellListener listener) {
		this.originX = x;
		this.originY = y;
		this.revealIdx = revealIdx;
		this.listener = listener;
		GladiatorResources resources = GladiatorResources.getInstance();
		hiddenTexture = resources.getTexture("gladiator/coliseumbonus/row-01.png");
		rowTexture = resources.getTexture("gladiator/coliseumbonus/row.png");
		revealedTexture = resources.getTexture("gladiator/coliseumbonus/row-02.png");
		extraPickTexture = resources.getTexture("gladiator/coliseumbonus/extra_pick.png");
		columnUpTexture = resources.getTexture("gladiator/coliseumbonus/colum_up.png");
		// Bounds, and so the click area, take the row texture's size, and all later centring reads
		// getWidth()/getHeight() from here.
		setBounds(x, y, rowTexture.getWidth(), rowTexture.getHeight());
		
		// With a cell width of 200 and a badge width of 80, the badge starts at x + 60.
		extraPickX = (int)(getWidth() / 2 - extraPickTexture.getWidth() / 2) + x;
		columnUpX = (int)(getWidth() / 2 - columnUpTexture.getWidth() / 2) + x;
		
		extraPickLabel = new Label(I18nManager.getInstance().translate("EXTRA_PICK"), new LabelStyle(resources.getFont("coliseumExtraPickFont.ttf"), null));
		extraPickLabel.setWidth(getWidth());
		extraPickLabel.setWrap(true);
		extraPickLabel.setAlignment(Align.center);
		extraPickLabel.setPosition(x, (int)(getHeight() / 2 - extraPickLabel.getHeight() / 2) + y);
		extraPickLabel.setVisible(false);
		
		revealAnimation = new RevealAnimationActor();
		// The glow is centred on the cell, using the size of its first frame.
		revealAnimation.setPosition(getWidth() / 2 + x - revealAnimation.getWidth() / 2, y + getHeight() / 2 - revealAnimation.getHeight() / 2);
		
		collectLabel = new Label(I18nManager.getInstance().translate("COLLECT"), new LabelStyle(resources.getFont("gladiator/collect_font.fnt"), null));
		collectLabel.setWidth(getWidth());
		collectLabel.setAlignment(Align.center);
		collectLabel.setPosition(x, (int)(getHeight() / 2 - collectLabel.getHeight() / 2) + y);
		collectLabel.setVisible(false);
		
		// revealIdx is also the index that onPicked reports.
		addListener(new BonusCellClickListener(this, listener, revealIdx));
	}
	
	/**
	 * Starts the animated reveal: the hidden tile grows from scale 0, and act reports onRevealed
	 * once progress reaches 0.75. Any earlier content and badges are cleared.
	 */
	public void beginReveal() {
		revealProgress = 0;
		selectable = false;
		revealing = true;
		showColumnUp = false;
		showExtraPick = false;
		showSecondImage = false;
		showNumber = false;
		revealed = false;
		notified = false;
		extraPickLabel.setVisible(false);
		setVisible(true);
	}
	
	/**
	 * Shows the hidden tile at full scale at once; because revealing stays false, act never calls
	 * onRevealed for this reveal.
	 */
	public void finishReveal() {
		revealProgress = 1;
		selectable = false;
		revealing = false;
		showColumnUp = false;
		showExtraPick = false;
		showSecondImage = false;
		showNumber = false;
		revealed = false;
		notified = false;
		extraPickLabel.setVisible(false);
		setVisible(true);
	}
	
	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}
	
	public boolean isRevealed() {
		return revealed;
	}
	
	/**
	 * runtime picks coloured digit textures, otherwise gray ones; finishReveal decides whether
	 * applyResult also plays sounds and shows labels.
	 */
	public void setNumber(int value, int revealBonusCode, boolean runtime, boolean finishReveal) {
		// For two digits the first texture is always 1 and the second is value % 10, so 14 draws 1
		// and then 4.
		if (value >= 10) {
			numberTexture = runtime ? GladiatorResources.getInstance().getNumberTexture(1) : GladiatorResources.getInstance().getGrayNumberTexture(1);
			secondTexture = runtime ? GladiatorResources.getInstance().getNumberTexture(value % 10) : GladiatorResources.getInstance().getGrayNumberTexture(value % 10);
			int width = numberTexture.getWidth() + secondTexture.getWidth();
			// width is the sum of both textures' getWidth() values. The pair is centred by
			// offsetting half of it; for getWidth() values 30 and 40 the first digit starts 35
			// before centre. The second digit then starts numberTexture.getWidth() further on.
			numberX = secondNumberX = originX + (int)(getWidth() / 2 - width / 2);
			// Both digits share one y, centred on the first digit's height.
			numberY = secondNumberY = originY + (int)(getHeight() / 2 - numberTexture.getHeight() / 2);
			secondNumberX += numberTexture.getWidth();
			showSecondImage = true;
			showNumber = true;
		}
		else {
			// A single digit passes value to the texture lookup as is and centres it on the cell.
			numberTexture = runtime ? GladiatorResources.getInstance().getNumberTexture(value) : GladiatorResources.getInstance().getGrayNumberTexture(value);
			numberX = originX + (int)(getWidth() / 2 - numberTexture.getWidth() / 2);
			numberY = originY + (int)(getHeight() / 2 - numberTexture.getHeight() / 2);
			showNumber = true;
		}
		applyResult(revealBonusCode, finishReveal);
	}
	
	/**
	 * Draws an x sign and then the digit value, centred as a pair like a two-digit number; each
	 * part gets its own y, so textures of different heights both stay vertically centred.
	 */
	public void setMultiplier(int value, int revealBonusCode, boolean runtime, boolean finishReveal) {
		numberTexture = runtime ? GladiatorResources.getInstance().getTexture("gladiator/coliseumbonus/numbers/x.png") : GladiatorResources.getInstance().getTexture("gladiator/coliseumbonus/gray_numbers/x.png");
		secondTexture = runtime ? GladiatorResources.getInstance().getNumberTexture(value) : GladiatorResources.getInstance().getGrayNumberTexture(value);
		int width = numberTexture.getWidth() + secondTexture.getWidth();
		numberX = secondNumberX = originX + (int)(getWidth() / 2 - width / 2);
		numberY = originY + (int)(getHeight() / 2 - numberTexture.getHeight() / 2);
		secondNumberY = originY + (int)(getHeight() / 2 - secondTexture.getHeight() / 2);
		secondNumberX += numberTexture.getWidth();
		showSecondImage = true;
		showNumber = true;
		applyResult(revealBonusCode, finishReveal);
	}
	
	/**
	 * The border shares the symbol's position and is shown only for runtime reveals; a gray result
	 * shows the bare symbol.
	 */
	public void setScatter(GladiatorSymbol symbol, int revealBonusCode, boolean runtime, boolean finishReveal) {
		numberTexture = runtime ? GladiatorResources.getInstance().getSymbolTexture(symbol) : GladiatorResources.getInstance().getGraySymbolTexture(symbol);
		secondTexture = GladiatorResources.getInstance().getTexture("gladiator/coliseumbonus/symbols/scatter_border.png");
		numberX = secondNumberX = originX + (int)(getWidth() / 2 - numberTexture.getWidth() / 2);
		numberY = secondNumberY = originY + (int)(getHeight() / 2 - numberTexture.getHeight() / 2);
		showNumber = true;
		if (runtime) {
			showSecondImage = true;
		}
		applyResult(revealBonusCode, finishReveal);
	}
	
	/**
	 * Same layout as setScatter, but with the wild border.
	 */
	public void setWild(GladiatorSymbol symbol, int revealBonusCode, boolean runtime, boolean finishReveal) {
		numberTexture = runtime ? GladiatorResources.getInstance().getSymbolTexture(symbol) : GladiatorResources.getInstance().getGraySymbolTexture(symbol);
		secondTexture = GladiatorResources.getInstance().getTexture("gladiator/coliseumbonus/symbols/wild_border.png");
		numberX = secondNumberX = originX + (int)(getWidth() / 2 - numberTexture.getWidth() / 2);
		numberY = secondNumberY = originY + (int)(getHeight() / 2 - numberTexture.getHeight() / 2);
		showNumber = true;
		if (runtime) {
			showSecondImage = true;
		}
		applyResult(revealBonusCode, finishReveal);
	}
	
	/**
	 * Code 0 sets the extra-pick badge and 1 the column-up badge, even when finishReveal is false;
	 * sounds and labels follow only when it is true. Code 2 then only plays a sound and 3 also
	 * shows the collect label; other codes add nothing. revealed is always set, which switches
	 * draw to the revealed background and makes clicks ignored.
	 */
	private void applyResult(int revealBonusCode, boolean finishReveal) {
		showExtraPick = revealBonusCode == 0;
		showColumnUp = revealBonusCode == 1;
		revealed = true;
		if (finishReveal) {
			if (showExtraPick) {
				SoundManager.getInstance().playExtraPick();
				showExtraPickLabel();
			}
			if (showColumnUp) {
				SoundManager.getInstance().playColumnUp();
				showColumnUpLabel();
			}
			if (revealBonusCode == 3) {
				SoundManager.getInstance().playCollect();
				collectLabel.setVisible(true);
			}
			if (revealBonusCode == 2) {
				SoundManager.getInstance().playLineUp();
			}
		}
	}
	
	/**
	 * The label stays up until the glow animation ends and HideExtraPickCallback hides it.
	 */
	private void showExtraPickLabel() {
		extraPickLabel.setText(I18nManager.getInstance().translate("EXTRA_PICK"));
		extraPickLabel.setVisible(true);
		revealAnimation.start(new HideExtraPickCallback(this));
	}
	
	/**
	 * No animation is started, so this text stays until hideLabels, beginReveal or finishReveal
	 * hides it.
	 */
	private void showColumnUpLabel() {
		extraPickLabel.setText(I18nManager.getInstance().translate("COLUMN_UP"));
		extraPickLabel.setVisible(true);
	}
	
	/**
	 * The only place in this class where the collect label is hidden.
	 */
	public void hideLabels() {
		extraPickLabel.setVisible(false);
		collectLabel.setVisible(false);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Overlays follow the background in a fixed order: digits or symbol, second image, badges,
		// then the glow, each drawn over the previous one.
		if (isVisible()) {
			if (selectable) {
				batch.draw(rowTexture, originX, originY);
			}
			else if (revealed) {
				batch.draw(revealedTexture, originX, originY);
			}
			else {
				// Hidden cell is drawn scaled by the reveal progress around its centre
				batch.draw(hiddenTexture, originX, originY, hiddenTexture.getWidth() / 2, hiddenTexture.getHeight() / 2,
						hiddenTexture.getWidth(), hiddenTexture.getHeight(), revealProgress, revealProgress, 0, 0, 0,
						hiddenTexture.getWidth(), hiddenTexture.getHeight(), false, false);
			}
			if (showNumber) {
				batch.draw(numberTexture, numberX, numberY);
			}
			if (showSecondImage) {
				batch.draw(secondTexture, secondNumberX, secondNumberY);
			}
			if (showExtraPick) {
				batch.draw(extraPickTexture, extraPickX, originY);
			}
			if (showColumnUp) {
				batch.draw(columnUpTexture, columnUpX, originY);
			}
			
			revealAnimation.draw(batch, parentAlpha);
		}
	}
	
	/**
	 * draw does not draw the labels; the owner calls this separately, and the alpha is fixed at 1
	 * rather than taken from a parent.
	 */
	public void drawLabels(Batch batch) {
		if (extraPickLabel.isVisible()) {
			extraPickLabel.draw(batch, 1);
		}
		if (collectLabel.isVisible()) {
			collectLabel.draw(batch, 1);
		}
	}
	
	@Override
	public void act(float delta) {
		// Nothing advances unless isVisible() is true, so a reveal in progress pauses while it is
		// false.
		if (isVisible()) {
			// Progress grows by 4 per second, so a full reveal takes 0.25 s. At 60 fps, with delta
			// about 0.0167, it passes 0.75 on the 12th frame and fires onRevealed, then is clamped
			// to 1 around the 15th.
			if (revealing) {
				revealProgress += 4 * delta;
				if (revealProgress >= 0.75f && !notified) {
					notified = true;
					listener.onRevealed(revealIdx);
				}
				if (revealProgress >= 1) {
					revealProgress = 1;
					revealing = false;
				}
			}
			
			// The glow is advanced only through this cell, and its end is what hides the
			// extra-pick label.
			revealAnimation.act(delta);
			
			// super.act runs any Actions attached to the cell.
			super.act(delta);
		}
	}
	
}

/*
 * Shows a big-win overlay and drives it through a chain of callbacks and scene2d actions. show()
 * records the total win and picks the symbol of the highest-paying win line, hides the chooser,
 * fades in the background, and hands control to the video manager. The manager calls back through
 * the BigWinCallback methods: onPopupShow counts the amount up, onPopupEnd reveals the lights and
 * frame, and onCoinsEnd shifts the view and starts the symbol animation. When the mixer finishes,
 * finishWinAnimation moves everything back and WinSequenceTask fades the popup out. Many of the
 * helper tasks read or change this popup's package-visible fields.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.bigwin.assets.EntryFactory;
import com.bralevo.nativecasino.game.bigwin.model.BigWinCallback;
import com.bralevo.nativecasino.game.bigwin.model.BigWinVideoManager;
import com.bralevo.nativecasino.game.spin2.SpinResult;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;

import java.util.List;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class BigWinPopup extends Group implements BigWinCallback {

	private final SlotGameView view;
	private final BurningCherryDimens screenPoint;
	private final BigWinVideoManager listener;
	/**
	 * Running time in seconds since creation; act() adds each delta and uses the total to pick the
	 * looping lights frame.
	 */
	private float elapsed;
	private Image lightsImage;
	final WildChooser frame;
	private Image frameImage;
	Label amountLabel;
	private Image titleImage;
	private final Animation<TextureRegion> lightsAnimation;
	final Image backgroundImage;
	/**
	 * Count-up ticks done so far; onPopupShow resets it to 0 and each CountUpTask reads it and
	 * then increments it.
	 */
	int countIndex;
	long winAmount;
	/**
	 * Set on each show() call and may be null, so every use checks for null first.
	 */
	BigWinPopupCallback callback;

	Image symbolImage;

	public BigWinPopup(final SlotGameView view, final WildChooser frame, BigWinVideoManager listener, final BurningCherryDimens screenPoint) {

		this.listener = listener;
		this.view = view;
		this.screenPoint = screenPoint;
		this.frame = frame;

		BitmapFont font = GameAssets.getInstance().getFont("bc3d/fonts/big_win_numbers.fnt");
		amountLabel = new Label("", new Label.LabelStyle(font, Color.WHITE));
		addActor(amountLabel);

		Array<TextureRegion> frames = new Array<TextureRegion>();
		// Loads four light frames whose numbers run from 01 to 04, because the index is i + 1.
		for (int i = 0; i < 4; i++) {
			frames.add(new TextureRegion(GameAssets.getInstance().getTexture(String.format("bc3d/win_popup_lights_0%d.png", i + 1))));
		}

		// At 0.0825 s per frame in LOOP mode, one full cycle of the four frames takes 0.33 s.
		lightsAnimation = new Animation<TextureRegion>(0.0825f, frames, Animation.PlayMode.LOOP);

		lightsImage = new Image(lightsAnimation.getKeyFrame(0));

		frameImage = new Image(GameAssets.getInstance().getTexture("bc3d/bg_big_win_frame.png"));
		frameImage.setPosition((Gdx.graphics.getWidth() - frameImage.getWidth()) / 2, (Gdx.graphics.getHeight() - frameImage.getHeight()) / 2);

		lightsImage.setPosition((Gdx.graphics.getWidth() - lightsImage.getWidth()) / 2, (Gdx.graphics.getHeight() - lightsImage.getHeight()) / 2);

		titleImage = new Image(GameAssets.getInstance().getTexture("bc3d/ic_you_won.png"));
		// The y value (H - h + F/4) / 2 places the title's centre F/8 above the screen centre,
		// where F is the frame height.
		titleImage.setPosition((Gdx.graphics.getWidth() - titleImage.getWidth()) / 2, (Gdx.graphics.getHeight() - titleImage.getHeight() + frameImage.getHeight() / 4) / 2);

		addActor(titleImage);

		backgroundImage = new Image(GameAssets.getInstance().getTexture("bc3d/bg_big_win.png"));
		addActor(backgroundImage);

		// Background x is the screen centre shifted by screenX and cast to int; y comes straight
		// from screenY.
		backgroundImage.setPosition((int)(Gdx.graphics.getWidth() / 2 + screenPoint.screenX), screenPoint.screenY);

		addActor(frameImage);
		addActor(titleImage);
		addActor(lightsImage);
		addActor(amountLabel);

		backgroundImage.setVisible(false);
		// The whole group stays hidden until show() makes it visible.
		setVisible(false);

		// symbolImage is never added as a child, so act() and draw() must update and render it by
		// hand.
		symbolImage = new Image(EntryFactory.getInstance().getShadowTexture(FruitSymbol.CHERRY));
		symbolImage.setVisible(false);
	}

	/**
	 * Shows Big Win notification
	 *
	 * @param result
	 *            spin result with the total win and the winning lines
	 * @param callback
	 *            callback for start / end
	 */
	public void show(SpinResult result, BigWinPopupCallback callback) {
		this.callback = callback;
		lightsImage.setVisible(false);
		frameImage.setVisible(false);
		setVisible(true);
		amountLabel.setText("");
		winAmount = result.getTotalWin();

		// Starts from the first win and replaces it only with a strictly larger amount, so ties
		// keep the earlier line; for amounts 5, 20, 20 the second line wins. An empty wins list
		// makes get(0) throw.
		WinLine symbol = (WinLine) result.getWins().get(0);
		for(WinLine line : (List<WinLine>) result.getWins()) {
			if(symbol.getWinAmount() < line.getWinAmount()) {
				symbol = line;
			}
		}

		symbolImage.setDrawable(new TextureRegionDrawable(new TextureRegion(EntryFactory.getInstance().getShadowTexture((FruitSymbol) symbol.getSymbol()))));

		frame.setVisible(false);

		// Alpha is zeroed first so the one-second fadeIn starts from fully transparent.
		backgroundImage.getColor().a = 0;
		backgroundImage.setVisible(true);
		backgroundImage.addAction(Actions.parallel(Actions.fadeIn(1)));

		// Restores the group's alpha, which WinSequenceTask's fadeOut leaves at 0 after a previous
		// showing.
		getColor().a = 1;

		// From here the video manager drives the sequence by calling this object's BigWinCallback
		// methods.
		listener.playBigWin(this);
	}

	final void startWinAnimation() {

		// Shrinks the symbol to 0.1 at once and waits 5 s. It then places the shrunk image, which
		// is one tenth of its size, at the centre plus wildChoosingX and shows it. Over 0.3 s it
		// grows to 1.5 while moving by -0.7 of its size, which roughly offsets growth from the
		// bottom-left origin.
		symbolImage.addAction(Actions.sequence(
				Actions.scaleTo(0.1f, 0.1f),
				Actions.delay(5f),
				Actions.moveTo(screenPoint.wildChoosingX + ((Gdx.graphics.getWidth() - symbolImage.getWidth() / 10) / 2), (Gdx.graphics.getHeight() - symbolImage.getHeight() / 10) / 2),
				Actions.show(),
				Actions.parallel(Actions.scaleTo(1.5f, 1.5f, 0.3f), Actions.moveBy(-0.7f * symbolImage.getWidth(), -0.7f * symbolImage.getHeight(), 0.3f))
		));

		// When the mixer completes, WinAnimationEndListener posts finishWinAnimation to the render
		// thread.
		listener.playMixer(new WinAnimationEndListener(this));
	}

	final void finishWinAnimation() {
		// Clearing first drops any part of the symbol sequence still pending, such as the 5 s
		// delay, before the new move is added.
		symbolImage.clearActions();
		addAction(Actions.moveTo(0, 0, 0.75f));

		// Shifts the symbol by wildChoosingY - H/2, the opposite of the offset onCoinsEnd applied
		// to the view and popup.
		symbolImage.addAction(Actions.moveBy(0, screenPoint.wildChoosingY - Gdx.graphics.getHeight() / 2, 0.75f));

		// After the view settles and one more second passes, WinSequenceTask starts the fade-out.
		view.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.75f), Actions.delay(1f), Actions.run(new WinSequenceTask(this))));
	}

	@Override
	public void act(final float delta) {
		((TextureRegionDrawable) lightsImage.getDrawable()).setRegion(lightsAnimation.getKeyFrame(elapsed += delta, true));
		// The symbol is acted here by hand because it is not a child that super.act would reach.
		symbolImage.act(delta);
		super.act(delta);
	}

	@Override
	public void onPopupShow() {

		// Integer division, so 1005 gives a step of 50. The ticks show 0 through 950 and
		// ShowFinalAmountTask then shows the exact 1005.
		final long step = winAmount / 20;
		// Twenty ticks of 0.025 s each, so counting takes 0.5 s after the initial 0.5 s delay.
		final float duration = 0.5f / 20;
		countIndex = 0;
		// The font data is shared, so the scale is reset to 1 before measuring; otherwise a shrink
		// from an earlier win would carry over.
		amountLabel.getStyle().font.getData().setScale(1);
		// Fits the plain digits to 55% of the frame width and only ever shrinks them. A 600-wide
		// frame gives a target of 330, so text 440 wide is scaled by 0.75.
		float scale = frameImage.getWidth() * 0.55f / new GlyphLayout(amountLabel.getStyle().font, "" + winAmount).width;
		if(scale < 1) {
			amountLabel.getStyle().font.getData().setScale(scale);
		}
		amountLabel.setText("");
		amountLabel.addAction(Actions.sequence(Actions.delay(0.5f), Actions.repeat(20, Actions.delay(duration, Actions.run(new CountUpTask(this, step)))), Actions.run(new ShowFinalAmountTask(this))));
	}

	@Override
	public void onPopupEnd() {
		// Reveals the lights and frame that show() hid.
		lightsImage.setVisible(true);
		frameImage.setVisible(true);
		setVisible(true);
	}

	public Actor getRootActor() {
		return backgroundImage;
	}

	@Override
	public void onCoinsEnd() {
		if(callback != null) {
			callback.onHidden();
		}

		view.addAction(Actions.sequence(Actions.moveTo(0, -(int) (screenPoint.wildChoosingY - Gdx.graphics.getHeight() / 2), 0.75f), Actions.run(new WinCloseTask(this))));

		listener.stopMixerAndCoins();
		addAction(Actions.parallel(Actions.moveTo(0, -(int) (screenPoint.wildChoosingY - Gdx.graphics.getHeight() / 2), 0.75f)));
	}

	@Override
	public void draw(final Batch batch, final float parentAlpha) {

		// Animations advance from draw using the frame's delta time, so they run whenever this
		// popup is drawn.
		act(Gdx.graphics.getDeltaTime());

		if(isVisible()) {
			super.draw(batch, parentAlpha);
		}
		// Drawn after the group's children, and separately, because the symbol is not a child.
		if(symbolImage.isVisible()) {
			symbolImage.draw(batch, parentAlpha);
		}
	}
}

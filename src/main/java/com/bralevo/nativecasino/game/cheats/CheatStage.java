/*
 * An overlay stage for composing a fixed deal. The tester picks a suit and a value, then clicks
 * slots in three rows of five to place those cards; the suit and value listeners write
 * selectedSuit and selectedValue, and the slot listeners read them. APPLY turns the fifteen slots
 * into a command string for the controller. The stage draws nothing until openCheatPanel runs, and
 * closeCheatPanel returns input to whichever processor was active before opening.
 */
package com.bralevo.nativecasino.game.cheats;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.bralevo.nativecasino.game.gamble.GambleController;
import com.bralevo.nativecasino.game.doubleup.view.HandSize;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CheatStage extends Stage {

	/**
	 * Null when nothing is selected; the suit and value listeners toggle these, and a slot click
	 * with either one null empties the slot.
	 */
	PTCCard.PTCCardSuitType selectedSuit;
	PTCCard.PTCCardValueType selectedValue;

	/**
	 * One card for every suit and value pair, reshuffled on each build and used as the pool of
	 * fillers for empty slots.
	 */
	private List allCards;
	private boolean active;

	/**
	 * Saved on open and restored on close, so the two calls must alternate: a second open would
	 * save this stage itself.
	 */
	private InputProcessor previousInputProcessor;
	private ShapeRenderer shapeRenderer;
	private final Label.LabelStyle labelStyle;

	final HorizontalGroup firstRow;
	final HorizontalGroup secondRow;
	final HorizontalGroup thirdRow;

	public CheatStage(GambleController controller) {
		allCards = new ArrayList();

		this.shapeRenderer = new ShapeRenderer();
		shapeRenderer.setColor(new Color(0.3f, 0.3f, 0.3f, 0.8f));

		labelStyle = new Label.LabelStyle(GameAssets.getInstance().getFont("cheats_font.ttf"), Color.WHITE);
		Label okButton = new Label("APPLY", labelStyle);
		Label cancelButton = new Label("CANCEL", labelStyle);
		// APPLY sits at the right edge, vertically centred; CANCEL sits at the right edge, one
		// label height above the bottom.
		okButton.setPosition(Gdx.graphics.getWidth() - okButton.getWidth(), Gdx.graphics.getHeight() / 2 - okButton.getHeight() / 2);
		cancelButton.setPosition(Gdx.graphics.getWidth() - cancelButton.getWidth(), cancelButton.getHeight());

		HorizontalGroup suits = new HorizontalGroup();
		HorizontalGroup values = new HorizontalGroup();

		for(PTCCard.PTCCardSuitType suitType: PTCCard.PTCCardSuitType.values()) {
			for(PTCCard.PTCCardValueType valueType: PTCCard.PTCCardValueType.values()) {
				allCards.add(new PTCCard(suitType.getValue(), valueType.getValue()));
			}
		}

		for(PTCCard.PTCCardSuitType suitType: PTCCard.PTCCardSuitType.values()) {
			Image suit = new Image(GameAssets.getInstance().getSuitTexture(suitType, HandSize.MIDDLE));
			suit.addListener(new SuitClickListener(this, suitType, suit, suits));
			suits.addActor(suit);
		}

		for(PTCCard.PTCCardValueType valueType: PTCCard.PTCCardValueType.values()) {
			// The trailing spaces act as the gap between value labels in the row.
			Label value = new Label(valueType.toString() + "   ", labelStyle);
			value.addListener(new ValueClickListener(this, valueType, value, values));
			values.addActor(value);
		}

		firstRow = new HorizontalGroup();
		secondRow = new HorizontalGroup();
		thirdRow = new HorizontalGroup();

		// The gap between slots is a fifth of a card-back width, e.g. 20 pixels for a 100-pixel
		// card back.
		firstRow.space(GameAssets.getInstance().getCardBackTexture(HandSize.MIDDLE).getWidth() * 0.2f);
		secondRow.space(GameAssets.getInstance().getCardBackTexture(HandSize.MIDDLE).getWidth() * 0.2f);
		thirdRow.space(GameAssets.getInstance().getCardBackTexture(HandSize.MIDDLE).getWidth() * 0.2f);

		addActor(okButton);
		addActor(cancelButton);

		okButton.addListener(new ApplyClickListener(this, controller));
		cancelButton.addListener(new CancelClickListener(this));

		// Slot order here fixes the order of cards in the command: first row left to right, then
		// the second, then the third.
		for(int i = 0; i < 5; i++) {
			firstRow.addActor(new CardSlot(this));
		}

		for(int i = 0; i < 5; i++) {
			secondRow.addActor(new CardSlot(this));
		}

		for(int i = 0; i < 5; i++) {
			thirdRow.addActor(new CardSlot(this));
		}

		VerticalGroup rowsGroup = new VerticalGroup();
		rowsGroup.addActor(suits);
		rowsGroup.addActor(firstRow);
		rowsGroup.addActor(secondRow);
		rowsGroup.addActor(thirdRow);
		rowsGroup.addActor(values);
		addActor(rowsGroup);
		rowsGroup.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight());
	}

	/**
	 * Returns "test " followed by one card code and a comma for each of the fifteen slots, so the
	 * string ends with a comma. A filled slot gives its own card; an empty one takes the next card
	 * from the shuffled pool that no slot holds. The one iterator moves past each filler it hands
	 * out, so two empty slots never receive the same card.
	 */
	final String buildCheatCommand() {
		StringBuilder cheatString = new StringBuilder("test ");
		Collections.shuffle(allCards);
		Iterator iterator = allCards.iterator();
		List receivedCards = new ArrayList();

		for(Actor card: firstRow.getChildren())
			receivedCards.add(((CardSlot)card).card);

		for(Actor card: secondRow.getChildren())
			receivedCards.add(((CardSlot)card).card);

		for(Actor card: thirdRow.getChildren())
			receivedCards.add(((CardSlot)card).card);

		for (int i = 0; i < receivedCards.size(); i++) {
			PTCCard card = (PTCCard) receivedCards.get(i);

			// Empty slots get a random card that no slot holds
			while (card == null) {
				PTCCard nextCard = (PTCCard) iterator.next();

				if (!receivedCards.contains(nextCard)) {
					card = nextCard;
				}
			}

			cheatString.append(cardCode(card)).append(",");
		}

		return cheatString.toString();
	}

	/**
	 * Builds a short code: the lower-cased first character of the suit's string form, then the
	 * lower-cased first character of the value's string form, except for the ten, whose whole
	 * string form is appended unchanged.
	 */
	private String cardCode(PTCCard card) {
		StringBuilder builder = new StringBuilder();
		builder.append(card.getPtcCardSuitType().toString().toLowerCase().charAt(0));

		if(card.getPtcCardValueType() == PTCCard.PTCCardValueType.PTCCardValueType10) {
			builder.append(card.getPtcCardValueType().toString());
		} else {
			builder.append(card.getPtcCardValueType().toString().toLowerCase().charAt(0));
		}

		return builder.toString();
	}

	public void openCheatPanel() {
		active = true;
		previousInputProcessor = Gdx.input.getInputProcessor();
		// While the panel is open, this stage receives all input, so the table underneath gets no
		// touches.
		Gdx.input.setInputProcessor(this);
	}

	final void closeCheatPanel() {
		active = false;
		Gdx.input.setInputProcessor(previousInputProcessor);
	}

	@Override
	public void draw() {
		// The stage can be drawn every frame; it renders only between opening and closing.
		if (active) {
			// Dims the screen behind the cheat panel
			Gdx.gl.glEnable(GL20.GL_BLEND);
			// Blending lets the rectangle's 0.8 alpha show the table through; without it the grey
			// fill would be opaque.
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			shapeRenderer.end();

			// Actors are drawn after the dimming rectangle, so they appear on top of it.
			super.draw();
		}
	}

	@Override
	public void dispose() {
		// The shape renderer belongs to this stage, and Stage.dispose does not release it.
		shapeRenderer.dispose();
		super.dispose();
	}

}

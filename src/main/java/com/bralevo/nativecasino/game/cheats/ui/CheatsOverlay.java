/*
 * Modal debug stage that lets a tester choose stop positions for five reels and send them to the
 * game. A ReelStrip of scrollable columns sits on the left, with five level buttons and a grid of
 * symbol images to its right. The selected level sets how many leftmost columns a symbol click
 * scrolls. APPLY sends the centre indexes and closes the overlay; CANCEL only closes it, and
 * updateReels reopens it.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.bigwin.assets.TextureProvider;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.Symbol;

@SuppressWarnings({"unchecked", "rawtypes"})
public class CheatsOverlay extends ModalStage {
	
	private GameConfig model;
	private TextureProvider symbolSource;
	private BaseAssetManager assets;
	// Package-visible and replaced by updateReels. The listeners read this field at click time.
	ReelStrip reelStrip;
	// Number of leftmost columns (1-based) that a symbol click scrolls; set by highlightLevel.
	int selectedLevel;
	private ShapeRenderer shapeRenderer;
	private Array levelLabels;

	public CheatsOverlay(final GameController gameController, final GameConfig model, final TextureProvider symbolSource, final BaseAssetManager assets) {
		this.model = model;
		this.symbolSource = symbolSource;
		this.assets = assets;
		reelStrip = new ReelStrip(model.getReels(), model, symbolSource, assets);
		addActor(reelStrip);
		shapeRenderer = new ShapeRenderer();

		LabelStyle cheatsStyle = new LabelStyle(assets.getFont("cheats_font.ttf"), Color.WHITE);

		Label apply = new Label("APPLY", cheatsStyle);
		apply.setPosition(Gdx.graphics.getWidth() - apply.getWidth(), Gdx.graphics.getHeight() / 2 - apply.getHeight() / 2);
		Label cancel = new Label("CANCEL", cheatsStyle);
		cancel.setPosition(Gdx.graphics.getWidth() - cancel.getWidth(), cancel.getHeight());

		addActor(apply);
		addActor(cancel);
		
		levelLabels = new Array();

		for (int i = 0; i<5; i++) {
			LevelButton levelButton = new LevelButton(this, cheatsStyle, i);
			// The level buttons form a row at y 0 that starts 5% past the strip's right edge.
			levelButton.setPosition(i * levelButton.getWidth() + 1.05f * reelStrip.getRight(), 0);
			addActor(levelButton);
			levelLabels.add(levelButton.label);
		}
		
		int i = 0;
		for (Symbol symbol : model.getSymbols()) {
			Image symbolImage = new Image(symbolSource.getTexture(symbol));
			// Symbols fill columns of four above the level row; symbol 5 goes to column 1 (5 / 4)
			// and row 2 (5 % 4 + 1).
			symbolImage.setPosition(i / 4 * symbolImage.getWidth() + 1.05f * reelStrip.getRight(), (i % 4 + 1) * symbolImage.getHeight()); 
			addActor(symbolImage);
			
			symbolImage.addListener(new ReelSelectListener(this, symbol));
			i++;
		}
		apply.addListener(new ApplyListener(this, gameController));
		cancel.addListener(new CancelListener(this));
		
		// Starts at level 1, so a symbol click moves only the first column.
		highlightLevel(1);
	}
	
	public void updateReels(int[][] newReels) {
		if (!enabled) {
			// The reel arrays are compared by content. The strip is rebuilt only on a difference,
			// and the overlay is enabled either way.
			if (reelStrip.differsFrom(newReels)) {
				reelStrip.remove();
				reelStrip = new ReelStrip(newReels, model, symbolSource, assets);
				addActor(reelStrip);
			}
			super.setEnabled(true);
		}
	}
	
	void highlightLevel(int level) {
		selectedLevel = level;
		int i = 0;
		// Level is 1-based and label positions are 0-based. Each LevelButton holds its own copy of
		// the style, so recolouring one label leaves the others unchanged.
		for(Label label : (Iterable<Label>)levelLabels) {
			LabelStyle labelStyle = label.getStyle();
			labelStyle.fontColor = i++ == level - 1 ? Color.RED : Color.WHITE;
		}
	}

	@Override
	public void draw() {
		// Draws a 90% black backdrop, then the actors, then 80% black bands below and above the
		// strip.
		if (enabled) {
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.setColor(0, 0, 0, 0.9f);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
			super.draw();
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.setColor(0, 0, 0, 0.8f);
			shapeRenderer.begin(ShapeType.Filled);
			// Each band is reelStrip.getY() tall, which is the gap between the screen edge and the
			// vertically centred strip, so the bands cover the overflow of the columns and the
			// arrow buttons.
			shapeRenderer.rect(0, 0, reelStrip.getWidth(), reelStrip.getY());
			shapeRenderer.rect(0, reelStrip.getTop(), reelStrip.getWidth(), reelStrip.getY());
			shapeRenderer.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
	}

	@Override
	public void dispose() {
		// This stage creates the ShapeRenderer, so it disposes it before its own resources.
		shapeRenderer.dispose();
		super.dispose();
	}
}

/*
 * Row of five ReelColumns for the cheat overlay, each with a DOWN button below it and an UP button
 * above it, centred vertically on screen. It compares itself with new reel data, scrolls the first
 * n columns to a symbol, and formats the centre indexes as the apply request.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.game.bigwin.assets.TextureProvider;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.Symbol;

import java.util.Arrays;

public class ReelStrip extends Group {
	
	private int[][] reelIndices;
	BaseAssetManager assets;
	
	private Array columns;
	private ReelColumn column1;
	private ReelColumn column2;
	private ReelColumn column3;
	private ReelColumn column4;
	private ReelColumn column5;

	public ReelStrip(int[][] reels, GameConfig gameConfig, TextureProvider rendererSymbolSource, BaseAssetManager assets) {
		this.reelIndices = reels;
		// Set before any button is built, because ArrowButton reads its font from here.
		this.assets = assets;
		columns = new Array();
		// reels needs at least five rows; each column starts at the previous column's right edge.
		column1 = new ReelColumn(reels[0], gameConfig, rendererSymbolSource);
		column1.setX(0);
		addActor(column1);
		columns.add(column1);
		addActor(new DownButton(this, column1));
		addActor(new UpButton(this, column1));
		column2 = new ReelColumn(reels[1], gameConfig, rendererSymbolSource);
		column2.setX(column1.getX() + column1.getWidth());
		addActor(column2);
		columns.add(column2);
		addActor(new DownButton(this, column2));
		addActor(new UpButton(this, column2));
		column3 = new ReelColumn(reels[2], gameConfig, rendererSymbolSource);
		column3.setX(column2.getX() + column2.getWidth());
		addActor(column3);
		columns.add(column3);
		addActor(new DownButton(this, column3));
		addActor(new UpButton(this, column3));
		column4 = new ReelColumn(reels[3], gameConfig, rendererSymbolSource);
		column4.setX(column3.getX() + column3.getWidth());
		addActor(column4);
		columns.add(column4);
		addActor(new DownButton(this, column4));
		addActor(new UpButton(this, column4));
		column5 = new ReelColumn(reels[4], gameConfig, rendererSymbolSource);
		column5.setX(column4.getX() + column4.getWidth());
		addActor(column5);
		columns.add(column5);
		addActor(new DownButton(this, column5));
		addActor(new UpButton(this, column5));
		// The bounds cover only the three visible rows. With a 720 screen and rows 160 high, y is
		// 120.
		setBounds(0, (Gdx.graphics.getHeight() - column1.getVisibleHeight()) / 2, 5 * column1.getWidth(), column1.getVisibleHeight());
	}
	
	/**
	 * Arrays.deepEquals on int[][] compares the row arrays by content, not by reference.
	 */
	public boolean differsFrom(int[][] newReels) {
		return !Arrays.deepEquals(reelIndices , newReels);
	}

	public void applyToColumns(Symbol symbol, int n) {
		// n comes from a level button (1 to 5); a larger n would throw from Array.get.
		for (int i=0; i<n; i++) {
			((ReelColumn )columns.get(i)).scrollToSymbol(symbol);
		}
	}
	
	public String toDebugString(){
		// Freshly built four-symbol reels give "test 3,3,3,3,3".
		return String.format("test %1$d,%2$d,%3$d,%4$d,%5$d", column1.getCenterIndex(), column2.getCenterIndex(), column3.getCenterIndex(),
				column4.getCenterIndex(), column5.getCenterIndex());
	}
	
}

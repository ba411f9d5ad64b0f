/*
 * Vertical reel column for the cheat overlay. It draws every reel symbol as a stack of images with
 * one wrapped symbol added at each end, and scrolls by moving the whole group. centerIndex names
 * the symbol in the middle of a three-row window. snapToIndex animates to a new index, and the
 * arrow buttons scroll through the gesture listener's fling.
 */
package com.bralevo.nativecasino.game.cheats.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.bralevo.nativecasino.game.bigwin.assets.TextureProvider;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.Symbol;

public class ReelColumn
		extends Group
{
	private int symbolCount;
	private int[] symbols;
	private ActorGestureListener gestureListener = new ScrollGestureListener(this);

	float symbolHeight;
	float visibleHeight;
	float totalHeight;
	/**
	 * Index into the unpadded reel of the symbol shown in the middle row.
	 */
	int centerIndex;
	private float symbolWidth;

	public ReelColumn(int[] newReels, GameConfig renderer,
			TextureProvider symbolSource)
	{
		symbols = newReels;
		symbolCount = newReels.length;
		// the last symbol is repeated above the strip and the first one below it
		int[] extendedReels = new int[symbolCount + 2];
		// Produces [last, s0 .. sN-1, first], so [a,b,c,d] becomes [d,a,b,c,d,a]; an empty array
		// throws here.
		System.arraycopy(newReels, 0, extendedReels, symbolCount + 1, 1);
		System.arraycopy(newReels, 0, extendedReels, 1, symbolCount);
		System.arraycopy(newReels, symbolCount - 1, extendedReels, 0, 1);
		for (int i = 0; i < extendedReels.length; i++)
		{
			Image symbol = new Image(
					symbolSource.getTexture(renderer.getSymbol(extendedReels[i])));
			// Index 0 is placed highest, so the stack reads in reel order from top to bottom.
			symbol.setPosition(0, (extendedReels.length - 1 - i) * symbol.getHeight());
			addActor(symbol);
		}
		// Taken from the first image; the layout assumes every texture has this size.
		symbolHeight = getChildren().get(0).getHeight();
		symbolWidth = getChildren().get(0).getWidth();
		visibleHeight = 3 * symbolHeight;
		totalHeight = extendedReels.length * symbolHeight;
		setHeight(totalHeight);
		setWidth(symbolWidth);
		addListener(gestureListener);
		// The padded length divided by 2, which is 3 for a four-symbol reel.
		centerIndex = extendedReels.length / 2;
		// A y of -(n - 1 - c) * h puts padded index c + 1, which is symbols[c], in the middle row.
		// At c = 0 the wrapped last symbol shows above it, and at c = n - 1 the wrapped first
		// symbol shows below it.
		setY(-reversedIndex(centerIndex)*symbolHeight);
	}

	public float getSymbolWidth()
	{
		return symbolWidth;
	}

	public int getCenterIndex()
	{
		return centerIndex;
	}

	public float getVisibleHeight()
	{
		return visibleHeight;
	}

	public void scrollUp()
	{
		// Both directions use a fling velocity of one symbol height.
		gestureListener.fling(null, 0, symbolHeight, 0);
	}

	public void scrollDown()
	{
		gestureListener.fling(null, 0, -symbolHeight, 0);
	}
	
	public void snapToIndex(int i)
	{
		// centerIndex changes at once, while the move takes half a second.
		centerIndex = i;
		float targetY = -reversedIndex(centerIndex)*symbolHeight;
		addAction(Actions.moveTo(getX(), targetY, 0.5f));
	}

	public void scrollToSymbol(Symbol symbol)
	{
		// Snaps to the first match; if the symbol is absent, the column stays where it is.
		for(int i = 0; i < symbols.length; i++)
		{
			if(symbol.getId() == symbols[i])
			{
				snapToIndex(i);
				break;
			}
		}
	}
	
	private int reversedIndex(int i)
	{
		return symbolCount - 1 - i;
	}

	// used by the gesture listener
	int reversedRow(int row)
	{
		return symbolCount - 1 - row;
	}
}

/*
 * Plays the win clips over the reel grid and reports back through a ListListener. Each
 * presentation groups the cells to highlight and prepares one MediaPlayer per group, which renders
 * onto a surface covering those cells; it then starts every player. The constructor precomputes
 * the centre of each of the 15 cells from the dimension config and the given offset. The symbols
 * and players lists are shared with SymbolCompletionRunnable, which removes a finished group and
 * calls onAnimationFinished. The listener's onDismiss fires once no group is left, and
 * releasePlayers and close tear down whatever is still playing.
 */
package com.bralevo.nativecasino.game.stage.reel;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.Surface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CloverGoldDimens;
import com.bralevo.nativecasino.game.clovergold.model.ReelSymbol;
import com.bralevo.nativecasino.game.clovergold.CloverGoldAssets;
import com.bralevo.nativecasino.game.model.FeatureInfo;
import com.bralevo.nativecasino.game.model.BonusData;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.widget.animation.BoardController;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.widget.animation.Snapshot;
import com.bralevo.nativecasino.gl.texture.TextureCallback;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ReelWinAnimator extends BoardController {

	private Context context;
	TextureRenderer surfaceFactory;
	ListListener listener;
	private int symbolWidth;
	private int symbolHeight;
	private int screenWidth;
	private int screenHeight;
	private CloverGoldDimens config;
	/**
	 * Cell centres are indexed as reel * 3 + row, where row 0 is the top row (row offset 2);
	 * getSymbolRect turns them into screen rectangles.
	 */
	private Vector2[] symbolPositions;
	// Reel (column) and row offsets, in symbol units, of the 15 visible cells
	private static final float[] columnOffsets = new float[] {
			0.5f, 0.5f, 0.5f,
			1.5f, 1.5f, 1.5f,
			2.5f, 2.5f, 2.5f,
			3.5f, 3.5f, 3.5f,
			4.5f, 4.5f, 4.5f
	};
	private static final float[] rowOffsets = new float[] {
			2, 1, 0,
			2, 1, 0,
			2, 1, 0,
			2, 1, 0,
			2, 1, 0
	};
	/**
	 * Clip groups that are prepared and not yet finished; onAnimationFinished dismisses the
	 * listener only when this list is empty.
	 */
	Array<Snapshot> symbols = new Array<Snapshot>();
	Array<MediaPlayer> players = new Array<MediaPlayer>();

	public ReelWinAnimator(Context context, TextureRenderer factory, Vector2 offset) {
		this.context = context;
		this.surfaceFactory = factory;

		config = Services.getFontAssets();

		float originX = offset.x;
		float originY = offset.y;
		symbolWidth = config.symbolWidth;
		// The cell height used for rectangles includes the bottom padding, while the row step
		// below uses the bare symbol height.
		symbolHeight = config.symbolHeight + config.symbolBottomPadding;
		this.screenWidth = Gdx.graphics.getWidth();
		this.screenHeight = Gdx.graphics.getHeight();
		// Gap between the five reels
		final float reelGapWidth = (config.slotWidth - config.symbolWidth * 5) / 4;
		symbolPositions = new Vector2[columnOffsets.length];
		for (int i = 0; i<symbolPositions.length; i++) {
			// i / 3 is the reel index, so each reel to the right adds one more gap: for i = 4
			// (reel 1, middle row), x = 1.5 * symbolWidth + originX + reelGapWidth.
			float x = columnOffsets[i] * symbolWidth + originX + i / 3 * reelGapWidth;
			// Half the padded height lifts a row's base to its centre, and reelsShiftY adds the
			// configured vertical shift.
			float y = rowOffsets[i] * config.symbolHeight + originY + symbolHeight / 2 + config.reelsShiftY;
			symbolPositions[i] = new Vector2(x, y);
		}
	}

	@Override
	public void presentSpin(final WinLine line, final int[] reelIds, boolean soundEnabled, ListListener animationListener) {
		this.listener = animationListener;
		String symbolVideo = CloverGoldAssets.getInstance().getAnimationPath((ReelSymbol) line.getSymbol());
		String scatterVideo = CloverGoldAssets.getInstance().getAnimationPath(ReelSymbol.SYMBOL_1_WILD);
		final List<Rect> symbolRects = new ArrayList<Rect>();
		final List<Rect> scatterRects = new ArrayList<Rect>();
		Snapshot regularEntry = new Snapshot();
		Snapshot wildcardEntry = new Snapshot();
		regularEntry.text = symbolVideo;
		wildcardEntry.text = scatterVideo;
		// Only the first getSymbolCount positions of the payline are winning cells, and each one
		// is sorted into one of two clip groups.
		for (int i = 0; i<line.getSymbolCount(); i++) {
			final int reelId = line.getPayLine().getPositions()[i];
			Rect symbolRect = getSymbolRect(reelId);
			// A wild standing in for another symbol gets the wild clip; when the line's own symbol
			// is the wild, every cell plays the line clip.
			if (reelIds[reelId] == ReelSymbol.SYMBOL_1_WILD.getId() && line.getSymbol() != ReelSymbol.SYMBOL_1_WILD) {
				wildcardEntry.items.add(reelId);
				scatterRects.add(symbolRect);
			} else {
				regularEntry.items.add(reelId);
				symbolRects.add(symbolRect);
			}
		}
		// A group with no cells gets no player, so a line made only of substituting wilds prepares
		// just the wild clip.
		if (symbolRects.size() > 0) playSymbolAnimation(regularEntry, symbolRects, true);
		if (scatterRects.size() > 0) playSymbolAnimation(wildcardEntry, scatterRects , true);
		// Players start only after both groups are prepared, so the two clips begin together.
		for (MediaPlayer player : players) {
			player.start();
		}
		// If no clip could be prepared, symbols is empty and the listener is dismissed at once;
		// otherwise dismissal waits for the last completion.
		onAnimationFinished();
	}

	@Override
	public void presentResult(BonusData result, ListListener animationListener) {
		this.listener = animationListener;
		String scatterVideo = CloverGoldAssets.getInstance().getAnimationPath(ReelSymbol.SYMBOL_7_SCATTER);
		Snapshot entry = new Snapshot();
		entry.text = scatterVideo;
		List<Rect> scatterRects = new ArrayList<Rect>();
		// Every bonus position up to getCount shares the single scatter clip and its one player.
		for (int i = 0; i<result.getCount(); i++) {
			final int reelId = result.getPositions()[i];
			entry.items.add(reelId);
			scatterRects.add(getSymbolRect(reelId));
		}
		playSymbolAnimation(entry, scatterRects, true);
		for (MediaPlayer player : players) {
			player.start();
		}
		onAnimationFinished();
	}

	@Override
	public void present(FeatureInfo feature, ListListener animationListener) {
		this.listener = animationListener;
		String scatterVideo = CloverGoldAssets.getInstance().getAnimationPath(ReelSymbol.SYMBOL_7_SCATTER);
		Snapshot entry = new Snapshot();
		entry.text= scatterVideo;
		List<Rect> scatterRects = new ArrayList<Rect>();
		for (int i = 0; i<feature.getReelPositions().length; i++) {
			final int reelId = feature.getReelPositions()[i];
			entry.items.add(reelId);
			scatterRects.add(getSymbolRect(reelId));
		}
		playSymbolAnimation(entry, scatterRects, true);
		for (MediaPlayer player : players) {
			player.start();
		}
		onAnimationFinished();
	}

	private void playSymbolAnimation(final Snapshot entry, List<Rect> rects, boolean soundEnabled) {
		MediaPlayer player = new MediaPlayer();
		// The entry is registered before preparing so that the failure path below can take it out
		// again.
		symbols.add(entry);
		try {
			// Debug assets are opened through a file descriptor; otherwise the player reads from
			// the resolved URI.
			if(AssetResolver.isDebugAssets()) {
				AssetFileDescriptor descriptor = AssetResolver.openAssetDescriptor(this.context, entry.text);
				try {
					player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
				} finally {
					// MediaPlayer keeps its own reference once setDataSource returns, so the
					// descriptor can be closed here.
					descriptor.close();
				}
			} else {
				player.setDataSource(this.context, AssetResolver.resolveUri(entry.text));
			}
			// prepare() is synchronous, so the player is ready by the time the presenting method
			// loops over players to start them.
			player.prepare();
		} catch (IOException e) {
			e.printStackTrace();
			player.release();
			symbols.removeValue(entry, true);
			return;
		}
		// One surface, keyed by the clip path, draws the video into every rectangle of the group;
		// removeLayers with the same path later takes it away.
		Surface surface = surfaceFactory.createSurface(entry.text, -1, screenWidth, screenHeight, soundEnabled, frameListener, rects.toArray(new Rect[rects.size()]));
		players.add(player);
		player.setSurface(surface);
		// The completion and error listeners hold the entry so that the right group is removed
		// when its clip ends.
		player.setOnCompletionListener(new SymbolCompletionListener(this, entry));
		player.setOnErrorListener(new PlayerErrorListener(this, entry));
	}

	private TextureCallback frameListener = new NameMatchListener(this);

	final void onAnimationFinished() {
		// This runs after each presentation and after each completion; only the call that finds no
		// group left fires onDismiss.
		if (symbols.size == 0 ) {
			listener.onDismiss();
		}
	}

	private Rect getSymbolRect(int pos) {
		// Top is the centre y plus half the height and bottom is the centre y minus half, so y
		// grows upward; both halves use integer division.
		return new Rect((int)(symbolPositions[pos].x - symbolWidth / 2),
				(int)(symbolPositions[pos].y + symbolHeight / 2),
				(int)(symbolPositions[pos].x + symbolWidth / 2),
				(int)(symbolPositions[pos].y - symbolHeight/ 2));
	}

	/**
	 * Releases the players without stopping them first, unlike close; both methods then remove
	 * each group's surface layers and empty both lists, and neither calls the listener.
	 */
	public void releasePlayers() {
		for (MediaPlayer player : players) {
			player.release();
		}
		players.clear();
		for (Snapshot symbol : symbols) {
			surfaceFactory.removeLayers(symbol.text);
		}
		symbols.clear();
	}

	@Override
	public void close() {
		for (MediaPlayer player : players) {
			player.stop();
			player.release();
		}
		players.clear();
		for (Snapshot symbol : symbols) {
			surfaceFactory.removeLayers(symbol.text);
		}
		symbols.clear();
	}
}

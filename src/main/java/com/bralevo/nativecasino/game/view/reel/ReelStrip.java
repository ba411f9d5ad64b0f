/*
 * Builds one reel as a vertical column of symbol images. ReelDragListener pans and flings it, and
 * other code can move it by index or by symbol. Positions are kept as y offsets: index i of
 * symbolIds sits at -(symbolCount - 1 - i) * symbolHeight, and currentIndex tracks the last
 * target. symbolHeight, bounceDistance, stripHeight and currentIndex are shared with the listener.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

public class ReelStrip extends Group {

    float symbolHeight;
    float bounceDistance;
    float stripHeight;
    int currentIndex;

    private ActorGestureListener dragListener = new ReelDragListener(this);
    private float symbolWidth;
    private int[] symbolIds;
    private int symbolCount;

    public ReelStrip(int[] symbolIds, GameConfig gameConfig, TextureProvider textureProvider) {
        this.symbolIds = symbolIds;
        symbolCount = symbolIds.length;
        // the strip is padded with the last symbol before and the first symbol after it
        int[] symbolIdsHead = new int[symbolCount+2];
        // Pads the copy with the last symbol first and the first symbol last, so [A,B,C] becomes
        // [C,A,B,C,A]. An empty symbolIds makes these copies throw IndexOutOfBoundsException.
        System.arraycopy(symbolIds, 0, symbolIdsHead, symbolCount + 1, 1);
        System.arraycopy(symbolIds, 0, symbolIdsHead, 1, symbolCount);
        System.arraycopy(symbolIds, symbolCount - 1, symbolIdsHead, 0, 1);
        // Cells are squares a fifth of the screen height on each side, by integer division: 1080
        // gives 216.
        int cellHeight = Gdx.graphics.getHeight() / 5;
        int cellWidth = Gdx.graphics.getHeight() / 5;
        for (int i = 0; i < symbolIdsHead.length; i++) {
            Image image = new Image(textureProvider.loadTexture(gameConfig.getSymbol(symbolIdsHead[i])));
            image.setWidth((float) cellWidth);
            image.setHeight((float) cellHeight);
            // Element 0 goes at the top: with 5 cells of 216, i = 0 is at y 864 and i = 4 at 0.
            image.setPosition(0, (symbolIdsHead.length - 1 - i)*image.getHeight());
            addActor(image);
        }
        symbolHeight = getChildren().get(0).getHeight();
        symbolWidth = getChildren().get(0).getWidth();

        bounceDistance = 3.0f * symbolHeight;
        stripHeight = symbolIdsHead.length * symbolHeight;
        setHeight(stripHeight);
        setWidth(symbolWidth);

        addListener(dragListener);
        // Starts in the middle of the padded column: 7 symbols give 9 cells and currentIndex 4, so
        // y = -(6 - 4) * h = -2h.
        currentIndex = symbolIdsHead.length / 2;
        float newY = -reversedIndex(currentIndex) * symbolHeight;
        setY(newY);
    }

    public float getSymbolWidth() {
        return symbolWidth;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public float getBounceDistance() {
        return bounceDistance;
    }

    public void scrollUp() {
        // Reuses fling with symbolHeight as the vertical value; fling never reads the event, so
        // passing null works.
        dragListener.fling(null, 0, symbolHeight, 0);
    }

    public void scrollDown() {
        dragListener.fling(null, 0, -symbolHeight, 0);
    }

    /**
     * index is not range checked; it is mapped the same way as in the constructor and moved to
     * over 0.5 seconds.
     */
    public void moveToIndex(int index) {
        currentIndex = index;
        float newY = -reversedIndex(currentIndex) * symbolHeight;
        addAction(Actions.moveTo(getX(), newY, 0.5f));
    }

    public void scrollToSymbol(Symbol symbol) {
        // Moves to the first index whose id matches; with no match the strip stays put.
        for(int i=0; i<symbolIds.length; i++) {
            if (symbol.getId() == symbolIds[i]) {
                moveToIndex(i);
                break;
            }
        }
    }

    /**
     * reversedIndex and reverseIndexOf use the same formula, which is its own inverse: with 7
     * symbols, 2 maps to 4 and 4 maps to 2.
     */
    private int reversedIndex(int index) {
        return symbolCount - 1 - index;
    }

    int reverseIndexOf(int index) {
        return symbolCount - 1 - index;
    }
}

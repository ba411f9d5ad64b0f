/*
 * Animates one vertical reel of symbol slots that scroll downward and wrap, then stop with three
 * chosen symbols in the visible rows. Slot positions live in offsets, one per slot and spaced one
 * symbol height apart; advance moves every offset together and adds the same distance to elapsed,
 * which the state machine in update compares against its thresholds. The caller stores the result
 * with setSymbols, starts with startSpin, calls update each frame and calls beginFinish to stop.
 * The strip calls onItemSelected when it settles, while completeSpin snaps to rest without that
 * callback. Three draw passes paint normal symbols, overlay symbols and override textures
 * separately.
 */
package com.bralevo.nativecasino.game.bonus.carousel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ReelStrip extends Group {


    private ReelState state = ReelState.IDLE;
    private float speed;
    private float elapsed;
    /**
     * Slot numbers shown in the top, middle and bottom rows; the defaults 5, 4 and 3 are the slots
     * reshuffle places at offsets 2h, h and 0, so a strip needs at least six slots for them.
     */
    int topIndex = 5;
    int middleIndex = 4;
    int resultIndex = 3;
    private Symbol topSymbol;
    private Symbol middleSymbol;
    private Symbol bottomSymbol;
    /**
     * Slot numbers skipped by drawSymbols and drawVisibleSymbols, added and removed by row through
     * hideSymbol and showSymbol.
     */
    private Array hiddenSymbols = new Array();
    /**
     * Slot numbers holding overlay symbols, rebuilt after each change to symbols so
     * drawVisibleSymbols paints only those.
     */
    private Array visibleSymbols = new Array();
    private SwipeCarousel listener;
    private int symbolHeight;
    private boolean useTextureCache;
    /**
     * Integer half of symbol height plus spacing: height 40 and spacing 10 give 25; every draw
     * pass adds it to the slot's offset.
     */
    private int centerOffset;
    private TextureProvider textureProvider;
    private final int symbolCount;
    private final int lastIndex;
    /**
     * Resting row of each slot, starting at -3, so slot 3 rests at offset 0.
     */
    private final int[] indices;
    private final float maxSpeed;
    private final float startSpeed;
    private final float finishSpeed;
    private final float startDistance;
    private final float stopDistance;
    /**
     * Value elapsed must fall to, negative because the strip moves down, for the result slot to
     * sit at offset 0.
     */
    private float stopTarget;
    private float minOffset;
    private float maxOffset;
    private ReelSymbol[] symbols;
    private float[] offsets;
    /**
     * Symbol to replacement texture, read only when a ReelSymbol is created while the cache is
     * enabled.
     */
    private HashMap textureOverrides;
    /**
     * Fixed-size list view over the constructor's array, so each shuffle also reorders the
     * caller's array.
     */
    private List symbolList;
    private boolean locked;

    public ReelStrip( SwipeCarousel listener, int width, int symbolHeight, int imageSpacing, Symbol[] initialSymbols, int count, TextureProvider textureProvider ) {
        this.listener = listener;
        this.symbolHeight = symbolHeight;
        this.textureProvider = textureProvider;
        centerOffset = ( symbolHeight + imageSpacing ) / 2;
        setWidth( width );

        symbolCount = count;
        lastIndex = symbolCount - 1;
        indices = new int[ symbolCount ];
        // With 9 slots the indices run from -3 to 5.
        for ( int i = 0, n = -3; i < symbolCount; i++, n++ ) {
            indices[ i ] = n;
        }
        // Speeds and distances scale with strip length over 360, and the product is an int before
        // the float divide: 9 slots of 40 give ratio 1.0, maxSpeed 690 per second and
        // startDistance 20.
        float ratio = symbolCount * symbolHeight / 360f;
        maxSpeed = 690f * ratio;
        startSpeed = 110f * ratio;
        finishSpeed = 140f * ratio;
        startDistance = 20f * ratio;
        stopDistance = 20f * ratio;
        // Wrap bounds are the lowest and highest resting offsets: -120 and 200 for 9 slots of 40.
        minOffset = indices[ 0 ] * symbolHeight;
        maxOffset = indices[ lastIndex ] * symbolHeight;
        symbols = new ReelSymbol[ symbolCount ];
        offsets = new float[ symbolCount ];
        textureOverrides = new HashMap();
        symbolList = Arrays.asList( initialSymbols );

        reshuffle();

    }

    /**
     * Refills every slot from a fresh shuffle and resets offsets to the resting layout; state,
     * speed and elapsed are left as they are.
     */
    public void reshuffle() {
        Collections.shuffle( symbolList );
        for ( int i = 0; i < symbolCount; i++ ) {
            // The slot above a highlighted symbol is made blank, the same pattern setTopIndex
            // keeps.
            if ( i == 0 || !symbols[ i - 1 ].isHighlighted() || symbols[ i - 1 ].isBlank() ) {
                // The last slot gets a non-wild pick when the list has one, so the wrap from it to
                // slot 0 doesn't put a highlighted symbol under slot 0; other slots cycle with i %
                // size, repeating symbols when there are fewer symbols than slots.
                Symbol symbol = ( i == lastIndex ) ? pickNextSymbol() : (Symbol) symbolList.get( i % symbolList.size() );
                symbols[ i ] = createSymbol( symbol, textureProvider.loadTexture( symbol ), false );
            } else {
                symbols[ i ] = createBlankSymbol();
            }
            offsets[ i ] = indices[ i ] * symbolHeight;
        }
        // Must follow any change to symbols, or overlays are drawn from stale slot numbers.
        rebuildVisibleList();
    }

    private void rebuildVisibleList() {
        visibleSymbols.clear();
        for ( int i = 0; i < symbols.length; i++ ) {
            if ( symbols[ i ].isOverlay() ) {
                visibleSymbols.add( Integer.valueOf( i ) );
            }
        }
    }

    private ReelSymbol createBlankSymbol() {
        // Blank means id -1, no texture and zero height; drawSymbols skips it.
        return new ReelSymbol( -1, null, false, true, false );
    }

    private ReelSymbol createRandomSymbol() {
        Symbol symbol = pickNextSymbol();
        return createSymbol( symbol, textureProvider.loadTexture( symbol ), false );
    }

    private ReelSymbol createSymbol( Symbol symbol, Texture texture, boolean blank ) {
        // Wilds become highlighted and scatters become overlays; an override is attached only if
        // the cache is on when the symbol is built.
        ReelSymbol reelSymbol = new ReelSymbol( symbol.getId(), texture, symbol.isWild(), blank, symbol.isScatter() );
        if ( useTextureCache && textureOverrides.containsKey( symbol ) ) {
            reelSymbol.setOverrideTexture( (Texture) textureOverrides.get( symbol ) );
        }
        return reelSymbol;
    }

    /**
     * Slot at the greatest offset, the highest one on the strip; a tie keeps the lower slot
     * number.
     */
    private int indexOfMaxOffset() {
        int index = 0;
        for ( int i = 1; i < offsets.length; i++ ) {
            if ( offsets[ i ] > offsets[ index ] ) {
                index = i;
            }
        }

        return index;
    }

    /**
     * Slot 0 is the starting candidate. It is returned when no offset is positive, or when its own
     * offset is the lowest positive one.
     */
    private int indexOfLowestPositiveOffset() {
        int index = 0;
        for ( int i = 0; i < offsets.length; i++ ) {
            float offset = offsets[ i ];
            // A slot sitting exactly at 0 is not positive, so right after a stop this returns the
            // slot at h, one row up.
            if ( offset > 0 && ( offsets[ index ] <= 0 || offset < offsets[ index ] ) ) {
                index = i;
            }
        }
        return index;
    }


    /**
     * Returns the first non-wild after a shuffle, or element 0, a wild, when every symbol is wild.
     */
    private Symbol pickNextSymbol() {
        Collections.shuffle( symbolList );
        for ( Iterator iterator = symbolList.iterator(); iterator.hasNext(); ) {
            Symbol symbol = (Symbol) iterator.next();
            if ( !symbol.isWild() ) {
                return symbol;
            }
        }
        Symbol symbol = (Symbol) symbolList.get( 0 );
        return symbol;
    }

    /**
     * Only stores the result; it takes effect when beginFinish calls setTopIndex, which needs all
     * three set.
     */
    public void setSymbols( Symbol topSymbol, Symbol middleSymbol, Symbol bottomSymbol ) {
        this.topSymbol = topSymbol;
        this.middleSymbol = middleSymbol;
        this.bottomSymbol = bottomSymbol;
    }

    /**
     * Writes the result straight into slots 5, 4 and 3 without moving the strip, so it matches the
     * rows only while those slots sit at their resting offsets.
     */
    public void setSymbolsAndRespin( Symbol topSymbol, Symbol middleSymbol, Symbol bottomSymbol ) {
        this.topSymbol = topSymbol;
        this.middleSymbol = middleSymbol;
        this.bottomSymbol = bottomSymbol;
        setTopIndex( 5 );
    }


    /**
     * Kicks the strip upward at startSpeed; update later reverses it. Throws from any state but
     * IDLE.
     */
    public void startSpin() {
        if ( state != ReelState.IDLE ) {
            throw new IllegalStateException( "Cant start spin from " + state + " state" );
        }
        speed = startSpeed;
        state = ReelState.START;
    }

    public void beginFinish() {
        // Writes the result into the three slots ending at the highest one, so the strip carries
        // them down into place.
        setTopIndex( indexOfMaxOffset() );
        // The result slot is two below the top: if it sits at 230, the strip must travel 230 more,
        // so stopTarget is -230.
        stopTarget = -offsets[ resultIndex ];
        elapsed = 0;
        // a strip still in its start kick (a frame late) turns down too, or it would never stop
        speed = -maxSpeed;
        state = ReelState.FINISH_WAITING;
    }


    /**
     * Stops at once with no animation and no onItemSelected: the slot nearest above 0 becomes the
     * bottom row, the next two the middle and top rows, and the strip jumps down so that slot
     * lands on 0. The symbols already in those slots stay.
     */
    public void completeSpin() {
        resultIndex = indexOfLowestPositiveOffset();
        middleIndex = ( symbolCount + resultIndex + 1 ) % symbolCount;
        topIndex = ( symbolCount + middleIndex + 1 ) % symbolCount;
        stopTarget = -offsets[ resultIndex ];
        elapsed = 0;
        advance( stopTarget );
        // Reset again because advance added stopTarget to elapsed.
        elapsed = 0;
        state = ReelState.IDLE;
        speed = 0;
    }

    public boolean isSpinning() {
        return state != ReelState.IDLE;
    }

    public void setLocked( boolean locked ) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setSymbolTexture( Symbol symbol, Texture texture ) {
        textureOverrides.put( symbol, texture );
    }

    /**
     * Overrides attach only to symbols built after this call, through createSymbol.
     */
    public void enableTextureCache() {
        useTextureCache = true;
    }

    /**
     * Clears the map and every slot's override, so re-enabling needs setSymbolTexture again.
     */
    public void disableTextureCache() {
        useTextureCache = false;
        textureOverrides.clear();

        for ( ReelSymbol symbol : symbols ) {
            symbol.clearOverride();
        }
    }


    /**
     * Places the result into the three rows ending at index and refills neighbours so a blank
     * still sits above each highlighted symbol; all indices wrap modulo count, left lies below the
     * result row and right lies above the top row.
     */
    private void setTopIndex( int index ) {
        topIndex = index;
        middleIndex = ( symbolCount + topIndex - 1 ) % symbolCount;
        resultIndex = ( symbolCount + middleIndex - 1 ) % symbolCount;
        int leftIndex = ( symbolCount + resultIndex - 1 ) % symbolCount;
        int backLeftIndex = ( symbolCount + leftIndex - 1 ) % symbolCount;
        int rightIndex = ( topIndex + 1 ) % symbolCount;
        int backRightIndex = ( rightIndex + 1 ) % symbolCount;

        // A wild bottom symbol with a different middle drops one slot and leaves the result slot
        // blank; if the slot it lands in was a blank, the highlighted symbol below that blank
        // loses its partner, so it is replaced by a random pick.
        if ( bottomSymbol.isWild() && bottomSymbol.getId() != middleSymbol.getId() ) {
            if ( symbols[ leftIndex ].isBlank() ) {
                symbols[ backLeftIndex ] = createRandomSymbol();
            }
            symbols[ leftIndex ] = createSymbol( bottomSymbol, textureProvider.loadTexture( bottomSymbol ), false );
            symbols[ resultIndex ] = createBlankSymbol();
        } else {
            // A blank result had a highlighted symbol below it; once the result is overwritten,
            // that slot is refilled with a random pick.
            if ( symbols[ resultIndex ].isBlank() ) {
                symbols[ leftIndex ] = createRandomSymbol();
            }
            symbols[ resultIndex ] = createSymbol( bottomSymbol, textureProvider.loadTexture( bottomSymbol ), false );
        }

        // A row above a highlighted symbol becomes blank instead of showing its requested symbol.
        if ( symbols[ resultIndex ].isHighlighted() ) {
            symbols[ middleIndex ] = createBlankSymbol();
        } else {
            symbols[ middleIndex ] = createSymbol( middleSymbol, textureProvider.loadTexture( middleSymbol ), false );
        }

        if ( symbols[ middleIndex ].isHighlighted() ) {
            symbols[ topIndex ] = createBlankSymbol();
        } else {
            symbols[ topIndex ] = createSymbol( topSymbol, textureProvider.loadTexture( topSymbol ), false );
        }

        // Above a highlighted top, right becomes blank; if right was highlighted, its old blank
        // partner at backRight gets a random pick. Otherwise a blank right is refilled.
        if ( symbols[ topIndex ].isHighlighted() ) {

            if ( symbols[ rightIndex ].isHighlighted() ) {
                symbols[ backRightIndex ] = createRandomSymbol();
            }

            symbols[ rightIndex ] = createBlankSymbol();
        } else if ( symbols[ rightIndex ].isBlank() ) {
            symbols[ rightIndex ] = createRandomSymbol();
        }

        rebuildVisibleList();
    }

    /**
     * Called once per frame; moves the strip by speed times the frame's delta seconds, then checks
     * the phase thresholds against elapsed.
     */
    public void update() {
        if ( state == ReelState.IDLE ) {
            return;
        }

        advance( speed * Gdx.graphics.getDeltaTime() );


        switch ( state ) {
            case START:
                // With ratio 1.0 the kick lasts about 20 / 110, about 0.18 s, before the strip
                // turns down at full speed.
                if ( elapsed > startDistance ) {
                    state = ReelState.SPIN;
                    speed = -maxSpeed;
                }
                break;
            case FINISH_WAITING:
                // elapsed drops below stopTarget once the result slot passes offset 0; from there
                // the strip slows and runs on past it.
                if ( elapsed < stopTarget ) {
                    state = ReelState.FINISH_SPINNING;
                    speed = -finishSpeed;
                }
                break;
            case FINISH_SPINNING:
                // overshoot past the target, then bounce back and snap onto it
                if ( speed < 0 && ( elapsed - stopTarget < -stopDistance ) ) {
                    speed = finishSpeed;
                } else if ( speed > 0 && ( elapsed - stopTarget ) > 0 ) {
                    // Moves back by the overshoot so elapsed equals stopTarget exactly and the
                    // result slot rests at 0.
                    advance( -elapsed + stopTarget );
                    elapsed = 0;
                    state = ReelState.IDLE;
                    speed = 0;
                    // State is already IDLE here, so the listener can call startSpin from this
                    // callback without it throwing.
                    listener.onItemSelected( this );
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds distance to elapsed and to every offset, wrapping slots that fall off the bottom.
     */
    private void advance( float distance ) {
        elapsed += distance;
        for ( int i = 0; i < offsets.length; i++ ) {
            offsets[ i ] = wrapOffset( offsets[ i ], distance );
        }
    }

    /**
     * Wraps downward only: an offset under minOffset moves up by the strip length, count times
     * height, so -130 becomes 230 with 9 slots of 40; upward moves are never wrapped.
     */
    private float wrapOffset( float offset, float distance ) {
        offset = offset + distance;
        if ( offset < minOffset ) {
            float maxValue = maxOffset + symbolHeight;
            offset = ( offset - minOffset ) + maxValue;
        }
        return offset;
    }

    /**
     * Skips blank, overlay and hidden slots. Each image is lowered by its height field: with an
     * 80-pixel texture, offset 0 and centerOffset 25, a normal symbol spans y-15 to y+65, centred
     * on y+25, while a highlighted one is lowered by only a quarter and reaches up over the slot
     * above.
     */
    public void drawSymbols( Batch batch ) {
        int i = 0;
        for ( ReelSymbol symbol : symbols ) {
            if ( !symbol.isBlank() && !symbol.isOverlay() && !hiddenSymbols.contains( Integer.valueOf( i ), true ) ) {
                batch.draw( symbol.getTexture(), getX(), getY() + centerOffset + offsets[ i ] - symbol.getHeight() );
            }
            i++;
        }
    }

    /**
     * Draws only the overlay slots listed in visibleSymbols, placed the same way as in
     * drawSymbols.
     */
    public void drawVisibleSymbols( Batch batch ) {
        for ( int i = 0; i < visibleSymbols.size; i++ ) {
            if ( !hiddenSymbols.contains( visibleSymbols.get( i ), true ) ) {
                int t = ( (Integer) visibleSymbols.get( i ) ).intValue();
                Texture texture = symbols[ t ].getTexture();
                float x = getX();
                float y = getY();
                batch.draw( texture, x, centerOffset + y + offsets[ t ] - symbols[ t ].getHeight() );
            }
        }
    }

    /**
     * Draws override textures only while the cache is on, using the same placement, and ignores
     * hiddenSymbols.
     */
    public void drawHighlighted( Batch batch ) {
        if ( useTextureCache ) {
            int index = 0;
            for ( ReelSymbol reelSymbol : symbols ) {
                if ( reelSymbol.hasOverride() ) {
                    batch.draw( reelSymbol.getOverrideTexture(), getX(), getY() + centerOffset + offsets[ index ] - reelSymbol.getHeight() );
                }
                index++;
            }
        }
    }


    /**
     * Rows are 0 top, 1 middle and anything else bottom. The slot number is stored, so a later
     * setTopIndex or completeSpin leaves the mark on the old slot; hiding twice stores it twice.
     */
    public void hideSymbol( int i ) {
        hiddenSymbols.add( Integer.valueOf( slotIndex( i ) ) );
    }

    /**
     * removeValue drops one matching entry, so a row hidden twice needs two calls to show again.
     */
    public void showSymbol( int i ) {
        hiddenSymbols.removeValue( Integer.valueOf( slotIndex( i ) ), true );
    }

    /**
     * Replaces the symbol in that row's slot without refilling neighbouring blanks.
     */
    public void replaceSymbol( int i, Symbol symbol ) {
        symbols[ slotIndex( i ) ] = createSymbol( symbol, textureProvider.loadTexture( symbol ), false );
        rebuildVisibleList();
    }


    private int slotIndex( int i ) {
        switch ( i ) {
            case 0:
                i = topIndex;
                break;
            case 1:
                i = middleIndex;
                break;
            default:
                i = resultIndex;
                break;
        }
        return i;
    }


    public void clearHiddenSymbols() {
        hiddenSymbols.clear();
    }
}

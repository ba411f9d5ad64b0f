/*
 * Draws five reel strips inside a clip rectangle and runs their spin-and-stop sequence.
 * beginReveal starts every unlocked strip and queues its index. revealAll then supplies the
 * fifteen result symbols and arms the stop sequence, which draw advances one strip per hold
 * interval. Each strip reports back through onItemSelected, and the listener hears onLastPicked
 * once the queue has drained and no strip still spins. highlightIndices locks strips so that the
 * next beginReveal leaves them out.
 */
package com.bralevo.nativecasino.game.bonus.carousel;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.widget.TextureProvider;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedList;

public class SwipeCarousel extends Group {
    /**
     * Reused output of calculateScissors, recomputed from bounds on every draw.
     */
    private final Rectangle scissorArea = new Rectangle();
    private final ArrayList<ReelStrip> items = new ArrayList<>();
    /**
     * Fixed at construction: it starts padding below y and is padding plus visCapacity taller than
     * the actor.
     */
    private final Rectangle bounds;
    private CarouselListener listener;
    /**
     * Indices of strips still to be stopped, in strip order; the head is the next to stop.
     */
    private LinkedList<Integer> pendingQueue = new LinkedList<>();
    /**
     * Index of the strip that ended the last stop sequence, or -1 while none has ended since
     * beginReveal.
     */
    private int lastPicked = -1;
    /**
     * Time the current hold interval began, or -1 when no interval is running.
     */
    private long holdStart = -1;
    private long holdMillis;
    private Symbol[] bonusItems;
    /**
     * 0 idle, 1 spinning without a result, 2 result set and first stop pending, 3 stopping the
     * rest of the queue.
     */
    private int state = 0;
    /**
     * Strips flagged by setHoldTime; all flagged strips share the single holdMillis value.
     */
    private BitSet heldFlags;

    SwipeCarousel(float x, float y, float width, float height,
                  int spacingX, int offsetX, int offsetY, int spacingY, int padding,
                  int visCapacity, int highlightCapacity, Symbol[] bonusItems, ArrayList<Symbol[]> data,
                  TextureProvider source, int durationPerPass, CarouselListener listener) {
        this.listener = listener;
        this.bonusItems = bonusItems;
        bounds = new Rectangle(x, y - padding, width, padding + height + visCapacity);
        setWidth(width);
        setHeight(height);
        setPosition(x, y);
        // Builds exactly five strips, so data needs at least five entries. Each strip sits its own
        // width plus offsetY to the right of the previous one.
        for (int i = 0; i < 5; i++) {
            ReelStrip strip = new ReelStrip(this, spacingX, offsetX, highlightCapacity, data.get(i), durationPerPass, source);
            addActor(strip);
            strip.setPosition(getX() + i * (strip.getWidth() + offsetY), getY() + spacingY);
            items.add(strip);
        }
        heldFlags = new BitSet(5);
        addListener(new FlingListener(this, listener));
    }

    private Symbol findBonusItem(int id) {
        for (Symbol item : bonusItems) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // once the result is set, the queued strips are stopped one after another
        if (pendingQueue.size() != 0 && holdStart == -1 && (state == 2 || state == 3)) {
            // The timer starts only after revealAll moves state to 2, so strips spin freely in
            // state 1 however long the result takes.
            holdStart = System.currentTimeMillis();
        }
        // The first stop waits 250 ms, and each later stop waits holdDuration for the head strip.
        // Example: with no held strips, stops come about 250 ms apart; after setHoldTime(2000, 3),
        // strip 3 waits 2000 ms after strip 2 stops.
        if (holdStart != -1 && pendingQueue.size() != 0 && (state == 2 && System.currentTimeMillis() - holdStart > 250
                || state == 3 && System.currentTimeMillis() - holdStart > holdDuration())) {
            // Clearing holdStart lets the next frame start a fresh interval for the following
            // strip.
            holdStart = -1;
            state = 3;
            items.get(pendingQueue.getFirst()).beginFinish();
            int picked = pendingQueue.removeFirst();
            // After the last stop the carousel returns to idle and records that strip, so
            // onItemSelected can fire onLastPicked.
            if (pendingQueue.size() == 0) {
                lastPicked = picked;
                state = 0;
            }
        }
        // Flushes before pushing the scissors so sprites batched earlier are not clipped, and
        // again before popping so these strips are.
        batch.flush();
        ScissorStack.calculateScissors(getStage().getCamera(), batch.getTransformMatrix(), bounds, scissorArea);
        ScissorStack.pushScissors(scissorArea);
        // The strips are updated and drawn here rather than through super.draw.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).update();
            items.get(i).drawSymbols(batch);
        }
        batch.flush();
        ScissorStack.popScissors();
    }

    /**
     * Chooses the wait before the head strip stops; called only while the queue is non-empty.
     */
    private long holdDuration() {
        int slotNum = pendingQueue.getFirst();
        if (heldFlags.get(slotNum)) {
            return holdMillis;
        } else {
            return 250;
        }
    }

    /**
     * Same clipping as draw, but draws only each strip's visible symbols, with no update or stop
     * sequencing.
     */
    public void drawBack(Batch batch) {
        batch.flush();
        ScissorStack.calculateScissors(getStage().getCamera(), batch.getTransformMatrix(), bounds, scissorArea);
        ScissorStack.pushScissors(scissorArea);
        for (ReelStrip strip : items) {
            strip.drawVisibleSymbols(batch);
        }
        batch.flush();
        ScissorStack.popScissors();
    }

    /**
     * Same clipping, drawing each strip's highlighted symbols.
     */
    public void drawFront(Batch batch) {
        batch.flush();
        ScissorStack.calculateScissors(getStage().getCamera(), batch.getTransformMatrix(), bounds, scissorArea);
        ScissorStack.pushScissors(scissorArea);
        for (ReelStrip strip : items) {
            strip.drawHighlighted(batch);
        }
        batch.flush();
        ScissorStack.popScissors();
    }

    public void selectSlots(Array<Integer> slots) {
        for (int s : slots) {
            // Slot numbers run three per strip, so slot 7 is strip 2, position 1; slots must be
            // below 15.
            int row = s / 3;
            items.get(row).hideSymbol(s % 3);
        }
    }

    public void deselectSlots(Array<Integer> slots) {
        for (int s : slots) {
            int row = s / 3;
            items.get(row).showSymbol(s % 3);
        }
    }

    public void resetAll() {
        for (ReelStrip r : items) {
            r.clearHiddenSymbols();
        }
    }

    /**
     * Locked strips neither spin nor enter the queue, so draw never calls beginFinish on them.
     */
    public void beginReveal() {
        state = 1;
        lastPicked = -1;
        heldFlags.clear();
        pendingQueue.clear();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isLocked()) {
                pendingQueue.add(i);
                items.get(i).startSpin();
            }
        }
    }

    public void revealAll(int[] itemIds) {
        // Needs exactly three ids per strip, fifteen for five strips, read strip by strip in
        // order.
        if (itemIds.length != items.size() * 3) {
            throw new IllegalArgumentException();
        }
        state = 2;
        int itemIndex = 0;
        for (ReelStrip item : items) {
            // An id with no matching bonus item yields null, which is passed on as is.
            Symbol item1 = findBonusItem(itemIds[itemIndex++]);
            Symbol item2 = findBonusItem(itemIds[itemIndex++]);
            Symbol item3 = findBonusItem(itemIds[itemIndex++]);
            item.setSymbols(item1, item2, item3);
        }

    }

    /**
     * Drops any pending stops and completes every strip at once, skipping the staggered sequence;
     * lastPicked is left unchanged.
     */
    public void endReveal() {
        state = 0;
        heldFlags.clear();
        pendingQueue.clear();
        for (ReelStrip strip : items) {
            strip.completeSpin();
        }
    }

    /**
     * Same id layout as revealAll, but sets the symbols with a respin and leaves the stop state
     * untouched.
     */
    public void hideAll(int[] itemIds) {
        if (itemIds.length != items.size() * 3) {
            throw new IllegalArgumentException();
        }
        int itemIndex = 0;
        for (ReelStrip item : items) {
            Symbol item1 = findBonusItem(itemIds[itemIndex++]);
            Symbol item2 = findBonusItem(itemIds[itemIndex++]);
            Symbol item3 = findBonusItem(itemIds[itemIndex++]);

            item.setSymbolsAndRespin(item1, item2, item3);
        }
    }

    public void finishAll() {
        for (ReelStrip item : items) {
            item.reshuffle();
        }
    }

    /**
     * Unlocks every strip, undoing highlightIndices.
     */
    public void disableAll() {
        for (ReelStrip item : items) {
            item.setLocked(false);
        }
    }

    public void enableAll() {
        for (ReelStrip item : items) {
            item.enableTextureCache();
        }
    }

    public void clearAll() {
        for (ReelStrip item : items) {
            item.disableTextureCache();
        }
    }

    /**
     * beginReveal clears these flags.
     */
    public void setHoldTime(long holdMillis, int row) {
        heldFlags.set(row);
        this.holdMillis = holdMillis;
    }

    public void setTextures(Symbol item, Texture texture) {
        for (ReelStrip r : items) {
            r.setSymbolTexture(item, texture);
        }
    }

    public void revealItem(int x, int y, Symbol item) {
        items.get(x).replaceSymbol(y, item);
    }

    /**
     * indexOf gives -1 for a strip not in this carousel. onLastPicked fires once the stop sequence
     * has ended and every strip has come to rest (one stopped earlier may still be bouncing).
     */
    void onItemSelected(ReelStrip item) {
        int status = items.indexOf(item);
        // Passes on every strip that reports, even while others still spin.
        listener.onItemPicked(status);
        for (ReelStrip strip : items) {
            if (strip.isSpinning()) {
                return;
            }
        }
        if (lastPicked != -1) {
            listener.onLastPicked();
        }
    }

    /**
     * Only adds locks; strips not listed keep their current lock.
     */
    public void highlightIndices(ArrayList<Integer> highlighted) {
        for (int i = 0; i < items.size(); i++) {
            if (highlighted.contains(i)) {
                items.get(i).setLocked(true);
            }
        }
    }
}

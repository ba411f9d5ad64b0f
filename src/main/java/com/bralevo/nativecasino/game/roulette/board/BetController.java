/*
 * Coordinates bet placement on the roulette board. It owns the board and overlay groups, swaps
 * between a compact and a full board layout, and receives taps and drags through
 * TableClickListener, ChipDragSource and the drop targets wired in the constructor. Bet changes go
 * through roundState, a BetTracker. After a change, addBet, placeBets and undoLastBets refresh the
 * limit markers and pass the new total to clock.onTotalChanged. Each placement that changes the
 * round pushes a BetSnapshot onto undoStack, and undoLastBets pops it. saveBets records the
 * current bets as lastBets, which rebet and doubleBets replay later through placeBets.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;
import com.bralevo.nativecasino.game.roulette.controller.RouletteGameView;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.roulette3.PaytableLimits;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.game.roulette.chips.Chip;
import com.bralevo.nativecasino.game.roulette.chips.ChipDragAndDrop;
import com.bralevo.nativecasino.game.roulette.chips.ChipValue;
import com.bralevo.nativecasino.game.roulette.ui.table.CompactTable;
import com.bralevo.nativecasino.game.roulette.betting.chips.ChipPanel;
import com.bralevo.nativecasino.game.roulette.board.tips.TipController;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BetController {

    private ClickListener clickListener;
    Group boardGroup;
    private Group overlayGroup;

    /**
     * True while the full board (placingState) is shown. Only togglePlacing flips it. applyLayout
     * reads it for visibility, and addBet reads it to spread a tapped chip over several bets.
     */
    private boolean placing;

    /**
     * Holds BetSnapshot entries. addBet, placeBets and ChipDragSource.dragStart append to it,
     * undoLastBets pops from the end, and setBetsVisible and saveBets empty it.
     */
    LinkedList undoStack = new LinkedList();
    /**
     * Null until saveBets first runs. Until then rebet and doubleBets do nothing and both repeat
     * checks return false.
     */
    private RouletteBets lastBets;

    private RouletteDimens settings;
    /**
     * The Board currently shown, either idleState or placingState, set only in applyLayout. Zone
     * hit tests, chip positions and highlights all go through it.
     */
    Board layout;

    ChipPanel chipTable;
    RouletteGameView roundController;
    Stage stage;

    /**
     * Tracks the chips and amounts of the current round. Its getTotalBet is the value getRoundTime
     * returns.
     */
    BetTracker roundState;
    private CompactBoard idleState;
    private FullBoard placingState;

    TipController dragHandler;
    ChipDragAndDrop dragAndDrop;

    private PaytableLimits limits;
    private Image dollyImage;
    BetCallback clock;

    public BetController(RouletteGameView roundController, ChipPanel chipTable, Stage stage, Actor bottomPanel, CompactTable boardSetup, BetCallback clock, PaytableLimits limits, RouletteDimens settings) {
        clickListener = new TableClickListener(this);

        this.roundController = roundController;
        this.chipTable = chipTable;
        this.stage = stage;
        this.settings = settings;
        this.clock = clock;
        this.limits = limits;

        boardGroup = new Group();
        overlayGroup = new Group();
        // Overlay actors such as the TipController's views take no touches, so presses reach the
        // board group's click listener.
        overlayGroup.setTouchable(Touchable.disabled);

        // One TableLayout builds roundState and both board states, so the tracker and both layouts
        // share it.
        TableLayout chipLayout = new TableLayout();
        roundState = chipLayout.createBetTracker(this);
        idleState = new CompactBoard(boardSetup, chipLayout);
        placingState = new FullBoard(settings, chipLayout);

        boardGroup.addActor(placingState.getGroup());

        dragHandler = new TipController(this, limits);
        dragHandler.addTo(overlayGroup);

        // placing starts false, so the compact layout is shown first.
        applyLayout(idleState);

        dragAndDrop = new ChipDragAndDrop();
        // Only the board-group source passes true, so only drags that start on the board can pick
        // up an existing chip; the other two sources always hand out a new chip.
        dragAndDrop.addSource(new ChipDragSource(this, boardGroup, true));
        dragAndDrop.addSource(new ChipDragSource(this, bottomPanel, false));
        dragAndDrop.addSource(new ChipDragSource(this, chipTable, false));
        dragAndDrop.addTarget(new BoardDropTarget(this));
        dragAndDrop.addTarget(new ChipDropTarget(this, bottomPanel));

        boardGroup.addListener(clickListener);
        dollyImage = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_dolly.png"));
        boardGroup.addActor(dollyImage);
        // The dolly starts above the top edge; showDolly slides it down from there.
        dollyImage.setPosition(0, Gdx.graphics.getHeight() + dollyImage.getHeight());
    }

    public Group getRootGroup() {
        return boardGroup;
    }

    public Group getOverlayGroup() {
        return overlayGroup;
    }

    public PaytableLimits getLimits() {
        return limits;
    }

    public Board getLayout() {
        return layout;
    }

    public TipController getDragHandler() {
        return dragHandler;
    }

    private void applyLayout(Board layoutToApply) {
        // Both groups get identical bounds so overlay coordinates line up with board coordinates;
        // x and y are truncated to whole pixels. Callers must set placing before calling, since
        // the visibility below is read from it.
        boardGroup.setBounds((int)layoutToApply.getX(),(int)layoutToApply.getY(),layoutToApply.getWidth(),layoutToApply.getHeight());
        overlayGroup.setBounds((int)layoutToApply.getX(),(int)layoutToApply.getY(),layoutToApply.getWidth(),layoutToApply.getHeight());

        idleState.setVisible(!placing);
        placingState.setVisible(placing);
        layout = layoutToApply;
    }

    public boolean togglePlacing() {
        // Highlights are cleared on the outgoing layout before layout is replaced, so none stay on
        // a board that is about to be hidden.
        layout.clearHighlights();
        if (placing) {
            placing = false;
            applyLayout(idleState);
        } else {
            placing = true;
            applyLayout(placingState);
        }
        // Redraws the tracked chips for the layout just applied. The return value is the new mode.
        roundState.refreshViews();
        return placing;
    }

    /**
     * Checks whether val fits in clock's balance on top of the round total, which is what
     * getRoundTime returns. If the balance left is already below the smallest chip, it calls
     * clock.setEnabled with whether the round total is zero and returns false. Otherwise it fails,
     * after clock.reset, when adding val would take the balance below zero. Example: balance 100
     * and total 60 leave 40; if 40 is at least the minimum chip, val 50 gives 100-110 = -10, so it
     * resets and returns false.
     */
    private boolean hasTimeFor(long val) {
        boolean value = true;
        if (clock.getBalance()-getRoundTime() < ChipValue.getMinAmount()) {
            clock.setEnabled(getRoundTime() == 0);
            value = false;
        } else {
            if (clock.getBalance()-(getRoundTime()+val) < 0 ) {
                clock.reset();
                value = false;
            }
        }
        return value;
    }

    /**
     * Only the table maximum is checked, against moreBets plus the current round total; per-field
     * limits and balance are not checked here.
     */
    public boolean canAfford(RouletteBets moreBets) {
        return limits.meetsTableMax(moreBets.getTotalAmount()+getRoundTime());
    }

    /**
     * The BetSnapshot records the bets as they were before the change. A tap in placing mode
     * expands the chip with RouletteSlot.getChipsFor into a set of bets for the zone and the full
     * board's selected index. That whole set must pass hasTimeFor before placeChipBets places it.
     * Other cases place one chip with placeChip. An undo entry is pushed only for a tap that
     * changed the round; dragStart already pushed one for a chip lifted off the board.
     */
    final void addBet(Chip chip, BetType zone) {

        BetSnapshot undo = new BetSnapshot();
        RouletteBets previousBets = new RouletteBets();

        undo.setPlacedBets(getCurrentBets());

        boolean roundChanged = false;
        // isValid is true only after ChipDragSource.dragStart lifted an existing board chip;
        // TableClickListener resets it at touch down and touch up.
        if (!dragAndDrop.isValid() && placing) {
            previousBets = RouletteSlot.getChipsFor(zone, chip.getAmount(), placingState.getSelectedIndex());
            if (!hasTimeFor(previousBets.getTotalAmount())) {
                // An early return leaves bets, undoStack and totals unchanged.
                return;
            }
            roundChanged = roundState.placeChipBets(chip, zone, previousBets);
        } else {
            if (!hasTimeFor(chip.getAmount())) {
                return;
            }
            roundChanged = roundState.placeChip(chip, zone);
            if (!dragAndDrop.isValid()) {
                // previousBets is filled only for taps; undoLastBets animates exactly these chips
                // off the board.
                previousBets.addBet(new RouletteBet(zone, chip.getAmount()));
            }
        }

        undo.setPreviousBets(previousBets);
        if (!dragAndDrop.isValid() && roundChanged) {
            undoStack.add(undo);
        }
        roundState.updateLimitMarkers();

        clock.onTotalChanged(roundState.getTotalBet(), 0);
    }

    public boolean isPlacing() {
        return placing;
    }

    public void animateChipTo(Chip chip, BetType zone) {
        Vector2 position = layout.getPosition(zone);
        // Converts the zone position to stage coordinates by adding the board group's offset, and
        // centres the chip horizontally on it.
        chip.setPosition(position.x-(chip.getWidth()/2)+boardGroup.getX(), position.y+boardGroup.getY());

        stage.addActor(chip);

        // Lasts 0.75 s scaled by chip.getY() over the screen height; a ratio of 0.5 gives 0.375 s.
        float duration = (0.75f*chip.getY())/Gdx.graphics.getHeight();
        // ChipExitTask removes the chip once it has dropped below the bottom edge.
        chip.addAction(Actions.sequence(Actions.moveTo(chip.getX(), -chip.getHeight(), duration),Actions.run(new ChipExitTask(this, chip))));
    }

    public RouletteBets getCurrentBets() {
        return roundState.getBetSnapshot();
    }

    /**
     * Both branches empty the board's chips: true slides them off through returnChips, false
     * removes them at once. Either way the undo history and tracked bets are cleared and the new
     * total is reported.
     */
    public void setBetsVisible(boolean visible) {
        if (visible) {
            returnChips();
        } else {
            stopChipActions();
        }
        undoStack.clear();
        roundState.clearAll();
        clock.onTotalChanged(roundState.getTotalBet(), 0);
        RouletteSoundPlayer.getInstance().playChipsCleared();
    }

    private void stopChipActions() {
        // Iterating over a SnapshotArray copy lets chips be removed without disturbing the group's
        // live child list. Only Chip actors go, so the dolly image and layout groups stay.
        for (Actor a : (Iterable<Actor>) new SnapshotArray(boardGroup.getChildren())) {
            if (a instanceof Chip) {
                a.remove();
            }
        }
    }

    private void returnChips() {
        Iterator<Actor> it = new SnapshotArray(boardGroup.getChildren()).iterator();
        while (it.hasNext()) {
            Actor a = it.next();
            if (a instanceof Chip) {
                a.remove();
                // moveChipToBoard expects board-local coordinates, which the chip still has after
                // leaving the group.
                moveChipToBoard(a);
            }
        }
    }

    public void moveChipToBoard(Actor chip) {
        stage.addActor(chip);
        // The chip's x and y must be relative to boardGroup when this is called; adding the group
        // offset converts them to stage coordinates.
        chip.setPosition(chip.getX()+boardGroup.getX(), chip.getY()+boardGroup.getY());

        // The fall time is proportional to the height: a chip at half the screen height takes
        // 0.375 s, and one at or below y 0 gets no positive time.
        float duration = (0.75f*chip.getY())/Gdx.graphics.getHeight();
        chip.addAction(Actions.sequence(Actions.moveTo(chip.getX(), -chip.getHeight(), duration),Actions.run(new ActorRemoveTask(this, chip))));
    }

    public void addChipFromBet(BetType bet) {
        RouletteSoundPlayer.getInstance().playChipDropped();
        // The chip is fetched before clearField, which drops the field's tracking.
        Chip chip = roundState.getChip(bet);
        chip.setPosition(chip.getX(), chip.getY());
        moveChipToBoard(chip);
        roundState.clearField(bet);
    }

    public void removeChip(Chip oldChip) {
        // The chip must already be in stage coordinates; restoreBets adds the board offset before
        // calling.
        stage.addActor(oldChip);

        // The time shrinks the higher the chip starts: at a quarter of the screen height it is
        // 0.75*0.75 = 0.5625 s to rise past the top edge.
        float duration = (0.75f*(1-oldChip.getY()/Gdx.graphics.getHeight()));
        oldChip.addAction(Actions.sequence(Actions.moveTo(oldChip.getX(), Gdx.graphics.getHeight()+oldChip.getHeight(), duration),Actions.run(new ChipReturnTask(this, oldChip))));
    }

    /**
     * Each listed field is cleared. Its chip is animated upward only for straight bets, or for any
     * bet outside placing mode; otherwise it simply vanishes with the field. One drop sound plays
     * if any chip was animated.
     */
    public void restoreBets(List keepChips) {
        // if true play sound
        boolean isFirst = false;
        for (BetType t : (List<BetType>) keepChips) {
            if (isDollyBet(t) || !placing) {
                isFirst = true;
                Chip chip = roundState.getChip(t);
                chip.setPosition(chip.getX()+boardGroup.getX(), chip.getY()+boardGroup.getY());
                removeChip(chip);
            }
            roundState.clearField(t);
        }
        if (isFirst) {
            RouletteSoundPlayer.getInstance().playChipDropped();
        }
    }

    public void showDolly(BetType zone) {
        Vector2 pos = layout.getPosition(zone);
        // The dolly is centred on the zone, shifted right by half the shadow width and down by
        // half the shadow height.
        float x = pos.x-(dollyImage.getWidth()/2)+settings.dollyShadowWidth/2.0f;
        float y = pos.y-(dollyImage.getHeight()/2)-settings.dollyShadowHeight/2.0f;
        float duration = (0.75f*(1-y/Gdx.graphics.getHeight()));
        // Each call restarts from above the screen. toFront keeps the dolly drawn over the chips
        // in the board group.
        dollyImage.setPosition(x, Gdx.graphics.getHeight()+dollyImage.getHeight());
        dollyImage.toFront();
        dollyImage.addAction(Actions.parallel(Actions.moveTo(x, y, duration)));
    }

    public void hideDolly() {
        // Rises from its current y, so a dolly already near the top needs less time.
        float duration = (0.75f*(1-dollyImage.getY()/Gdx.graphics.getHeight()));
        dollyImage.addAction(Actions.moveTo(dollyImage.getX(), Gdx.graphics.getHeight()+dollyImage.getHeight(), duration));
        layout.clearHighlights();
    }

    public boolean isDollyBet(BetType bt) {
        // Only StraightBet zones count as dolly bets.
        return bt instanceof StraightBet;
    }

    public void saveBets() {
        lastBets = getCurrentBets();
        // Clearing the stack means bets saved here can no longer be undone.
        undoStack.clear();
    }

    // Leaves placing mode as soon as any placed bet is not a dolly bet.
    public void cancelPlacingIfEmpty() {
        RouletteBets bets = getCurrentBets();
        if (placing) {
            Iterator it = bets.iterator();
            boolean containsOther = false;
            while (it.hasNext()) {
                if (!isDollyBet(((RouletteBet) it.next()).getField())) {
                    containsOther = true;
                    break;
                }
            }
            if (containsOther) {
                togglePlacing();
            }
        }
    }

    /**
     * Works in three passes. First, fields placed only after the snapshot are cleared. Next,
     * snapshot bets whose tracked amount differs are placed again. Last, the chips listed in
     * previousBets are rebuilt and slid off the board, in placing mode only for straight bets.
     * Example: with {red 10} saved and {red 10, 17 5} now, field 17 is cleared and red is left as
     * it is. stopChipActions first removes every chip actor from the board group.
     */
    public void undoLastBets() {
        if (!undoStack.isEmpty()) {
            stopChipActions();
            BetSnapshot snapshot = (BetSnapshot) undoStack.pollLast();

            RouletteBets beforeBet = snapshot.getPlacedBets();
            for (RouletteBet placedBet : (Iterable<RouletteBet>) roundState.getBetSnapshot()) {
                if (!beforeBet.hasBet(placedBet)) {
                    roundState.clearField(placedBet.getField());
                }
            }
            for (RouletteBet placedBet : (Iterable<RouletteBet>) beforeBet) {
                if (roundState.getFieldAmount(placedBet.getField()) != placedBet.getBetAmount()) {
                    roundState.placeBet(placedBet);
                }
            }
            for (RouletteBet placedBet : (Iterable<RouletteBet>) snapshot.getPreviousBets()) {
                if (!isPlacing() || isDollyBet(placedBet.getField())) {
                    Chip chip = ChipValue.fromAmount(placedBet.getBetAmount()).createChip();
                    boardGroup.addActor(chip);
                    Vector2 pos = getLayout().getPosition(placedBet.getField());
                    // The position is board-local, centred on the zone, as moveChipToBoard
                    // requires.
                    chip.setPosition(pos.x - chip.getWidth() / 2, pos.y - chip.getHeight() / 2);
                    moveChipToBoard(chip);
                }
            }
            roundState.refreshViews();
            roundState.updateLimitMarkers();

            clock.onTotalChanged(roundState.getTotalBet(), 0);
            RouletteSoundPlayer.getInstance().playChipsCleared();
        }
    }

    public boolean canUndo()
    {
        return !undoStack.isEmpty();
    }

    public void rebet() {
        if (lastBets == null) {
            return;
        }
        // Goes through placeBets, so the same limit checks and undo entry apply.
        placeBets(lastBets);
    }

    public void doubleBets() {
        if (lastBets == null) {
            return;
        }
        // lastBets itself is left unchanged; a new set of doubled bets is placed.
        RouletteBets newBets = new RouletteBets();
        for (RouletteBet b : (Iterable<RouletteBet>) lastBets) {
            newBets.addBet(b.doubled());
        }
        placeBets(newBets);
    }

    public RouletteBets getLastBets() {
        return lastBets;
    }

    public boolean isBetTimeOpen() {
        // True once the round total reaches the table minimum.
        return limits.meetsTableMin(getRoundTime());
    }

    public boolean isMinimumMet() {
        return meetsMinimum(roundState.getBetSnapshot());
    }

    public long getRoundTime() {
        return roundState.getTotalBet();
    }

    /**
     * An empty set passes, because the loop never returns false.
     */
    private boolean meetsMinimum(RouletteBets potentialBets) {
        for(RouletteBet placedBet : (Iterable<RouletteBet>) potentialBets) {
            if (placedBet.getBetAmount() < placedBet.getField().getMinBet(limits)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty set passes. A single field above its own maximum fails the whole set.
     */
    private boolean withinMaximum(RouletteBets potentialBets) {
        for (RouletteBet placedBet : (Iterable<RouletteBet>) potentialBets) {
            if (placedBet.getBetAmount() > placedBet.getField().getMaxBet(limits)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tests the doubled copy of lastBets against per-field maximums, the table maximum and clock's
     * balance. It requires a positive total, so an empty lastBets fails. The current round total
     * is not added.
     */
    public boolean canRepeatBets() {
        if (lastBets == null) {
            return false;
        }
        RouletteBets mergedSet = new RouletteBets();
        for (RouletteBet placedBet : (Iterable<RouletteBet>) lastBets) {
            mergedSet.addBet(placedBet.doubled());
        }

        return withinMaximum(mergedSet) && limits.meetsTableMax(mergedSet.getTotalAmount()) && mergedSet.getTotalAmount() <= clock.getBalance() && mergedSet.getTotalAmount() > 0;
    }

    /**
     * The same checks as canRepeatBets, applied to lastBets without doubling.
     */
    public boolean canRepeatLastBets() {
        return lastBets != null && withinMaximum(lastBets) && limits.meetsTableMax(lastBets.getTotalAmount()) && lastBets.getTotalAmount() <= clock.getBalance() && lastBets.getTotalAmount() > 0;
    }

    public void placeBets(RouletteBets betSet) {
        // If hasTimeFor or canAfford fails, nothing is placed; hasTimeFor may already have reset
        // or enabled clock.
        if (hasTimeFor(betSet.getTotalAmount()) && canAfford(betSet)) {
            for (RouletteBet placedBet : (Iterable<RouletteBet>) betSet) {
                // All bets are checked before any is placed. The first one that can't be placed
                // shows a warning and stops the whole set.
                if (!roundState.canPlaceBet(placedBet)) {
                    if (placing && !isDollyBet(placedBet.getField())) {
                        roundController.showChipsDropped();
                    }
                    // The warning gets the field's current amount, the attempted amount and the
                    // round total.
                    dragHandler.showTimedWarning(placedBet.getField(), roundState.getFieldAmount(placedBet.getField()), placedBet.getBetAmount(), getRoundTime());
                    return;
                }
            }
            BetSnapshot saved = new BetSnapshot();
            // The snapshot is taken after validation and before anything is placed, so undo
            // returns to this state.
            saved.setPlacedBets(getCurrentBets());
            RouletteBets stateChanged = new RouletteBets();
            for (RouletteBet placedBet : (Iterable<RouletteBet>) betSet) {
                // Only bets that placeBet reports as changing the round go into previousBets; if
                // none changed, no undo entry or sound is added.
                if (roundState.placeBet(placedBet)) {
                    stateChanged.addBet(placedBet);
                }
            }
            if (stateChanged.getBetCount() > 0) {
                saved.setPreviousBets(stateChanged);
                undoStack.add(saved);
                RouletteSoundPlayer.getInstance().playChipPlaced();
            }
            roundState.refreshViews();
            roundState.updateLimitMarkers();

            clock.onTotalChanged(roundState.getTotalBet(), 0);
        }
    }
}

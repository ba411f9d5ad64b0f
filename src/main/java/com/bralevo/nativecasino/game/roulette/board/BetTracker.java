/*
 * Keeps one chip stack per bet field and enforces each field's maximum and the table maximum as
 * chips or whole bets are added. Every adding path tests limits through canAddAmount before
 * addAmount grows a stack, and placeChip and placeChipBets show a timed warning through the drag
 * handler on refusal. addAmount, refreshViews and updateLimitMarkers keep each stack's chip actor
 * on the controller's root group at its field's layout position, dimmed while under a minimum.
 * getTotalBet sums all stacks for the table checks, and getBetSnapshot turns the nonzero stacks
 * back into a RouletteBets list.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.math.Vector2;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette.chips.Chip;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BetTracker {
    private BetController game;
    /**
     * Maps each BetType to its ChipStack. The key set is fixed at construction, so a lookup for a
     * field not in the constructor list returns null and fails with a NullPointerException.
     */
    private Map fieldStates;

    public BetTracker(BetController game, List fields) {
        this.game = game;
        initFieldStates(fields);
    }

    private void initFieldStates(List fields) {
        fieldStates = new HashMap(fields.size());
        for (Object field1 : fields) {
            BetType field = (BetType) field1;
            ChipStack state = new ChipStack(field);
            fieldStates.put(field, state);
        }
    }

    /**
     * Clears the field before the limit check, so the bet replaces its stack instead of adding to
     * it. With 50 on a field whose max is 100, a bet of 80 passes because 0 + 80 <= 100. If the
     * check fails, the field stays empty and false is returned.
     */
    public boolean placeBet(RouletteBet bet) {
        ((ChipStack) fieldStates.get(bet.getField())).clear();
        if (canPlaceBet(bet)) {
            addAmount(bet.getBetAmount(), bet.getField());
            return true;
        }
        return false;
    }

    /**
     * Unlike placeBet, adds on top of whatever the field already holds.
     */
    public boolean restoreBet(RouletteBet bet) {
        if (canPlaceBet(bet)) {
            addAmount(bet.getBetAmount(), bet.getField());
            return true;
        }
        return false;
    }

    public boolean placeChip(Chip chip, BetType field) {
        RouletteSoundPlayer.getInstance().playChipPlaced();
        if (canAddAmount(field, chip.getAmount())) {
            addAmount(chip.getAmount(), field);
            return true;
        } else {
            // On refusal the warning gets the field's current stack, the chip value and the table
            // total, and the chip goes to animateChipTo instead of the stack.
            game.getDragHandler().showTimedWarning(field, getFieldAmount(field), chip.getAmount(), getTotalBet());
            game.animateChipTo(chip, field);
            return false;
        }
    }

    /**
     * Re-adds the chip of each nonzero stack to the root group. While the controller is placing,
     * only straight-bet chips are moved; the others only get their labels refreshed.
     */
    public void refreshViews() {
        Iterator i = fieldStates.entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            BetType field = (BetType) entry.getKey();
            ChipStack state = (ChipStack) entry.getValue();
            if (state.getAmount() > 0) {
                Chip chip = state.getChip();
                chip.refreshLabels();
                if (!game.isPlacing() || field instanceof StraightBet) {
                    Vector2 position = game.getLayout().getPosition(field);
                    // Centers the chip on the field point: a 40x40 chip at field point (200, 100)
                    // lands at (180, 80).
                    chip.setPosition(position.x - chip.getWidth() / 2f, position.y - chip.getHeight() / 2f);
                    game.getRootGroup().addActor(chip);
                }
            }
        }
    }

    public void updateLimitMarkers() {
        Iterator states = fieldStates.entrySet().iterator();
        while (states.hasNext()) {
            Map.Entry entry = (Map.Entry) states.next();
            BetType field = (BetType) entry.getKey();
            ChipStack state = (ChipStack) entry.getValue();
            if (state.getAmount() > 0) {
                Chip chip = state.getChip();
                // A chip dims if the whole table is under its minimum or its own stack is under
                // the field minimum; otherwise it is brightened again.
                if (!game.getLimits().meetsTableMin(getTotalBet()) || (state.getAmount() < field.getMinBet(game.getLimits()))) {
                    chip.dim();
                } else {
                    chip.restoreBrightness();
                }
            }
        }
    }

    /**
     * Callers check limits first; this only grows the stack and places the chip. It dims an
     * under-minimum chip but never brightens it, which is left to updateLimitMarkers.
     */
    private void addAmount(long amount, BetType field) {
        ChipStack state = (ChipStack) fieldStates.get(field);
        state.addAmount(amount);
        if (state.getAmount() < field.getMinBet(game.getLimits())) {
            state.getChip().dim();
        }
        // While placing, only chips of fields the controller reports as dolly fields are re-added
        // and positioned here.
        if (!game.isPlacing() || game.isDollyBet(field)) {
            Chip chip = state.getChip();
            game.getRootGroup().addActor(chip);
            Vector2 position = game.getLayout().getPosition(field);
            chip.setPosition(position.x - chip.getWidth() / 2f, position.y - chip.getHeight() / 2f);
        }
    }

    public void removeAmount(long amount, BetType field) {
        ChipStack state = (ChipStack) fieldStates.get(field);
        state.removeAmount(amount);
    }

    public long getTotalBet() {
        long total = 0;
        Iterator states = fieldStates.values().iterator();
        while (states.hasNext()) {
            ChipStack state = (ChipStack) states.next();
            total += state.getAmount();
        }
        return total;
    }

    public boolean canPlaceBet(RouletteBet bet) {
        return canAddAmount(bet.getField(), bet.getBetAmount());
    }

    /**
     * Only validates and changes nothing. The first test checks the whole set's total against the
     * table max. The loop then tests each bet's field for the single chip amount, not the bet's
     * own amount, and stops at the first refusal.
     */
    public boolean placeAmount(long amount, BetType field, RouletteBets bets) {
        if (!withinTotal(bets.getTotalAmount())) {
            game.getDragHandler().showTimedWarning(field, getFieldAmount(field), bets.getTotalAmount(), getTotalBet());
            return false;
        }
        Iterator i = bets.iterator();
        while (i.hasNext()) {
            RouletteBet bet = (RouletteBet) i.next();
            if (!canAddAmount(bet.getField(), amount)) {
                // warn on the dropped field if it is itself over its limit, else on the first failing bet
                BetType showe = canAddAmount(field, amount) ?
                        bet.getField() : field;
                game.getDragHandler().showTimedWarning(showe, getFieldAmount(showe), amount, getTotalBet());
                return false;
            }
        }
        return true;
    }

    /**
     * After placeAmount passes, each bet goes through restoreBet, which re-checks limits against
     * totals that already include bets added earlier in the loop. A refused bet is skipped and
     * true is still returned.
     */
    public boolean placeChipBets(Chip chip, BetType field, RouletteBets bets) {
        if (placeAmount(chip.getAmount(), field, bets)) {
            Iterator i = bets.iterator();
            while (i.hasNext()) {
                RouletteBet bet = (RouletteBet) i.next();
                restoreBet(bet);
            }
            return true;
        } else {
            game.animateChipTo(chip, field);
            return false;
        }
    }

    public boolean canAddAmount(BetType field, long amount) {
        BetType type = field;
        ChipStack state = (ChipStack) fieldStates.get(field);
        // Both limits must hold. With 40 on a field whose max is 100, adding 70 fails since 110 >
        // 100, even when the table total would stay under the table max.
        return state.getAmount() + amount <= type.getMaxBet(game.getLimits()) && withinTotal(amount);
    }

    private boolean withinTotal(long betAmount) {
        return game.getLimits().meetsTableMax(getTotalBet() + betAmount);
    }

    /**
     * Adds one bet per nonzero stack, in HashMap iteration order rather than field order.
     */
    public RouletteBets getBetSnapshot() {
        RouletteBets betList = new RouletteBets();
        Iterator states = fieldStates.values().iterator();
        while (states.hasNext()) {
            ChipStack state = (ChipStack) states.next();
            if (state.getAmount() > 0) {
                betList.addBet(state.getTable(), state.getAmount());
            }
        }
        return betList;
    }

    public Chip getChip(BetType field) {
        return ((ChipStack) fieldStates.get(field)).getChip();
    }

    public long getFieldAmount(BetType field) {
        return ((ChipStack) fieldStates.get(field)).getAmount();
    }

    public void clearAll() {
        Iterator values = fieldStates.values().iterator();
        while (values.hasNext()) {
            ChipStack state = (ChipStack) values.next();
            state.clear();
        }
    }

    public void clearField(BetType field) {
        ChipStack state = (ChipStack) fieldStates.get(field);
        state.clear();
    }

}

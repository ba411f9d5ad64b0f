/*
 * Abstract board that keeps the bet as a list of Chip values in chips and shows it as a stack of
 * ChipActor children. The list alone drives getTotal; the actors are rebuilt from that total by a
 * greedy breakdown into the largest chip values, so they need not match the list entry for entry.
 * setTotalBet fills the list the same greedy way. Subclasses supply spacing, the chip limit and
 * the hooks called as actors are made and totals change.
 */
package com.bralevo.nativecasino.common.chipselection;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public abstract class ChipBoard extends Group {
	static final String TAG = ChipBoard.class.getSimpleName();
	protected ClickListener clickListener;
	ChipListener listener;
	/**
	 * Children that are not chips; every other child is cast to ChipActor, so any non-chip child
	 * must be listed here.
	 */
	protected final List excludedActors = new LinkedList();
    protected SnapshotArray chips = new SnapshotArray();
    protected final BetCallback callback;
	protected ChipFactory factory;

	public ChipBoard(BetCallback callback, ChipFactory factory, boolean isRemovable) {
		this.callback = callback;
		this.factory = factory;
		addListener(new ChipRemoveListener(this, isRemovable, callback, factory));
	}
	public void setClickListener(ClickListener listener) {
		this.clickListener = listener;
	}
	public void setListener(ChipListener listener) {
		this.listener = listener;
	}
	/**
	 * Add chip
	 *
	 * @param chip
	 */
	public void addChip(Chip chip) {
		chips.add(chip);
	}

	public void refresh() {
		layoutChips(false);
	}

	public void layoutChips(boolean animate) {
		// recreate chip actors
		rebuild(getTotal());
		// restore their locations
		stackChips();
		if (animate) {
			List list = getChipActors();
            // After stackChips the last child is the top chip; it jumps up 0.4 of its height and
            // drops back over 0.1 seconds. Needs at least one chip actor.
            ChipActor last = (ChipActor) list.get(list.size() - 1);
            last.addAction(Actions.sequence(Actions.moveTo(last.getX(), last.getY() + 0.4f * last.getHeight()), Actions.moveTo(last.getX(), last.getY(), 0.1f)));
		}
		onAmountChanged(getTotal());
	}

	/**
	 * Sorts by value, removes every chip actor, then re-adds from largest to smallest, so the
	 * largest sits at the bottom. Each y is (children - 1) × spacing × height at the moment of
	 * adding: with one excluded child the first chip gets y 0, the next spacing × height.
	 */
	protected void stackChips() {
		List list = getChipActors();
		Collections.sort(list);
		for (Iterator i = list.iterator(); i.hasNext();) {
			ChipActor actor = (ChipActor) i.next();
			removeActor(actor);
		}

		for (ListIterator i = list.listIterator(list.size()); i.hasPrevious();) {
			ChipActor actor = (ChipActor) i.previous();
			actor.setPosition(actor.getX(), (int)(((getChildren().size - 1) * getChipSpacing()* actor.getHeight())));
			addActor(actor);
		}
	}

	protected List getChipActors() {
		final List list = new LinkedList();
		for (Iterator i = getChildren().iterator(); i.hasNext();) {
			Actor actor = (Actor) i.next();
			if (!excludedActors.contains(actor)) list.add((ChipActor) actor);
		}
		return list;
	}

	@Override
	public void addActor(Actor actor) {
		// The click listener reaches only chip actors added after setClickListener.
		if ((clickListener != null) && (actor instanceof ChipActor))
			actor.addListener(this.clickListener);
		super.addActor(actor);
	}

	/**
	 * Return total value of all chips
	 *
	 * @return
	 */
	public long getTotal() {
		long total = 0l;
        // Sums the chips' current values, which setValues or setTotalBet can change.
        synchronized (chips) {
            for (final Iterator i = chips.iterator(); i.hasNext();)
            total += ((Chip) i.next()).getValue();
        }
		return total;
	}

	/**
	 * Delete ALL chips
	 *
	 */
	public void clearChips() {
		chips.clear();
		final List list = getChipActors();
		for (final Iterator i = list.iterator(); i.hasNext();)
			removeActor((ChipActor) i.next());
	}

	/**
	 * log current chips status
	 */
	public void logBetsInfo() {
		final com.badlogic.gdx.utils.StringBuilder str = new com.badlogic.gdx.utils.StringBuilder();

		List chips = getChipActors();
		for (Iterator itr = chips.iterator(); itr.hasNext();) {
			Actor actor = (Actor) itr.next();
			if (!excludedActors.contains(actor))
				str.append("[" + ((ChipActor) actor).getChip().toString() + "]; ");
		}
		Gdx.app.log(TAG, "Bets info: " + str.toString());
	}

	/**
	 * Example with BLUE 10 and RED 5 as the only positive values: 27 adds two BLUE and one RED,
	 * leaves 2, sets PURPLE's shared value to 2 and adds one PURPLE chip.
	 */
	public void setTotalBet(long value) {
		Chip[] values = Chip.values();
		Gdx.app.log(TAG, "setTotalBet: " + value);

		clearChips();

		for (int i = values.length - 1; i >= 0; i--) {
			if (values[i].getValue() <= 0)
				continue;

			for (int bets = 0; bets < Math.floor(value / Chip.values()[i].getValue()); bets++)
				chips.add(values[i]);

			value %= values[i].getValue();
			if (value == 0) {
				if (callback != null)
					callback.onTotalChanged(getTotal(), getMaxChips());
				break;
			}
		}

		if (value > 0) {
			values[0].setValue(value);
			chips.add(values[0]);
			if (callback != null)
				callback.onTotalChanged(getTotal(), getMaxChips());
		}
		refresh();
	}

	// recreate chip actors to fit total bet
	public void rebuild(long total) {
		// Works from the total, not the chips list: two RED of 5 with BLUE at 10 are shown as one
		// BLUE actor. Chips with non-positive values are skipped, and onChipAdded sees each actor
		// before it is added.
		final List list = getChipActors();
		for (Iterator i = list.iterator(); i.hasNext();)
			removeActor((ChipActor) i.next());

		Chip[] values = Chip.values();

		for (int i = values.length - 1; i >= 0; i--) {

			// skip empty chips
			if (values[i].getValue() <= 0)
				continue;

			for (int bets = 0; bets < Math.floor(total / Chip.values()[i].getValue()); bets++) {
				final ChipActor actor = factory.create(Chip.values()[i]);
				onChipAdded(actor);
				addActor(actor);
			}

			total %= values[i].getValue();
			if (total == 0)
				break;
		}
	}

	public abstract void onChipAdded(ChipActor actor);
    public abstract boolean canBet(Chip selectedChip);
    public abstract void onClear();
	protected abstract float getChipSpacing();
	protected abstract void onAmountChanged(long amount);
	protected abstract int getMaxChips();
}

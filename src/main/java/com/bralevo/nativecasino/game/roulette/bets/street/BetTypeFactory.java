/*
 * Gathers every constant of the seven bet enums into one list, then builds two static hash maps
 * from it, keyed by id and by name, which the two find methods read.
 */
package com.bralevo.nativecasino.game.roulette.bets.street;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * Lookup of bet types by id and by name
 */

public class BetTypeFactory {
	/**
	 * Returns all bet types available.
	 */
	public static List allBetTypes() {
		// Builds a fresh list on each call, in the order straight, split, six-line, corner,
		// street, column/dozen, even-money.
		List all = new ArrayList();
		Collections.addAll(all, StraightBet.values());
		Collections.addAll(all, SplitBet.values());
		Collections.addAll(all, SixLineBet.values());
		Collections.addAll(all, CornerBet.values());
		Collections.addAll(all, StreetBet.values());
		Collections.addAll(all, ColumnDozenBet.values());
		Collections.addAll(all, EvenMoneyBet.values());
		return all;
	}

	/**
	 * Built once at class load from the ids held at that moment; an id assigned later through
	 * setBetId does not move an entry, and with duplicate ids (every straight, corner,
	 * column/dozen and even-money constant starts at -1) the entry put last stays.
	 */
	private static Map byId = buildIdIndex();

	private static Map buildIdIndex() {
		List all = allBetTypes();
		Map idMap = new HashMap();
		for (Iterator it = all.iterator(); it.hasNext();) {
			BetType t = (BetType) it.next();
			idMap.put(t.getBetId(), t);
		}
		return idMap;
	}
	
	private static Map byName = buildNameIndex();

	private static Map buildNameIndex() {
		List all = allBetTypes();
		Map nameMap = new HashMap();
		for (Iterator it = all.iterator(); it.hasNext();) {
			BetType t = (BetType) it.next();
			nameMap.put(t.getName(), t);
		}
		return nameMap;
	}
	
	public static BetType findByName(String name) {
		// Returns null when no bet type has this name.
		return (BetType) byName.get(name);
	}

	public static BetType findById(int id) {
		// The int is boxed to Integer, matching how the keys were stored; returns null for an
		// unknown id.
		return (BetType) byId.get(id);
	}

}

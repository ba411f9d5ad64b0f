/*
 * Spin engine for the BAR bonus. It scans reelResult for the BAR symbol's id: three or more BARs
 * allow free spins, and their indices become the bonus positions. getPayout and isEligibleAt
 * derive their values from the same scan, and scatter positions come from one of six fixed
 * patterns chosen at random.
 */
package com.bralevo.nativecasino.game.fruit;

import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.spin2.SpinEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FruitBarBonusGame extends SpinEngine {

	private static final int[][] SPIN_PATTERNS = {
			{6,32,17,30,12},
			{5,24,32,13,6},
			{22,3,4,12,16},
			{30,20,13,21,29},
			{25,17,15,15,7},
			{5,21,1,22,20}
		};

	public FruitBarBonusGame(GameConfig config, List reelList) {
		super(config, reelList);
	}

	private int countBars(){
		int count = 0;
		for (int i = 0; i < reelResult.length; i++) {
			if (reelResult[i] == FruitSymbol.BAR.getId()){
				count++;
			}
		}
		return count;
	}
	
	@Override
	public boolean isFreeSpinAllowed() {
		// True when reelResult holds three or more BARs anywhere.
		return countBars() >= 3;
	}

	public int getPayout(){
		// With free spins allowed, the newly awarded spins are subtracted from the remaining
		// count; 15 remaining with 10 awarded gives 5.
		return isFreeSpinAllowed() ? (getFreeSpinState().getRemainingSpins() - reelConfig.getFreeSpinsAwarded()) : getFreeSpinState().getRemainingSpins();
	}

	public boolean isEligibleAt(int reelPosition){
		boolean eligible = false;
		int diff = reelCount - reelPosition;
		int	barCount = 0;
		int currentPosition = 0;
		
		// currentPosition ends at the index of the third BAR, or at the result length if there are fewer
		for (int i = 0; i < reelResult.length; i++) {
			if (reelResult[i] == FruitSymbol.BAR.getId()){
				barCount++;
			}
			if (barCount == 3){
				break;
			}
			currentPosition++;
		}

		// Matches only when reelCount - reelPosition equals currentPosition/3 + 1. A third BAR at
		// index 7 gives 7/3 + 1 = 3, so only position reelCount - 3 qualifies.
		if (diff == (currentPosition/3 + 1)){
			eligible = true;
		}
	
		return eligible;
	}

	@Override
	public int[] getBonusPositions(){
		// Sized by countBars, so each BAR index fills exactly one slot in ascending order.
		int[] result = new int[countBars()];
		int count = 0;
		for (int i = 0; i < reelResult.length; i++) {
			if (reelResult[i] == FruitSymbol.BAR.getId()){
				result[count] = i;
				count++;
			}
		}
		return result;
	}

	@Override
	public int[] getScatterPositions() {
		Random random   = new Random();
		// A fresh Random is created on each call, and each pattern has the same chance of being
		// chosen.
		int[] positions = SPIN_PATTERNS[random.nextInt(SPIN_PATTERNS.length)];
		ArrayList<Integer> arr = new ArrayList<Integer>();
		for (int pos : positions) {
			arr.add(pos);
		}
		return convertResults(arr);
	}
}

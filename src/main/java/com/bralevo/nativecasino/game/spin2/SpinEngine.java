/*
 * Turns reel stop positions into a 5×3 grid of symbol ids, scores the active paylines and tracks
 * free-spin rounds. A round enters FREE mode through beginFreeSpins or restoreFreeSpins, and each
 * spin call uses one spin, scores it and adds retrigger spins. endFreeSpinsIfDone must then be
 * called to go back to REGULAR mode. spinType and freeSpinSymbol together pick the reel strips and
 * turn on wild substitution, so they must be set before a grid is converted or scored. Subclasses
 * decide through the abstract methods whether a grid triggers free spins and where the bonus cells
 * are.
 */
package com.bralevo.nativecasino.game.spin2;

import com.bralevo.nativecasino.game.model.BetSelector;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.PayLine;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.fruit.ClassicSlotConfig;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.FreeSpinsInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SpinEngine
{
	protected static final String LOG_TAG = SpinEngine.class.getSimpleName();

	protected int reelCount = 5;


	/**
	 * With reelCount, this gives the 15 grid cells that payline positions 0–14 index into.
	 */
	private int rowCount = 3;

	protected int[] reelResult;

	protected GameConfig reelConfig;

	private SpinType spinType = SpinType.REGULAR;

	/**
	 * Starts as an empty result, so getLastWins is never null before the first spin.
	 */
	private SpinResult lastWins = SpinResult.empty();

	/**
	 * Null outside free spins. matchesSymbol reads it only while spinType is FREE.
	 */
	private Symbol freeSpinSymbol;
	private BetSelector betManager;

	private FreeSpinState freeSpinState;

	public SpinEngine(GameConfig slotConfig, List availableBets)
	{
		this.reelConfig = slotConfig;
		this.betManager = new BetSelector(availableBets, slotConfig.getPayLines().size());
		this.freeSpinState = new FreeSpinState();
	}

	public BetSelector getBetManager()
	{
		return this.betManager;
	}

	public int[] getReelResult()
	{
		return this.reelResult;
	}

	/**
	 * The trigger grid is converted and scored while still in REGULAR mode, with base reels and no
	 * substitution. If free spins are allowed, the round starts with the configured spin count,
	 * and winAmount records the trigger spin's win.
	 */
	public void beginFreeSpins(ArrayList results, int wildType)
	{
		this.reelResult = convertResults(results);
		this.lastWins = calculateWins(this.reelResult);

		if (isFreeSpinAllowed())
		{
			this.spinType = SpinType.FREE;
			this.freeSpinSymbol = ((ClassicSlotConfig) this.reelConfig).getWildSymbol(wildType);

			this.freeSpinState.reset();
			this.freeSpinState.setRemainingSpins(this.reelConfig.getFreeSpinsAwarded());
			this.freeSpinState.setWinAmount(this.lastWins.getTotalWin());
		}
	}

	/**
	 * Checks neither spinType nor the remaining count, and does not leave FREE mode. For example,
	 * with 1 spin left and no retrigger, the count reaches 0 and only endFreeSpinsIfDone switches
	 * back.
	 */
	public void spin(ArrayList result)
	{
		this.freeSpinState.decrementSpins();

		this.reelResult = convertResults(result);
		this.lastWins = calculateWins(this.reelResult);
		this.freeSpinState.addTotalWin(this.lastWins.getTotalWin());

		if (isFreeSpinAllowed())
		{
			this.freeSpinState.addSpins(this.reelConfig.getFreeSpinsAwarded());
		}
	}

	public void endFreeSpinsIfDone()
	{
		if (this.freeSpinState.getRemainingSpins() <= 0)
		{
			this.spinType = SpinType.REGULAR;
			this.freeSpinSymbol = null;
		}
	}

	/**
	 * The line mask and bet are restored before scoring because calculateWins reads both. spinType
	 * becomes FREE only at the end, so the trigger reels are converted and scored in the current
	 * mode, which on a fresh engine means base reels without substitution. The recomputed win
	 * replaces the game win stored earlier.
	 */
	public void restoreFreeSpins(FreeSpinsInfo freeSpinsInfo, int wildType)
	{
		this.freeSpinSymbol = ((ClassicSlotConfig) this.reelConfig).getWildSymbol(wildType);

		this.freeSpinState.reset();
		this.freeSpinState.setRemainingSpins(freeSpinsInfo.getNumFreeSpins());
		this.freeSpinState.setWinAmount(freeSpinsInfo.getGameWin());
		this.freeSpinState.setTotalWin(freeSpinsInfo.getFreeSpinWin());
		this.freeSpinState.setStartBonus(freeSpinsInfo.getStartBonus() == 1);
		this.betManager.setLineMask(freeSpinsInfo.getRows());
		this.betManager.selectBet((long) freeSpinsInfo.getCoinSize());

		this.reelResult = convertResults(freeSpinsInfo.getFreeSpinTriggerReels());
		SpinResult wins = calculateWins(this.reelResult);
		this.freeSpinState.setWinAmount(wins.getTotalWin());

		this.spinType = SpinType.FREE;
	}

	public SpinType getSpinType()
	{
		return this.spinType;
	}

	public Symbol getFreeSpinSymbol()
	{
		return this.freeSpinSymbol;
	}

	public void clearBets()
	{
		this.betManager.decrementLines();
	}

	public void lockBets()
	{
		this.betManager.incrementLines();
	}

	public void unlockBets()
	{
		this.betManager.selectPreviousBet();
	}

	public void increaseBet()
	{
		this.betManager.selectNextBet();
	}

	public void decreaseBet()
	{
		this.betManager.selectMaxBet();
	}

	public int[] getSymbolCounts()
	{
		return this.betManager.getLineMask();
	}

	public int getLineCount()
	{
		return this.betManager.getActiveLines();
	}

	public long getCoinValue()
	{
		return this.betManager.getBet();
	}

	public long getCredit()
	{
		return this.betManager.getTotalBet();
	}

	public SpinResult getLastWins()
	{
		return this.lastWins;
	}

	public FreeSpinState getFreeSpinState()
	{
		return this.freeSpinState;
	}

	public int[][] getReelSymbols()
	{
		int[][] data = null;

		// Any type other than FREE falls back to the base strips.
		switch (this.spinType)
		{
			case FREE:
				data = this.reelConfig.getFreeReels(this.freeSpinSymbol);
				break;
			default:
				data = this.reelConfig.getReels();
				break;
		}

		return data;
	}

	// Turns the stop position of each reel into the three visible symbols (above, at and below the stop).
	protected int[] convertResults(ArrayList results)
	{
		// results must hold at least five Integers, and each center must lie within its strip or
		// the array read throws.
		int[][] reels = getReelSymbols();

		int[] symbols = new int[this.rowCount * this.reelCount];

		int index = 0;
		for (int i = 0; i < this.reelCount; i++)
		{
			int center = ((Integer) results.get(i)).intValue();
			// Adding the strip length before subtracting keeps the index non-negative. On a
			// 33-entry strip, center 0 gives top 32, and center 32 gives bottom 0.
			int top = (center + reels[i].length - 1) % reels[i].length;
			int bottom = (center + 1) % reels[i].length;

			symbols[(index++)] = reels[i][top];
			symbols[(index++)] = reels[i][center];
			symbols[(index++)] = reels[i][bottom];
		}

		StringBuilder sb = new StringBuilder();
		for (int i : symbols)
		{
			sb.append(i + ", ");
		}
		CoreUtils.logMessage(LOG_TAG, "converted results: " + sb
			.toString());

		return symbols;
	}

	/**
	 * Lines are scored in order and scoring stops at the first line whose index reaches the active
	 * count, so only the first N lines play. The first reel's cell picks the main symbol, and a
	 * run counts consecutive matches from the left. For example, 4,4,4,6,… gives three matches,
	 * which pays payout(3) × the per-line bet.
	 */
	private SpinResult calculateWins(int[] reelResults)
	{
		List lines = new ArrayList();

		for (PayLine line : (List<PayLine>) this.reelConfig.getPayLines())
		{
			if (line.getLineIndex() >= this.betManager.getActiveLines())
			{
				break;
			}

			int[] lineResult = line.getPositions();
			Symbol mainSymbol = this.reelConfig.getSymbol(reelResults[lineResult[0]]);
			int reelsMatched = 1;

			// In free spins, a line that starts with the wild symbol is handled separately so that
			// the wild's own run can be compared with the next symbol's run.
			if ((this.spinType == SpinType.FREE) && (mainSymbol.getId() == this.freeSpinSymbol.getId()))
			{
				addFreeSpinWins(line, reelResults, lines);
			}
			else
			{
				for (int i = 1; (i < this.reelCount) &&
					(matchesSymbol(mainSymbol, reelResults[lineResult[i]])); i++)
				{
					reelsMatched++;
				}

				if (mainSymbol.getPayTable().getPayout(reelsMatched) > 0)
				{
					long bet = this.betManager.getBet();
					long matchWinnings = mainSymbol.getPayTable().getPayout(reelsMatched) * bet;

					lines.add(new WinLine(line, mainSymbol, matchWinnings, reelsMatched));
				}
			}
		}

		// The result's level is judged against the total bet. Bonus positions are attached only
		// when free spins are allowed.
		return isFreeSpinAllowed() ? new SpinResult(lines, this.betManager.getTotalBet(), true, getBonusPositions()) : new SpinResult(lines, this.betManager.getTotalBet());
	}

	// A line starting with the free spin symbol pays either its run of wilds or the run of the first other symbol, whichever pays more.
	private void addFreeSpinWins(PayLine line, int[] reelResults, List lines)
	{
		// After the loop, startIndex is the reel just past the first non-wild cell, or 5 if every
		// cell was wild.
		int startIndex = 1;

		int[] lineResults = line.getPositions();
		Symbol normal = null;
		int wild = 1;

		for (int i = 1; i < this.reelCount; i++)
		{
			int result = reelResults[lineResults[i]];
			startIndex = i + 1;

			if (matchesSymbol(this.freeSpinSymbol, result))
			{
				wild++;
			}
			else
			{
				normal = this.reelConfig.getSymbol(result);
				break;
			}

		}

		// Starting from startIndex counts the leading wilds plus the breaking symbol. For example,
		// W,W,5,5,7 gives wild 2, startIndex 3 and then normalCount 4.
		int normalCount = startIndex;

		if (normal != null)
		{
			// matchesSymbol also accepts the wild here, so later wilds extend the other symbol's
			// run.
			for (int i = startIndex; (i < this.reelCount) &&
				(matchesSymbol(normal, reelResults[lineResults[i]])); i++)
			{
				normalCount++;
			}
		}

		// A tie in payout goes to the wild run.
		if ((normal == null) || (this.freeSpinSymbol.getPayTable().getPayout(wild) >= normal.getPayTable().getPayout(normalCount)))
		{
			if (this.freeSpinSymbol.getPayTable().getPayout(wild) > 0)
			{
				long matchWinnings = this.betManager.getBet() * this.freeSpinSymbol.getPayTable().getPayout(wild);

				lines.add(new WinLine(line, this.freeSpinSymbol, matchWinnings, wild));
			}
		}
		else if (normal.getPayTable().getPayout(normalCount) > 0)
		{
			long matchWinnings = this.betManager.getBet() * normal.getPayTable().getPayout(normalCount);

			lines.add(new WinLine(line, normal, matchWinnings, normalCount));
		}
	}

	private boolean matchesSymbol(Symbol s, int asymbol)
	{
		// In free spins the wild id matches any symbol, and otherwise ids must be equal.
		// freeSpinSymbol must be non-null whenever spinType is FREE.
		return ((this.spinType == SpinType.FREE) && (asymbol == this.freeSpinSymbol.getId())) || (asymbol == s.getId());
	}

	public abstract int[] getScatterPositions();

	public abstract int[] getBonusPositions();

	/**
	 * Called once inside calculateWins and again by beginFreeSpins or spin for the same grid, with
	 * no state change between the two calls.
	 */
	public abstract boolean isFreeSpinAllowed();
}

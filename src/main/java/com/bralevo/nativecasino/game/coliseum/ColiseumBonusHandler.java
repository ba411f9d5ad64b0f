/*
 * Runs a four-row pick bonus where each row holds five stones. Rows 0 and 1 add the picked values
 * to countA and countB, and rows 2 and 3 choose the first and second symbols from the config. A
 * pick sends the stone's column to the controller. onResult or spinStone then records the value
 * and asks the view to spin that stone. The view calls back onStoneRevealed, and the step type
 * decides whether the same row is picked again, the next row is opened, the results are revealed,
 * or advance continues. onBonusResult rebuilds a bonus in progress from recorded steps, and
 * onCollectDone ends the bonus and notifies the reel listener.
 */
package com.bralevo.nativecasino.game.coliseum;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.gladiator.coliseum.ColiseumView;
import com.bralevo.nativecasino.game.gladiator.coliseum.ColiseumViewListener;
import com.bralevo.nativecasino.game.gladiator2.ReelEventListener;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.Symbol;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;

import java.util.ArrayList;

public class ColiseumBonusHandler implements ColiseumViewListener {

    private boolean active;

    /**
     * Current row, 0 to 3. advance raises it to 4 once the last row is done, and that triggers the
     * results reveal.
     */
    private int round;

    /**
     * Column (0 to 4) of the picked stone from the last onResult. advance reuses it to spin the
     * same column in later rows.
     */
    private int choice;

    /**
     * Step type of the latest result, read by onStoneRevealed. 0 re-prompts the same row, 1
     * continues through advance, 2 opens the next row and 3 schedules the reveal. reset sets it to
     * -1, which matches none of these.
     */
    private int stepType;

    /**
     * Set whenever a pick is prompted and cleared by the first accepted stone, so extra taps are
     * ignored until the next prompt.
     */
    private boolean awaitingPick;

    /**
     * Set by onStoneCleared and cleared only by reset. It makes advance spin the remaining rows
     * itself instead of showing a hint.
     */
    private boolean fastForward;

    int countA;

    int countB;

    Symbol firstSymbol;

    Symbol secondSymbol;

    /**
     * Layout from onResult: pick column, picked value, step type, then row values at
     * row*5+3+column.
     */
    private int[] stoneResults;

    private ReelEventListener reelListener;

    private SlotGameController controller;

    ColiseumView view;

    private GameConfig config;

    public ColiseumBonusHandler(ReelEventListener reelListener, SlotGameController controller, ColiseumView view, GameConfig config) {
        this.reelListener = reelListener;
        this.controller = controller;
        this.view = view;
		this.config = config;
	}

	public void start() {
		reset();
        view.start(this);
        view.scheduleFirstReveal();
    }

    private void reset() {
        active = true;
        round = 0;
        stoneResults = null;
        countA = 0;
		countB = 0;
		stepType = -1;
        secondSymbol = null;
        firstSymbol = null;
        fastForward = false;
    }

    /**
     * Symbol ids above zero are looked up in the config. The bonus is replayed only when steps is
     * empty or its first entry is non-negative.
     */
    public void onBonusResult(int firstId, int secondId, ArrayList steps) {
        if (firstId > 0) {
            firstSymbol = config.getSymbol(firstId);
        }
        if (secondId > 0) {
            secondSymbol = config.getSymbol(secondId);
        }
        if (steps.size() <= 0 || (Integer) steps.get(0) >= 0) {
            Symbol first = firstSymbol;
            Symbol second = secondSymbol;
            // reset clears both symbols, so they are saved before it and restored after it.
            reset();
            firstSymbol = first;
            secondSymbol = second;
            view.start(this);
            view.revealStones();
            // each step is a triple of stone position, value and step type
            int step = steps.size() / 3;
            for (int i = 0; i < step; i++) {
                int pos = (Integer) steps.get(i * 3);
                int result = (Integer) steps.get(i * 3 + 1);
                stepType = (Integer) steps.get(i * 3 + 2);
                applyValue(round, result);
                view.revealStone(pos, round, result, stepType);
                if (stepType == 2) {
                    round++;
                }
            }
            // A last step of type 0 means the row is picked again, so the re-pick tip is shown.
            // With no steps, stepType is -1 and the round-0 tip appears.
            view.showTip(stepType == 0 ? I18nManager.getInstance().translate("COLISEUM_TIP_5") : getTipText());
            view.selectRow(round);
            awaitingPick = true;
        }
    }

    public int getCountA() {
        return countA;
    }

    public int getCountB() {
        return countB;
    }

    public Symbol getFirstSymbol() {
        return firstSymbol;
    }

    public Symbol getSecondSymbol() {
        return secondSymbol;
    }

    @Override
    public void onSpin() {
        view.selectRow(round);
        view.showTip(getTipText());
        awaitingPick = true;
    }

    @Override
    public void onStoneSelected(int stone) {
        // Stones are numbered row*5+column, so stone 12 is row 2, column 2. Taps outside the
        // current row are ignored.
        if (awaitingPick && stone / 5 == round) {
            awaitingPick = false;
            int pick = stone % 5;
            controller.setCoinSize(pick);
        }
    }

    @Override
    public void onStoneRevealed() {
        if (stepType == 0) {
            view.showTip(I18nManager.getInstance().translate("COLISEUM_TIP_5"));
            awaitingPick = true;
        } else if (stepType == 2) {
            round++;
            view.selectRow(round);
            view.showTip(getTipText());
            awaitingPick = true;
        } else if (stepType == 3) {
            // Type 3 waits two seconds before the row values are handed to the view.
            Timer.schedule(new RevealBonusTask(this), 2);
        } else if (stepType == 1) {
            advance();
        }
    }

    @Override
    public void onStoneCleared() {
        fastForward = true;
        advance();
    }

    @Override
    public void onCollectDone() {
        active = false;
        view.setEnabled(false);
        reelListener.onSpinStarted();
    }

    /**
     * Records and spins one value for the current row. Unlike onResult, it leaves choice and
     * stoneResults unchanged.
     */
    public void spinStone(int stone, int rowValue, int stepType) {
        this.stepType = stepType;
        applyValue(round, rowValue);
        view.spinStone(stone, round, rowValue, this.stepType);
    }

    public void onResult(int[] results) {
        stoneResults = results;
        choice = results[0];
        int pickedValue = results[1];
        stepType = results[2];
        applyValue(round, pickedValue);
        if (stepType == 1) {
            // For type 1, every later row's value in the chosen column is applied now. advance
            // only spins those stones, so they are not counted twice. For example, round 1 with
            // choice 2 reads indexes 15 and 20.
            for (int i = round + 1; i < 4; i++) {
                applyValue(i, results[i * 5 + 3 + choice]);
            }
        }
        view.spinStone(choice, round, pickedValue, stepType);
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Rows 0 and 1 accumulate, and rows 2 and 3 replace the symbol with the config symbol for the
     * value. Any other round is ignored.
     */
    private void applyValue(int round, int value) {
        if (round == 0) {
            countA += value;
        } else if (round == 1) {
            countB += value;
        } else if (round == 2) {
            firstSymbol = config.getSymbol(value);
        } else if (round == 3) {
            secondSymbol = config.getSymbol(value);
        }
    }

    /**
     * In fast-forward, each call opens the next row and spins the same column with its stored
     * value. The type-1 reveal calls back here, so the rows chain until round 4 triggers
     * revealBonusResults. Otherwise only a hint on the chosen stone is shown.
     */
    private void advance() {
        if (fastForward) {
            round++;
            if (round < 4) {
                view.selectRow(round);
                view.spinStone(choice, round, stoneResults[round * 5 + 3 + choice], stepType);
            } else {
                revealBonusResults();
            }
        } else {
            view.showStoneHint(choice, round);
        }
    }

    final void revealBonusResults() {
        // Drops the three header entries so the view receives only the row values. This needs
        // stoneResults from an earlier onResult.
        int[] bonusResults = new int[stoneResults.length - 3];
        for (int i = 0; i < bonusResults.length; i++) {
            bonusResults[i] = stoneResults[i + 3];
        }
        view.showTip("");
        view.setResults(bonusResults);
        // The summary with counts and symbols follows three seconds later.
        Timer.schedule(new ShowResultTask(this), 3);
    }

    /**
     * Rounds 1 to 3 have their own tips. Round 0 and any other value, such as 4, use the first
     * tip.
     */
    private String getTipText() {
        String str;
        switch (round) {
            case 1:
                str = I18nManager.getInstance().translate("COLISEUM_TIP_2");
                break;
            case 2:
                str = I18nManager.getInstance().translate("COLISEUM_TIP_3");
                break;
            case 3:
                str = I18nManager.getInstance().translate("COLISEUM_TIP_4");
                break;
            default:
                str = I18nManager.getInstance().translate("COLISEUM_TIP_1");
                break;
        }
        return str;
    }
}

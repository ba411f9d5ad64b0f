/*
 * A bet spot built as a chip board: a bet image, a focus image that blinks during betting, and a
 * ResultLabel showing the total. canBet checks drops against the callback's balance and limit, and
 * accepted chips go through addChip and refresh, which update the label and play the placed sound.
 * clearBets reports a zero total, flies the chips off and schedules a HideTask that clears the
 * board one second later. clearChips cancels that task if it is still pending. showResult reads
 * the main hand's outcome and payout.
 */
package com.bralevo.nativecasino.game.blackjack.bet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipBoard;
import com.bralevo.nativecasino.common.chipselection.ChipFactory;
import com.bralevo.nativecasino.game.blackjack.BlackjackAssetLoader;
import com.bralevo.nativecasino.game.blackjack.BlackjackSoundManager;
import com.bralevo.nativecasino.game.blackjack.GameState;
import com.bralevo.nativecasino.game.blackjack.HandOutcome;
import com.bralevo.nativecasino.game.blackjack.label.ResultLabel;

import java.util.LinkedList;
import java.util.List;

public class BetPlace extends ChipBoard {

    private Image betImage;
    private Image focusImage;
    private ResultLabel                     chipStack;

    private Task                    blinkTask;
    private boolean                           blinkToggle;

    public BetPlace( Skin skin, BetCallback betCallback, ChipFactory f ) {
        super(betCallback, f, true);
        // skin drawable keys
        betImage = new Image(skin, BetPlace.class.toString());
        addActor(betImage);
        setWidth(betImage.getWidth());

        focusImage = new Image(skin, BetPlace.class.toString() + "focused");
        addActor(focusImage);

        // getChipActors skips excluded actors, so neither image is counted or cast as a chip.
        excludedActors.add(betImage);
        excludedActors.add(focusImage);

        chipStack = new ResultLabel(BlackjackAssetLoader.getInstance());
        addActor(chipStack);
        chipStack.setVisible(false);
    }

    @Override
    protected int getMaxChips() {
        return 0;
    }

    @Override
    protected float getChipSpacing() {
        return 0.07f;
    }

    @Override
    protected List getChipActors() {
        List<ChipActor> chipActors = new LinkedList<ChipActor>();
        for (Actor actor : getChildren()) {
            if (!excludedActors.contains(actor) && actor.getClass() != ResultLabel.class) {
                chipActors.add((ChipActor) actor);
            }
        }
        return chipActors;
    }

    @Override
    public void refresh() {
        super.refresh();

        chipStack.setAmount(getTotal());

        // The sound plays on every refresh, including the one addChip triggers for each chip.
        BlackjackSoundManager.getInstance().playChipPlaced();
    }

    @Override
    protected void onAmountChanged( long amount ) {
        callback.onTotalChanged(amount, getMaxChips());
        chipStack.setAmount(getTotal());
    }

    @Override
    public void setClickListener( ClickListener clickListener ) {
        super.setClickListener(clickListener);
        // The listener is also attached to both images, so clicks landing on them are handled.
        betImage.addListener(clickListener);
        focusImage.addListener(clickListener);
    }

    @Override
    public void addChip( Chip chip ) {
        super.addChip(chip);
        refresh();
    }

    @Override
    public boolean canBet( Chip chip ) {

        boolean valid = true;

        // The checks run in order, and the first failure wins. Take balance 100 and total 95: if
        // the default chip value is above 5, this check fails, and setEnabled(false) is called
        // because the total is not 0.
        if (callback.getBalance() - getTotal() < BettingPanel.getDefaultChipValue()) {
            callback.setEnabled(getTotal() == 0);
            valid = false;
        } else if (callback.getBalance() - (chip.getValue() + getTotal()) < 0) {
            callback.reset();
            valid = false;
        } else if (chip.getValue() + getTotal() > callback.amountAt(-1)) {
            callback.setLimit(getMaxChips());
            valid = false;
        }

        return valid;
    }

    public void clearBets() {
        chipStack.setAmount(0.0);
        List<Actor> chips = getChipActors();
        callback.onTotalChanged(0, getMaxChips());

        for (Actor actor : chips) {
            actor.addAction(Actions.moveTo(1000.0f, 1000.0f, 1.0f));
        }

        // Kept in blinkTask so clearChips can cancel it before it fires.
        blinkTask = new HideTask(this);
        Timer.schedule(blinkTask, 1.0f);

    }

    @Override
    public void clearChips() {
        super.clearChips();
        addActor(betImage);
        addActor(focusImage);
        chipStack.setVisible(false);
        // Cancels a HideTask still pending from clearBets, so a clear started elsewhere is not
        // followed by a second clear one second later.
        if (blinkTask != null) {
            blinkTask.cancel();
        }
    }

    public void onStateChanged( GameState newState ) {

        if (getTotal() == 0) {
            chipStack.setVisible(false);
        }

        if (newState != GameState.BETTING) {
            focusImage.setVisible(false);
        } else {
            focusImage.setVisible(true);
            // alternate fading the focus image while betting, once the previous fade is done
            if (focusImage.getActions().size == 0) {
                // blinkToggle starts false, so the first fade is a fade-out. The blinking only
                // continues if onStateChanged keeps being called while the state is BETTING.
                if (blinkToggle) {
                    blinkToggle = false;
                    focusImage.addAction(Actions.fadeIn(1.0f));
                } else {
                    blinkToggle = true;
                    focusImage.addAction(Actions.fadeOut(1.0f));
                }
            }
        }
    }

    @Override
    public void onChipAdded( ChipActor chipActor ) {
        // Centres the chip on the bet image, truncated to whole pixels; image width 100 and chip
        // width 40 put the chip at x 30.
        chipActor.setPosition((int) (betImage.getImageWidth() / 2.0f - chipActor.getWidth() / 2.0f), 0.0f);
    }

    @Override
    public void onClear() {
        Gdx.app.log("BlackjackBetPlace", "gestureFling");
        BlackjackSoundManager.getInstance().playChipMove();
    }

    public void showResult( HandOutcome outcome ) {
        chipStack.showResult(outcome.getMainResult().getOutcome(), outcome.getMainPayout());
    }
}

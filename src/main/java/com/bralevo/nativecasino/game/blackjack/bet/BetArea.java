/*
 * A chip board that takes no touch input and is filled only through addChip, since canBet rejects
 * every chip. Its total is shown in a ResultLabel child kept among the chips. clearBets flies the
 * chips away and clears the board through a ClearBetAction appended to each chip's move.
 * showResult picks between the insurance and split results by playerSide.
 */
package com.bralevo.nativecasino.game.blackjack.bet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.common.chipselection.ChipActor;
import com.bralevo.nativecasino.common.chipselection.ChipBoard;
import com.bralevo.nativecasino.common.chipselection.ChipFactory;
import com.bralevo.nativecasino.game.blackjack.BlackjackAssetLoader;
import com.bralevo.nativecasino.game.blackjack.BlackjackSoundManager;
import com.bralevo.nativecasino.game.blackjack.HandOutcome;
import com.bralevo.nativecasino.game.blackjack.Outcome;
import com.bralevo.nativecasino.game.blackjack.label.ResultLabel;

import java.util.LinkedList;
import java.util.List;

public class BetArea extends ChipBoard {

    private ResultLabel chipStack;
    private boolean     playerSide;

    public BetArea( BetCallback callback, ChipFactory f, float x, float y, float width, float height, boolean playerSide ) {
        super(callback, f, true);
        setBounds(x, y, width, height);
        setTouchable(Touchable.disabled);
        this.playerSide = playerSide;
        chipStack = new ResultLabel(BlackjackAssetLoader.getInstance());
        chipStack.setVisible(false);
        addActor(chipStack);
    }

    @Override
    protected int getMaxChips() {
        return playerSide ? 1 : 2;
    }

    @Override
    protected float getChipSpacing() {
        return 0.07f;
    }

    @Override
    protected void onAmountChanged( long amount ) {
        // The amount argument is ignored; the label always reads the board's own getTotal().
        chipStack.setAmount(getTotal());
    }

    @Override
    protected List getChipActors() {
        List<ChipActor> chipActors = new LinkedList<ChipActor>();
        for (Actor actor : getChildren()) {
            // Every child that is neither excluded nor exactly a ResultLabel is cast to ChipActor,
            // so any other actor type added here would fail the cast.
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
    }

    @Override
    public void addChip( Chip chip ) {
        super.addChip(chip);
        refresh();
    }

    @Override
    public boolean canBet( Chip chip ) {
        return false;
    }

    public void clearBets() {
        chipStack.setAmount(0.0);
        List<Actor> chips = getChipActors();
        for (Actor actor : chips) {
            // Each chip moves over one second to half the screen width and twice the screen
            // height, in parent coordinates; on a 1280x720 screen that is (640, 1440). Its
            // ClearBetAction then clears the board. With no chips, nothing is scheduled and
            // clearChips never runs from here.
            actor.addAction(Actions.sequence(
                             Actions.moveTo(
                                      Gdx.graphics.getWidth() / 2,
                                      Gdx.graphics.getHeight() * 2,
                                      1.0f),
                             new ClearBetAction(this)));
        }
    }

    @Override
    public void clearChips() {
        super.clearChips();
        chipStack.setVisible(false);
    }

    @Override
    public void onClear() {
        BlackjackSoundManager.getInstance().playChipMove();
    }

    @Override
    public void onChipAdded( ChipActor chipActor ) {
        chipActor.setPosition(0.0f, 0.0f);
    }

    public void showResult( HandOutcome outcome ) {
        Outcome result;
        // The player side reports a win only when insurance paid out, and the other side needs a
        // split result. Any other case leaves the label unchanged.
        if (playerSide && outcome.getInsurancePayout() > 0) {
            result = Outcome.PLAYER_WIN;
        } else if (!playerSide && outcome.getSplitResult() != null) {
            result = outcome.getSplitResult().getOutcome();
        } else {
            return;
        }
        // The player side shows the insurance payout. Otherwise a won split shows the split
        // payout, and any other split outcome shows the staked total.
        long payout =
                     playerSide ? outcome.getInsurancePayout() :
                     outcome.getSplitResult().getOutcome() == Outcome.PLAYER_WIN ? outcome.getSplitPayout() : getTotal();
        chipStack.showResult(result, payout);
    }
}

/*
 * Runs 3D card animations one step after another on a background thread. Each public deal method
 * holds the worker monitor while it adds Animation2 steps to steps, and it starts the first step
 * at once if the queue is idle. QueueWorker then moves current along each time wakeWorker notifies
 * it. A closing CallbackAction wraps a *FinishedRunnable that reports the phase to the listener.
 * render draws the three card lists under this object's lock, which setHands also takes when it
 * rebuilds them. onComplete is a one-shot callback that FinishStepRunnable runs when the queue
 * drains.
 */
package com.bralevo.nativecasino.game.table.animation;

import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.math.Vector3;
import com.bralevo.nativecasino.game.animation.actions.CallbackAction;
import com.bralevo.nativecasino.game.animation.actions.MoveAction;
import com.bralevo.nativecasino.game.animation.actions.ParallelAction2;
import com.bralevo.nativecasino.game.animation.actions.SpinAction;
import com.bralevo.nativecasino.game.animation.actions.StaggeredMoveAction;
import com.bralevo.nativecasino.game.animation.actions.StaggeredSlideAction;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Класс для упорядоченного исполнения серии анимаций. Использует поток для управлением последовательностью.
 */
public class AnimationQueue {

    /**
     * Five horizontal slot positions. Each deal loop indexes them from 0, so one loop can place at
     * most five cards.
     */
    public static final float[] X_OFFSETS = new float[]{-9, -4, 1, 6, 11};

    private List playerCards = new LinkedList<>();
    private List dealerCards = new LinkedList<>();
    private List extraCards = new LinkedList<>();
    LinkedList steps = new LinkedList<>();
    /**
     * Created with this queue and started in the constructor. Its monitor guards steps and current
     * inside the deal methods.
     */
    Thread worker = new QueueWorker(this);
    Animation2 current;
    /**
     * Set by the worker just before it waits. wakeWorker only notifies while this is true.
     */
    volatile boolean waiting;
    final AnimationListener listener;
    /**
     * Run once and then cleared by FinishStepRunnable when the queue next drains; a deal method
     * that sets it replaces any earlier value.
     */
    Runnable onComplete;

    public AnimationQueue(AnimationListener listener) {
        this.listener = listener;
        worker.start();
    }

    /**
     * Player cards move to z -4 and dealer cards to z -20, matching the MoveAction targets in
     * dealRoundWithCallback; extra cards use -12.
     */
    public Vector3 getPlayerOrigin() {
        return new Vector3(-12f, 0f, -4f);
    }

    public Vector3 getDealerOrigin() {
        return new Vector3(-12f, 0f, -20f);
    }

    /**
     * Makes one CardModel per player card and per extra card, plus two dealer placeholders with a
     * null card that dealCards fills in later. Every model starts at x 60 and slot 0.
     */
    public void setHands(List player_a, List extra_hand) {
        synchronized (this) {
            playerCards.clear();
            dealerCards.clear();
            extraCards.clear();

            Iterator player = player_a.iterator();
            Iterator extra = extra_hand.iterator();

            for (; player.hasNext(); )
                playerCards.add(new CardModel((PTCCard) player.next(), 60f, 0));

            dealerCards.add(new CardModel(null, 60f, 0));
            dealerCards.add(new CardModel(null, 60f, 0));

            for (; extra.hasNext(); )
                extraCards.add(new CardModel((PTCCard) extra.next(), 60f, 0));
        }
    }

    /**
     * Animates every current card, extras first, then dealer, then player, with three group
     * actions, then reports onStandFinished.
     */
    public void startDealing() {

        synchronized (worker) {

            List all = new ArrayList<>();
            all.addAll(extraCards);
            all.addAll(dealerCards);
            all.addAll(playerCards);

            steps.add(new StaggeredSlideAction(all));
            steps.add(new ParallelAction2(all));
            steps.add(new StaggeredMoveAction(all));
            steps.add(new CallbackAction(new StandFinishedRunnable(this)));

            // When nothing is running, the first step is popped and executed here; otherwise the
            // worker picks it up after the current step finishes.
            if (!isBusy()) {
                current = (Animation2) steps.pop();
                current.execute();
            }
        }
    }

    /**
     * Moves the two new extra cards to offsets 3 and 4 and flips each one, then reports
     * onHitFinished. The dealer placeholders get their real cards here but stay unflipped until
     * revealDealer.
     */
    public void dealCards(PTCCard extra1, PTCCard extra2, PTCCard dealer1, PTCCard dealer2, Runnable onComplete) {

        this.onComplete = onComplete;
        CardModel extra1Card = new CardModel(extra1, 60f, 0);
        CardModel extra2Card = new CardModel(extra2, 60f, 0);

        extraCards.add(extra1Card);
        extraCards.add(extra2Card);

        synchronized (worker) {


            steps.add(new MoveAction(X_OFFSETS[3], -12, extra1Card));
            steps.add(new SpinAction(extra1Card));

            steps.add(new MoveAction(X_OFFSETS[4], -12, extra2Card));
            steps.add(new SpinAction(extra2Card));

            steps.add(new CallbackAction(new HitFinishedRunnable(this)));


            ((CardModel) dealerCards.get(0)).setCard(dealer1);
            ((CardModel) dealerCards.get(1)).setCard(dealer2);

            if (!isBusy()) {
                current = (Animation2) steps.pop();
                current.execute();
            }
        }
    }

    /**
     * Flips every dealer card in order, then reports onHoldFinished.
     */
    public void revealDealer() {

        synchronized (worker) {
            for (Iterator it = dealerCards.iterator(); it.hasNext(); ) {
                steps.add(new SpinAction((CardModel) it.next()));
            }

            steps.add(new CallbackAction(new HoldFinishedRunnable(this)));

            if (!isBusy()) {
                current = (Animation2) steps.pop();
                current.execute();
            }

        }
    }

    /**
     * Static, so it sets the speed for every queue: 400 in fast mode and 200 otherwise.
     */
    public static void setFastMode(boolean fast) {
        Animation2.speed = fast ? 400 : 200;
    }

    public void dealRoundWithCallback(Runnable onComplete) {

        this.onComplete = onComplete;

        Iterator playerf = playerCards.iterator();
        Iterator dealerf = dealerCards.iterator();
        Iterator extraf = extraCards.iterator();

        synchronized (worker) {

            int i = 0;
            int j = 0;
            // Interleaves the hands: each player card moves to z -4 and flips, and each dealer
            // card only moves to z -20, face down. Example: two cards each give move and spin P0,
            // move D0, move and spin P1, move D1.
            while (playerf.hasNext() || dealerf.hasNext()) {
                if (playerf.hasNext()) {
                    CardModel model = (CardModel) playerf.next();
                    steps.add(new MoveAction(X_OFFSETS[i++], -4, model));
                    steps.add(new SpinAction(model));
                }
                if (dealerf.hasNext()) {
                    steps.add(new MoveAction(X_OFFSETS[j++], -20, (CardModel) dealerf.next()));
                }
            }

            // Extra cards restart at offset 0 on the middle row, z -12.
            i = 0;

            while (extraf.hasNext()) {
                CardModel model = (CardModel) extraf.next();
                steps.add(new MoveAction(X_OFFSETS[i++], -12, model));
                steps.add(new SpinAction(model));
            }

            steps.add(new CallbackAction(new DealFinishedRunnable(this)));

            if (!isBusy()) {
                current = (Animation2) steps.pop();
                current.execute();
            }

        }
    }

    /**
     * Idle when there is no current step, or when nothing is queued and current has finished.
     */
    public boolean isBusy() {
        return current != null && !(steps.isEmpty() && current.isFinished());
    }

    /**
     * Reads waiting without the lock to skip needless synchronization, then checks isBusy again
     * under the lock before it wakes the worker.
     */
    public void wakeWorker() {
        if (waiting) {
            synchronized (worker) {
                if (isBusy()) {
                    waiting = false;
                    worker.notifyAll();
                }
            }
        }
    }

    public void render(final ModelBatch batch) {

        synchronized (this) {

            if( !playerCards.isEmpty())
            {
                for(Iterator it = playerCards.iterator(); it.hasNext();)
                {
                    ((CardModel)it.next()).render(batch);
                }
            }

            if( !dealerCards.isEmpty())
            {
                for(Iterator it = dealerCards.iterator(); it.hasNext();)
                {
                    ((CardModel)it.next()).render(batch);
                }
            }

            if( !extraCards.isEmpty())
            {
                for(Iterator it = extraCards.iterator(); it.hasNext();)
                {
                    ((CardModel)it.next()).render(batch);
                }
            }
        }
    }
}

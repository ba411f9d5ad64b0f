/*
 * Drives the win presentation on the slot view. The first win line shows at once, then a repeating
 * two second task cycles the rest and any free spin reel hits; a free spin without lines shows the
 * hit reels and ends after two seconds. The index and stopped flag are shared with those timer
 * tasks, and stop cancels the cycle and hides all slots.
 */
package com.bralevo.nativecasino.game.spin;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.spin2.SpinResult;
import com.bralevo.nativecasino.game.bigwin.SlotSounds;
import com.bralevo.nativecasino.game.bigwin.SlotViewCallbacks;
import com.bralevo.nativecasino.game.reel.ReelSet;

import java.util.List;

/**
 * Cycles through the win lines and free spin hits of a spin result.
 */
public class ReelAnimator {
    /**
     * Set once the free spin reel hits are shown so the cycle shows them only once; cleared by
     * stop.
     */
    boolean stopped;
    /** Current animation step. */
    int index = 0;
    private ReelSet reels;
    private SlotViewCallbacks view;
    private Timer.Task refreshTask;

    public ReelAnimator(SlotViewCallbacks view, ReelSet reels) {
        this.view = view;
        this.reels = reels;
    }

    /** Start round presentation. */
    public void startPresentation(SpinResult result) {
        startPresentation(result, null);
    }

    public void startPresentation(SpinResult result, RoundCallback callback) {
        List<WinLine> wins = result.getWins();
        index = 0;
        // A result with neither wins nor a free spin schedules nothing, so a supplied callback
        // never fires.
        if (wins.size() == 0 && result.isFreeSpin()) {
            showReelHits(result.getFreeSpinReels());
            Timer.schedule(new PresenterDoneTask(this, callback), 2f);
        } else if (wins.size() > 0) {
            // start win polling if there's any
            SlotSounds.getInstance().playLineOne();
            view.showWin(wins.get(index));
            refreshTask = new WinCycleTask(this, wins, result, callback);
            Timer.schedule(refreshTask, 2f, 2f);
        }
    }

    void showWin(WinLine winLine) {
        SlotSounds.getInstance().playLineOne();
        view.showWin(winLine);
    }

    void showReelHits(int[] freeSpinReels) {
        SlotSounds.getInstance().playLineOne();
        reels.setSlotVisibility(freeSpinReels);
        stopped = true;
        view.showWinInfo();
    }

    /** Stop win presentation. */
    public void stop() {
        if (refreshTask != null) refreshTask.cancel();
        view.showWinInfo();
        stopped = false;
        reels.hideAllSlots();
    }
}

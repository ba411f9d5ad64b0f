/*
 * Builds the main game layer: a background image, centred reels, the outer win message and a
 * tap-to-stop hint, with one touch listener on the background and reels. Its methods turn game
 * phases into ControlsStage panel states and pass spin results, symbols and jackpot data to the
 * SlotBoard. onGameResult hides both control panels and resumeGame shows them again, so the calls
 * come as a pair.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.ironman2.SlotGameScreen;
import com.bralevo.nativecasino.game.ironman2.marvel.JackpotValues;
import com.bralevo.nativecasino.game.model.SpinStats;
import com.bralevo.nativecasino.game.widget.animation.TapToStopHint;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.slot.controls.ControlsStage;

public class GameView extends Group {
    /**
     * Package-private so SpinDelayTask can call setBalance on it.
     */
    SlotBoard reels;
    private OuterMessageView outerMessage;
    private ControlsStage controls;
    private TapToStopHint effects;

    public GameView(SlotGameScreen game, ControlsStage model) {
        controls = model;
        
        Image background = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/main_bg.jpg"));
        // Centred horizontally with its top at the screen's top edge. On a 1280x720 screen, a
        // 1000x800 image sits at (140, -80).
        background.setPosition((int) (Gdx.graphics.getWidth() / 2 - background.getWidth() / 2),
                (int) (Gdx.graphics.getHeight() - background.getHeight()));
        addActor(background);

        reels = new SlotBoard(game);
        addActor(reels);
        // The reels are centred on screen and truncated to whole pixels; GameScreen reads this
        // position for its win-line area and scissor rectangle.
        reels.setPosition((float) (int) (Gdx.graphics.getWidth() / 2 - reels.getWidth() / 2),
                (float) (int) (Gdx.graphics.getHeight() / 2 - reels.getHeight() / 2));

        outerMessage = new OuterMessageView(game);
        addActor(outerMessage);

        effects = new TapToStopHint(IronMan2Assets.getInstance());
        effects.setPosition(Gdx.graphics.getWidth() / 2, 0, 2);
        addActor(effects);

        GameTouchListener touchListener = new GameTouchListener(this, game);
        // One listener instance is shared by both actors, so touches on the outer message or the
        // hint never reach it.
        background.addListener(touchListener);
        reels.addListener(touchListener);
    }

    public void enterGame() {
        controls.getRightPanel().hideOptions();
        controls.getLeftPanel().show();
        controls.getLeftPanel().disableButtons();
        reels.reset();
    }

    public void startReels() {
        reels.getBoard().endReveal();
    }

    public void pauseGame() {
        controls.getRightPanel().deactivateHandle();
        controls.getRightPanel().hideOptions();
        controls.getLeftPanel().enableButtons();
    }

    public void setFeatureActive(boolean isFeatureActive) {
        // The handle is always deactivated first, so after this call it is active only when
        // isFeatureActive is true; otherwise the left buttons are enabled instead.
        controls.getRightPanel().deactivateHandle();
        if(isFeatureActive) {
            controls.getRightPanel().activateHandle();
        } else {
            controls.getLeftPanel().enableButtons();
        }
    }

    public void showFeatureEnd() {
        controls.getRightPanel().deactivateHandle();
    }

    /**
     * resumeGame reverses these setVisible(false) calls and clears the reel result set here.
     */
    public void onGameResult(SpinStats stats) {
        controls.getLeftPanel().setVisible(false);
        controls.getRightPanel().setVisible(false);
        reels.setSpinStats(stats);
    }

    public void updateOuterMessage(SpinStats stats) {
        // setWinValues also makes the outer message visible.
        outerMessage.setWinValues(stats.getTotalWin(), stats.getBonusWin());
    }

    public void resumeGame() {
        controls.getLeftPanel().setVisible(true);
        controls.getLeftPanel().enableButtons();
        controls.getRightPanel().setVisible(true);
        reels.clearResult();
        controls.getRightPanel().deactivateHandle();
        controls.getRightPanel().hideOptions();
    }

    public void animateWin(long win, long bonusWin, int time) {
        controls.getLeftPanel().update(win, bonusWin, time);
    }

    public void setReelStops(int[] symbolIds) {
        reels.setSymbols(symbolIds);
    }

    public void delayReelUpdate(int nbSpins) {
        // The Timer fires 0.1 s later, and SpinDelayTask passes nbSpins unchanged to
        // reels.setBalance.
        Timer.schedule(new SpinDelayTask(this, nbSpins), 0.1f);
    }

    public void setReelSpeed(int win) {
        reels.setWinAmount(win);
    }

    public void setCredit(long credit) {
        reels.setJackpot(credit);
    }

    public Vector2 getReelsPosition() {
         // Returns a new Vector2 on each call, so callers can change it without moving the reels.
         return new Vector2(reels.getX(), reels.getY());
    }

    public Vector2 getSlotSize() {
        // GameScreen uses this origin as the width and height of its win-line area.
        return reels.getOrigin();
    }

    public SwipeCarousel getReelsView() {
        // GameScreen takes its scissor width and height from this board.
        return reels.getBoard();
    }

    public void onJackpotResult(JackpotValues info) {
        reels.setJackpotInfo(info);
    }

    public void setEffectsEnabled(boolean canStop) {
        this.effects.setShown(canStop);
    }
}

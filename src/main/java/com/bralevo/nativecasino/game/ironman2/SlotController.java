package com.bralevo.nativecasino.game.ironman2;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinLine;
import com.bralevo.nativecasino.game.core.state.GameState;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.widget.animation.ListListener;
import com.bralevo.nativecasino.game.bonus.carousel.SwipeCarousel;
import com.bralevo.nativecasino.game.marvel.MarvelSymbol;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Sounds;
import com.bralevo.nativecasino.game.winline.animation.VideoWinPresenter;
import com.bralevo.nativecasino.game.winline.animation.WinLineActor;

public class SlotController extends GameState
{
	int resultIndex = 0;
	/**
	 * True while a win sound plays. It is set before the sound starts and cleared by that sound's
	 * finish callback.
	 */
	boolean animating;
    ListListener reelListener = new ReelEventListener(this);

    private SpinResult spinResult;
    boolean resultPending;
	private StateCallback finishCallback;
	private boolean animated;
	private boolean savedPending;
	ListListener idleListener = new IdleEventListener(this);

    VideoWinPresenter animator;
    WinLineActor view;

	public SlotController(WinLineActor actor, VideoWinPresenter animator, SwipeCarousel carousel)
	{
		super(actor, animator, carousel);
        view = actor;
        this.animator = animator;
	}

    @Override
    public void activate()
    {
        super.activate();
        view.refreshCells();
    }

    @Override
    public void deactivate()
    {
        super.deactivate();
        view.hide();
    }

	public void startIdle()
	{
		if (active) {
			view.startAnimation();
        }
	}

	public void stopIdle()
	{
		if (active) {
			view.stopAnimation();
        }
	}

	@Override
	public void handleInput(SpinResult result, StateCallback callback)
	{
        setResult(result, callback, true);
	}

    private void setResult(SpinResult result, StateCallback callback, boolean animated)
    {
        finishCallback = callback;
        this.animated = animated;
        // Nothing to present: finish runs with resultPending already false, so with a null
        // callback it does nothing instead of replaying.
        if (result.getWinLines().size() == 0 && !result.getScatter().isWinning())
        {
            resultPending = false;
	        finish();
        }
        else {
	        resultIndex = 0;
	        spinResult = result;
	        resultPending = true;
            playNextReel();
        }
    }

	final void playNextReel()
	{
		int index = resultIndex;
        if (resultPending)
        {
            if (index == spinResult.getWinLines().size())
            {
                if (spinResult.getScatter().winning) {
	                playScatterResult();
                }
                else {
                    finish();
                }
            }
	        else
            {
                WinLine line = (WinLine) spinResult.getWinLines().get(index);
                // Sound plays only on animated passes. Silent replays skip it, so animating stays
                // false and the tick advances on presenter idle alone.
                if (animated)
                {
                    animating = true;
                    IronMan2Sounds.getInstance().playWin((MarvelSymbol) line.getSymbol(), new RegularSpinCallback(this));
                }
	            view.setSelected(line);
                animator.presentSpin(line, spinResult.getReelSymbols(), active, reelListener);
            }
        }
    }

    private void playScatterResult()
    {
        if (resultPending) {
	        view.clearSelection();
	        if (animated)
	        {
		        animating = true;
				IronMan2Sounds.getInstance().playWin(MarvelSymbol.SCATTER, new ScatterSpinCallback(this));
	        }
            animator.presentResult(spinResult.getScatter(), idleListener);
        }
    }

	final void finish()
	{
		if (finishCallback != null)
        {
			resultPending = false;
			view.clearSelection();
            finishCallback.onDone();
        }
		else if (resultPending)
        {
			setResult(spinResult, null, false);
        }
	}

	/**
	 * Milestone delay: the ShowResultTask runs after one second and reports to callback when its
	 * lightning animation ends.
	 */
	public void resumeAfterDelay(final StateCallback callback)
    {
        view.startAnimation();
	    IronMan2Sounds.getInstance().playMultiplierVo();
        Timer.schedule(new ShowResultTask(this, callback), 1);
    }

	@Override
	public void update()
    {
        resultPending = false;
	    finishCallback = null;
		view.clearSelection();
        animator.close();
        config.resetAll();
	    IronMan2Sounds.getInstance().cancelWinSounds();
	}

	/**
	 * Keeps resultIndex and does not cancel win sounds. A tick posted in the meantime finds
	 * resultPending false and does nothing, and restore replays the interrupted line.
	 */
	public void suspend()
    {
        savedPending = resultPending;
        resultPending = false;
        view.clearSelection();
        animator.close();
        config.resetAll();
    }

    public void restore()
    {
        if (savedPending)
        {
            resultPending = true;
            playNextReel();
        }
    }
}

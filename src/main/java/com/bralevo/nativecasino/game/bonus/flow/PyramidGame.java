/*
 * Runs a slot round on Android. It checks regulation and balance, sends spin requests to the
 * gateway slot service, and, on the reel callbacks, credits the win and drives the result,
 * bonus-pick and gamble presentations. Service events arrive through GameServiceListener, which
 * fills the SymbolEvaluator table that the rest of the class reads. State moves from BETTING to
 * SPINNING in tryStartSpin, then to SHOWING_RESULT in showResult, and back to BETTING through
 * continueAfterResult or resetToBetting; setState applies each phase's side effects. gameService
 * stays null until onServiceConnected, and onGameLoaded hands it to both bonuses.
 */
package com.bralevo.nativecasino.game.bonus.flow;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.engine.PopupCallback;
import com.bralevo.nativecasino.game.animation2.PayLineRenderer;
import com.bralevo.nativecasino.game.bonus.carousel.CarouselListener;
import com.bralevo.nativecasino.game.core.state.StateCallback;
import com.bralevo.nativecasino.game.model.AutoPlay;
import com.bralevo.nativecasino.game.model.AutoPlayMode;
import com.bralevo.nativecasino.game.model.GameConfig;
import com.bralevo.nativecasino.game.model.SpinResult;
import com.bralevo.nativecasino.game.model.WinResult;
import com.bralevo.nativecasino.game.slot.view.GameScreen;
import com.bralevo.nativecasino.game.slot.view.GameStage;
import com.bralevo.nativecasino.game.slot.view.ReelBoardCallback;
import com.bralevo.nativecasino.game.slot.view.SlotSoundManager;
import com.bralevo.nativecasino.game.slots.symbols.SlotGameConfig;
import com.bralevo.nativecasino.game.slots.symbols.SymbolEvaluator;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.core.shared.slots.SpinType;
import com.bralevo.nativecasino.opengateway.service.events.SlotGameController;
import com.bralevo.nativecasino.opengateway.service.events.SlotListener;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;

import java.util.ArrayList;
import java.util.List;

public class PyramidGame extends GameController implements CarouselListener, ReelBoardCallback {

    /**
     * Stage from the loaded screen; null until onGameLoaded runs.
     */
    GameStage controls;
    /**
     * Presents win collection and the bonus pick; built in onGameLoaded from the reel renderer,
     * line highlighter and sound player.
     */
    BonusPick resultPresenter;

    private PayLineRenderer spinSession;
    private GameScreen gameSession;
    private SlotGameController gameService;
    private GameState state = GameState.BETTING;
    /**
     * A single instance, so the same object is added to and removed from the service.
     */
    private SlotListener serviceListener = new GameServiceListener( this );

    private AutoPlay autoPlay;

    /**
     * Config shared with the table built in the constructor; its special-rule flag is also
     * reported to regulation.
     */
    private GameConfig board = new SlotGameConfig();

    /**
     * Holds lines, bet, line mask, spin type and the latest reel and win results; the service
     * listener writes it and every spin decision reads it.
     */
    SymbolEvaluator table;
    /**
     * Both bonus controllers are created in the constructor and initialised in onGameLoaded; while
     * either is active, balance refreshes and readiness are held back.
     */
    TempleTroveBonus pickBonus;
    BonusPickerController gambleBonus;

    @Override
    public void onGameLoaded( Marker marker, NativeGame game ) {
        super.onGameLoaded( marker, game );
        regulation.onGameSelected( game );

        // marker must be a GameScreen, or this cast throws.
        gameSession = (GameScreen) marker;
        controls = gameSession.getStage();
        spinSession = gameSession.getReelRenderer();
        resultPresenter = new BonusPick( spinSession, gameSession.getLineHighlighter(), controls.getSoundPlayer() );

        autoPlay = new AutoPlay();
        pickBonus.init( this, gameSession.getBetController(), gameService );
        gambleBonus.init( this, gameSession.getSpinController(), gameService );

        view.updateBetPerHand( 0 );
        view.updateWin( 0 );

        refreshBoard();
    }

    @Override
    public void onSpinStart() {
        SlotSoundManager.getInstance().playButton();
        // Adds a payline, refreshes the bet display and marks the new line count on the renderer;
        // no spin request is sent here.
        table.increaseLines();
        refreshBoard();
        spinSession.markRecent( table.getLineCount() );
    }

    @Override
    public void onSpinEnd() {
        SlotSoundManager.getInstance().playButton();
        // Steps to the next bet level; refreshBoard then pushes the new total to the base class
        // and the stage.
        table.nextBet();
        refreshBoard();
    }

    @Override
    public void onAutoSpinStart() {
        SlotSoundManager.getInstance().playButton();

        // The count is kept so that the renderer is marked only when selecting the max bet changed
        // the number of lines.
        int activeLineCount = table.getLineCount();

        table.selectMaxBet();

        refreshBoard();

        if( activeLineCount != table.getLineCount() ) {
            spinSession.markRecent( table.getLineCount() );
        }
    }

    @Override
    public void onAutoSpinEnd() {
        // Does nothing during free spins.
        if( table.getSpinType() != SpinType.FREE ) {
            SlotSoundManager.getInstance().playButton();
            tryStartSpin();
        }
    }

    @Override
    public void setViewContext( AutoPlayMode mode ) {
        if( table.getSpinType() != SpinType.FREE ) {
            SlotSoundManager.getInstance().playButton();

            // Autoplay starts only outside free spins, and regulation receives the settled total
            // bet and the config's special-rule flag.
            autoPlay.start( mode );
            regulation.onSettled( table.getTotalBet(), board.hasSpecialRule() );
        }
    }

    @Override
    public void onPause() {
        // The background is shown only when a spin request was actually sent.
        if( tryStartSpin() ) {
            controls.setBackgroundVisible( true );
        }
    }

    @Override
    public void onDispose() {
        // Shared abort path, and tryStartSpin calls it before each refusal.
        autoPlay.stop();
        controls.setBackgroundVisible( false );
        controls.showWinAnimation();
    }

    public void refreshControls() {
        // Acts only while autoplay runs and neither bonus is active; it stops autoplay and enables
        // the controls only if a spin is in flight.
        if( autoPlay.isActive() && !pickBonus.isBusy() && !gambleBonus.isRunning() ) {
            controls.setBackgroundVisible( false );
            autoPlay.stop();

            controls.setControlsEnabled( (state == GameState.SPINNING) );
        }
    }

    @Override
    public void onBetChanged() {
    }

    @Override
    public void onBalanceChanged() {
    }

    /**
     * Returns true only when a spin request was sent. Free spins bet 0 and skip the regulation and
     * balance checks. Each failed check aborts, returns to BETTING and disables the controls.
     * Example: with balance 50, minimum bet 10 and total bet 60, the minimum check passes, but 50
     * - 60 < 0, so insufficient funds is shown.
     */
    final boolean tryStartSpin() {
        // Refuses a second request while one is pending.
        if( state == GameState.SPINNING ) return false;

        long betValue = ( table.getSpinType() == SpinType.FREE ) ? 0 : table.getTotalBet();
        // Only autoplay is stopped by a refused bet here; a manual spin goes on to the checks
        // below.
        boolean stopAutoPlay = (( table.getSpinType() != SpinType.FREE ) 
                                && autoPlay.isActive() 
                                && !regulation.allowBet( betValue ));

        if( stopAutoPlay ) {
            onDispose();
            setState( GameState.BETTING );
            controls.setControlsEnabled( false );
            return false;
        }

        if( table.getSpinType() != SpinType.FREE ) {
            if( !regulation.allowWin( betValue ) ) {
                onDispose();
                setState( GameState.BETTING );
                controls.setControlsEnabled( false );
                return false;
            }

            long balance = regulation.getBalance();
            if( balance < table.getBetSelector().getMinBet() ) {
                callback.showBelowMinimumStake( true );
                onDispose();
                setState( GameState.BETTING );
                controls.setControlsEnabled( false );
                return false;
            }

            if( balance - table.getTotalBet() < 0 ) {
                callback.showInsufficientFunds();
                onDispose();
                setState( GameState.BETTING );
                controls.setControlsEnabled( false );
                return false;
            }
        }

        // SPINNING is set before the request, so setState deducts the bet and any repeat call is
        // refused.
        setState( GameState.SPINNING );

        controls.resetRound();
        SlotSoundManager.getInstance().playReelSpin();

        // The second argument is always 1; the table supplies the total bet, line mask and spin
        // type.
        gameService.sendSpinRequest(
                table.getTotalBet(),
                1,
                table.getLineMask(),
                table.getSpinType()
        );

        return true;
    }

    @Override
    public void onFling() {
        // Manual spin gesture, ignored while autoplay is driving spins.
        if( autoPlay.isActive() == false ) {
            tryStartSpin();
        }
    }

    @Override
    public void onItemPicked( int reel ) {
        SlotSoundManager.getInstance().playReelStop();
    }

    @Override
    public void onLastPicked() {
        // After the last pick, a triggered bonus goes to collectWin, stopping until-feature
        // autoplay first; otherwise the spin result is shown.
        if( table.getWinResult().isBonusTriggered() ) {
            if( autoPlay.getMode().isUntilFeature() ) {
                autoPlay.stop();
            }

            collectWin();
        }
        else {
            showResult( table.getSpinResult() );
        }
    }

    private void showResult( SpinResult spinResult ) {
        // Credits the win and ends the round with regulation before the phase changes and the win
        // is reported.
        regulation.applyBalanceChange( spinResult.getWin() );
        regulation.onRoundEnd( spinResult.getWin(), false );

        setState( GameState.SHOWING_RESULT );
        reportOutcome( (WinResult) spinResult, null );

        // Without autoplay the game returns to betting at once and the presentation has no
        // follow-up; with autoplay, WaitCallback continues the cycle once the presentation ends.
        if( !autoPlay.isActive() ) {
            continueAfterResult();
            presentResult( spinResult, null );
        } else {
            presentResult( spinResult, new WaitCallback( this ) );
        }
    }

    private void presentResult( SpinResult spinData, StateCallback action ) {
        // Chains startCollect into ResultCallback2, which passes the same result and follow-up on
        // to handleInput.
        resultPresenter.startCollect( spinData, new ResultCallback2( this, spinData, action ) );
    }

    final void continueAfterResult() {
        if( autoPlay.isActive() ) {
            autoPlay.onSpin();
        }

        // isActive is read again after onSpin, so this branch follows autoplay's state after that
        // call.
        if( autoPlay.isActive() ) {
            resultPresenter.update();

            // The next autoplay spin is attempted after 0.5 seconds.
            Timer.schedule( new DelayedContinueTask( this ), 0.5F );
        }
        else {
            controls.startSpin();
            setState( GameState.BETTING );
        }
    }

    public void collectWin() {
        resultPresenter.startBonusPick( table.getWinResult(), new CollectCallback( this ) );
    }

    @Override
    public void onShow() {
        // Adds the pick-bonus payout to the current spin result and shows it.
        playPick( pickBonus.getPayout() );
    }

    @Override
    public void onHide() {
        // Starts the gamble picking at the current total bet.
        gambleBonus.startPicking( table.getTotalBet() );
    }

    @Override
    public void onReset() {
        playPick( gambleBonus.getTotalWin() );
    }

    private void playPick( long winAmount ) {
        SpinResult spinResult = table.getSpinResult();
        // The amount is accumulated into the table's spin result before showResult credits that
        // result's win.
        spinResult.accumulateWin( winAmount );

        showResult( spinResult );
    }

    /**
     * Updates the win display, then schedules a big-win or a regular-win popup; if neither
     * applies, a given completion callback runs at once. showResult passes null, so there nothing
     * runs on completion.
     */
    private void reportOutcome( WinResult winResult, PopupCallback onComplete ) {
        view.updateWin( winResult.getWin() );

        if( winResult.isBigWin() ) {
            gameSession.scheduleTransactionResult( winResult.getWin(), onComplete );
        }
        else if( winResult.isRegularWin() ) {
            gameSession.scheduleSpinResult( winResult.getWin(), onComplete );
        }
        else if( null != onComplete ) {
            onComplete.onDone();
        }
    }

    @Override
    public void initGame() {
        // Refreshes the shown balance only in BETTING or SHOWING_RESULT with no bonus active;
        // SPINNING keeps the balance already reduced by setState.
        if( pickBonus.isBusy() || gambleBonus.isRunning() ) return;

        switch( state ) {
            case SHOWING_RESULT:
            case BETTING:
                view.updateBalance( regulation.getBalance());
                break;
        }
    }

    public void refreshBoard() {
        // Keeps the base-class bet amount and the stage's bet, total and line display in step with
        // the table.
        super.setBetAmount( table.getTotalBet() );
        controls.updateBalance( table.getBet(), table.getTotalBet(), table.getLineCount() );
    }

    @Override
    public void release() {
        gameService.removeListener( serviceListener );
        super.release();
    }

    @Override
    public boolean isReadyToPlay() {
        // Fun mode is always ready; otherwise no spin may be pending and neither bonus may be
        // active.
        return funMode || (( state != GameState.SPINNING ) && !pickBonus.isBusy() && !gambleBonus.isRunning());
    }

    @Override
    public void onServiceConnected( ComponentName name, IBinder service ) {
        super.onServiceConnected( name, service );

        // service must be a GatewayBinder; the slots service taken from it is what onGameLoaded
        // passes to both bonuses.
        gameService = ((GatewayBinder) service).getSlotsService();
        gameService.addListener( serviceListener );
    }

    @Override
    public void onServiceDisconnected( ComponentName name ) {
        super.onServiceDisconnected( name );
        gameService.removeListener( serviceListener );
    }

    final void resetToBetting() {
        // Used after a spin error: restores the betting UI, returns to BETTING and stops autoplay.
        controls.showBetting();
        controls.startSpin();

        setState( GameState.BETTING );

        autoPlay.stop();
    }

    public void setState( GameState state ) {
        // The field is set before the switch, so the isReadyToPlay check below sees the new phase.
        this.state = state;
        switch( state ) {
            case BETTING:
                initGame();
                break;
            case SPINNING:
                view.updateWin( 0 );
                resultPresenter.update();
                spinSession.clearSelection();

                if( table.getSpinType() == SpinType.REGULAR ) {
                    // Only REGULAR spins are charged. For example, balance 500 with betAmount 20
                    // shows 480, and regulation is debited by 20.
                    view.updateBalance( regulation.getBalance() - betAmount );
                    regulation.applyBalanceChange( -betAmount );
                }
                break;
            case SHOWING_RESULT:
                initGame();
                break;
        }

        // Re-checked after every change; regulation is notified whenever the game can play.
        if( isReadyToPlay() ) {
            regulation.canPlay();
        }
    }

    public GameConfig getConfig() {
        return board;
    }

    public int[][] getGrid() {
        return table.getActiveReels();
    }

    public boolean hasWinningLine( ArrayList payline ) {
        // Builds the reel symbols for the given payline and returns true for three or more
        // scatters: 3 gives true, 2 gives false.
        int[] reelSymbols = table.buildReelResults( payline );
        int bonusCount = table.countScatters( reelSymbols );
        return bonusCount >= 3;
    }

    public List getHistory() {
        return regulation.getGameList();
    }

    public PyramidGame( Context appState, GameView view, ViewController gateway, NativeGame game,
                        boolean funMode, GameBettingInfo chips, boolean regulated, GameRepository repository ) {
        // The table and both bonus controllers are created here, before onGameLoaded initialises
        // the bonuses; the table uses the shared config and the chip coin sizes.
        super( appState, view, game, funMode, chips, gateway, regulated, repository );

        table = new SymbolEvaluator( board, chips.getCoinSizes() );
        pickBonus = new TempleTroveBonus();
        gambleBonus = new BonusPickerController();
    }
}

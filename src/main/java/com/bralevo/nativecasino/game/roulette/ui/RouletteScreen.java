/*
 * Roulette game screen that builds the libGDX stages, draws the wheel view and the betting-table
 * view, and turns RouletteGame view callbacks into UI changes. create starts asset loading, and
 * onLoadStarted builds the stages, renderers, ViewSwitcher and, through buildTable, every actor.
 * render draws nothing until RouletteResources reports loaded. In a round, showBettingStart sends
 * bets to the model and switches to the wheel, onTransitionFinished handles arrival on either
 * view, onTargetCleared settles the result, and Timer tasks carry the later steps. Input goes to
 * mainStage while betting, to tableStage plus the wheel on the wheel view, and to null while
 * switching.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.game.roulette.RouletteSoundPlayer;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.roulette.bets.street.BetFilter;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.controller.RouletteGame;
import com.bralevo.nativecasino.game.roulette.controller.RouletteGameView;
import com.bralevo.nativecasino.game.roulette.controller.RouletteState;
import com.bralevo.nativecasino.game.roulette2.BoardRenderer;
import com.bralevo.nativecasino.game.roulette.ui.table.CompactTable;
import com.bralevo.nativecasino.game.roulette2.TimerLabel;
import com.bralevo.nativecasino.game.table.background.TableBackground;
import com.bralevo.nativecasino.game.roulette.board.BetController;
import com.bralevo.nativecasino.game.roulette.betting.chips.ChipPanel;
import com.bralevo.nativecasino.game.roulette.betting.chips.ChipStackView;
import com.bralevo.nativecasino.game.roulette.betting.controls.AutoStartButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.BackToTableButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.ButtonState;
import com.bralevo.nativecasino.game.roulette.betting.controls.ClearRebetButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.ClearRebetMode;
import com.bralevo.nativecasino.game.roulette.betting.controls.FavBetButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.GoToWheelButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.TableSwitchButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.UndoRebetButton;
import com.bralevo.nativecasino.game.roulette.betting.controls.UndoRebetMode;
import com.bralevo.nativecasino.game.roulette.chips.ChipValue;
import com.bralevo.nativecasino.game.roulette.history.RouletteHistory;
import com.bralevo.nativecasino.game.wheel.RouletteWheel;
import com.bralevo.nativecasino.game.wheel.WheelListener;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class RouletteScreen extends BaseGame implements AssetLoadListener, RouletteGameView, WheelListener {


    private static final String TAG = RouletteScreen.class.getSimpleName();

    /**
     * One UpdateTask instance, made in create and reused for every round. onTargetCleared
     * schedules it 4 s after each result, and showNoMoreBets cancels it.
     */
    private Timer.Task resultTimeout;

    /**
     * buildTable adds this listener to each actor on mainStage except the favourite-bets panel and
     * its button.
     */
    private ClickListener tableClickListener = new HideClickListener(this);

    private BackToTableButton rebetButton;
    private AutoStartButton autoStartButton;

    /**
     * Full-screen group passed to BetController as the table's parent group.
     */
    private Actor tableGroup;

    /**
     * Created in buildTable, so the TABLE branch of render and most callbacks depend on buildTable
     * having run.
     */
    BetController betsTable;
    private RouletteWheel wheelController;



    private RouletteDimens layoutConfig;

    private Stage mainStage;
    private Stage tableStage;
    private Stage backgroundStage;

    private TextureRenderer sessionMonitor;

    private ChipPanel chipsPanel;

    /**
     * Its current view decides which scenes render draws, and its update advances a TRANSITION.
     * switchTo starts each change of view.
     */
    private ViewSwitcher stateMachine;

    private RouletteSoundPlayer gameSession;

    private ViewController host;

    RouletteGame gameModel;

    private UndoRebetButton rebetUndoButton;
    private ClearRebetButton clearRebetButton;
    private GoToWheelButton chipButton;

    private TimerLabel speedSlider;
    private SpeedIndicator autoSpinPanel;
    private ChipStackView countdownView;
    private TableSwitchButton historyBar;

    private BallLauncherView spinButton;

    private LoadingSpinner loadingSpinner;

    private SmallBetTable historyPanel;


    private WheelTitle speedControl;

    /**
     * One CompactTable shared by the BoardRenderer and the BetController.
     */
    private CompactTable wheelModel;
    private BoardRenderer wheelRenderer;
    private TableBackground wheelBackground;

    VideoOverlay serviceLoop;

    /**
     * Acted and drawn last in render, after serviceLoop, so it appears above both views. It is
     * created at the end of onLoadStarted.
     */
    YouWinStage frameTicker;
    private RouletteHistory resultPanel;

    private FavBetButton tableRebetControls;
    FavoriteBetsPanel betTable;
    private Context context;

    /**
     * host is cast to an Android Context and controller to RouletteGame, so both must be those
     * types or a ClassCastException follows. The coin sizes are given to ChipValue before any chip
     * control exists.
     */
    public RouletteScreen(ViewController host, GameController controller) {
        this.host = host;
        this.gameModel = (RouletteGame) controller;
        context = (Context)host;
        ChipValue.setChipAmounts(controller.getCoinSizes());
    }

    /**
     * RouletteResources.load receives this screen, which implements AssetLoadListener.
     */
    @Override
    public void create() {
        super.create();
        // libGDX 1.9.14 tasks need Gdx.app, which exists from create() on
        resultTimeout = new UpdateTask(this);
        RouletteResources.getInstance().load(this);
    }

    /**
     * Clears to a dark blue, then draws by the current view. During TRANSITION both branches run,
     * so the two scenes overlap, and stateMachine.update runs only after both have drawn.
     */
    @Override
    public void render() {
        if (RouletteResources.getInstance().isLoaded()) {
            Gdx.gl.glClearColor( .01f, 0.12f, 0.24f, 1 );
            Gdx.gl.glClear( GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT );

            if(stateMachine.getCurrentView() == GameViewType.ROULETTE
                    || stateMachine.getCurrentView() == GameViewType.TRANSITION){
                backgroundStage.draw();
                // The wheel draws between backgroundStage and tableStage, so it covers the
                // background image and sits under the wheel-side buttons. It is rendered before
                // update, so each frame shows the state from the previous update.
                wheelController.render();
                wheelController.update();

                tableStage.act(Gdx.graphics.getDeltaTime());
                tableStage.draw();
            }

            if(stateMachine.getCurrentView() == GameViewType.TABLE
                    || stateMachine.getCurrentView() == GameViewType.TRANSITION){
                // The table background draws first, then the board, then mainStage on top. The
                // board is skipped while betsTable reports placing.
                wheelBackground.render();

                if(wheelRenderer == null){
                    CoreUtils.logMessage(null, "tableRenderer null");
                }

                if(betsTable == null){
                    CoreUtils.logMessage(null, "betsTable null");
                }

                if(!betsTable.isPlacing())
                    wheelRenderer.draw();

                mainStage.act(Gdx.graphics.getDeltaTime());
                mainStage.draw();
            }

            if(stateMachine.getCurrentView() == GameViewType.TRANSITION){
                stateMachine.update();
            }

            // These two draw in every view, above whichever scenes were drawn.
            serviceLoop.draw();
            frameTicker.act(Gdx.graphics.getDeltaTime());
            frameTicker.draw();
            super.render();
        }
    }

    /**
     * Actor sizes and positions are read from Gdx.graphics once, in buildTable and the
     * constructors, and nothing here lays them out again.
     */
    @Override
    public void resize(int width, int height) {
    }

    /**
     * Each field is null-checked, so dispose also runs when loading never reached onLoadStarted.
     * unloadResources still runs in that case.
     */
    @Override
    public void dispose() {
        if(wheelBackground != null)
            wheelBackground.dispose();

        if(wheelRenderer != null)
            wheelRenderer.dispose();

        // unloadResources runs after the two renderers are disposed and before serviceLoop.
        unloadResources();

        if(serviceLoop != null)
            serviceLoop.dispose();

        if(backgroundStage != null)
            backgroundStage.dispose();

        if(tableStage != null)
            tableStage.dispose();

        if(mainStage != null)
            mainStage.dispose();

        if(frameTicker != null)
            frameTicker.dispose();

        if(sessionMonitor != null)
            sessionMonitor.dispose();
    }

    /**
     * Releases the shared singletons: the textures, the sound player and the chip cache.
     */
    @Override
    public void unloadResources() {
        RouletteResources.getInstance().unload();
        RouletteSoundPlayer.release();
        ChipValue.clearChipCache();
    }

    /**
     * Order matters. The stages, sessionMonitor, layoutConfig and renderers must exist before
     * buildTable, which passes them on. Input stays null through the build and goes to mainStage
     * only after buildTable and sound loading.
     */
    @Override
    public void onLoadStarted() {
        backgroundStage = new Stage();
        tableStage = new Stage();
        mainStage = new Stage();

        sessionMonitor = new TextureRenderer();

        Gdx.input.setInputProcessor(null);

        // Read before buildTable, which passes it to nearly every control.
        layoutConfig = Services.getTextureSet();

        wheelBackground = new TableBackground();
        wheelModel = new CompactTable();
        wheelRenderer = new BoardRenderer(wheelModel);
        wheelController = new RouletteWheel(this);

        stateMachine = new ViewSwitcher(this, wheelBackground, wheelRenderer, mainStage);

        gameSession = RouletteSoundPlayer.getInstance();

        buildTable();

        host.onMarker(this);

        RouletteSoundPlayer.getInstance().loadSounds();
        RouletteSoundPlayer.getInstance().playBackgroundMusic();

        Gdx.input.setInputProcessor(mainStage);

        frameTicker = new YouWinStage(RouletteResources.getInstance());
    }

    @Override
    public void onLoadFinished() {
        host.finishGame(500000);
    }

    /**
     * Clears mainStage and tableStage, then adds actors in an order that is also their draw order.
     * mainStage gets the table group, the bet buttons, the chip panel, the BetController root, the
     * history panel, the favourite-bets controls, the BetController overlay, the table switch and
     * the chip stack. tableStage gets the wheel-side controls, and backgroundStage gets the
     * full-screen wheel background.
     */
    private void buildTable(){
        mainStage.clear();

        final RouletteDimens cfg = Services.getTextureSet();

        // serviceLoop is created only here, so render() and dispose() rely on buildTable having
        // run.
        serviceLoop = new VideoOverlay(context, sessionMonitor, cfg, RouletteResources.getInstance());

        tableGroup = new Group();
        tableGroup.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        mainStage.addActor(tableGroup);

        chipButton = new GoToWheelButton(gameModel, layoutConfig);
        mainStage.addActor(chipButton);

        rebetUndoButton = new UndoRebetButton(gameModel, layoutConfig);
        mainStage.addActor(rebetUndoButton);

        clearRebetButton = new ClearRebetButton(gameModel, layoutConfig);
        mainStage.addActor(clearRebetButton);

        chipsPanel = new ChipPanel(layoutConfig);
        mainStage.addActor(chipsPanel);

        // Needs chipsPanel and tableGroup to exist already, since it takes both.
        betsTable = new BetController(this, chipsPanel, mainStage, tableGroup, wheelModel, gameModel, gameModel.getLimits(), layoutConfig);

        if(betsTable == null){
            CoreUtils.logMessage(null, "betsTable null after creation");
        }
        mainStage.addActor(betsTable.getRootGroup());

        tableStage.clear();

        final Image background = new Image(RouletteResources.getInstance().getTexture(
                "roulette/bg/wheel_bg.jpg"));
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        background.setScaling(Scaling.fill);
        backgroundStage.addActor(background);

        final Image backButton = new Image(RouletteResources.getInstance().getTexture(
                "roulette/bg/bg_btn_back.png"));
        // Pinned to the right edge of the screen at y 0.
        backButton.setX(Gdx.graphics.getWidth() - backButton.getWidth());

        tableStage.addActor(backButton);

        speedSlider = new TimerLabel(layoutConfig);
        tableStage.addActor(speedSlider);

        rebetButton = new BackToTableButton(gameModel, layoutConfig);
        // rebetButton starts with setVisible(false). onSpinEnd and showProgress later switch it
        // with setVisible(true).
        rebetButton.setVisible(false);
        tableStage.addActor(rebetButton);

        autoStartButton = new AutoStartButton(gameModel, layoutConfig);
        tableStage.addActor(autoStartButton);

        autoSpinPanel = new SpeedIndicator();

        historyPanel = new SmallBetTable(layoutConfig);


        spinButton = new BallLauncherView();

        // Added before the launcher, speed indicator and small bet table, so those draw over the
        // spinner.
        loadingSpinner = new LoadingSpinner();
        tableStage.addActor(loadingSpinner);
        tableStage.addActor(spinButton);
        tableStage.addActor(autoSpinPanel);
        tableStage.addActor(historyPanel);

        speedControl = new WheelTitle();
        tableStage.addActor(speedControl);

        // Starts hidden. toggleResultPanel flips it, and each result is added to it.
        resultPanel = new RouletteHistory();
        mainStage.addActor(resultPanel);
        resultPanel.setVisible(false);

        tableRebetControls = new FavBetButton(gameModel, layoutConfig);
        mainStage.addActor(tableRebetControls);

        betTable = new FavoriteBetsPanel(betsTable, tableRebetControls, layoutConfig);
        // betTable starts with setVisible(false). showChipsCleared toggles it and showBettingStart
        // sets it back to false.
        betTable.setVisible(false);

        mainStage.addActor(betTable);
        // Added after betTable, so the BetController overlay draws above the favourite-bets panel
        // and every earlier actor.
        mainStage.addActor(betsTable.getOverlayGroup());

        historyBar = new TableSwitchButton(gameModel, layoutConfig);
        mainStage.addActor(historyBar);

        countdownView = new ChipStackView(layoutConfig);
        mainStage.addActor(countdownView);
        // With false the buttons start in UNDO/CLEAR mode, each enabled only if betsTable already
        // allows undo or has a round amount above 0.
        updateBetButtons(false);

        // Only actors placed directly on mainStage by this point get the listener, and their
        // children do not. The favourite-bets panel and FavBetButton are skipped, so
        // tableClickListener never fires for clicks on them.
        for(Actor actor : mainStage.getActors()){
            if(!(actor instanceof FavoriteBetsPanel)
                    && !(actor instanceof FavBetButton)){
                actor.addListener(tableClickListener);
            }
        }
    }


    /**
     * Only logs the failed asset. Loading is neither stopped nor retried here.
     */
    @Override
    public void error(AssetDescriptor assetDescriptor, Throwable throwable) {
        CoreUtils.logMessage(TAG, "Error while loading " + assetDescriptor.fileName + " exception: " + throwable.getMessage());
    }

    /**
     * Two guards return early with a dialog and change nothing: one when bet time is not open, one
     * when the minimum is not met. Past them, it disables the bet buttons, cuts input, prepares
     * the wheel, sends the bets to the model and switches to ROULETTE.
     */
    @Override
    public void showBettingStart() {

        if(!betsTable.isBetTimeOpen()){

            host.showMessageDialog(I18nManager.getInstance().translate("Warning"),
                    I18nManager.getInstance().translate("Your_total_bet_is_below_the_table_minimum_limit"));

            return;
        }

        if(!betsTable.isMinimumMet()){
            host.showErrorDialog(I18nManager.getInstance().translate("Warning"), 510, new String[0]);
            return;
        }

        disableBetControls();
        RouletteSoundPlayer.getInstance().playNoMoreBets();
        Gdx.input.setInputProcessor(null);
        wheelController.prepareSpin();
        autoStartButton.setVisible(true);
        autoStartButton.setText(I18nManager.getInstance().translate("AUTO_START"));
        rebetButton.setVisible(false);
        gameModel.placeBets();
        speedSlider.setVisible(true);
        stateMachine.switchTo(GameViewType.ROULETTE);
        // These run after switchTo, so the small bet table on the wheel view receives the bets as
        // left after cancelPlacingIfEmpty.
        betsTable.cancelPlacingIfEmpty();
        historyBar.setState(betsTable.isPlacing(), false);
        speedControl.showDefaultText();
        historyPanel.setBetChips(betsTable.getCurrentBets());

        betTable.setVisible(false);
    }

    /**
     * Returns to the table view, cancels the pending result timeout through showNoMoreBets, and
     * hides the chips on the board.
     */
    @Override
    public void showDealError() {
        hideBetting();
        showNoMoreBets();
        betsTable.setBetsVisible(false);
    }

    /**
     * Resets the wheel-side widgets and switches to TABLE with input cut. Input comes back later,
     * for example through returnToTable.
     */
    @Override
    public void hideBetting() {
        autoSpinPanel.clear();
        autoSpinPanel.setVisible(false);
        spinButton.reset();
        loadingSpinner.stopAnimation();
        Gdx.input.setInputProcessor(null);
        stateMachine.switchTo(GameViewType.TABLE);
    }

    /**
     * Chooses one of two button modes. When aLastRoundHasBets is true and the last bets can be
     * repeated, the buttons become REBET and REBET_X2, and REBET_X2 is enabled only if
     * canRepeatBets. Otherwise they become UNDO, enabled by canUndo, and CLEAR, enabled when
     * getRoundTime() is above 0. For example, returnToTable passes true, so after a round with
     * repeatable bets the buttons offer rebet and rebet x2.
     */
    public void updateBetButtons(boolean aLastRoundHasBets) {
        if(aLastRoundHasBets && betsTable.canRepeatLastBets()){
            rebetUndoButton.setMode(UndoRebetMode.REBET);
            rebetUndoButton.setState(ButtonState.NORMAL);
            clearRebetButton.setMode(ClearRebetMode.REBET_X2);
            clearRebetButton.setState(betsTable.canRepeatBets() ? ButtonState.NORMAL : ButtonState.DISABLED);
        } else {
            rebetUndoButton.setMode(UndoRebetMode.UNDO);
            rebetUndoButton.setState(betsTable.canUndo() ? ButtonState.NORMAL : ButtonState.DISABLED);
            clearRebetButton.setMode(ClearRebetMode.CLEAR);
            clearRebetButton.setState(betsTable.getRoundTime() > 0 ? ButtonState.NORMAL : ButtonState.DISABLED);
        }
    }

    /**
     * Only the DISABLED state changes here. Touchability is switched separately by clearBoard and
     * showTimer.
     */
    private void disableBetControls(){
        rebetUndoButton.setState(ButtonState.DISABLED);
        clearRebetButton.setState(ButtonState.DISABLED);
        chipButton.setState(ButtonState.DISABLED);
    }

    /**
     * Arriving at ROULETTE starts the spinner and hides the game view. Arriving at TABLE resets
     * the board camera, saves the bets, shows the game view and collects each current bet whose
     * field does not contain the result. Other views do nothing.
     */
    public void onTransitionFinished(GameViewType newView) {
        CoreUtils.logMessage(TAG, "onTransitionFinished " + newView);
        switch(newView){
            case ROULETTE:
                // InputMultiplexer offers each event to tableStage first and passes it to the
                // wheel's processor only if tableStage did not handle it.
                Gdx.input.setInputProcessor(new InputMultiplexer(tableStage, wheelController.getInputProcessor()));
                loadingSpinner.startAnimation();
                gameModel.getView().hideGameView();
                break;
            case TABLE:
                wheelRenderer.resetCamera();
                betsTable.saveBets();
                gameModel.getView().showGameView();
                List<BetType> disabledBets = new ArrayList<BetType>();
                for(RouletteBet bet : betsTable.getCurrentBets()){
                    if(!BetFilter.instance.containsNumber(bet.getField(), gameModel.getResult())){
                        disabledBets.add(bet.getField());
                    }
                }
                // A negative result goes straight back to betting with no highlight. Otherwise the
                // winning number is highlighted, ReloadTask follows at 1 s, and ApplyItemsTask
                // follows at 3 s with the non-winning fields.
                if(gameModel.getResult() < 0){
                    returnToTable();
                } else {
                    betsTable.getLayout().highlight(StraightBet.forNumber(gameModel.getResult()), true);
                    Timer.schedule(new ReloadTask(this), 1f);
                    Timer.schedule(new ApplyItemsTask( this, disabledBets), 3f);
                }
                break;
        }
    }

    /**
     * Consumes one bet per call. It shows the win tip for the first bet that getBets returns,
     * removes that bet from the same collection through the iterator, and schedules
     * ApplyResultTask one second later. With the collection empty, it hides the dolly and
     * schedules StartDelayTask instead.
     */
    final void dealNextBet(){
        Iterator<RouletteBet> iter = gameModel.getBets().iterator();
        if(iter.hasNext()){
            RouletteBet bet = iter.next();
            betsTable.getDragHandler().showWinTip(bet.getField(), bet.getWinnings());
            iter.remove();
            Timer.schedule(new ApplyResultTask(this, bet), 1f);
        } else {
            betsTable.hideDolly();
            Timer.schedule(new StartDelayTask(this), 1f);
        }
    }

    /**
     * Clears the model's bets and passes true, so the buttons offer rebet when the last bets can
     * be repeated. Input then goes back to mainStage.
     */
    final void returnToTable(){
        gameModel.resetBets();
        updateBetButtons(true);
        Gdx.input.setInputProcessor(mainStage);
    }

    @Override
    public void showOutcome(boolean winloose, boolean spinResult, boolean idle) {
        // Equal flags show the direction text, and idle shows try-again. Only past both checks is
        // autoSpinPanel switched with setVisible(true).
        if(winloose == spinResult){
            speedControl.showWrongDirectionText(!spinResult);
            return;
        }

        if(idle){
            speedControl.showTryAgainText();
            return;
        }

        autoSpinPanel.setVisible(true);
    }

	/**
	 * Settles a finished spin: shows the result and adds it to both history views, then updates
	 * the balance.
	 */
	@Override
	public void onTargetCleared() {
        speedSlider.setVisible(true);
        gameModel.setState(RouletteState.SHOWING_RESULT);
        rebetButton.setState(ButtonState.NORMAL);
        resultPanel.addNumber(gameModel.getResult());
        historyPanel.showWinningNumber(gameModel.getResult());

        gameModel.updateBetBalance();

        // The win display compares getTotalBet with getBetAmount: 15 times or more gives the big
        // win, more than once gives the plain amount, and less gives nothing. With a bet amount of
        // 10, a total of 150 gives the big win, 40 the amount, and 10 nothing. refundBets runs
        // only when the model has bets.
        if(gameModel.hasBets()){
            if(gameModel.getTotalBet() >= 15L * gameModel.getBetAmount()){
                showBigWin(gameModel.getTotalBet());
            } else if(gameModel.getTotalBet() > gameModel.getBetAmount()) {
                showWinningAmount(gameModel.getTotalBet());
            }
            gameModel.refundBets();
        }

        gameModel.initGame();
        RouletteSoundPlayer.getInstance().playResult(gameModel.getResult());
        // The same resultTimeout instance fires 4 s after the result sound starts, unless
        // showNoMoreBets cancels it.
        Timer.schedule(resultTimeout, 4f);
	}

    @Override
    public void onSpinStart() {
        loadingSpinner.stopAnimation();
        speedControl.setVisible(false);
    }

	/**
	 * Does nothing on the initial call. Later calls show the launch text, spin the launcher with
	 * the inverse of autoSpin and relabel the auto button as auto spin.
	 */
	@Override
	public void showResult(boolean initialCall, boolean autoSpin) {

        if(!initialCall){
            speedControl.showLaunchText(autoSpin);
            spinButton.spin((!autoSpin));
            autoStartButton.setText(I18nManager.getInstance().translate("AUTO_SPIN"));
        }

	}

    /**
     * Makes the same button and label changes as showProgress. The back-to-table button stays
     * DISABLED until onTargetCleared sets it NORMAL.
     */
    @Override
    public void onSpinEnd() {
        spinButton.reset();
        loadingSpinner.stopAnimation();

        autoStartButton.setVisible(false);
        speedSlider.setVisible(false);
        rebetButton.setVisible(true);
        rebetButton.setState(ButtonState.DISABLED);
        gameSession.playRollLoop();
    }

    @Override
    public void onFreeSpinStart() {
        gameSession.playBallRoll();
        spinButton.reset();
        loadingSpinner.stopAnimation();
    }

    /**
     * Negative seconds leave the timer label as it is. Zero updates the label and also resets the
     * launcher.
     */
    @Override
	public void showCountdown(int aSeconds) {
        if(aSeconds >= 0){
            speedSlider.setTime(aSeconds);
        }
        if(aSeconds == 0){
            spinButton.reset();
        }
	}

	@Override
	public void showSpinning() {
        betsTable.undoLastBets();
	}

	@Override
	public void showResultsStart() {
        betsTable.setBetsVisible(true);

	}

	/**
	 * After betsTable changes the bets, updateBetButtons(false) recomputes the UNDO and CLEAR
	 * states from the new table.
	 */
	@Override
	public void showWinningAnimation() {
        betsTable.rebet();
        updateBetButtons(false);
	}

	/**
	 * Same pattern as above: the bets change first, then the button states are recomputed in
	 * UNDO/CLEAR mode.
	 */
	@Override
	public void showNumberHighlight() {
        betsTable.doubleBets();
        updateBetButtons(false);
	}

	/**
	 * Each call flips the favourite-bets panel, and showBettingStart always hides it again.
	 */
	@Override
	public void showChipsCleared() {
        betTable.setVisible(!betTable.isVisible());
	}

	@Override
	public void showDealResult(int aNumber) {
        wheelController.setTarget(aNumber);
	}

	@Override
	public void setCredit(long aCredit) {
        countdownView.showAmount(aCredit);
	}

	/**
	 * Cancels resultTimeout when it is scheduled. This is the only effect.
	 */
	@Override
	public void showNoMoreBets() {
        resultTimeout.cancel();
	}

	@Override
	public RouletteBets getBets() {
		return betsTable.getCurrentBets();
	}

    /**
     * When bets close and BetController still has last bets, the buttons move to rebet mode if
     * those can be repeated. While bets are allowed, they stay in UNDO/CLEAR.
     */
    @Override
    public void setBetsAllowed(boolean allowed) {
        chipButton.setState(allowed ? ButtonState.NORMAL : ButtonState.DISABLED );
        updateBetButtons(!allowed && betsTable.getLastBets() != null);
    }

    @Override
    public void startWheel() {
        wheelController.launchBall();
    }

    /**
     * Walks from the end of the list to its start, so the first element is added last. For [3, 7,
     * 12] the panel receives 12, then 7, then 3. Each element must be an Integer or the cast
     * throws.
     */
    @Override
    public void showHistory(ArrayList history) {
        for(ListIterator iter = history.listIterator(history.size()); iter.hasPrevious();){
            resultPanel.addNumber((Integer)iter.previous());
        }
    }

    /**
     * The placing flag that togglePlacing returns sets the table-switch button's state.
     */
    @Override
    public void showChipsDropped() {
        boolean show = betsTable.togglePlacing();
        historyBar.setState(show, false);
    }


    public void toggleResultPanel() {
        resultPanel.setVisible(!resultPanel.isVisible());
    }

    /**
     * The amount appears one second later through SpinTimerTask, not immediately.
     */
    void showWinningAmount(long totalBet) {
        Timer.schedule(new SpinTimerTask(this, totalBet), 1f);
    }

    /**
     * The big-win display likewise waits one second, through SpinTimerStopTask.
     */
    public void showBigWin(long totalBet) {
        Timer.schedule(new SpinTimerStopTask(this, totalBet), 1f);
    }

    /**
     * Resets the launcher, slides in the title, starts the roll sound and shows the given speed
     * fraction before switching the buttons as onSpinEnd does.
     */
    @Override
    public void showProgress(float fraction){
        spinButton.reset();
        speedControl.slideIn();
        gameSession.playRollLoop();
        autoSpinPanel.setSpeed(fraction);
        autoStartButton.setVisible(false);
        speedSlider.setVisible(false);
        rebetButton.setVisible(true);
        rebetButton.setState(ButtonState.DISABLED);
    }

	@Override
	public ViewController getAccountView() {
		return host;
	}

    /**
     * Opposite of showTimer: the three bet buttons take touches again. Their DISABLED or NORMAL
     * state is left unchanged.
     */
    @Override
    public void clearBoard() {
        rebetUndoButton.setTouchable(Touchable.enabled);
        clearRebetButton.setTouchable(Touchable.enabled);
        chipButton.setTouchable(Touchable.enabled);
    }

    /**
     * Stops the three bet buttons from receiving touches without changing their DISABLED or NORMAL
     * state.
     */
    @Override
    public void showTimer() {
        rebetUndoButton.setTouchable(Touchable.disabled);
        clearRebetButton.setTouchable(Touchable.disabled);
        chipButton.setTouchable(Touchable.disabled);
    }
}

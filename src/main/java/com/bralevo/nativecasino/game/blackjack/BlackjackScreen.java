/*
 * Runs the blackjack table on libGDX: once BlackjackAssetLoader starts loading, onLoadStarted
 * builds the scene2d stage, the gesture, betting and hint panels, the 3D card camera and the input
 * chain, and render draws all of it each frame once the loader reports it is loaded. Round events
 * (dealCard, dealRound, updateHandCards, addHandCards, replaceHandCards, setDealerCards,
 * getRoundResult) place cards through HandManager, keep stake amounts in BettingPanel, debit
 * credit on gameState and switch actions on the GesturePanel. Tap positions reach
 * onPositionChanged and onPositionReset, which deal, rebet or start a new game depending on
 * GameState. Work that has to wait for card animations is queued in pendingActions and run from
 * onAnimationsFinished. The fields currentHand, hasSplit, insuranceBet and resultPending carry
 * round state between these callbacks, and resetRound clears them.
 */
package com.bralevo.nativecasino.game.blackjack;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Timer;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.BaseGame;
import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.format.GdxAppPreferences;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.BlackjackDimens;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.YouWinStage;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.chipselection.Chip;
import com.bralevo.nativecasino.game.blackjack.bet.BettingPanel;
import com.bralevo.nativecasino.game.blackjack.cards.AnimationListener;
import com.bralevo.nativecasino.game.blackjack.cards.CardModel;
import com.bralevo.nativecasino.game.blackjack.cards.HandManager;
import com.bralevo.nativecasino.game.blackjack.cards.PlayerHand;
import com.bralevo.nativecasino.game.blackjack.animation.AnimationType;
import com.bralevo.nativecasino.game.blackjack.hint.HintOverlay;
import com.bralevo.nativecasino.game.blackjack.split.GesturePanel;
import com.bralevo.nativecasino.game.blackjack.split.ProgressEventType;
import com.bralevo.nativecasino.game.blackjack.split.SplitCallback;
import com.bralevo.nativecasino.opengateway.service.core.shared.PTCCard;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.BlackjackActionType;
import com.bralevo.nativecasino.opengateway.service.core.shared.blackjack.HandIndexType;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class BlackjackScreen extends BaseGame implements BetCallback,
        AssetLoadListener, AnimationListener, GameCallbacks, SplitCallback {
    public static final String TAG = BlackjackScreen.class.getSimpleName();
    final BlackjackViewListener uiCallback;
    public PerspectiveCamera camera;
    public ModelBatch modelBatch;
    Stage stage;
    Group tableGroup;
    BlackjackDimens assets;
    HandManager handManager;
    BettingPanel bettingPanel;
    /**
     * HintOverlay built from gameState; it is drawn last each frame and told to refresh its state
     * or show an action hint after player actions and finished hand animations.
     */
    HintOverlay dealerPanel;
    /**
     * GesturePanel whose input processor comes ahead of the stage; it holds the split, double and
     * insurance switches and is activated or deactivated around each action.
     */
    GesturePanel betPanel;
    VideoOverlay chipsProvider;
    YouWinStage timerView;
    /**
     * Hand that receives the player's next action; it starts at Fifth and follows the hand
     * reported by the round events, including None.
     */
    HandIndexType currentHand = HandIndexType.Fifth;
    /**
     * RepeatableRunnable tasks that run in onAnimationsFinished; non-repeatable ones are removed
     * on their first run.
     */
    List pendingActions = new ArrayList();
    /**
     * Set by setDealerCards and cleared by finishRound or resetRound; while it is true,
     * ROUND_FINISHED taps are ignored.
     */
    boolean resultPending = false;
    BlackjackSoundManager cardStage;
    private Skin skin;
    /**
     * Insurance stake, taken from the dealRound replay or from showHandResult; getRoundResult
     * passes it to the outcome, and resetRound sets it back to 0.
     */
    private long insuranceBet;
    private TextureRenderer animator;
    private SpriteBatch spriteBatch;
    private ClickListener clickListener = new ActionClickListener(this);
    /**
     * Set by a split in dealRound or replaceHandCards; it gates the split-stake update in
     * onTotalChanged and the check in isInsuranceOffered.
     */
    private boolean hasSplit = false;
    private Context context;
    private ViewController gameCallback;
    BlackjackGame gameState;

    public BlackjackScreen(ViewController callback, GameController gameState, BlackjackViewListener uiCallback) {
        this.gameCallback = callback;
        // The casts require the GameController to be a BlackjackGame and the ViewController to
        // also be an Android Context; either mismatch throws ClassCastException here.
        this.gameState = (BlackjackGame) gameState;
        this.uiCallback = uiCallback;
        context = (Context) callback;
        // Chip denominations come from the game's coin sizes and are set before create builds any
        // betting panel.
        Chip.setValues(gameState.getCoinSizes());
    }

    @Override
    public void create() {
        super.create();
        // Passes this screen to the loader as its AssetLoadListener; render draws nothing until
        // the loader's isLoaded returns true.
        BlackjackAssetLoader.getInstance().load(this);
    }

    @Override
    public void onLoadStarted() {
        // Build order matters for layering: tableGroup is the first stage actor, so the background
        // image added to it draws under the gesture and betting panels added afterwards.
        spriteBatch = new SpriteBatch();

        stage = new Stage();
        tableGroup = new Group();
        tableGroup.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stage.addActor(tableGroup);
        betPanel = new GesturePanel(this, uiCallback);
        stage.addActor(betPanel);
        animator = new TextureRenderer();
        assets = Services.getLobbyAssets();
        // initCamera sets modelBatch and camera and loads the card model, so these exist before
        // HandManager and its first hand are built.
        initCamera();

        handManager = new HandManager(this, stage);
        // A round starts with the main hand only; the FifthSplit hand is added later by a split.
        handManager.addHand(HandIndexType.Fifth);

        bettingPanel = new BettingPanel(this, uiCallback);
        stage.addActor(bettingPanel);
        dealerPanel = new HintOverlay(gameState);
        // The gesture panel is handed the hint overlay created just above, so dealerPanel must
        // exist before this call.
        betPanel.setView(dealerPanel);
        stage.addListener(clickListener);

        skin = new Skin();
        skin.add("background", BlackjackAssetLoader.getInstance().getTexture("bj_ace/table_bg.jpg"));
        Image image = new Image(skin, "background");
        // fillX scales the texture to the full width while keeping its aspect ratio; the actor
        // itself is then sized to the whole screen.
        image.setScaling(Scaling.fillX);
        image.setHeight(Gdx.graphics.getHeight());
        image.setWidth(Gdx.graphics.getWidth());
        tableGroup.addActor(image);

        cardStage = new BlackjackSoundManager();
        cardStage.loadSounds();
        gameCallback.onMarker(this);
        chipsProvider = new VideoOverlay(context, animator, assets, BlackjackAssetLoader.getInstance());
        timerView = new YouWinStage(BlackjackAssetLoader.getInstance());
        // InputMultiplexer offers each event to its processors in order until one handles it, so
        // gestures reach betPanel first and the stage gets only what the panel leaves.
        InputMultiplexer input = new InputMultiplexer();
        input.addProcessor(betPanel.getInputProcessor());
        input.addProcessor(stage);
        Gdx.input.setInputProcessor(input);
    }

    @Override
    public void onLoadFinished() {
        gameCallback.finishGame(500000);
    }

    @Override
    public void error(AssetDescriptor asset, Throwable exception) {
        // Only logs the failure; nothing here stops, retries or reports the load to the player.
        CoreUtils.logMessage(TAG, "Error while loading " + asset.fileName + " exception: " + exception.getMessage());
    }

    @Override
    public void dispose() {
        // Every instance resource is null-checked because dispose can run before onLoadStarted has
        // created them.
        Gdx.app.log(TAG, "Dispose");
        if (modelBatch != null) {
            modelBatch.dispose();
        }
        CardModel.disposeModel();
        if (skin != null) {
            skin.dispose();
        }
        if (bettingPanel != null) {
            bettingPanel.disposeResources();
        }
        if (betPanel != null) {
            betPanel.disposeTexture();
        }
        if (spriteBatch != null) {
            spriteBatch.dispose();
        }
        if (stage != null) {
            stage.dispose();
        }
        if (timerView != null) {
            timerView.dispose();
        }
        // Releases the shared loader and sound singletons after the stage and overlays have been
        // disposed, with chipsProvider disposed last.
        unloadResources();
        if (chipsProvider != null) {
            chipsProvider.dispose();
        }
    }

    @Override
    public void unloadResources() {
        Chip.resetActors();
        BlackjackAssetLoader.getInstance().dispose();
        BlackjackSoundManager.releaseInstance();
    }

    @Override
    public void render() {
        // The loaded check also keeps render away from stage, modelBatch and the panels, which
        // exist only after onLoadStarted.
        if (BlackjackAssetLoader.getInstance().isLoaded()) {
            // The depth buffer is cleared too because the 3D card pass below draws with the
            // camera's depth.
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();
            // Cards are drawn as 3D models after the stage, so they appear over the table
            // background; the betting area sprites then draw over the cards.
            modelBatch.begin(camera);
            handManager.render(modelBatch);
            modelBatch.end();
            spriteBatch.begin();
            bettingPanel.drawBettingArea(spriteBatch, gameState.getState());
            spriteBatch.end();
            timerView.act(Gdx.graphics.getDeltaTime());
            timerView.draw();
            chipsProvider.draw();
            betPanel.drawGesturePanel();
            // Animations advance after this frame's cards are drawn, so what changes here shows
            // from the next frame.
            handManager.updateAnimations();
            dealerPanel.draw();
        }
    }

    @Override
    public void clearTable() {
        // The place-bets sound plays only while betting with no active bet.
        if (gameState.getState() == GameState.BETTING && !gameState.hasActiveBet()) {
            BlackjackSoundManager.getInstance().playPlaceBets();
        }
    }

    @Override
    public void showInsuranceOffer() {
        dealerPanel.scheduleStateRefresh();
    }

    @Override
    public void setBet(long betBalance) {
        // Shows error 506 with the formatted amount as its only argument; no bet is stored here.
        gameCallback.showErrorMessage(506, new String[]{MoneyFormatter.getInstance().format(betBalance)});
    }

    @Override
    public void resize(int action, int total) {
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public long getBalance() {
        return gameState.getCreditBalance();
    }

    @Override
    public long amountAt(int betIndex) {
        // betIndex is not used: every spot reports the game's maximum bet limit.
        return gameState.getMaxBetLimit();
    }

    @Override
    public void onTotalChanged(long newTotal, int betIndex) {
        Gdx.app.log(TAG, "Bet changed: " + newTotal + " on " + betIndex);
        if (gameState.getState() == GameState.BETTING || gameState.getState() == GameState.PLAYING) {
            switch (betIndex) {
                case 0:
                    handManager.getHand(HandIndexType.Fifth).setStake(newTotal);
                    break;
                case 2:
                    if (hasSplit) {
                        handManager.getHand(HandIndexType.FifthSplit).setStake(newTotal);
                    }
                    break;
            }
            // Whatever the index, the game's bet amount is synced to the panel's total across all
            // spots.
            gameState.setBetAmount(bettingPanel.getTotalBets());
        }
    }

    @Override
    public void setLimit(int limit) {
        // The limit value is ignored; a translated cannot-place-bet message is shown instead.
        gameState.view.showError(I18nManager.getInstance().translate("cannotPlaceBetMessage"));
    }

    @Override
    public void reset() {
        gameCallback.showInsufficientFunds();
    }

    @Override
    public void setEnabled(boolean enabled) {
        gameCallback.showBelowMinimumStake(enabled);
    }

    @Override
    public void onBetAdded(long total, int betIndex) {

    }

    @Override
    public void post(Runnable action) {
    }

    @Override
    public void onActionSent(BlackjackActionType type) {
        if (canAfford(type)) {
            betPanel.deactivate();
            if (type != BlackjackActionType.DeclineInsurance && type != BlackjackActionType.Insurance) {
                dealerPanel.scheduleStateRefresh();
            }
            gameState.performAction(type);
        } else {
            betPanel.activate();
            if (type == BlackjackActionType.Split) {
                // A refused split also cancels the main hand's split gesture progress so its cards
                // do not stay mid-animation.
                handManager.applyToFifthHand(ProgressEventType.CANCELED, 0);
            }
            gameCallback.showInsufficientFunds();
        }
    }

    /**
     * Double costs the current hand's bet, Insurance half of the main spot, Split the whole main
     * spot; any other action needs no credit. Example: balance 30 and main spot 50, so Split gives
     * 30 - 50 = -20 and is refused.
     */
    private boolean canAfford(BlackjackActionType actionType) {
        long cost;
        switch (actionType) {
            case Double:
                cost = bettingPanel.getHand(currentHand).getTotal();
                break;
            case Insurance:
                // The half is truncated by the cast: a main spot of 25 gives (long) 12.5f = 12,
                // and a balance of exactly 12 still passes since 12 - 12 >= 0.
                cost = (long) (bettingPanel.getBetPlace().getTotal() * 0.5f);
                break;
            case Split:
                cost = bettingPanel.getBetPlace().getTotal();
                break;
            default:
                return true;
        }
        return (gameState.getCreditBalance() - cost >= 0);
    }

    @Override
    public void onPositionChanged(float dragX, float dragY) {
        switch (gameState.getState()) {
            case BETTING:
                // Because of &&, gameState.deal() is called only for taps on the right part, and
                // betting is disabled only when it reports success.
                if (!(dragX < Gdx.graphics.getWidth() * 0.45f) && gameState.deal()) {
                    bettingPanel.disableBetting();
                    uiCallback.showError2(I18nManager.getInstance().translate("deal"));
                }
                break;
            case ROUND_FINISHED:
                // While a result is pending the tap is ignored; otherwise a valid previous bet is
                // placed again with its chips kept, and if it is not valid the table is cleared
                // for a new game.
                if (!resultPending && !(dragX < Gdx.graphics.getWidth() * 0.45f)) {
                    if (gameState.isBetValid()) {
                        uiCallback.showError2(I18nManager.getInstance().translate("rebet"));
                        resetRound(true);
                        gameState.setRoundStarted(true);
                    } else {
                        gameState.setRoundStarted(false);
                        uiCallback.showError2(I18nManager.getInstance().translate("new_game"));
                        resetRound(false);
                    }
                }
                break;
        }
    }

    @Override
    public void onPositionReset(float dragX, float dragY) {
        switch (gameState.getState()) {
            case BETTING:
                if (!(dragX < Gdx.graphics.getWidth() * 0.45f) && gameState.deal()) {
                    bettingPanel.disableBetting();
                    uiCallback.showError2(I18nManager.getInstance().translate("deal"));
                }
                break;
            case ROUND_FINISHED:
                if (!resultPending && !(dragX > Gdx.graphics.getWidth() * 0.45f)) {
                    gameState.setRoundStarted(false);
                    uiCallback.showError2(I18nManager.getInstance().translate("new_game"));
                    resetRound(false);
                }
                break;
        }
    }

    @Override
    public void onSplitEvent(ProgressEventType type, float value) {
        handManager.applyToFifthHand(type, value);
    }

    @Override
    public void dealCard(ArrayList playerCards, PTCCard dealerCard) {
        bettingPanel.disableBetting();
        handManager.addCard(currentHand, (PTCCard) playerCards.get(0));
        handManager.addDealerCard(dealerCard);
        handManager.addCard(currentHand, (PTCCard) playerCards.get(1));
        betPanel.setSplitEnabled(gameState.isLowTwoCardHand(playerCards));
        betPanel.setDoubleEnabled(true);
        // payInsurance holds the never-offer-insurance preference; when it is set, the insurance
        // switch stays off even against a dealer ace.
        boolean payInsurance = GdxAppPreferences.getSharedInstance().isBlackjackNeverOfferInsurance();
        betPanel.setInsuranceEnabled(gameState.isAce(dealerCard) && !payInsurance);
        if (gameState.isAce(dealerCard)) {
            // The decline task is queued for any dealer ace, with the preference passed on, and
            // runs after the deal animations finish.
            pendingActions.add(new DeclineInsuranceTask(this, payInsurance));
        }
    }

    @Override
    public void updateHandCards(HandIndexType hand, ArrayList cards) {
        if (currentHand == HandIndexType.Fifth) {
            handManager.addCards(HandIndexType.Fifth, cards);
        } else if (handManager.getHand(HandIndexType.FifthSplit) != null) {
            if (currentHand == HandIndexType.FifthSplit) {
                handManager.addCards(HandIndexType.FifthSplit, cards);
                pendingActions.add(new DealerDrawCheckTask(this));
            }
        }
        betPanel.setSplitEnabled(false);
        betPanel.setInsuranceEnabled(false);
        // Double stays available only when the game moves play to a different hand from the
        // current one.
        betPanel.setDoubleEnabled(hand != currentHand);
        setCurrentHand(hand);
    }

    /**
     * After construction, every change of currentHand goes through this method, so each switch is
     * logged.
     */
    final void setCurrentHand(HandIndexType hand) {
        currentHand = hand;
        CoreUtils.logMessage(TAG, "currentHand " + currentHand);
    }

    @Override
    public void dealRound(long totalBet, ArrayList remainingCards, ArrayList actions, ArrayList playerCards, ArrayList dealerCards) {
        bettingPanel.disableBetting();
        LinkedList actionQueue = new LinkedList(actions);
        LinkedList cardQueue = new LinkedList(playerCards);
        HandIndexType targetHand = HandIndexType.Fifth;
        long splitBet = 0;
        long bet = totalBet;
        // && binds tighter than ||, so the fresh-hand switches are set when no action has been
        // taken or the only action was insurance.
        if (actionQueue.isEmpty() || actionQueue.size() == 1 && actionQueue.contains(BlackjackActionType.Insurance.getValue())) {
            betPanel.setSplitEnabled(gameState.isLowTwoCardHand(playerCards));
            betPanel.setDoubleEnabled(true);
        }
        boolean payInsurance = GdxAppPreferences.getSharedInstance().isBlackjackNeverOfferInsurance();
        // Insurance can be offered only to an untouched two-card hand facing a single dealer ace;
        // a replayed Insurance action turns the offer off.
        boolean offerInsurance = dealerCards.size() == 1 && playerCards.size() == 2 && gameState.isAce((PTCCard) dealerCards.get(0));
        while (!actionQueue.isEmpty()) {
            int action = (int) actionQueue.pop();
            if (BlackjackActionType.byIndex(action) == BlackjackActionType.Hit) {
                // When the first Hit meets an empty main hand with no split, the two opening cards
                // are placed before the hit card, so cardQueue starts with the opening pair.
                if (handManager.getHand(HandIndexType.Fifth).isEmpty() && handManager.getHand(HandIndexType.FifthSplit) == null) {
                    handManager.addCard(targetHand, (PTCCard) cardQueue.pop());
                    handManager.addCard(targetHand, (PTCCard) cardQueue.pop());
                }
                handManager.addCard(targetHand, (PTCCard) cardQueue.pop());
            } else if (BlackjackActionType.byIndex(action) == BlackjackActionType.Split) {
                betPanel.setSplitEnabled(false);
                betPanel.setDoubleEnabled(actionQueue.isEmpty());
                hasSplit = true;
                handManager.addHand(HandIndexType.FifthSplit);
                handManager.getHand(HandIndexType.FifthSplit).arrangeCards();
                handManager.getHand(HandIndexType.FifthSplit).setAnimationType(AnimationType.SPLIT_RIGHT);
                handManager.getHand(HandIndexType.Fifth).arrangeCards();
                handManager.getHand(HandIndexType.Fifth).setAnimationType(AnimationType.SPLIT_LEFT);
                // Four cards are taken alternately for the main and the second hand, so each hand
                // gets one card of the opening pair and then its next card.
                handManager.addCard(targetHand, (PTCCard) cardQueue.pop());
                handManager.addCard(targetHand.getSuiteHand(), (PTCCard) cardQueue.pop());
                handManager.addCard(targetHand, (PTCCard) cardQueue.pop());
                handManager.addCard(targetHand.getSuiteHand(), (PTCCard) cardQueue.pop());
                targetHand = HandIndexType.FifthSplit;
                // contains sees only the actions still queued, so a Double after the split counts
                // here: a bet of 30 gives splitBet 20 and leaves 10, while a bet of 20 with no
                // Double gives 10 and 10; integer division truncates, so 25 gives 16 and 9.
                if (actionQueue.contains(BlackjackActionType.Double.getValue())) {
                    splitBet = 2 * bet / 3;
                } else {
                    splitBet = bet / 2;
                }
                bet = bet - splitBet;
                bettingPanel.setSplitBet(splitBet);
            } else if (BlackjackActionType.byIndex(action) == BlackjackActionType.Stand) {
                // getSuiteHand is the same call the Split branch uses to reach the second hand;
                // after a stand, the hand it returns becomes the target and may be doubled again.
                targetHand = targetHand.getSuiteHand();
                betPanel.setDoubleEnabled(true);
            } else if (BlackjackActionType.byIndex(action) == BlackjackActionType.Insurance) {
                // insurance is half of one hand's stake, so its share of the total depends on split and double
                if (actionQueue.contains(BlackjackActionType.Split.getValue())) {
                    if (actionQueue.contains(BlackjackActionType.Double.getValue())) {
                        // With a split still queued, the stake is 20: a split makes 40, insurance
                        // 10, total 50, and 50 / 5 = 10; a Double as well makes 70, and 70 / 7 =
                        // 10.
                        insuranceBet = bet / 7;
                    } else {
                        insuranceBet = bet / 5;
                    }
                } else {
                    // 20 + 10 = 30, and 30 / 3 = 10. With a later double, 40 + 10 = 50, and 50 / 5 = 10.
                    insuranceBet = actionQueue.contains(BlackjackActionType.Double.getValue()) ? bet / 5 : bet / 3;
                }
                bet = bet - insuranceBet;
                bettingPanel.getMainHandPanel().setTotalBet(insuranceBet);
                // Insurance already taken in the history is not offered again after the replay.
                offerInsurance = false;
            } else if (BlackjackActionType.byIndex(action) == BlackjackActionType.Double) {
                // A double draws one card to the target hand, and the double switch stays on only
                // if no actions follow; the target then returns to the main hand.
                handManager.addCard(targetHand, (PTCCard) cardQueue.pop());
                betPanel.setDoubleEnabled(actionQueue.isEmpty());
                targetHand = HandIndexType.Fifth;
            }
        }
        // Whatever is left of the total after the split and insurance shares becomes the main bet.
        bettingPanel.setMainBet(bet);
        betPanel.setInsuranceEnabled(offerInsurance && !payInsurance);
        if (offerInsurance) {
            pendingActions.add(new InsuranceDecisionTask(this, payInsurance));
        }
        // Cards not used by any action go to the last target hand; with no actions and two player
        // cards, both opening cards land on the main hand here.
        while (!cardQueue.isEmpty()) {
            handManager.addCard(targetHand, (PTCCard) cardQueue.pop());
        }
        PlayerHand componentHand;
        componentHand = handManager.getHand(targetHand);

        // The hand-move task is queued only for split rounds and moves the hand the replay ended
        // on.
        if (handManager.getHand(HandIndexType.FifthSplit) != null) {
            pendingActions.add(new HandMoveTask(this, componentHand));
        }
        handManager.addDealerCards(dealerCards);
    }

    @Override
    public void setDealerCards(ArrayList dealerCards) {
        betPanel.deactivate();
        resultPending = true;
        handManager.addDealerCards(dealerCards);
        pendingActions.add(new FifthHandSettler(this));
    }

    @Override
    public HandOutcome getRoundResult() {
        boolean roundHasSplit = handManager.getHand(HandIndexType.FifthSplit) != null;
        HandOutcome outcome = handManager.createHandView(insuranceBet, roundHasSplit);
        handManager.getDealerHand().updateLayout();
        gameState.setState(GameState.SHOWING_RESULT);
        Timer.schedule(new RoundEndTask(this, outcome, roundHasSplit), 1.5f);
        return outcome;
    }

    /**
     * Package-private so the round-end code can move the game to ROUND_FINISHED, which makes taps
     * start the next round again.
     */
    final void finishRound() {
        gameState.setState(GameState.ROUND_FINISHED);
        resultPending = false;
    }

    @Override
    public void showHandResult(HandIndexType component) {
        // Integer division: a stake of 25 gives an insurance bet of 12.
        insuranceBet = handManager.getHand(currentHand).getStake() / 2;
        gameState.adjustCredit(-insuranceBet);
        bettingPanel.halveMainHandBet();
        betPanel.setInsuranceEnabled(false);
        betPanel.activate();
        uiCallback.setBetEnabled(false);
    }

    @Override
    public void addHandCards(HandIndexType hand, ArrayList cards) {
        // The debit must come before doubleBet, because doubling first would charge twice the
        // stake.
        gameState.adjustCredit(-bettingPanel.getHand(currentHand).getTotal());
        bettingPanel.doubleBet(currentHand);
        handManager.addCards(currentHand, cards);
        if (handManager.getHand(HandIndexType.FifthSplit) != null) {
            if (currentHand == HandIndexType.FifthSplit) {
                pendingActions.add(new FifthHandWaitTask(this));
            }
        }
        betPanel.setSplitEnabled(false);
        betPanel.setInsuranceEnabled(false);
        betPanel.setDoubleEnabled(hand != HandIndexType.None);
        setCurrentHand(hand);
    }

    @Override
    public void hideHand(HandIndexType hand) {
        handManager.getHand(currentHand).getLayout().lock();
        setCurrentHand(hand);
        // When play continues on a split round and neither the split hand nor the main hand is
        // complete yet, double is offered again and the split is resolved toward the main hand.
        if (currentHand != HandIndexType.None && handManager.getHand(HandIndexType.FifthSplit) != null && !handManager.getHand(HandIndexType.FifthSplit).getLayout().isComplete()) {
            if (!handManager.getHand(HandIndexType.Fifth).getLayout().isComplete()) {
                betPanel.setDoubleEnabled(true);
                handManager.resolveSplit(HandIndexType.Fifth);
            }
        }
    }

    @Override
    public void replaceHandCards(HandIndexType hand, ArrayList cards) {
        handManager.split(currentHand, cards);
        betPanel.setDoubleEnabled(true);
        betPanel.setSplitEnabled(false);
        hasSplit = true;
        setCurrentHand(hand);
        bettingPanel.setSplitBet(bettingPanel.getBetPlace().getTotal());
        gameState.adjustCredit(-bettingPanel.getBetPlace().getTotal());
        // Because of ||, the follow-up task is skipped only when both hands start with an ace;
        // both hands need at least one visible card for this check.
        if (handManager.getHand(HandIndexType.FifthSplit).getVisibleCards().get(0).getPtcCardValueType() != PTCCard.PTCCardValueType.PTCCardValueTypeAce ||
                handManager.getHand(HandIndexType.Fifth).getVisibleCards().get(0).getPtcCardValueType() != PTCCard.PTCCardValueType.PTCCardValueTypeAce) {
            pendingActions.add(new SuiteHandTask(this));
        }
        gameState.setBetAmount(bettingPanel.getTotalBets());
    }

    public boolean isSplitActive() {
        return hasSplit;
    }

    @Override
    public boolean isInsuranceOffered() {
        // Without a split this is always true; with a split it holds while on the main hand, or on
        // the split hand once the main hand's layout is complete.
        return !isSplitActive() || currentHand == HandIndexType.Fifth || currentHand == HandIndexType.FifthSplit && handManager.getHand(HandIndexType.Fifth).getLayout().isComplete();
    }

    @Override
    public void showRoundResults() {
        betPanel.setInsuranceEnabled(false);
        betPanel.activate();
        uiCallback.setBetEnabled(false);
        if (handManager.getHand(HandIndexType.Fifth).getLayout().isBlackjack()) {
            gameState.performAction(BlackjackActionType.Stand);
        }
    }

    /**
     * saveBetting true keeps the chips and puts the pending bet back on the main spot and hand;
     * false clears every bet, reopens betting and plays the place-bets sound. Split and main-hand
     * bets are cleared in both cases.
     */
    public void resetRound(boolean saveBetting) {
        hasSplit = false;
        handManager.reset();
        insuranceBet = 0;
        setCurrentHand(HandIndexType.Fifth);
        resultPending = false;
        bettingPanel.setSplitBet(0);
        bettingPanel.clearMainHandBet();
        if (!saveBetting) {
            bettingPanel.clearBets();
            bettingPanel.enableBetting();
            BlackjackSoundManager.getInstance().playPlaceBets();
        } else {
            bettingPanel.setMainBet(gameState.getPendingBet());
            // currentHand was set to the main hand above, so the pending bet goes to that hand's
            // stake.
            handManager.getHand(currentHand).setStake(gameState.getPendingBet());
        }
    }

    @Override
    public void onTableReset() {
        bettingPanel.clearBets();
        bettingPanel.enableBetting();
    }

    private void initCamera() {
        modelBatch = new ModelBatch();
        CardModel.loadModel("common/cards/Card_04.obj");
        camera = new PerspectiveCamera(17, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        camera.position.set(31f, 27.5f, -18f);
        camera.direction.set(-0.7f, -0.6f, 0.4f);
        camera.near = 1f;
        camera.far = 100;
        // update recomputes the camera matrices; position, direction and clip planes set above
        // take effect only after it.
        camera.update();
    }

    @Override
    public void onCardAnimationFinished(HandIndexType hand, PTCCard card, AnimationType type) {
    }

    @Override
    public void onHandAnimationFinished(HandIndexType hand, AnimationType type) {
        if (type != AnimationType.MOVE_TO_CORNER) {
            HandScore score = hand == null ? handManager.getDealerHand().getLayout() : handManager.getHand(hand).getLayout();
            gameState.showResult(score, hand == null ? Participant.DEALER : Participant.PLAYER);
            dealerPanel.scheduleActionHint();
        }
    }

    @Override
    public void onAnimationsFinished() {
        CoreUtils.logMessage(TAG, "onAnimationFinished");
        // The gesture panel is re-enabled only when a current hand exists, the game is not
        // FINISHING, and that hand is not in a split animation.
        if (handManager.getHand(currentHand) != null && gameState.getState() != GameState.FINISHING) {
            AnimationType type = handManager.getHand(currentHand).getAnimationType();
            if (type != AnimationType.SPLIT_LEFT && type != AnimationType.SPLIT_RIGHT) {
                betPanel.activate();
            }
        }
        // a task may queue another (SuiteHandTask): that one runs with the next batch
        for (Iterator iterator = new ArrayList(pendingActions).iterator(); iterator.hasNext(); ) {
            RepeatableRunnable task = (RepeatableRunnable) iterator.next();
            // Iteration runs over a copy, so tasks can add to pendingActions without disturbing
            // the loop; repeatable tasks stay queued and run again after the next batch.
            if (!task.isRepeatable()) {
                pendingActions.remove(task);
            }
            task.run();
        }
    }
}

/*
 * Runs one baccarat table. It collects a stake total for each position in bets[], checks the
 * stakes against the limits for each position, then sends each stake to the BaccaratApi service
 * and asks it to deal. The state field gates the flow: onTotalChanged only accepts edits in
 * BETTING, and initGame only refreshes the shown balance in BETTING. undoStack holds CoinJackpot
 * entries that onBetAdded records and onNewGame pops one at a time. The service field is set in
 * onServiceConnected and must be set before startRound, release or onServiceDisconnected runs, and
 * loginResponse must be set before the limit lookups run.
 */
package com.bralevo.nativecasino.game.baccarat3;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.Marker;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.common.chipselection.BetCallback;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.baccarat.BaccaratCommandHandler;
import com.bralevo.nativecasino.game.baccarat.BottomPanelListener;
import com.bralevo.nativecasino.jackpot.cache.CoinJackpot;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.GatewayBinder;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratApi;
import com.bralevo.nativecasino.opengateway.service.baccarat.BaccaratListener;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse;
import com.bralevo.nativecasino.opengateway.service.core.shared.baccarat.BaccaratLoginResponse.BaccaratBetPosition;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaccaratGameService extends GameController implements BetCallback, BottomPanelListener   
{
    /**
     * Assigned in onGameLoaded by casting the loaded marker, and used by nearly every handler
     * below.
     */
    BaccaratCommandHandler gameTable;
    BaccaratLoginResponse loginResponse;
    /**
     * Raw list whose elements must be BaccaratCard, because computeWinner and the draw checks cast
     * each one.
     */
    List playerCards =new ArrayList();
    List bankerCards = new ArrayList();
    BaccaratApi service;
    ThirdCardRules deck = new ThirdCardRules();
    /**
     * Holds one stake total for each BaccaratBetPosition index, plus one extra slot. The limit
     * checks in startRound, canDoubleAll and canAffordBets start at index 1.
     */
    private long[] bets;
    private LinkedList undoStack;
    BaccaratListener serviceListener;

    public BaccaratGameService(Context base, GameView view, ViewController viewController, NativeGame currentGame, boolean roundMode, GameBettingInfo gameBettingInfo, boolean funMode, GameRepository gameRepository) 
    {
        super(base, view, currentGame, roundMode, gameBettingInfo, viewController, funMode, gameRepository);
        // For example, an enum with 4 positions gives an array of 5 slots.
        int betSize = BaccaratBetPosition.values().length+1;
        bets = new long[betSize];
        undoStack = new LinkedList();
        // The listener is created here but only registered with the service in onServiceConnected.
        serviceListener = new BaccaratResponseHandler(this);
        // The controller starts in BETTING, so stake edits are accepted straight away.
        state = BaccaratState.BETTING;
    }
    private BaccaratState state;
    BaccaratBetPosition result;
    public BaccaratBetPosition getResult() {
        return result;
    }
    /**
     * Sums the point values on each side and keeps only the last digit. For example, player 7 and
     * 8 make 15, which gives 5, and banker 9 and 0 give 9, so the banker wins. Two empty lists
     * give 0 against 0, which is a tie.
     */
    final BaccaratBetPosition computeWinner()
    {
        int playerValue = 0;
        for (Object o : playerCards)
        {
            BaccaratCard card = (BaccaratCard) o;
            playerValue += card.getBaccaratValue();
        }
        playerValue = playerValue % 10;

        int bankerValue = 0;
        for (Object o : bankerCards)
        {
            BaccaratCard card = (BaccaratCard) o;
            bankerValue += card.getBaccaratValue();
        }
        bankerValue = bankerValue % 10;
        return (playerValue >  bankerValue) ? BaccaratBetPosition.BaccaratBetPlayerWin : (playerValue <  bankerValue) ? BaccaratBetPosition.BaccaratBetBankerWin : BaccaratBetPosition.BaccaratBetTie;
    }

    @Override
    public void onGameLoaded(Marker marker, NativeGame gameData) {
        super.onGameLoaded(marker, gameData);
        regulation.onGameSelected(gameData);
        // The marker must be a BaccaratCommandHandler, or this cast throws ClassCastException.
        gameTable = (BaccaratCommandHandler) marker;
        ready  = false;
    }
    
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) 
    {
        super.onServiceConnected(name, service);
        // The binder must be a GatewayBinder; the listener is added right after the service is
        // fetched.
        this.service = ((GatewayBinder) service).getBaccaratService();
        this.service.addListener( serviceListener);
    }
        
    public void updateCredit(long value)
    {
        view.updateCredit(value);
     }
    @Override
	public void onServiceDisconnected(ComponentName className) 
    {
        service.removeListener( serviceListener );
    }

    @Override
	public void release() 
	{
		service.removeListener(serviceListener);
		super.release();
	}
    
    @Override
    public long getBalance() {
        return regulation.getBalance();
    }

    @Override
    public long amountAt(int buttonPosition) 
    {
        // Uses the maximum bet for this position from loginResponse when a limit exists, and falls
        // back to the table-wide getMaxBetLimit() otherwise.
        return (loginResponse.getLimits(buttonPosition) != null) ? loginResponse.getLimits(buttonPosition).getMaxBet() : getMaxBetLimit();

    }
    
    public long getMinBet3(int buttonPosition) 
    {
        // Looks up the minimum for this position in the same way, falling back to
        // getMinBetLimit().
        return (loginResponse.getLimits(buttonPosition) != null) ? loginResponse.getLimits(buttonPosition).getMinBet() : getMinBetLimit();
    }

    @Override
    public void onTotalChanged(long total, int position) 
    {
        CoreUtils.logMessage(TAG, "betChanged bet = " + total + " position = " + BaccaratBetPosition.byIndex(position));
        // When the state is not BETTING, the change is only logged and bets[] is left as it was.
        if(state == BaccaratState.BETTING)
        {
            // The stored value replaces the old total for this slot; position must be a valid
            // index into bets.
            bets[position] = total;
            // The sum is rebuilt from every slot, so replacing one slot never counts it twice. For
            // example, with {0,100,50}, changing slot 1 to 200 gives 250.
            long totalBets = 0;
            for (long bet : bets) 
            {
                totalBets += bet;
            }
            super.setBetAmount(totalBets);
            initGame();
            // The table actions are hidden whenever no stake remains on any position.
            gameTable.setActionsHidden(totalBets == 0);
        }
    }

    @Override
    public void setLimit(int position) 
    {
        BaccaratBetPosition baccaratPosition = BaccaratBetPosition.byIndex(position);
        long bet = amountAt(position);
        // Error 1014 receives the translated position name and the formatted maximum from
        // amountAt.
        gameTable.getViewController().showErrorMessage(1014, new String[] 
                                                                     {
                                                                        I18nManager.getInstance().translate(baccaratPosition.getNameKey()), 
                                                                         MoneyFormatter.getInstance().format(bet) 
                                                                     });
    }

    @Override
    public void reset() 
    {
        gameTable.getViewController().showInsufficientFunds();
    }

    @Override
    public void setEnabled(boolean state) 
    {
        gameTable.getViewController().showBelowMinimumStake(state);

    }

    @Override
    public void onBetAdded(long totalBet, int betId) 
    {
        // The entry is pushed at the tail, and onNewGame removes entries from that same end, last
        // in first out.
        undoStack.add(new CoinJackpot(betId, totalBet));
    }

    @Override
    public void post(Runnable runnable) 
    {
    }

    
    @Override
    public void onDeal()
    {
        CoreUtils.logMessage(TAG, "onNewGameClicked " + bettingInfo.getLimits().getMaxBet() + " " +bettingInfo.getLimits().getMinBet() );
        // Zeroes every stake, the bet amount and the shown credit, and clears result before the
        // table resets its round.
        for(int i=0; i<bets.length; i++)
        {
            bets[i] =0;
        
        }
        setBetAmount(0);
        updateCredit(0);
        result=null;
        gameTable.resetRound();
    }

    
    @Override
    public void onClear()
    {
        CoreUtils.logMessage(TAG, "onRebetClicked ");
        bankerCards.clear();
        playerCards.clear();
        result=null;

        updateCredit(0);
        // Clears both hands and the result first, then hands bets to the table with a
        // BettingResetRunnable and false; the state becomes PLAYING afterwards.
        gameTable.applyResults(new BettingResetRunnable(BaccaratGameService.this), false, bets);
        setState(BaccaratState.PLAYING);      
    }    

    @Override
    public void onUndo()
    {
        bankerCards.clear();
        playerCards.clear();
        updateCredit(0);
        
        result=null;
        // Does the same as onClear but passes a TableResetRunnable and true.
        gameTable.applyResults(new TableResetRunnable(BaccaratGameService.this), true, bets);

        setState(BaccaratState.PLAYING);
    }
    
    @Override
    public void onNewGame() 
    {
        // Pops the newest recorded bet and takes its coin size and jackpot off the table. The
        // actions are hidden once nothing is left to pop.
        if (!undoStack.isEmpty()) {
            CoinJackpot jpot = (CoinJackpot) undoStack.pollLast();
            gameTable.reduceBet(jpot.getCoinSize(), jpot.getJackpot());     
            gameTable.setActionsHidden(undoStack.isEmpty());
        }
        // This also runs when the stack was already empty, so the shown balance is refreshed and
        // the bet amount reset each time.
        if(undoStack.isEmpty())
        {
            initGame();
            setBetAmount(0);
        }
    }
    
    @Override
    public void onClose()
    {
        // Clears the table's bets, the undo history and bets[], and resetBets then refreshes the
        // shown balance.
        gameTable.clearBets();
        undoStack.clear();
        resetBets();

    }

    @Override
    public void onRebet() 
    {
        startRound();
    }
    
    final void resetBets()
    {
        for (int i = 0; i < bets.length; i++) {
            bets[i] = 0;
        }
        setBetAmount(0);
        initGame();

    }

    final boolean shouldPlayerDraw()
    {
        // Needs at least two player cards. For example, 2 and 3 total 5, so the player draws; 8
        // and 7 total 15, which gives 5, so the player draws; 3 and 4 total 7, so the player does
        // not.
        int playerValue = ((BaccaratCard) playerCards.get(0)).getBaccaratValue() + ((BaccaratCard) playerCards.get(1)).getBaccaratValue();
        return  (playerValue % 10) <=5;
    }
    
    final boolean shouldBankerDraw()
    {
         // Returns false only when the player's two-card total and the banker's two-card total,
         // each mod 10, are both 7 or less. For example, player 6 with banker 3 gives false, while
         // a player 8 gives true whatever the banker holds.
         int playerValue = ((BaccaratCard) playerCards.get(0)).getBaccaratValue() + ((BaccaratCard) playerCards.get(1)).getBaccaratValue();
         if( (playerValue % 10) <=7)
         {
             int bankerValue =((BaccaratCard) bankerCards.get(0)).getBaccaratValue() + ((BaccaratCard) bankerCards.get(1)).getBaccaratValue();
             if( (bankerValue % 10) <=7)
             {
                 return false;
             }
         }
         return true;
    }
    
    final void startRound()
    {
        bankerCards.clear();
        playerCards.clear();
        
        long totalBet =0;
        
        // The first stake below its position minimum stops the round before any coin is sent. A
        // player-win stake shows 1008, a banker-win stake shows 1009, and any other position shows
        // 1007, each with the formatted minimum. The state goes back to BETTING.
        for (int i = 1; i < bets.length; i++) 
        {
            if (bets[i] != 0)
            {
                totalBet+=bets[i];
                BaccaratBetPosition pos = BaccaratBetPosition.byIndex(i);
                    if(pos == BaccaratBetPosition.BaccaratBetPlayerWin)
                    {
                        if(bets[i] < getMinBet3(i))
                        {
                            gameTable.getViewController().showErrorMessage(1008, new String[]{MoneyFormatter.getInstance().format( getMinBet3(i))});
                            setState(BaccaratState.BETTING);
                            return;
                        }
                    }
                    else if(pos == BaccaratBetPosition.BaccaratBetBankerWin)
                    {
                        if(bets[i] < getMinBet3(i))
                        {
                            gameTable.getViewController().showErrorMessage(1009, new String[]{MoneyFormatter.getInstance().format( getMinBet3(i))});
                            setState(BaccaratState.BETTING);
                            return;
                        }
                    }
                    else
                    {
                        if(bets[i] < getMinBet3(i))
                        {
                            gameTable.getViewController().showErrorMessage(1007, new String[]{MoneyFormatter.getInstance().format( getMinBet3(i))});
                            setState(BaccaratState.BETTING);
                            return;
                        }
                    }
            }
                
        }
        // When no stake was placed, the state is returned to BETTING and nothing is sent to the
        // service.
        if(totalBet == 0)
        {
            CoreUtils.logMessage(TAG, "There is no any bets.");
            setState(BaccaratState.BETTING);
            return;
        }
        setState(BaccaratState.PLAYING);
        // The undo history is dropped once the round is committed. Each nonzero slot is then sent
        // to the service with its index as the position.
        undoStack.clear();
        for(int i=0; i<bets.length; i++)
        {
            if (bets[i] != 0) 
            {
                service.addCoins(bets[i], i);
            }
        }

        // Deducts the validated total locally, then locks betting before the service is asked to
        // deal.
        regulation.applyBalanceChange( -totalBet);
        gameTable.lockBetting();
        service.deal();
    }

    public boolean canDoubleAll()
    {
        long totalBet =0;
        for (int i = 1; i < bets.length; i++) {
            if (bets[i] != 0) {
                // Each doubled stake must stay within its position's maximum, and the balance must
                // cover the sum of the doubled stakes. For example, stakes 100 and 50 with a
                // maximum of 500 need 300, so a balance of 250 returns false.
                if (bets[i] * 2 > amountAt(i))
                    return false;
                totalBet += bets[i]*2;
            }
        }

        return !(regulation.getBalance()  <  totalBet);
    }
    
    public boolean canAffordBets()
    {
        long totalBet =0;
        
        for (int i = 1; i < bets.length; i++) {
            if (bets[i] != 0) 
            {
                // Runs the same check as canDoubleAll but on the stakes as they stand, without
                // doubling.
                if (bets[i] > amountAt(i))
                    return false;
                totalBet+=bets[i];
            }
        }
        return !(regulation.getBalance()  <  totalBet);
    }

    @Override
    public boolean isReadyToPlay() {
        // Fun mode is always ready to play; otherwise the controller is ready only while in
        // BETTING.
        return funMode || state == BaccaratState.BETTING;
    }
 
    public void resetRound()
    {
        regulation.onResume();
        // The state must be BETTING before initGame runs, because initGame updates the balance
        // only in that state.
        setState(BaccaratState.BETTING);
        betAmount = 0L;
        initGame();
    }
    @Override
    public void initGame() {
        switch (state)
        {
            // Shows the balance minus the pending bet amount; any other state leaves the display
            // as it is.
            case BETTING:view.updateBalance( regulation.getBalance() - betAmount);break;
        }
    }

    
    public void applyPayout(long amount) {
        // Credits amount to the balance through regulation; a negative amount lowers it, as
        // startRound does.
        regulation.applyBalanceChange(amount);

    }

    /**
     * Shows the round's total win (zero after a login).
     */
    public void setTotalWin(long win) {
        view.updateWin(win);
    }

    void setState(BaccaratState baccaratState) {
        state = baccaratState;

    }    

    
}

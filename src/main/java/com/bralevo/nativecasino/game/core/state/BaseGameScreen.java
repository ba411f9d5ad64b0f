/*
 * Abstract base for game screens that passes its constructor arguments up to GameController. It
 * adds a public current GameState, a HotNumberBoard model and a GamePhase that starts at BETTING.
 * The constructor sets neither state nor model, so a subclass has to assign them before use.
 */
package com.bralevo.nativecasino.game.core.state;

import android.content.Context;

import com.bralevo.nativecasino.common.game.GameController;
import com.bralevo.nativecasino.common.game.GameView;
import com.bralevo.nativecasino.common.game.ViewController;
import com.bralevo.nativecasino.game.slot.hotnumbers.HotNumberBoard;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.common.GameBettingInfo;

import java.util.List;

public abstract class BaseGameScreen extends GameController {
    /**
     * Public so other code can read or swap the screen's active state. It stays null until
     * assigned.
     */
    public GameState state;
    protected HotNumberBoard model;
    protected GamePhase phase = GamePhase.BETTING;

    public BaseGameScreen(Context context, GameView gameView, ViewController freeSpinsAnnouncementController, NativeGame game, boolean presentationMode, GameBettingInfo initialBetting, boolean demoMode, GameRepository gameRepository) {
        // The super constructor takes its arguments in a different order:
        // freeSpinsAnnouncementController moves from second to sixth place.
        super(context, gameView, game, presentationMode, initialBetting, freeSpinsAnnouncementController, demoMode, gameRepository);
    }

    /**
     * Returns the raw list from the inherited regulation field as-is, with no filtering or copy.
     */
    public List getBetOptions() {
        return regulation.getGameList();
    }
}

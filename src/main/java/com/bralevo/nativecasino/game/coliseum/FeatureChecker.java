/*
 * Checks a spin's symbols for two scatters or two wilds and sets up reel anticipation through
 * ColiseumGame and a free-games label on the stage. evaluate must run before onReelStopped, which
 * reads its results as each reel stops.
 */
package com.bralevo.nativecasino.game.coliseum;

import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator2.GameStage;

public class FeatureChecker {

    private GameStage stage;
    private ColiseumGame game;


    private int[] freeSpinPositions;
	private boolean scatterBonus;

	private boolean wildBonus;

	public FeatureChecker(GameStage stage, ColiseumGame game) {
		this.stage = stage;
		this.game = game;
    }

    /**
     * @param skipScatter - scatter bonus check should be ignored
     */
    public void evaluate(int[] symbols, boolean skipScatter) {
        // Results are reset on every call, so a spin without a second scatter or wild arms
        // nothing.
        freeSpinPositions = null;
        scatterBonus = false;
        wildBonus = false;
        int scatters = 0;
        int wilds = 0;
        // symbols are laid out reel by reel, three per reel, on five reels
        for (int i = 0; i < symbols.length; i++) {
            if (symbols[i] == GladiatorSymbol.SCATTER.getId()) {
                scatters++;
            }
            if (symbols[i] == GladiatorSymbol.WILD.getId()) {
            	wilds++;
			}
			// Only the second scatter counts. For example, a second scatter at index 7 is on reel
			// 2, which gives positions [3, 4]. On the last reel there is no later reel to
			// anticipate.
			if (scatters == 2 && !scatterBonus && !skipScatter) {
				int reel = i / 3;
				if (reel + 1 < 5) {
					scatterBonus = true;
					freeSpinPositions = new int[5 - reel - 1];
					for (int fsp = 0; fsp < freeSpinPositions.length; fsp++) {
						freeSpinPositions[fsp] = reel + 1 + fsp;
					}
				}
			}
			// A second wild on reels 0 to 2 arms anticipation on reel 3.
			if (wilds == 2 && !wildBonus) {
				int reel = i / 3;
				if (reel < 3) {
					wildBonus = true;
				}
			}
		}
		if (scatterBonus) {
			// freeSpinPositions[0] is the first reel after the second scatter
			game.stopReels(freeSpinPositions);
			stage.showFreeGamesLabel(freeSpinPositions[0]);
		}
		if (wildBonus) {
			game.stopReels(3);
			stage.showFreeGamesLabel(3);
		}
		if ((scatterBonus || wildBonus)) {
			game.spin();
		}
	}

	/**
	 * The reel before an anticipated reel triggers showWins, and the anticipated reel triggers
	 * hideWins. When both bonuses apply, reel 3 calls stopReel on the first scatter reel instead.
	 */
	public void onReelStopped(int reel) {

		if (wildBonus) {
			if (reel + 1 == 3) {
				game.showWins();
			} else if (reel == 3) {
					if (scatterBonus) {
						game.stopReel(freeSpinPositions[0]);
					} else {
					    game.hideWins();

					}
				}
			}
			if (scatterBonus) {
				if (reel + 1 == freeSpinPositions[0]) {
					game.showWins();
				} else if (reel == freeSpinPositions[0]) {
					game.hideWins();
			}
		}
	}
}

/*
 * Callback that a games loader invokes from onPostExecute with its filled game list.
 */
package com.bralevo.nativecasino.lobby.games;

import java.util.List;

interface GamesLoadListener {
	void onGamesLoaded(List result);
}

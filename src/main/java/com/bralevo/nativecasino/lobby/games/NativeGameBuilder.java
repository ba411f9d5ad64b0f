/*
 * Assembles a NativeGame field by field for NativeGamesLoader. build returns the one instance the
 * builder has been mutating, so each game needs a new builder. Several setters write into fields
 * with other names.
 */
package com.bralevo.nativecasino.lobby.games;

import android.net.Uri;

import java.util.Map;

class NativeGameBuilder {
	private NativeGame game;

	public NativeGameBuilder() {
		game = new NativeGame();
	}

	/**
	 * The game code goes to gameType, while setShortName below writes gameId.
	 */
	NativeGameBuilder setGameCode(String code) {
		game.gameType = code;
		return this;
	}

	NativeGameBuilder setShortName(String shortName) {
		game.gameId = shortName;
		return this;
	}

	NativeGameBuilder setEnabled(boolean enabled) {
		game.available = enabled;
		return this;
	}

	NativeGameBuilder setActivity(String activity) {
		game.activityName = activity;
		return this;
	}

	/**
	 * Stored in name.
	 */
	NativeGameBuilder setDownloadLink(String name) {
		game.name = name;
		return this;
	}

	/**
	 * Names go to descriptions and descriptions go to titles; the loader's crossed calls undo the
	 * swap.
	 */
	NativeGameBuilder setNames(Map<String, String> names) {
		game.descriptions = names;
		return this;
	}

	NativeGameBuilder setDescriptions(Map<String, String> descriptions) {
		game.titles = descriptions;
		return this;
	}

	/**
	 * Stored in demo.
	 */
	NativeGameBuilder setHasLimits(boolean hasLimits) {
		game.demo = hasLimits;
		return this;
	}

	NativeGameBuilder setLocalFolderName(String localFolderName) {
		game.slug = localFolderName;
		return this;
	}

	/**
	 * Stored in iconUri, while setIconUri below writes logoUri.
	 */
	NativeGameBuilder setRulesUri(Uri rulesUri) {
		game.iconUri = rulesUri;
		return this;
	}

	NativeGameBuilder setIconUri(Uri iconUri) {
		game.logoUri = iconUri;
		return this;
	}

	NativeGameBuilder setPreviewBgUri(Uri previewBgUri) {
		game.bannerUri = previewBgUri;
		return this;
	}

	NativeGameBuilder setPreviewUri(Uri previewUri) {
		game.previewUri = previewUri;
		return this;
	}

	/**
	 * Stored in infoUri.
	 */
	NativeGameBuilder setSplashUri(Uri splashUri) {
		game.infoUri = splashUri;
		return this;
	}

	/**
	 * Stored in description.
	 */
	NativeGameBuilder setJackpotId(String jackpotId) {
		game.description = jackpotId;
		return this;
	}

	NativeGameBuilder setPositions(Map<GameCategory, Position> positions) {
		game.positionsByCategory = positions;
		return this;
	}

	NativeGameBuilder setDownloads(DownloadsData downloads) {
		game.downloads = downloads;
		return this;
	}

	NativeGame build() {
		return game;
	}

}

/*
 * Assembles an HtmlGame for HtmlGamesLoader. build returns the same instance the setters changed,
 * so one builder serves exactly one game.
 */
package com.bralevo.nativecasino.lobby.games;

import android.net.Uri;

import java.util.Map;

class HtmlGameBuilder
{
	private HtmlGame game;

	public HtmlGameBuilder()
	{
		game = new HtmlGame();
	}

	HtmlGameBuilder setGameCode(String code)
	{
		game.gameId = code;
		return this;
	}

	/**
	 * The jackpot id is stored in subtitle.
	 */
	HtmlGameBuilder setJackpotId(String jackpotId)
	{
		game.subtitle = jackpotId;
		return this;
	}

	HtmlGameBuilder setIconUri(Uri iconUri)
	{
		game.logoUri = iconUri;
		return this;
	}

	HtmlGameBuilder setConfig(HTML5ConfigData config)
	{
		game.html5Config = config;
		return this;
	}

	/**
	 * Stored in bannerUri.
	 */
	HtmlGameBuilder setPreviewBgUri(Uri previewBgUri)
	{
		game.bannerUri = previewBgUri;
		return this;
	}

	HtmlGameBuilder setPreviewUri(Uri previewUri)
	{
		game.previewUri = previewUri;
		return this;
	}

	/**
	 * Names go to descriptions and descriptions go to titles; the loader calls the two setters
	 * crossed, which undoes the swap.
	 */
	HtmlGameBuilder setNames(Map<String, String> names)
	{
		game.descriptions = names;
		return this;
	}

	HtmlGameBuilder setDescriptions(Map<String, String> descriptions)
	{
		game.titles = descriptions;
		return this;
	}

	HtmlGameBuilder setPositions(Map<GameCategory, Position> positions)
	{
		game.positionsByCategory = positions;
		return this;
	}

	HtmlGame build()
	{
		return game;
	}

}

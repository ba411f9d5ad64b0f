/*
 * Names the lobby's game categories. Each label is matched against category ids in the native
 * games config, and declaration order sets the values() index that an HTML5 game's numeric
 * category selects.
 */
package com.bralevo.nativecasino.lobby.games;

public enum GameCategory
{
	Featured("cat_featured"), Slots("cat_slots"), Cards("cat_cards"), Roulette("cat_roulettes"), Favorites("car_favorites");

	public String getLabel()
	{
		return label;
	}

	private String label;

	GameCategory(String label)
	{
		this.label = label;
	}
}

/*
 * Extends BackButton; a click plays the button sound and then calls setEnabled( false ) on the
 * PaytableScreen given to the constructor.
 */
package com.bralevo.nativecasino.game.football.paytable;

import com.bralevo.nativecasino.game.carnival.FootballCarnivalSounds;

class CloseButton extends BackButton
{
	final PaytableScreen screen;
	
	CloseButton( PaytableScreen screen )
	{
		super();
		
		this.screen = screen;
	}
	
	@Override
	protected void onClick()
	{
		FootballCarnivalSounds.getInstance().playButton();
		screen.setEnabled( false );
	}
}

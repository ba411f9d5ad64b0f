/*
 * Moves the PaytableScreen back one page: it hides the current page, decrements the shared
 * currentIndex, wraps it to the last index below zero, updates the counter and shows the new page.
 */
package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalSounds;

class PreviousPageButton extends ThreeStateButton
{
	final PaytableScreen screen;
	final MultiplierButton counter;
	
	PreviousPageButton( PaytableScreen screen, String normal, String pressed, String disabled, GameAssetLoader assets, MultiplierButton counter )
	{
		super( normal, pressed, disabled, assets );
		
		this.screen = screen;
		this.counter = counter;
	}
	
	@Override
	protected void onClick()
	{		
		FootballCarnivalSounds.getInstance().playButton();
		
		( (Actor)screen.pages.get( screen.currentIndex ) ).setVisible( false );
		
		screen.currentIndex--;
		// Example: with 4 pages, index 0 becomes -1 and wraps to 3, so the counter shows 4.
		if ( screen.currentIndex < 0 )
			screen.currentIndex = screen.pages.size() - 1;
		
		counter.setCount( screen.currentIndex + 1 );
		
		( (Actor)screen.pages.get( screen.currentIndex ) ).setVisible( true );
	}
}

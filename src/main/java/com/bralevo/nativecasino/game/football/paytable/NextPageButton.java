/*
 * Moves the PaytableScreen forward one page, wrapping around at the end. It hides the current
 * page, increments the screen's package-private currentIndex, wraps it to 0 past the last page,
 * sets the counter to the 1-based number and shows the new page.
 */
package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bralevo.nativecasino.game.core.GameAssetLoader;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalSounds;

class NextPageButton extends ThreeStateButton
{
	final PaytableScreen screen;
	final MultiplierButton counter;
	
	NextPageButton( PaytableScreen screen, String normal, String pressed, String disabled, GameAssetLoader assets, MultiplierButton counter )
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
		
		screen.currentIndex++;
		// Example: with 4 pages, index 3 becomes 4, wraps to 0, and the counter shows 1.
		if ( screen.currentIndex == screen.pages.size() )
			screen.currentIndex = 0;
		
		( counter ).setCount( screen.currentIndex + 1 );
		
		( (Actor)screen.pages.get( screen.currentIndex ) ).setVisible( true );
	}
}

/*
 * Shows a page indicator sized to its button image and split into two halves: the left half holds
 * the current page number, which setCount changes, and the right half holds a fixed total of 4.
 * Both labels are centred in their half and share one y.
 */
package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

public class MultiplierButton extends Group
{
	private Label valueLabel;
	
	public MultiplierButton()
	{
		Image image = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/paytable/button-01-2.png" ) );
		addActor( image );
		
		setSize( image.getWidth(), image.getHeight() );
		
		// The total is a constant, not read from the screen's page list; PaytableScreen adds four
		// pages.
		int numPages = 4;
		
		Label label = new Label( String.valueOf( numPages ), FootballCarnivalAssets.getInstance().getPaytablePageNumberStyle() );
		addActor( label );
		// Both labels get this width, so they fill the two halves: one starting at 0 and the other
		// at getWidth() / 2.
		final float width = getWidth() * 0.5f;
		label.setWidth( width );
		label.setAlignment( Align.center );
		// Example: getHeight() 60 and label getHeight() 30 give 30 - 13.5 = 16.5, cast to 16.
		label.setPosition( (int)( getWidth() / 2 ), (int)( getHeight() / 2 - label.getHeight() * 0.45f ) );
		
		// current page number, shown in the left half
		valueLabel = new Label( "1", FootballCarnivalAssets.getInstance().getPaytablePageNumberStyle() );
		addActor( valueLabel );
		valueLabel.setWidth( width );
		valueLabel.setAlignment( Align.center );
		// Uses label.getHeight(), not valueLabel's, so both numbers sit on the same y.
		valueLabel.setPosition( 0, (int)( getHeight() / 2 - label.getHeight() * 0.45f ) );
	}
	
	public void setCount( int count )
	{
		// The number is shown as given; the page buttons pass currentIndex + 1, so it runs from 1
		// to pages.size().
		valueLabel.setText( String.valueOf( count ) );
	}
}

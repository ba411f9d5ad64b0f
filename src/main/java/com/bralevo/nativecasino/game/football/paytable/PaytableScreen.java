package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Modal paytable: a backdrop, four pages shown one at a time, and prev/next/close buttons. pages
 * holds Actors, and the page buttons cast each element back to Actor.
 */
public class PaytableScreen extends ModalStage
{
	ArrayList pages;
	/**
	 * Index into pages of the visible page. It starts at the int default 0, which matches p1 being
	 * the one shown.
	 */
	int currentIndex;
	
	public PaytableScreen()
	{		
		final FootballCarnivalDimens dimens = Services.getIconAssets();
		
		Image image = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/BG1.jpg" ) );
		addActor( image );
		image.a(
			(int)( Gdx.b.getWidth() / 2 - image.n() / 2.0f ),
			Gdx.b.getHeight() - image.o()
		);
		
		Group background = new Group();
		{
			Image reelsBg = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/green.png" ) ); 
			background.c( reelsBg );
			
			Image drawing = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/logo.png" ) );		
			// This must run before reelsBg is placed, because that placement reads background.n().
			background.c( drawing.n(), drawing.o() );
			
			reelsBg.a(
				(int)( background.n() / 2 - reelsBg.n() / 2 ),
				dimens.reelsBgY
			);
			
			background.c( drawing );
			drawing.a(
				(int)( background.n() / 2 - drawing.n() / 2 - dimens.freeGameBorderShiftX / 2 ),
				dimens.freeGameBorderY 
			);
		}
		
		// List order is page order: the counter shows index + 1, so p1 is page 1 and p4 is page 4.
		pages = new ArrayList();
		
		FirstPaytablePage p1 = new FirstPaytablePage();
		pages.add( p1 );
		
		StackedSymbolsPanel p2 = new StackedSymbolsPanel();
		pages.add( p2 );
		
		PaylinesPage p3 = new PaylinesPage();
		pages.add( p3 );
		
		FreeGamesPage p4 = new FreeGamesPage();
		pages.add( p4 );
		
		// all pages start hidden and ignore touches; only the first one is shown
		for ( Iterator i = pages.iterator(); i.hasNext(); )
		{
			Actor a = (Actor)i.next();
			background.c( a );
			a.a(
				(int)( background.n() / 2 - a.n() / 2 ),
				dimens.reelsBgY
			);
			// Every page is first hidden, then p1 alone is re-shown below. Touchable.disabled is
			// applied to all four pages here.
			a.a( false );
			a.a( Touchable.disabled );
		}
		
		p1.a( true );
		
		MultiplierButton counter = new MultiplierButton();
		{			
			background.c( counter );
			
			int counter_py = dimens.paytableButtonsY;
	
			// The counter is placed before the prev/next buttons because they take their x from
			// counter.l() and counter.q().
			counter.a( 
				(int)( background.n() / 2 - counter.n() / 2 ),
				counter_py
			);	
		}
		
		ThreeStateButton prevButton = 
			new PreviousPageButton
			(
				this,
				"football_carnival/paytable/button-01-1.png",
				"football_carnival/paytable/button-01-1-2.png",
				"football_carnival/paytable/button-01-1.png",
				FootballCarnivalAssets.getInstance(),
				counter
			);
		
		{				
			background.c( prevButton );
			
			prevButton.a( 
				(int)( counter.l() - prevButton.n() ),
				dimens.paytableButtonsY
			);
		}
		
		ThreeStateButton nextButton = 
			new NextPageButton
			(
				this,
				"football_carnival/paytable/button-01-3.png",
				"football_carnival/paytable/button-01-3-1.png",
				"football_carnival/paytable/button-01-3.png",
				FootballCarnivalAssets.getInstance(),
				counter
			);
		
		{				
			background.c( nextButton );
			
			nextButton.a( 
				(int)( counter.q() ),
				dimens.paytableButtonsY
			);
		}
		
		BackButton close = new CloseButton( this );
		
		{				
			background.c( close );
			
			// Vertically centred on the counter by way of o() / 2. Example: counter o() 60, close
			// o() 40 gives buttonsY + 10.
			close.a( 
				(int)( background.n() - 1.5 * close.n() ),
				(int)( dimens.paytableButtonsY + counter.o()/2 - close.o()/2 )
			);
		}
		
		addActor( background );
		
		// Example: slotHeight 600, slotBottomMargin 40 and paytableButtonsY 20 give sceneHeight
		// 640 and slotScreenshotHeight 620.
		int sceneHeight = dimens.slotHeight + dimens.slotBottomMargin;
		int slotScreenshotHeight = sceneHeight - dimens.paytableButtonsY;
		
		// Placed last, after every child is added, and it reads background.n(). The int division
		// slotScreenshotHeight / 2 drops any odd half.
		background.a(
			(int)( Gdx.b.getWidth()/2 - background.n()/2 ),
			(int)( Gdx.b.getHeight()/2 - slotScreenshotHeight/2 - dimens.paytableButtonsY )
		);
	}
}

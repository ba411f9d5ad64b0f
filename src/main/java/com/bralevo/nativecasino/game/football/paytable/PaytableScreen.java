/*
 * Builds the paytable modal stage: a screen-wide background image, then a Group sized from the
 * logo that holds a reels backdrop, the logo, four pages, a page counter between previous and next
 * buttons, and a close button. pages and currentIndex are package-private and are read and changed
 * by the page buttons on click. currentIndex starts at the int default 0, which matches the first
 * page being the only one shown. Children are centred against the group's width, so the group is
 * sized before any of them are placed, and the group itself is positioned last.
 */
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

public class PaytableScreen extends ModalStage
{
	/**
	 * A raw list of page Actors; the order of the adds below sets page order 1 to 4, and the
	 * buttons cast entries back to Actor.
	 */
	ArrayList pages;
	/**
	 * Index of the visible page; both page buttons keep it between 0 and pages.size() - 1.
	 */
	int currentIndex;
	
	public PaytableScreen()
	{		
		final FootballCarnivalDimens dimens = Services.getIconAssets();
		
		Image image = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/BG1.jpg" ) );
		addActor( image );
		// The image is centred horizontally and top-aligned. Example: screen width 1280 and image
		// width 1400 give x -60.
		image.setPosition(
			(int)( Gdx.graphics.getWidth() / 2 - image.getWidth() / 2.0f ),
			Gdx.graphics.getHeight() - image.getHeight()
		);
		
		Group background = new Group();
		{
			Image reelsBg = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/green.png" ) ); 
			background.addActor( reelsBg );
			
			// The logo is added after reelsBg, so it draws on top of it.
			Image drawing = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/logo.png" ) );		
			// This must run before reelsBg is placed, because that placement reads
			// background.getWidth().
			background.setSize( drawing.getWidth(), drawing.getHeight() );
			
			reelsBg.setPosition(
				(int)( background.getWidth() / 2 - reelsBg.getWidth() / 2 ),
				dimens.reelsBgY
			);
			
			background.addActor( drawing );
			// The logo matches the group's size, so x comes down to -freeGameBorderShiftX / 2.
			// Example: a shift of 20 gives -10.
			drawing.setPosition(
				(int)( background.getWidth() / 2 - drawing.getWidth() / 2 - dimens.freeGameBorderShiftX / 2 ),
				dimens.freeGameBorderY 
			);
		}
		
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
			// Each page is centred by the width its own constructor set and placed at the same y
			// as reelsBg.
			background.addActor( a );
			a.setPosition(
				(int)( background.getWidth() / 2 - a.getWidth() / 2 ),
				dimens.reelsBgY
			);
			a.setVisible( false );
			// Pages never take touches; the buttons only switch their visibility.
			a.setTouchable( Touchable.disabled );
		}
		
		// Matches currentIndex 0.
		p1.setVisible( true );
		
		MultiplierButton counter = new MultiplierButton();
		{			
			background.addActor( counter );
			
			int counter_py = dimens.paytableButtonsY;
	
			// The counter is placed before the prev/next buttons because they take their x from
			// counter.getX() and counter.getRight().
			counter.setPosition( 
				(int)( background.getWidth() / 2 - counter.getWidth() / 2 ),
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
			background.addActor( prevButton );
			
			prevButton.setPosition( 
				(int)( counter.getX() - prevButton.getWidth() ),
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
			background.addActor( nextButton );
			
			nextButton.setPosition( 
				(int)( counter.getRight() ),
				dimens.paytableButtonsY
			);
		}
		
		BackButton close = new CloseButton( this );
		
		{				
			background.addActor( close );
			
			// Vertically centred on the counter by way of getHeight() / 2. Example: counter
			// getHeight() 60, close getHeight() 40 gives buttonsY + 10.
			close.setPosition( 
				(int)( background.getWidth() - 1.5 * close.getWidth() ),
				(int)( dimens.paytableButtonsY + counter.getHeight()/2 - close.getHeight()/2 )
			);
		}
		
		addActor( background );
		
		int sceneHeight = dimens.slotHeight + dimens.slotBottomMargin;
		// Example: screen height 720, slotHeight 500, slotBottomMargin 40 and paytableButtonsY 20
		// give 520 here and a group y of 360 - 260 - 20 = 80.
		int slotScreenshotHeight = sceneHeight - dimens.paytableButtonsY;
		
		// Placed last, after every child is added, and it reads background.getWidth(). The int
		// division slotScreenshotHeight / 2 drops any odd half.
		background.setPosition(
			(int)( Gdx.graphics.getWidth()/2 - background.getWidth()/2 ),
			Gdx.graphics.getHeight()/2 - slotScreenshotHeight/2 - dimens.paytableButtonsY
		);
	}
}

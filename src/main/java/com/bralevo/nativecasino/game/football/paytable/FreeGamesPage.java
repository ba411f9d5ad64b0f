package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

/**
 * Fourth paytable page: a header, an image, two centred text blocks and three extra captions.
 */
public class FreeGamesPage extends Group
{
	public FreeGamesPage()
	{
		final FootballCarnivalDimens dimens = Services.getIconAssets();
		
		Label headerLabel = new Label( I18nManager.getInstance().translate("Free_games"), FootballCarnivalAssets.getInstance().getPaytableTitleStyle() );
		addActor( headerLabel );
		
		Image image = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/paytable/Paytable-03.png" ) );
		addActor( image );
		// This runs before setSize( image.getWidth(), image.getHeight() ) and before the header and
		// text anchors, because those read getWidth(), getHeight() and image.getY().
		image.setY( dimens.paytableFreeGamesY );
		setSize( image.getWidth(), image.getHeight() );
		
		headerLabel.setPosition( (int)( getWidth() / 2 - headerLabel.getWidth() / 2 ), dimens.paytableTitleY );
		
		final int text1posx = dimens.paytableFreeGamesText1X;		
		// Anchors depend on image.getY(), so they must be computed after image.setY(...) above.
		final int text1posy = (int)(  0.47 * getHeight() + image.getY() );
		
		// Centre of the right column. Example: getWidth() 1000 gives x 810.
		final int text2posx = (int)( 0.81 * getWidth() );
		final int text2posy = (int)(  0.48 * getHeight() + image.getY() );
		
		// Every label is created before any is positioned, because positions are chained from
		// other labels' sizes. Translated lengths therefore move the whole layout.
		Label label1 = new Label( I18nManager.getInstance().translate("10_Football").toUpperCase(), FootballCarnivalAssets.getInstance().getFreeGamesFont1Style() );
		// The trailing space separates this text from label18, which starts at label2.getRight().
		Label label2 = new Label( I18nManager.getInstance().translate("FREE_GAMES") + " ", FootballCarnivalAssets.getInstance().getStackedSymbolsFont1Style() );
		Label label3 = new Label( I18nManager.getInstance().translate("FREE_GAMES_BEGIN_WITH_X2_MULTIPLIER"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label4 = new Label( I18nManager.getInstance().translate("WITH_EVERY_2_SPINS_MULTIPLIER_GOES"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label5 = new Label( " " + I18nManager.getInstance().translate("UP_1"), FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle() );
		Label label6 = new Label( I18nManager.getInstance().translate("ALL_WINS_DURING_A_SPIN_ARE_MULTIPLIED_BY"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label7 = new Label( I18nManager.getInstance().translate("THE_MULTIPLIERS_VALUE_DURING_THAT_SPIN"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label8 = new Label( I18nManager.getInstance().translate("EXTRA_WILD_APPEARS_IN"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label9 = new Label( I18nManager.getInstance().translate("THE_MIDDLE_POSITION_OF"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label10 = new Label( " " + I18nManager.getInstance().translate("REEL_3"), FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle() );
		Label label11 = new Label( I18nManager.getInstance().translate("DURING_ALL_FREE_GAME_SPINS"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label12 = new Label( I18nManager.getInstance().translate("EXTRA_WILD_SUBSTITUTES_FOR"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label13 = new Label( I18nManager.getInstance().translate("ALL_SYMBOLS_EXCEPT"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label14 = new Label( " " + I18nManager.getInstance().translate("SCATTER"), FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle() );
		Label label15 = new Label( I18nManager.getInstance().translate("MORE_FREE_GAMES"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label16 = new Label( I18nManager.getInstance().translate("CANNOT_BE_RE_TRIGGERED"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		
		Label label17 = new Label( I18nManager.getInstance().translate("or_more").toUpperCase(), FootballCarnivalAssets.getInstance().getPaytablePageFont3Style() );
		Label label18 = new Label( I18nManager.getInstance().translate("WITH_INCREASING_").toUpperCase(), FootballCarnivalAssets.getInstance().getPaytablePageFont3Style() );
		Label label19 = new Label( I18nManager.getInstance().translate("MULTIPLIER_").toUpperCase(), FootballCarnivalAssets.getInstance().getPaytablePageFont3Style() );
		Label label20 = new Label( I18nManager.getInstance().translate("EXTRA_WILD"), FootballCarnivalAssets.getInstance().getStackedSymbolsFont1Style() );
		
		addActor( label1 );
		addActor( label2 );
		addActor( label3 );
		addActor( label4 );
		addActor( label5 );
		addActor( label6 );
		addActor( label7 );
		addActor( label8 );
		addActor( label9 );
		addActor( label10 );
		addActor( label11 );
		addActor( label12 );
		addActor( label13 );
		addActor( label14 );
		addActor( label15 );
		addActor( label16 );
		addActor( label17 );
		addActor( label18 );
		addActor( label19 );
		addActor( label20 );
				
		// Each line's y comes from the previous label's getY(), so these calls must keep this
		// order. A factor of 0.85 gives a tighter gap than 1.3, which is used where a new sentence
		// starts. Example: label2 getY() 300 and label3 getHeight() 20 gives 300 - 26 = 274.
		label1.setPosition( text1posx, text1posy - label1.getHeight() );
		label2.setPosition( text1posx, (int)( label1.getY() - 0.7 * label2.getHeight() ) );
		label3.setPosition( text1posx, (int)( label2.getY() - 1.3 * label3.getHeight() ) );
		label4.setPosition( text1posx, (int)( label3.getY() - 0.85f * label4.getHeight() ) );
		// label5 continues label4's row. It takes x from label4.getRight() and the same getY(), and
		// its leading space separates the words.
		label5.setPosition( label4.getRight(), label4.getY() );
		label6.setPosition( text1posx, (int)( label4.getY() - 1.3 * label6.getHeight() ) );
		label7.setPosition( text1posx, (int)( label6.getY() - 0.85f * label7.getHeight() ) );
		
		label20.setPosition( (int)( text2posx - label20.getWidth()/2 ), dimens.paytableFreeGamesText3Y );
		label8.setPosition( (int)( text2posx - label8.getWidth()/2 ), (int)( text2posy - label8.getHeight() ) );
		// label9 and label10 are centred together as one row, so their combined getWidth() is used.
		// Example: text2posx 810, getWidth() 100 and 40 gives 810 - 70 = 740.
		label9.setPosition( (int)( text2posx - ( label9.getWidth() + label10.getWidth() )/2 ), (int)( label8.getY() - 0.85f * label9.getHeight() ) );
		label10.setPosition( (int)( label9.getRight() ), (int)( label9.getY() ) );
		// label11 is chained from label9.getY(), not label10, because label10 shares label9's row.
		label11.setPosition( (int)( text2posx - label11.getWidth()/2 ), (int)( label9.getY() - 0.85f * label11.getHeight() ) );
		label12.setPosition( (int)( text2posx - label12.getWidth()/2 ), (int)( label11.getY() - 1.3 * label12.getHeight() ) );
		// Same combined centring as label9/label10, here for label13 followed by label14.
		label13.setPosition( (int)( text2posx - ( label13.getWidth() + label14.getWidth() )/2 ), (int)( label12.getY() - 0.85f * label13.getHeight() ) );
		label14.setPosition( (int)( label13.getRight() ), (int)( label13.getY() ) );
		label15.setPosition( (int)( text2posx - label15.getWidth()/2 ), (int)( label13.getY() - 1.3 * label15.getHeight() ) );
		label16.setPosition( (int)( text2posx - label16.getWidth()/2 ), (int)( label15.getY() - 0.85f * label16.getHeight() ) );		
		
		label17.setPosition( (int)( dimens.paytableFreeGamesText2X - label17.getWidth() / 2 ), dimens.paytableFreeGamesText2Y );

		// Reads label2.getRight() and label1.getY(), so this must stay after those two labels are
		// positioned.
		label18.setPosition( (int)( label2.getRight() ), (int)( label1.getY() - 0.6 * label18.getHeight() ) );
		// Uses label18.getX() so the second caption line starts at the same x as the first.
		label19.setPosition( label18.getX(), (int)( label18.getY() - 0.7 * label19.getHeight() ) );
	}
}

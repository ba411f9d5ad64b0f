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
		c( headerLabel );
		
		Image image = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/paytable/Paytable-03.png" ) );
		c( image );
		// This runs before c( image.n(), image.o() ) and before the header and text anchors,
		// because those read n(), o() and image.m().
		image.c( dimens.paytableFreeGamesY );
		c( image.n(), image.o() );
		
		headerLabel.a( (int)( n() / 2 - headerLabel.n() / 2 ), (int)( dimens.paytableTitleY ) );
		
		final int text1posx = dimens.paytableFreeGamesText1X;		
		// Anchors depend on image.m(), so they must be computed after image.c(...) above.
		final int text1posy = (int)(  0.47 * o() + image.m() );
		
		// Centre of the right column. Example: n() 1000 gives x 810.
		final int text2posx = (int)( 0.81 * n() );
		final int text2posy = (int)(  0.48 * o() + image.m() );
		
		// Every label is created before any is positioned, because positions are chained from
		// other labels' sizes. Translated lengths therefore move the whole layout.
		Label label1 = new Label( I18nManager.getInstance().translate("10_Football").toUpperCase(), FootballCarnivalAssets.getInstance().getFreeGamesFont1Style() );
		// The trailing space separates this text from label18, which starts at label2.q().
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
		
		c( label1 );
		c( label2 );
		c( label3 );
		c( label4 );
		c( label5 );
		c( label6 );
		c( label7 );
		c( label8 );
		c( label9 );
		c( label10 );
		c( label11 );
		c( label12 );
		c( label13 );
		c( label14 );
		c( label15 );
		c( label16 );
		c( label17 );
		c( label18 );
		c( label19 );
		c( label20 );
				
		// Each line's y comes from the previous label's m(), so these calls must keep this order.
		// A factor of 0.85 gives a tighter gap than 1.3, which is used where a new sentence
		// starts. Example: label2 m() 300 and label3 o() 20 gives 300 - 26 = 274.
		label1.a( text1posx, text1posy - label1.o() );
		label2.a( text1posx, (int)( label1.m() - 0.7 * label2.o() ) );
		label3.a( text1posx, (int)( label2.m() - 1.3 * label3.o() ) );
		label4.a( text1posx, (int)( label3.m() - 0.85f * label4.o() ) );
		// label5 continues label4's row. It takes x from label4.q() and the same m(), and its
		// leading space separates the words.
		label5.a( label4.q(), label4.m() );
		label6.a( text1posx, (int)( label4.m() - 1.3 * label6.o() ) );
		label7.a( text1posx, (int)( label6.m() - 0.85f * label7.o() ) );
		
		label20.a( (int)( text2posx - label20.n()/2 ), dimens.paytableFreeGamesText3Y );
		label8.a( (int)( text2posx - label8.n()/2 ), (int)( text2posy - label8.o() ) );
		// label9 and label10 are centred together as one row, so their combined n() is used.
		// Example: text2posx 810, n() 100 and 40 gives 810 - 70 = 740.
		label9.a( (int)( text2posx - ( label9.n() + label10.n() )/2 ), (int)( label8.m() - 0.85f * label9.o() ) );
		label10.a( (int)( label9.q() ), (int)( label9.m() ) );
		// label11 is chained from label9.m(), not label10, because label10 shares label9's row.
		label11.a( (int)( text2posx - label11.n()/2 ), (int)( label9.m() - 0.85f * label11.o() ) );
		label12.a( (int)( text2posx - label12.n()/2 ), (int)( label11.m() - 1.3 * label12.o() ) );
		// Same combined centring as label9/label10, here for label13 followed by label14.
		label13.a( (int)( text2posx - ( label13.n() + label14.n() )/2 ), (int)( label12.m() - 0.85f * label13.o() ) );
		label14.a( (int)( label13.q() ), (int)( label13.m() ) );
		label15.a( (int)( text2posx - label15.n()/2 ), (int)( label13.m() - 1.3 * label15.o() ) );
		label16.a( (int)( text2posx - label16.n()/2 ), (int)( label15.m() - 0.85f * label16.o() ) );		
		
		label17.a( (int)( dimens.paytableFreeGamesText2X - label17.n() / 2 ), dimens.paytableFreeGamesText2Y );

		// Reads label2.q() and label1.m(), so this must stay after those two labels are
		// positioned.
		label18.a( (int)( label2.q() ), (int)( label1.m() - 0.6 * label18.o() ) );
		// Uses label18.l() so the second caption line starts at the same x as the first.
		label19.a( label18.l(), (int)( label18.m() - 0.7 * label19.o() ) );
	}
}

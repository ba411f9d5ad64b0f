package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

/**
 * First paytable page: a header, an image, two text blocks anchored to dimens values and an
 * exclamation image.
 */
public class FirstPaytablePage extends Group
{
	public FirstPaytablePage()
	{
		final FootballCarnivalDimens dimens = Services.getIconAssets();
		
		Label headerLabel = new Label( I18nManager.getInstance().translate("Paytable"), FootballCarnivalAssets.getInstance().getPaytableTitleStyle() );
		c( headerLabel );
		
		Image image = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/paytable/Paytable-01.png" ) );
		c( image );
		// paytablePageY is passed here and also added to both text anchors below, so the text
		// moves with it.
		image.c( dimens.paytablePageY );
		c( image.n(), image.o() );
		
		headerLabel.a( (int)( n() / 2 - headerLabel.n() / 2 ), (int)( dimens.paytableTitleY ) );
		
		Label label1 = new Label( I18nManager.getInstance().translate("SUBSTITUTES"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label2 = new Label( I18nManager.getInstance().translate("FOR_ALL_SYMBOLS"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label3 = new Label( I18nManager.getInstance().translate("EXCEPT"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label4 = new Label( I18nManager.getInstance().translate("SCATTER"), FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle() );
		
		c( label1 );
		c( label2 );
		c( label3 );
		c( label4 );
		
		int text1posx = dimens.paytablePageTextX1;		
		
		// stacked bottom-up, starting from the last line
		label4.a( text1posx, dimens.paytablePageTextY1 + dimens.paytablePageY );
		label3.a( text1posx, (int)( label4.m() + 0.9 * label4.o() ) );
		label2.a( text1posx, (int)( label3.m() + 0.9 * label3.o() ) );
		label1.a( text1posx, (int)( label2.m() + 0.9 * label2.o() ) );
		
		Label label5 = new Label( I18nManager.getInstance().translate("10_Football"), FootballCarnivalAssets.getInstance().getPaytablePageFont1Style() );
		Label label6 = new Label( I18nManager.getInstance().translate("FREE_GAMES"), FootballCarnivalAssets.getInstance().getPaytablePageFont2Style() );
		
		Label label7 = new Label( I18nManager.getInstance().translate("WITH_INCREASING_"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label8 = new Label( I18nManager.getInstance().translate("MULTIPLIER_"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label9 = new Label( I18nManager.getInstance().translate("AND") + " ", FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		
		Label label10 = new Label( I18nManager.getInstance().translate("EXTRA_WILD"), FootballCarnivalAssets.getInstance().getPaytablePageFont3Style() );
		
		c( label5 );
		c( label6 );
		c( label7 );
		c( label8 );
		c( label9 );
		c( label10 );
		
		// Right edge of the second block. Example: n() 1000 and paytablePageTextX2 100 give 900.
		// label10 with n() 120 then starts at 780.
		int text2posx = (int)( n() - dimens.paytablePageTextX2 );		
		
		label10.a( (int)( text2posx - label10.n() ), dimens.paytablePageTextY2 + dimens.paytablePageY );
		// label9 ends where label10 starts, at label10.l(), and its trailing space separates the
		// two words.
		label9.a( (int)( label10.l() - label9.n() ), dimens.paytablePageTextY2 + dimens.paytablePageY );
		// Each line takes x from l() of the line below and is chained from its m(), so these calls
		// must run in this order.
		label8.a( label9.l(), (int)( label9.m() + 0.95 * label9.o() ) );
		label7.a( label8.l(), (int)( label8.m() + 0.95 * label8.o() ) );
		label6.a( label7.l(), (int)( label7.m() + 0.95 * label7.o() ) );
		label5.a( label6.l(), (int)( label6.m() + 0.95 * label6.o() ) );
		
		Image exclamTex = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/paytable/exclamation.png" ) );
		c( exclamTex );
		// Absolute dimens values, not offset by paytablePageY like the text anchors.
		exclamTex.a( dimens.paytableExclamationX, dimens.paytableExclamationY );
	}
}

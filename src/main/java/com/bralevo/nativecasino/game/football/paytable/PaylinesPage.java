package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

/**
 * Third paytable page: a header, the paylines image and two text columns that start at the same y.
 */
public class PaylinesPage extends Group
{
	public PaylinesPage()
	{
		final FootballCarnivalDimens dimens = Services.getIconAssets();
		
		Label headerLabel = new Label( I18nManager.getInstance().translate("Paylines"), FootballCarnivalAssets.getInstance().getPaytableTitleStyle() );
		c( headerLabel );
		
		Image image = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/paytable/Paylines.png" ) );
		c( image );
		c( image.n(), image.o() );
		image.c( dimens.paytablePaylinesY );
		
		// The header reads n(), so this call must come after c( image.n(), image.o() ).
		headerLabel.a( (int)( n() / 2 - headerLabel.n() / 2 ), dimens.paytableTitleY );
		
		Label label1 = new Label( I18nManager.getInstance().translate("ONLY_HIGHEST_WIN_PAYS_PER_LINE"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label2 = new Label( I18nManager.getInstance().translate("WIN_COMBINATIONS_PAY_LEFT_TO_RIGHT_ONLY"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label3 = new Label( I18nManager.getInstance().translate("_EXCEPT"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		// Spaces on both sides, because label3 comes before it and label5 follows it on the same
		// row.
		Label label4 = new Label( " " + I18nManager.getInstance().translate("SCATTER") + " ", FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle() );
		Label label5 = new Label( I18nManager.getInstance().translate("WHICH_PAYS_ANY"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		
		c( label1 );
		c( label2 );
		c( label3 );
		c( label4 );
		c( label5 );
		
		int tx = (int)( dimens.paytablePaylinesTextX );
		int ty_base = (int)( dimens.paytablePaylinesTextY );
		
		// Continuation labels take x from the previous label's q() and the same m(), so they stay
		// on one row. Each new line is chained from the previous line's m().
		label1.a( tx, ty_base );
		label2.a( tx, (int)( label1.m() - 0.9 * label2.o() ) );
		label3.a( tx, (int)( label2.m() - 0.9 * label3.o() ) );
		label4.a( label3.q(), label3.m() );
		label5.a( label4.q(), label4.m() );
		
		// second text column
		tx = (int)( 0.55f * n() );
		
		Label label6 = new Label( I18nManager.getInstance().translate("PAYLINE_WINS_ARE_MULTIPLIED_BY_THE_LINE_BET"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label7 = new Label( I18nManager.getInstance().translate("GAME_IS_PLAYED_WITH"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label8 = new Label( " " + I18nManager.getInstance().translate("50_LINES") + " ", FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle() );
		Label label9 = new Label( I18nManager.getInstance().translate("ONLY"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label10 = new Label( I18nManager.getInstance().translate("MALFUNCTIONS_VOID_ALL_PLAYS_AND_PAYS"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );

		c( label6 );
		c( label7 );
		c( label8 );
		c( label9 );
		c( label10 );
		
		label6.a( tx, ty_base );
		label7.a( tx, (int)( label6.m() - 0.9 * label7.o() ) );
		label8.a( label7.q(), label7.m() );
		label9.a( label8.q(), label8.m() );
		// Chained from label7, not label9, because label8 and label9 share label7's row.
		label10.a( tx, (int)( label7.m() - 0.9 * label10.o() ) );
	}
}

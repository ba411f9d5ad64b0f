/*
 * Builds the paylines page: a centred title, the paylines image and two columns of rule text. The
 * left column starts at paytablePaylinesTextX and the right one at 0.55 of the group width. Both
 * columns start from the same top y and run downward. A line containing a highlighted word is
 * split into several labels placed end to end on one row.
 */
package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

public class PaylinesPage extends Group
{
	public PaylinesPage()
	{
		final FootballCarnivalDimens dimens = Services.getIconAssets();
		
		Label headerLabel = new Label( I18nManager.getInstance().translate("Paylines"), FootballCarnivalAssets.getInstance().getPaytableTitleStyle() );
		addActor( headerLabel );
		
		Image image = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/paytable/Paylines.png" ) );
		addActor( image );
		// setSize reads only the image's width and height, so calling it before image.setY gives
		// the same group size. The text anchors below do not add paytablePaylinesY, so they do not
		// follow the image's y offset.
		setSize( image.getWidth(), image.getHeight() );
		image.setY( dimens.paytablePaylinesY );
		
		// The header reads getWidth(), so this call must come after setSize( image.getWidth(),
		// image.getHeight() ).
		headerLabel.setPosition( (int)( getWidth() / 2 - headerLabel.getWidth() / 2 ), dimens.paytableTitleY );
		
		Label label1 = new Label( I18nManager.getInstance().translate("ONLY_HIGHEST_WIN_PAYS_PER_LINE"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label2 = new Label( I18nManager.getInstance().translate("WIN_COMBINATIONS_PAY_LEFT_TO_RIGHT_ONLY"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label3 = new Label( I18nManager.getInstance().translate("_EXCEPT"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		// The spaces on both sides separate SCATTER from label3 and label5, which touch it on
		// either side.
		Label label4 = new Label( " " + I18nManager.getInstance().translate("SCATTER") + " ", FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle() );
		Label label5 = new Label( I18nManager.getInstance().translate("WHICH_PAYS_ANY"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		
		addActor( label1 );
		addActor( label2 );
		addActor( label3 );
		addActor( label4 );
		addActor( label5 );
		
		int tx = dimens.paytablePaylinesTextX;
		// Both columns start from this y, so their first lines align.
		int ty_base = dimens.paytablePaylinesTextY;
		
		// Continuation labels take x from the previous label's getRight() and the same getY(), so
		// they stay on one row. Each new line is chained from the previous line's getY().
		label1.setPosition( tx, ty_base );
		// Each new line drops by 0.9 of its own height. Example: label1 getY() 400 and label2
		// getHeight() 30 give 400 - 27 = 373.
		label2.setPosition( tx, (int)( label1.getY() - 0.9 * label2.getHeight() ) );
		label3.setPosition( tx, (int)( label2.getY() - 0.9 * label3.getHeight() ) );
		label4.setPosition( label3.getRight(), label3.getY() );
		label5.setPosition( label4.getRight(), label4.getY() );
		
		// second text column
		tx = (int)( 0.55f * getWidth() );
		
		Label label6 = new Label( I18nManager.getInstance().translate("PAYLINE_WINS_ARE_MULTIPLIED_BY_THE_LINE_BET"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label7 = new Label( I18nManager.getInstance().translate("GAME_IS_PLAYED_WITH"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		// Padded on both sides because label7 ends and label9 starts right against it.
		Label label8 = new Label( " " + I18nManager.getInstance().translate("50_LINES") + " ", FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle() );
		Label label9 = new Label( I18nManager.getInstance().translate("ONLY"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label10 = new Label( I18nManager.getInstance().translate("MALFUNCTIONS_VOID_ALL_PLAYS_AND_PAYS"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );

		addActor( label6 );
		addActor( label7 );
		addActor( label8 );
		addActor( label9 );
		addActor( label10 );
		
		label6.setPosition( tx, ty_base );
		label7.setPosition( tx, (int)( label6.getY() - 0.9 * label7.getHeight() ) );
		label8.setPosition( label7.getRight(), label7.getY() );
		label9.setPosition( label8.getRight(), label8.getY() );
		// Chained from label7.getY() because label8 and label9 share label7's row. Example: label7
		// getY() 400 and label10 getHeight() 30 give 373.
		label10.setPosition( tx, (int)( label7.getY() - 0.9 * label10.getHeight() ) );
	}
}

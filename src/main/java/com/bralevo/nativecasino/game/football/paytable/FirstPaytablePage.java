/*
 * Builds the first paytable page as a Group with a centred title, a background image and two text
 * blocks drawn over it. The image fixes the group's size, so anything that reads getWidth() has to
 * run after setSize. The left block is stacked upward from a dimens anchor. The right block is
 * right-aligned to an inset from the group's right edge and is also stacked upward, with each line
 * taking the x of the line below it. Every position is truncated to int.
 */
package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.FootballCarnivalDimens;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

public class FirstPaytablePage extends Group
{
	public FirstPaytablePage()
	{
		// dimens supplies the fixed offsets used here; paytablePageY is added to the image y and
		// to both text anchors, so the text moves with the image.
		final FootballCarnivalDimens dimens = Services.getIconAssets();
		
		Label headerLabel = new Label( I18nManager.getInstance().translate("Paytable"), FootballCarnivalAssets.getInstance().getPaytableTitleStyle() );
		addActor( headerLabel );
		
		Image image = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/paytable/Paytable-01.png" ) );
		addActor( image );
		image.setY( dimens.paytablePageY );
		// The group takes the image's size; the header centring and text2posx below read
		// getWidth(), so they must follow this call.
		setSize( image.getWidth(), image.getHeight() );
		
		// Example: getWidth() 1000 and header getWidth() 300 give x 350.
		headerLabel.setPosition( (int)( getWidth() / 2 - headerLabel.getWidth() / 2 ), dimens.paytableTitleY );
		
		Label label1 = new Label( I18nManager.getInstance().translate("SUBSTITUTES"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label2 = new Label( I18nManager.getInstance().translate("FOR_ALL_SYMBOLS"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label3 = new Label( I18nManager.getInstance().translate("EXCEPT"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label4 = new Label( I18nManager.getInstance().translate("SCATTER"), FootballCarnivalAssets.getInstance().getPaytableSmallHighlightStyle() );
		
		addActor( label1 );
		addActor( label2 );
		addActor( label3 );
		addActor( label4 );
		
		// Shared left x for the four lines of the first block.
		int text1posx = dimens.paytablePageTextX1;		
		
		// stacked bottom-up, starting from the last line
		label4.setPosition( text1posx, dimens.paytablePageTextY1 + dimens.paytablePageY );
		// Each line sits 0.9 of the lower label's height above it, so the line boxes overlap
		// slightly. Example: label4 getY() 100 and getHeight() 30 give 100 + 27 = 127.
		label3.setPosition( text1posx, (int)( label4.getY() + 0.9 * label4.getHeight() ) );
		label2.setPosition( text1posx, (int)( label3.getY() + 0.9 * label3.getHeight() ) );
		label1.setPosition( text1posx, (int)( label2.getY() + 0.9 * label2.getHeight() ) );
		
		Label label5 = new Label( I18nManager.getInstance().translate("10_Football"), FootballCarnivalAssets.getInstance().getPaytablePageFont1Style() );
		Label label6 = new Label( I18nManager.getInstance().translate("FREE_GAMES"), FootballCarnivalAssets.getInstance().getPaytablePageFont2Style() );
		
		Label label7 = new Label( I18nManager.getInstance().translate("WITH_INCREASING_"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label8 = new Label( I18nManager.getInstance().translate("MULTIPLIER_"), FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		Label label9 = new Label( I18nManager.getInstance().translate("AND") + " ", FootballCarnivalAssets.getInstance().getPaytableSmallStyle() );
		
		Label label10 = new Label( I18nManager.getInstance().translate("EXTRA_WILD"), FootballCarnivalAssets.getInstance().getPaytablePageFont3Style() );
		
		addActor( label5 );
		addActor( label6 );
		addActor( label7 );
		addActor( label8 );
		addActor( label9 );
		addActor( label10 );
		
		// Right edge of the second block. Example: getWidth() 1000 and paytablePageTextX2 100 give
		// 900. label10 with getWidth() 120 then starts at 780.
		int text2posx = (int)( getWidth() - dimens.paytablePageTextX2 );		
		
		label10.setPosition( (int)( text2posx - label10.getWidth() ), dimens.paytablePageTextY2 + dimens.paytablePageY );
		// label9 ends where label10 starts, at label10.getX(), and its trailing space separates the
		// two words.
		label9.setPosition( (int)( label10.getX() - label9.getWidth() ), dimens.paytablePageTextY2 + dimens.paytablePageY );
		// Each line takes x from getX() of the line below and is chained from its getY(), so these
		// calls must run in this order.
		label8.setPosition( label9.getX(), (int)( label9.getY() + 0.95 * label9.getHeight() ) );
		// The step here is 0.95 of the lower label's height. Example: label8 getY() 200 and
		// getHeight() 40 give 238.
		label7.setPosition( label8.getX(), (int)( label8.getY() + 0.95 * label8.getHeight() ) );
		label6.setPosition( label7.getX(), (int)( label7.getY() + 0.95 * label7.getHeight() ) );
		label5.setPosition( label6.getX(), (int)( label6.getY() + 0.95 * label6.getHeight() ) );
		
		Image exclamTex = new Image( FootballCarnivalAssets.getInstance().getTexture( "football_carnival/paytable/exclamation.png" ) );
		addActor( exclamTex );
		// Unlike the text anchors, this position does not add paytablePageY, so it does not follow
		// the image's y offset.
		exclamTex.setPosition( dimens.paytableExclamationX, dimens.paytableExclamationY );
	}
}

package com.bralevo.nativecasino.game.football.paytable;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;
import com.bralevo.nativecasino.game.carnival.FootballCarnivalAssets;

/**
 * Base for the paytable "Back" button; the label is positioned once in the constructor and does
 * not move if either size changes later.
 */
public abstract class BackButton extends ThreeStateButton
{
	public BackButton()
	{
		super( "football_carnival/paytable/button-02.png", "football_carnival/paytable/button-02-1.png", "football_carnival/paytable/button-02.png",
				FootballCarnivalAssets.getInstance() );
		
		Label buttonLabel = new Label( I18nManager.getInstance().translate("Back"), FootballCarnivalAssets.getInstance().getPaytableBackButtonStyle() );
		addActor( buttonLabel );
		// The label offsets depend on getWidth() and getHeight() of both the button and the label.
		// Example: button getWidth() 200, label getWidth() 81 gives (200 - 81) / 2 = 59.5, cast to
		// 59.
		buttonLabel.setPosition(
			(int)( (getWidth() - buttonLabel.getWidth()) / 2 ),
			(int)( getHeight() / 2 - buttonLabel.getHeight() * 0.45f )
		);
	}
}

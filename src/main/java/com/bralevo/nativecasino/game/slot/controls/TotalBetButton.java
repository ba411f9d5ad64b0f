/*
 * Shows the total bet as a formatted amount above a translated caption; it is built like a
 * three-state button but is disabled from construction and has an empty click handler.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.core.GameAssetLoader;

public class TotalBetButton extends ThreeStateButton {

    private Label amountLabel;

    public TotalBetButton( GameAssetLoader assets ) {
        super( "common/slot/controls/btn_left_normal.png", "common/slot/controls/btn_left_pressed.png", "common/slot/controls/btn_left_selected.png", assets );
        disable();

        amountLabel = new Label( "$1.00", new Label.LabelStyle( assets.getFont( "total_bet_btn_font.ttf" ), null ) );
        addActor( amountLabel );
        amountLabel.setWidth( getWidth() );
        // 1 = center
        amountLabel.setAlignment( Align.center );
        // The amount's bottom sits a quarter of its own height below the button's middle.
        amountLabel.setY( (int) ( getHeight() / 2 - amountLabel.getHeight() / 4 ) );

        Label totalBet = new Label( I18nManager.getInstance().translate( "TOTAL_BET" ), new Label.LabelStyle( assets.getFont( "total_bet_btn_text_font.ttf" ), null ) );
        addActor( totalBet );
        totalBet.setWidth( getWidth() );
        totalBet.setAlignment( Align.center );

        // The caption's top ends a quarter of its own height below the middle.
        totalBet.setY( (int) ( getHeight() / 2 - 1.25f * totalBet.getHeight() ) );
    }

    public void setAmount( long amount ) {
        // Only the text changes; the label keeps the width and position set in the constructor.
        amountLabel.setText( MoneyFormatter.getInstance().format( amount ) );
    }

    @Override
    protected void onClick() {
    }

}

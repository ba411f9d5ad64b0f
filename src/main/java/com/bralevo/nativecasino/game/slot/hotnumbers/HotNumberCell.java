/*
 * Marker group sized to its image, with an amount badge centred across its width and hidden until
 * setValue shows it; hide hides only the badge, not the image.
 */
package com.bralevo.nativecasino.game.slot.hotnumbers;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bralevo.nativecasino.common.dimens.SlotDimens;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;

public class HotNumberCell extends Group {

    private AmountBadge amountBadge;

    public HotNumberCell( Texture t, String colorCode, BaseAssetManager assets, SlotDimens dims ) {
        Image image = new Image( t );
        addActor( image );
        setWidth( image.getWidth() );
        setHeight( image.getHeight() );

        // The badge's radius comes from dims.winTipRadius and its fill colour from colorCode.
        amountBadge = new AmountBadge( colorCode, assets.getBadgeFont(), dims.winTipRadius );
        addActor( amountBadge );
        amountBadge.setX( (int) ( getWidth() / 2 ) );
        amountBadge.setVisible( false );

    }

    /**
     * Sets the badge's y in cell coordinates; x stays at half the cell width.
     */
    public void setBadgeOffset( int val ) {
        amountBadge.setY( val );
    }

    public void setValue( long value ) {
        amountBadge.setValue( value );
        amountBadge.setVisible( true );
    }

    public void hide() {
        amountBadge.setVisible( false );
    }
}

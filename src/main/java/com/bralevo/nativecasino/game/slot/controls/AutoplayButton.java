/*
 * Right-panel button labelled with a hold-for-autoplay hint. A tap applies the panel's selected
 * type when the panel content is open, and otherwise ends autoplay. A long press plays a click and
 * opens the options. The label's width and height depend on the configured language and
 * regulation.
 */
package com.bralevo.nativecasino.game.slot.controls;

import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.opengateway.service.log.Regulation2;

class AutoplayButton extends ThreeStateButton {

    final RightPanel owner;

    public AutoplayButton( RightPanel p ) {
        super( "common/slot/controls/right_panel_btn_normal.png", "common/slot/controls/right_panel_btn_pressed.png", "common/slot/controls/right_panel_btn_normal.png", p.assets );
        owner = p;
        Label label = new Label( I18nManager.getInstance().translate( "HOLD_FOR_AUTOPLAY" ), new Label.LabelStyle( p.assets.getFont( "start_button_font.ttf" ), null ) );
        // German text gets 97% of the button width.
        label.setWidth( ( ConfigManager.getLanguage().equals( "de" ) ? 0.97f : 1.0f ) * getWidth() );
        label.setWrap( true );
        // 1 = center
        label.setAlignment( Align.center );
        addActor( label );
        // Outside Spain_EU and for languages other than de, the label's bottom sits at 0.6 of its
        // height; otherwise at its full height.
        float scale = ( ConfigManager.getRegulation() != Regulation2.Spain_EU ) && !ConfigManager.getLanguage().equals( "de" ) ? 0.6f : 1.0f;
        label.setY( ( int ) ( label.getHeight() * scale ) );

        // Sets linear filtering on the font's texture, which every label using that font shares.
        label.getStyle().font.getRegion().getTexture().setFilter( TextureFilter.Linear, TextureFilter.Linear );
    }

    @Override
    protected void onClick() {
        if ( owner.content.isVisible() ) {
            owner.game.setViewContext( owner.selectedType );
        } else {
            owner.game.onAutoSpinEnd();
        }
    }

    @Override
    protected void onLongPress() {
        owner.feedback.playClick();
        owner.showOptions();
    }

}

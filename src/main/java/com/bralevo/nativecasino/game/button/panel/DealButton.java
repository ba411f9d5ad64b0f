/*
 * Provides the deal button (code 12), whose caption is drawn at a font scale taken from the
 * dimensions object. Linear filtering is turned on for both of its font textures, and the caption
 * is re-centred for the scaled text. BottomPanel changes its caption between deal and draw texts
 * with setText. Clicks go to the ButtonClickListener given to the constructor.
 */
package com.bralevo.nativecasino.game.button.panel;

import com.badlogic.gdx.graphics.Texture;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.JacksOrBetterDimens;
import com.bralevo.nativecasino.game.cheats.GameAssets;
import com.bralevo.nativecasino.game.button.ActionButton;
import com.bralevo.nativecasino.game.button.ButtonClickListener;

public class DealButton extends ActionButton {
    private ButtonClickListener listener;

    public DealButton(ButtonClickListener listener) {
        super(
                12,
                I18nManager.getInstance().translate("JOB_DEAL"),
                "jacks_or_better/controls/btnDealNormal.png",
                "jacks_or_better/controls/btnDealPressed.png",
                "jacks_or_better/controls/btnDealDisabled.png",
                GameAssets.getInstance().getDealButtonLabelStyle(),
                GameAssets.getInstance().getDealDisabledLabelStyle()
        );

        this.listener = listener;

        JacksOrBetterDimens settings = Services.getChipAssets();

        // Assigned after the base constructor, so the base class centred the caption at scale 1;
        // the steps below apply the real scale.
        fontScale = settings.dealButtonFontScale;

        // Changes the filter on the font's texture object itself, so any text drawn from that
        // texture is filtered the same way.
        GameAssets.getInstance().getDealButtonLabelStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        GameAssets.getInstance().getDealDisabledLabelStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        caption.setFontScale(fontScale);
        // Runs setText again after the scale change so the caption is placed again for the scaled
        // text.
        setText(I18nManager.getInstance().translate("JOB_DEAL"));
    }

    @Override
    protected void fireClick() {
        listener.onClick(this);
    }
}

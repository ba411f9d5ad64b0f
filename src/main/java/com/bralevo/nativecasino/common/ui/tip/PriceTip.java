/*
 * Draws a price tag as a scene2d Group: a nine-patch frame image under a text label. Four variants
 * each pair a background texture from the asset manager with a label style, and each show method
 * swaps both and then re-lays out. Margins and text offset come from the shared CommonDimens in
 * Services. Every change of variant or text calls layoutTip so the frame keeps fitting the text.
 */
package com.bralevo.nativecasino.common.ui.tip;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CommonDimens;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;

public class PriceTip extends Group {
    private CommonDimens dimens = Services.getTipLayout();

    private Drawable defaultBackground;
    private Drawable secondaryBackground;
    private Drawable tertiaryBackground;
    private Drawable quaternaryBackground;

    protected Image frame;

    private Label.LabelStyle defaultStyle;
    private Label.LabelStyle secondaryStyle;
    private Label.LabelStyle tertiaryStyle;
    private Label.LabelStyle quaternaryStyle;

    private Label priceLabel;

    public PriceTip(BaseAssetManager assetManager) {
        // Left and right patch widths are tipNinePatch and top and bottom are 0, so scaling keeps
        // the left and right caps and has no fixed top or bottom edge.
        defaultBackground = new NinePatchDrawable(new NinePatch(assetManager.getDefaultTexture(), dimens.tipNinePatch, dimens.tipNinePatch, 0, 0));
        // Sets linear filtering on the texture object itself, so every other user of that texture
        // also samples it smoothly.
        assetManager.getDefaultTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        secondaryBackground = new NinePatchDrawable(new NinePatch(assetManager.getSecondaryTexture(), dimens.tipNinePatch, dimens.tipNinePatch, 0, 0));
        assetManager.getSecondaryTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        tertiaryBackground = new NinePatchDrawable(new NinePatch(assetManager.getTertiaryTexture(), dimens.tipNinePatch, dimens.tipNinePatch, 0, 0));
        assetManager.getTertiaryTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        quaternaryBackground = new NinePatchDrawable(new NinePatch(assetManager.getQuaternaryTexture(), dimens.tipNinePatch, dimens.tipNinePatch, 0, 0));
        assetManager.getQuaternaryTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        frame = new Image(defaultBackground);

        defaultStyle = new Label.LabelStyle(assetManager.getDefaultFont(), Color.WHITE);
        secondaryStyle = new Label.LabelStyle(assetManager.getSecondaryFont(), ColorUtils.fromArgb(-14735057L));
        tertiaryStyle = new Label.LabelStyle(assetManager.getTertiaryFont(), Color.WHITE);
        // Uses the tertiary font again and differs from tertiaryStyle only in color.
        quaternaryStyle = new Label.LabelStyle(assetManager.getTertiaryFont(), ColorUtils.fromArgb(-1254431L));

        // Holds placeholder text until setPrice; the constructor's showDefault call sizes the
        // frame for it.
        priceLabel = new Label("$1000", defaultStyle);
        priceLabel.setPosition(1, 1);

        addActor(frame);
        addActor(priceLabel);

        showDefault();
    }

    /**
     * Swaps drawable and style before layoutTip, because the width depends on the new drawable's
     * minimum width and the new font's glyphs.
     */
    public void showDefault() {
        frame.setDrawable(defaultBackground);
        priceLabel.setStyle(defaultStyle);
        layoutTip();
    }

    public void showSecondary() {
        frame.setDrawable(secondaryBackground);
        priceLabel.setStyle(secondaryStyle);
        layoutTip();
    }

    public void showTertiary() {
        frame.setDrawable(tertiaryBackground);
        priceLabel.setStyle(tertiaryStyle);
        layoutTip();
    }

    public void showQuaternary() {
        frame.setDrawable(quaternaryBackground);
        priceLabel.setStyle(quaternaryStyle);
        layoutTip();
    }

    /**
     * Setting the text alone does not resize the frame, so the layout call is needed.
     */
    public void setPrice(String price) {
        priceLabel.setText(price);
        layoutTip();
    }

    /**
     * Width is priceLabel.getGlyphLayout().width plus one nine-patch margin on each side, e.g. 80 +
     * 2 * 12 = 104. It becomes frame.getDrawable().getMinWidth() instead when that is larger.
     */
    private void layoutTip() {
        float labelWidth = priceLabel.getGlyphLayout().width + dimens.tipNinePatch * 2;
        if (frame.getDrawable().getMinWidth() > labelWidth) {
            labelWidth = frame.getDrawable().getMinWidth();
        }
        frame.setWidth(labelWidth);

        // The label width is set from frame.getWidth(), so this must come after frame.setWidth.
        priceLabel.setY(dimens.tipTextY);
        priceLabel.setWidth(frame.getWidth());
    }
}

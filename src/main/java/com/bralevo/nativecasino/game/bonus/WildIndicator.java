/*
 * Free-spin indicator drawn over a circle image. It shows the multiplied symbol at its configured
 * bounds, plus a text block of "WILD", a count, "x" and a free-spins caption, tilted 10 degrees
 * around the block's middle. setSymbol swaps the symbol image. setCount changes the count and
 * moves the "x" so it keeps following the count's width.
 */
package com.bralevo.nativecasino.game.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bralevo.nativecasino.common.dimens.BurningCherryDimens;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bigwin.assets.EntryFactory;
import com.bralevo.nativecasino.game.fruit.FruitSymbol;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

/**
 * Displays counter of remaining free spins and symbol for multiplication.
 */
public class WildIndicator extends Group {
    /** Counters container. */
    private Group container = new Group();
    /** Wild text label. */
    private Label wildLabel;
    /** Count label. */
    private Label countLabel;
    /** Multiplier sign. */
    private Label multiplierLabel;
    /** Free spins label. */
    private Label freeSpinsLabel;
    /** Multiplied symbol. */
    private Image symbolImage;

    /**
     * Constructs a new counter.
     */
    public WildIndicator() {
        BurningCherryDimens config = Services.getButtonAssets();
        wildLabel = new Label(I18nManager.getInstance().translate("WILD"), new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/wild.fnt"), Color.WHITE));
        // Linear filtering smooths the glyphs, which are drawn rotated inside the container.
        wildLabel.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        countLabel = new Label("1", new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/wild_number_1.fnt"), Color.WHITE));
        countLabel.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Bottom alignment keeps the count and the "x" on the same baseline as the top row.
        countLabel.setAlignment(Align.bottom, Align.bottom);

        multiplierLabel = new Label("x", new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/wild_number_2.fnt"), Color.WHITE));
        multiplierLabel.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        multiplierLabel.setAlignment(Align.bottom, Align.bottom);

        freeSpinsLabel = new Label(I18nManager.getInstance().translate("FREE_SPINS_LEFT"), new Label.LabelStyle(GameAssets.getInstance().getFont("bc3d/fonts/wild_number_3.fnt"), Color.WHITE));
        freeSpinsLabel.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Top-row width: "WILD" and the count each get a 10% gap. Example: widths 100, 20 and 15
        // give 110 + 22 + 15 = 147.
        float width = wildLabel.getGlyphLayout().width * 1.1F + countLabel.getGlyphLayout().width * 1.1F + multiplierLabel.getGlyphLayout().width;
        float height = freeSpinsLabel.getGlyphLayout().height + countLabel.getGlyphLayout().height;

        // The top row sits directly above the free-spins caption.
        wildLabel.setPosition(0, freeSpinsLabel.getGlyphLayout().height);
        countLabel.setPosition((int) (wildLabel.getGlyphLayout().width * 1.1F), freeSpinsLabel.getGlyphLayout().height);
        multiplierLabel.setPosition((int) (wildLabel.getGlyphLayout().width * 1.1F + countLabel.getGlyphLayout().width * 1.1F), freeSpinsLabel.getGlyphLayout().height);
        // Right-aligns the caption with the end of the top row.
        freeSpinsLabel.setPosition(width - freeSpinsLabel.getGlyphLayout().width, 0);

        symbolImage = new Image(EntryFactory.getInstance().getFrameTexture(FruitSymbol.CHERRY));
        // Uses the image's natural width, read before setBounds below resizes it.
        container.setPosition((int) (symbolImage.getWidth() * 0.25f), 0);
        symbolImage.setBounds(config.freeSpinsIndicatorWildX, config.freeSpinsIndicatorWildY, config.freeSpinsIndicatorWildWidth, config.freeSpinsIndicatorWildHeight);

        // Order of addition sets draw order: circle first, then symbol, then text on top.
        addActor(new Image(GameAssets.getInstance().getTexture("bc3d/wild_circle.png")));
        addActor(symbolImage);
        container.addActor(wildLabel);
        container.addActor(countLabel);
        container.addActor(multiplierLabel);
        container.addActor(freeSpinsLabel);
        addActor(container);

        // The x position is relative to the middle of the screen.
        setPosition((int) (Gdx.graphics.getWidth() / 2 + config.freeSpinsIndicatorX), config.freeSpinsIndicatorY);
        // The pivot is the middle of the text block, so the 10 degree tilt turns around its
        // centre.
        container.setOrigin(width / 2, height / 2);
        container.setRotation(10);
    }

    /**
     * Sets the symbol value to multiply.
     *
     * @param symbol symbol to multiply
     */
    public void setSymbol(FruitSymbol symbol) {
        symbolImage.setDrawable(new TextureRegionDrawable(new TextureRegion(EntryFactory.getInstance().getFrameTexture(symbol))));
    }


    /**
     * Sets current multiplier value.
     *
     * @param count current multiplier
     */
    public void setCount(int count) {
        countLabel.setText(String.valueOf(count));

        // Measures the new text directly, because the label's own glyph layout is only refreshed
        // on its next layout pass.
        GlyphLayout textBounds = new GlyphLayout(countLabel.getStyle().font, countLabel.getText());
        countLabel.setBounds((int) (wildLabel.getGlyphLayout().width * 1.1F), freeSpinsLabel.getGlyphLayout().height, textBounds.width, textBounds.height);
        // The "x" follows the count with the same 10% gap. Example: a 30-wide count puts it 33
        // past the count's start.
        multiplierLabel.setPosition((int) (wildLabel.getGlyphLayout().width * 1.1F + textBounds.width * 1.1F), freeSpinsLabel.getGlyphLayout().height);

    }
}

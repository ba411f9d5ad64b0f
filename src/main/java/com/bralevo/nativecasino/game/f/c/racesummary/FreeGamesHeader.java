/*
 * Shows a header panel sized to its background image, with a title fixed at construction and a
 * value label that setValue re-centres each time its text changes; the constructor starts the
 * value at "1".
 */
package com.bralevo.nativecasino.game.f.c.racesummary;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.game.frankiedettori.FrankieDettoriAssets;

public class FreeGamesHeader extends Group {


    private Label valueLabel;
    private Label titleLabel;

    public FreeGamesHeader(String title) {

        Image bg = new Image(FrankieDettoriAssets.getInstance().getTexture("frankie_dettori/free_games/free_games_top_bgs.png"));
        addActor(bg);
        setWidth(bg.getWidth());
        setHeight(bg.getHeight());

        valueLabel = new Label("1", new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("free_game_field_value_font.ttf"), null));
        addActor(valueLabel);

        titleLabel = new Label(title, new Label.LabelStyle(FrankieDettoriAssets.getInstance().getFont("free_game_field_title_font.ttf"), null));
        addActor(titleLabel);

        // Centres the title by its glyph width and puts its top edge at the panel's vertical
        // middle, so it fills the lower half.
        titleLabel.setPosition((int) (getWidth() / 2 - titleLabel.getGlyphLayout().width / 2), (int) (getHeight() / 2 - titleLabel.getHeight()));

        setValue("1");

    }

    public void setValue(String value) {
        valueLabel.setText(value);
        // X is recomputed from the new glyph width because the text width changes; y at half
        // height minus a fifth of the label height keeps most of the value above the middle, over
        // the title.
        valueLabel.setPosition((int) (getWidth() / 2 - valueLabel.getGlyphLayout().width / 2), (int) (getHeight() / 2 - valueLabel.getHeight() / 5));
    }

}

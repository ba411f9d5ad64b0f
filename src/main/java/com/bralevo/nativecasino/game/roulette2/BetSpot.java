/*
 * Builds the scene2d labels and the hover-texture region for one area of the roulette table,
 * measured in cells of a 19 by 8 screen grid. The constructor stores the position and size, picks
 * one of four label layouts by bet type, and then cuts the hover texture. The label methods read
 * bounds, so bounds must be set before they run. Labels get pixel positions once, from the
 * Gdx.graphics size at construction, and nothing in this class repositions them after a resize.
 * BoardRenderer reads the labels, texture and selected flag on every draw.
 */
package com.bralevo.nativecasino.game.roulette2;

import com.bralevo.nativecasino.game.roulette.ui.table.CompactTable;
import static com.bralevo.nativecasino.game.roulette2.BetType.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

/** Represents an area on the Bet table.
 * Holds information about bet's position, area, text, etc. */
public class BetSpot {

    /**
     * Bottom-left corner in grid cells. The constructor replaces this initial vector with the
     * caller's own instance.
     */
    private Vector2 position = new Vector2();
    /**
     * Only width and height are used, in grid cells. x and y stay 0, so the location lives in
     * position.
     */
    private Rectangle bounds = new Rectangle();
    /**
     * Untyped libGDX Array holding Label objects, which BoardRenderer casts when drawing.
     */
    private Array labels = new Array();
    private Bet bet;
    private TextureRegion texture;
    /**
     * When true, BoardRenderer draws the hover texture at half alpha over this spot.
     */
    private boolean selected;

    /**
     * aspectX and aspectY become the spot's width and height in grid cells.
     */
    public BetSpot(Vector2 position, Bet bet, float aspectX, float aspectY) {
        this.bet = bet;
        this.position = position;
        bounds.width = aspectX;
        bounds.height = aspectY;

        BetType type = bet.getType();
        // Even, odd and both halves get a single small label, dozens get a three-part label, and
        // the three column bets split their text. Everything else, including NUMBER and RHOMBUS,
        // gets one number-style label.
        if (type == EVEN || type == ODD || type == _19_36 || type == _1_18) {
            addSpecialLabel();
        } else if (type == FIRST_12) {
            addTextLabels("1");
        } else if (type == SECOND_12) {
            addTextLabels("2");
        } else if (type == THIRD_12) {
            addTextLabels("3");
        }
        else if ( type == _2to1_FIRST_ROW || type == _2to1_SECOND_ROW || type == _2to1_THIRD_ROW ){
            addSplitLabels();
        }
        else {
            addNumberLabel();
        }
        // Runs last because the cut region is sized from bounds.
        createTexture();
    }

    private void addNumberLabel() {
        BitmapFont roulleteFont = RouletteResources.getInstance().getFont("roulette/fonts/table_number_font.fnt");
        LabelStyle style = new LabelStyle(roulleteFont, Color.WHITE);

        Label label = new Label(bet.getText(), style);

        // Pixel size of one grid cell: the screen is divided into 19 columns and 8 rows, matching
        // BoardRenderer's camera.
        float stageBigSnap = Gdx.graphics.getWidth() / 19f;
        float stageSmallSnap = Gdx.graphics.getHeight() / 8f;
        // With position.x 3, width 1 and 100 px cells this is 300 + 50 - label.getWidth() / 2, and
        // the int cast snaps it to whole pixels.
        float aspectX = (int) (stageBigSnap * position.x + stageBigSnap * bounds.width / 2 - label.getWidth() / 2);
        // Offsets the cell centre by glyph height minus line height, which lowers the label by the
        // font's unused line space. The result is also snapped to whole pixels.
        float aspectY = (int) (stageSmallSnap * position.y + stageSmallSnap * bounds.height / 2 + label.getGlyphLayout().height - label.getStyle().font.getLineHeight());

        label.setPosition(aspectX, aspectY);

        labels.add(label);
    }

    /** Labels for the dozen bets: the dozen index, the bet's text and "12". */
    private void addTextLabels(String index) {
        BitmapFont game_font = RouletteResources.getInstance().getFont("roulette/fonts/table_special_1_1_font.fnt");
        BitmapFont rules_font = RouletteResources.getInstance().getFont("roulette/fonts/table_special_1_2_font.fnt");

        LabelStyle styleBig = new LabelStyle(game_font, Color.WHITE);
        LabelStyle styleSmall = new LabelStyle(rules_font, Color.WHITE);


        // The property must be non-null or equals throws NullPointerException. "de" switches the
        // middle label to the big font, and "it" or "de" align it against the first label's y.
        String language = ConfigManager.getProperty("language");
        float stageBigSnap = Gdx.graphics.getWidth() / 19f;
        float stageSmallSnap = Gdx.graphics.getHeight() / 8f;

        String text = bet.getText();
        Label first = new Label(index, styleBig);
        Label second = new Label(text, language.equals("de") ? styleBig : styleSmall);
        Label third = new Label("12", styleBig);

        // Reserves 1.4 times the middle width so there is a 0.2 gap on each side of it. For widths
        // 20, 50 and 30 the group is 120 wide, the middle starts at startX + 30 and the last part
        // at startX + 90.
        float fullWidth = first.getGlyphLayout().width + second.getGlyphLayout().width * 1.4F+third.getGlyphLayout().width;
        float startX = stageBigSnap * position.x + stageBigSnap * bounds.width / 2 - fullWidth / 2;
        // Drops the baseline below the cell centre by the first label's unused line space, which
        // is line height minus glyph height.
        float centerY = stageSmallSnap * position.y + stageSmallSnap * bounds.height / 2 - 2.F*(first.getStyle().font.getLineHeight() - first.getGlyphLayout().height) / 2;
        first.setPosition(startX, (int)centerY);

        if (language.equals("it") || language.equals("de")) {
            float x = (int)(startX + first.getGlyphLayout().width  + second.getGlyphLayout().width*0.2f);
            // Offsets by the difference in unused line space between the two fonts, so the middle
            // text sits level with the first despite its different font.
            float y = (int)((first.getStyle().font.getLineHeight() - first.getGlyphLayout().height) / 2 + first.getY() - (second.getStyle().font.getLineHeight() - second.getGlyphLayout().height)/2);
            second.setPosition(x, (int)y);
        }
        else {
            float x = (int)(startX + first.getGlyphLayout().width  + second.getGlyphLayout().width*0.2f);
            // Other languages place the middle label from the cell centre alone, lowered by a
            // quarter of the first label's unused line space.
            float y = (int)(stageSmallSnap * position.y + stageSmallSnap * bounds.height / 2 - (first.getStyle().font.getLineHeight() - first.getGlyphLayout().height) / 4);
            second.setPosition(x, (int)y);
        }

        // Reuses first's y so the "12" shares its baseline.
        third.setPosition( (int)(startX + first.getGlyphLayout().width + second.getGlyphLayout().width * 1.4F), first.getY()  );

        labels.add(first);
        labels.add(second);
        labels.add(third);
    }

    private void addSpecialLabel() {
        BitmapFont rulesFont = RouletteResources.getInstance().getFont("roulette/fonts/table_special_2_font.fnt");
        LabelStyle style = new LabelStyle(rulesFont, Color.WHITE);

        Label label = new Label(bet.getText(), style);

        float stageBigSnap = Gdx.graphics.getWidth() / 19f;
        float stageSmallSnap = Gdx.graphics.getHeight() / 8f;
        float aspectX = stageBigSnap * position.x + stageBigSnap * bounds.width / 2 - label.getWidth() / 2;
        float aspectY = stageSmallSnap * position.y + stageSmallSnap * bounds.height / 2 + label.getGlyphLayout().height - label.getStyle().font.getLineHeight();

        label.setPosition(aspectX, aspectY);

        labels.add(label);
    }

    private void addSplitLabels(){
        BitmapFont font = RouletteResources.getInstance().getFont("roulette/fonts/table_special_1_2_font.fnt");
        // Linear filtering smooths the 0.8-scaled middle part. It is set on the font's texture
        // itself, not only on these labels.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        LabelStyle style = new LabelStyle(font, Color.WHITE);

        // Splits the text at fixed indices: one character, then two, then the rest, so "ABCD"
        // gives "A", "BC" and "D". Text shorter than three characters makes substring throw.
        Label label0 = new Label(bet.getText().substring(0, 1), style);
        Label label1 = new Label(bet.getText().substring(1, 3), style);
        label1.setFontScale(0.8f);
        Label label2 = new Label(bet.getText().substring(3, bet.getText().length()), style);

        float stageBigSnap = Gdx.graphics.getWidth() / 19f;
        float stageSmallSnap = Gdx.graphics.getHeight() / 8f;

        float fullWidth = label0.getWidth() + label1.getWidth() + label2.getWidth();
        // Dividing by 2.3 instead of 2 moves the group right of true centre. With fullWidth 46 it
        // starts 20 px left of the cell centre instead of 23.
        float startX = stageBigSnap * position.x + stageBigSnap * bounds.width / 2 - fullWidth / 2.3F;
        float centerY = stageSmallSnap * position.y + stageSmallSnap * bounds.height / 2 + label0.getGlyphLayout().height - label0.getStyle().font.getLineHeight();
        // label2 gets its own y from its own glyph height, while label1 reuses label0's y.
        float label2Y = stageSmallSnap * position.y + stageSmallSnap * bounds.height / 2 + label2.getGlyphLayout().height - label2.getStyle().font.getLineHeight();

        label0.setPosition(startX, centerY);
        label1.setPosition(startX + label0.getWidth() , label0.getY());
        // The 0.8 factor matches the value passed to label1.setFontScale above.
        label2.setPosition(startX + label0.getWidth()+label1.getWidth()*0.8f,label2Y );

        labels.add(label0);
        labels.add(label1);
        labels.add(label2);
    }

    /** Cuts the part of the hover background that lies under this spot. */
    private void createTexture() {
        Texture texture = RouletteResources.getInstance().getTexture("roulette/bg/bg_hover.png");
        // Treats the hover image as spanning 14 columns by 4.64 rows from CompactTable's origin,
        // and maps grid units onto it proportionally.
        float snapX = (position.x - CompactTable.ORIGIN_X) /14f ;
        float x = texture.getWidth() * snapX;
        // Image rows run top-down while grid y runs bottom-up, so this measures from the spot's
        // top edge to the table's top. A spot at the origin row with height 1 gives (4.64 - 0 - 1)
        // / 4.64, about 0.784 of the image height.
        float snapY = (4.64F - (position.y - CompactTable.ORIGIN_Y) - bounds.height) / 4.64f;
        float y = texture.getHeight() * snapY;
        float w = bounds.width / 14f * texture.getWidth();
        float h = bounds.height / 4.64F * texture.getHeight();
        // The int casts truncate the region to whole texels.
        this.texture = new TextureRegion(texture, (int)x, (int)y, (int)w, (int)h);
    }

    public Vector2 getPosition() {
        return position;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public Array getLabels() {
        return labels;
    }

    public Bet getBet() {
        return bet;
    }

    public TextureRegion getTexture() {
        return texture;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Only flips the flag; the overlay appears or disappears on the next draw call.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

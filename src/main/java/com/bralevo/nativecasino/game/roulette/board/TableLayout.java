/*
 * Builds the lookup tables that tie roulette bet types to the board: a name index over every bet
 * type, then a color index read from a bundled JSON file, which also gives each listed type its
 * server bet id. The constructor must build the name index first because parsing resolves JSON
 * field names through it. The color index goes to PixelDragAndDrop for the square and oval board
 * images, and createBetTracker gives a BetTracker the full type list.
 */
package com.bralevo.nativecasino.game.roulette.board;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.CornerBet;
import com.bralevo.nativecasino.game.roulette.bets.street.ColumnDozenBet;
import com.bralevo.nativecasino.game.roulette.bets.street.EvenMoneyBet;
import com.bralevo.nativecasino.game.roulette.bets.street.SixLineBet;
import com.bralevo.nativecasino.game.roulette.bets.street.SplitBet;
import com.bralevo.nativecasino.game.roulette.bets.street.StraightBet;
import com.bralevo.nativecasino.game.roulette.bets.street.StreetBet;
import com.bralevo.nativecasino.game.roulette.ui.RouletteResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TableLayout
{
    public TableLayout() {
        indexFields();
        loadFieldsJson();
    }

    private Map fieldsByName;
    private Map fieldsByColor;

    private void loadFieldsJson() {
        FileHandle fieldFile = AssetResolver.resolveFile("roulette/tablefields.json");
        String jsonText = fieldFile.readString();
        parseFields(jsonText);
    }

    /**
     * Each JSON entry needs color and fieldName. Entries without serverIndex are still resolved
     * but get no bet id and no color mapping. A later entry with the same color replaces an
     * earlier one.
     */
    private void parseFields(String json) {
        Map newColorIndex = new HashMap();
        try {
            JSONObject doc = new JSONObject(json);
            JSONArray fields = doc.getJSONArray("fields");
            int index = 0;
            while (index < fields.length()) {
                JSONObject betInfo = fields.getJSONObject(index);
                String color = betInfo.getString("color");
                String name = betInfo.getString("fieldName");
                // Returns null for an unknown name; if a serverIndex is present, setBetId then
                // throws, and the catch below wraps that exception.
                BetType field = findField(name);
                ColorKey key = new ColorKey(color);
                // only fields known to the server are mapped by color
                if (betInfo.has("serverIndex")) {
                    int serverIndex = betInfo.getInt("serverIndex");
                    field.setBetId(serverIndex);
                    newColorIndex.put(key, field);
                }
                index++;
            }
        }
        catch (Exception ex) {
            // Any parse or lookup error surfaces as an unchecked exception, and fieldsByColor
            // keeps its earlier value because the assignment below is skipped.
            throw new RuntimeException(ex);
        }
        fieldsByColor = newColorIndex;
    }

    public PixelDragAndDrop createSquares(float x, float y) {
        Pixmap pixelmap = RouletteResources.getInstance().getPixmap("roulette/squares_new.png");
        return new PixelDragAndDrop(pixelmap, fieldsByColor, x, y);
    }

    public PixelDragAndDrop createOvalSquares(float x, float y) {
        Pixmap pixelmap = RouletteResources.getInstance().getPixmap("roulette/squares_new_oval.png");
        return new PixelDragAndDrop(pixelmap, fieldsByColor, x, y);
    }

    public BetTracker createBetTracker(BetController game) {
        return new BetTracker(game, getAllFields());
    }

    /**
     * Concatenates all constants of the seven bet families in a fixed order. If two families share
     * a name, the later one wins in fieldsByName.
     */
    private List getAllFieldValues() {
        List fields = new ArrayList();
        fields.addAll(Arrays.asList(StraightBet.values()));
        fields.addAll(Arrays.asList(ColumnDozenBet.values()));
        fields.addAll(Arrays.asList(SixLineBet.values()));
        fields.addAll(Arrays.asList(EvenMoneyBet.values()));
        fields.addAll(Arrays.asList(StreetBet.values()));
        fields.addAll(Arrays.asList(SplitBet.values()));
        fields.addAll(Arrays.asList(CornerBet.values()));
        return fields;
    }

    /**
     * Returns a fresh list on every call, so a BetTracker cannot alter the list used for indexing.
     */
    private List getAllFields() {
        List fields = new ArrayList();
        fields.addAll(getAllFieldValues());
        return fields;
    }

    private void indexFields() {
        fieldsByName = new HashMap();
        Iterator i = getAllFields().iterator();
        while (i.hasNext()) {
            BetType field = (BetType) i.next();
            fieldsByName.put(field.getName(), field);
        }
    }

    private BetType findField(String name) {
        return (BetType) fieldsByName.get(name);
    }
}

/*
 * Shows five rows of saved favourite bets, each with a label, a remove cross and a "tap to save"
 * hint, and stores them in the app preferences as JSON. The constructor builds the rows, loads the
 * saved state and then calls refresh(). refresh() switches each row between hint and bet label,
 * reports whether any favourite exists to the FavBetButton, and saves again on every call. Clicks
 * go to a BetColumnClickListener, and the PlacedBet rows hold a reference back to this panel.
 */
package com.bralevo.nativecasino.game.roulette.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.dimens.RouletteDimens;
import com.bralevo.nativecasino.common.format.ColorUtils;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.game.roulette.betting.controls.FavBetButton;
import com.bralevo.nativecasino.game.roulette3.RouletteBet;
import com.bralevo.nativecasino.game.roulette3.RouletteBets;
import com.bralevo.nativecasino.game.roulette.bets.street.BetType;
import com.bralevo.nativecasino.game.roulette.bets.street.BetTypeFactory;
import com.bralevo.nativecasino.game.roulette.board.BetController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays the 5 favourite bets and keeps them in the preferences.
 */
public class FavoriteBetsPanel extends Group {

    /**
     * Row widgets are stored by row index 0 to 4, with row 0 at the bottom since y grows with the
     * index.
     */
    private Array crossIcons = new Array(5);
    private Array betLabels = new Array(5);
    private Array hintLabels = new Array(5);
    BetController betTable;
    private FavBetButton wheelController;
    private ClickListener clickListener = new BetColumnClickListener(this);
    RouletteDimens styleConfig;
    float rowHeight;
    WarningTip saveButton;
    private Preferences prefs;
    /**
     * One PlacedBet per row, in the same order as the widget arrays; refresh() reads all five
     * entries.
     */
    List<PlacedBet> favourites = new ArrayList(5);


    public FavoriteBetsPanel(BetController betTable,
                             FavBetButton wheelController,
                             RouletteDimens styles) {
        this.betTable = betTable;
        this.wheelController = wheelController;
        this.styleConfig = styles;

        Image backgroundImage = new Image(RouletteResources.getInstance().getTexture("roulette/bg/bg_fav_bets.png"));
        this.addActor(backgroundImage);


        this.setBounds(Gdx.graphics.getWidth() - styles.favBetsX,
                styles.favBetsY,
                backgroundImage.getWidth(), backgroundImage.getHeight());

        // The background height is divided evenly among the five rows.
        rowHeight = backgroundImage.getHeight() / 5f;// because there are 5 rows

        // add crosses and labels for each row
        for (int i = 0; i < 5; i++) {
            Image cross = new Image(RouletteResources.getInstance().getTexture("roulette/icons/ic_red_cross.png"));
            this.addActor(cross);
            cross.setPosition(backgroundImage.getWidth() - styles.favBetsPaddingRight,
                    (int) (rowHeight * i + styles.favBetsPaddingBottom + rowHeight / 2f - cross.getHeight() / 2f));
            crossIcons.add(cross);

            Label.LabelStyle betLabelStyle = new Label.LabelStyle(
                    RouletteResources.getInstance().getFont("fav_bet_font.ttf"),
                    ColorUtils.fromArgb(-14058L));
            // The placeholder text is replaced in refresh() whenever the row holds a bet.
            Label betLabel = new Label("BET 1: $50",
                    betLabelStyle);
            betLabel.setPosition(styles.favBetsPaddingLeft,
                    (int) (rowHeight * i + rowHeight / 2f - betLabel.getHeight() / 2f));
            betLabels.add(betLabel);
            this.addActor(betLabel);


            Label.LabelStyle labelStyle = new Label.LabelStyle(
                    RouletteResources.getInstance().getFont("fav_bet_font.ttf"),
                    ColorUtils.fromArgb(-5125412L));
            Label hintLbl = new Label(I18nManager.getInstance().translate("TAP_TO_SAVE_BET"), labelStyle);
            hintLbl.setPosition(styles.favBetsPaddingLeft,
                    (int) (rowHeight * i + rowHeight / 2f - hintLbl.getHeight() / 2f));
            hintLabels.add(hintLbl);
            this.addActor(hintLbl);
        }

        this.addListener(clickListener);

        // load() must fill favourites before refresh() runs, because refresh() calls
        // favourites.get(row) for all five rows.
        prefs = Gdx.app.getPreferences("nativeCasinoPrefs");
        load();
        refresh();
        // The save tip is created after refresh(), so setVisible(false) coming from this
        // constructor's code paths never reaches a null field.
        saveButton = new WarningTip(this);
        this.addActor(saveButton);
        saveButton.setVisible(false);
    }

    /**
     * A row with a total of zero shows only the hint; otherwise it shows its label and cross. The
     * label number is 5 minus the stored index, so index 4 reads "BET 1" and index 0 reads "BET
     * 5". Each call also writes the state back to the preferences.
     */
    final void refresh() {
        boolean anyFavored = false;
        for (int row = 0; row < 5; row++) {
            PlacedBet placedBet = favourites.get(row);
            if (placedBet.getTotal() == 0) { // show hint labels
                ((Label) betLabels.get(row)).setVisible(false);
                ((Image) crossIcons.get(row)).setVisible(false);
                ((Label) hintLabels.get(row)).setVisible(true);
            } else { //show bet number and price and dismiss icon
                ((Label) betLabels.get(row)).setVisible(true);
                ((Label) betLabels.get(row)).setText(I18nManager.getInstance().format("BET_D_S", (5 - placedBet.getIndex()), MoneyFormatter.getInstance().format(placedBet.getTotal())));
                ((Image) crossIcons.get(row)).setVisible(true);
                ((Label) hintLabels.get(row)).setVisible(false);
                anyFavored = true;
            }
        }
        wheelController.setFavored(anyFavored);
        save();
    }

    /**
     * Writes a JSON array of {"number": index, "bets": [...]} objects. If a JSONException occurs,
     * whatever was built so far is still written, and flush() stores it at once.
     */
    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Iterator iterator = this.favourites.iterator(); iterator.hasNext(); ) {
                PlacedBet placedBet = (PlacedBet) iterator.next();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("number", placedBet.getIndex());
                jsonObject.put("bets", betsToJson(placedBet.getChips()));
                array.put(jsonObject);
            }
        } catch (JSONException e) {
            ;
        }
        String scheme = array.toString();
        prefs.putString("favouriteBets", scheme);
        prefs.flush();
    }

    /**
     * Rebuilds favourites in the saved order. If the key is missing, or its text does not parse as
     * a JSON array, the JSONException branch creates five empty rows with indexes 0 to 4.
     */
    private void load() {
        String scheme = prefs.getString("favouriteBets");
        try {
            JSONArray array = new JSONArray(scheme);
            for (int row = 0; row < array.length(); ++row) {
                JSONObject jsonObject = array.getJSONObject(row);
                JSONArray bets = jsonObject.optJSONArray("bets");
                RouletteBets chips = betsFromJson(bets);
                // optInt returns 0 when "number" is absent.
                int index = jsonObject.optInt("number");
                PlacedBet placedBet = new PlacedBet(this, chips, index);
                favourites.add(placedBet);
            }
        } catch (JSONException e) {
            for (int row = 0; row < 5; ++row) {
                RouletteBets chips = new RouletteBets();
                PlacedBet placedBet = new PlacedBet(this, chips, row);
                favourites.add(row, placedBet);
            }
        }
    }

    /**
     * Each chip is saved as its bet type's name plus its amount, for example
     * {"field":"strt4_6","amount":50}.
     */
    private JSONArray betsToJson(RouletteBets betList) {
        JSONArray array = new JSONArray();
        try {
            for (RouletteBet bet : betList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("field", bet.getField().getName());
                jsonObject.put("amount", bet.getBetAmount());
                array.put(jsonObject);
            }
        } catch (JSONException e) {
            ;
        }
        return array;
    }

    private RouletteBets betsFromJson(JSONArray json) {
        RouletteBets betList = new RouletteBets();
        RouletteBet bet;
        try {
            for (int i = 0; i < json.length(); ++i) {
                // The name is turned back into a bet type by BetTypeFactory.findByName, so the
                // names written by betsToJson must stay stable across releases.
                BetType betType = BetTypeFactory.findByName(((json.getJSONObject(i)).optString("field")));
                long amount = (json.getJSONObject(i)).optLong("amount");
                bet = new RouletteBet(betType, amount);
                betList.addBet(bet);
            }
        } catch (JSONException e) {
            ;
        }
        return betList;
    }

    /**
     * Hiding the panel also hides its save tip, so the tip cannot remain on screen by itself.
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (!visible) {
            saveButton.setVisible(false);
        }
    }


}

/*
 * Runs one jackpot round as a modal stage: an intro countdown, then a tile grid beside four level
 * counters and a round timer, then a win view. showJackpot loads the server result into the grid
 * and win view, clears the previous round and starts the intro. JackpotIntroListener then swaps in
 * the game table and starts the JackpotTimer, which calls grid.spin() when time runs out. The
 * continue button calls finishJackpot, which reports the outcome through the callback. The
 * package-private fields are shared with JackpotIntroListener, so their names and visibility must
 * stay in step with it.
 */
package com.bralevo.nativecasino.game.jackpot;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;
import com.bralevo.nativecasino.common.game.engine.ModalStage;
import com.bralevo.nativecasino.game.ironman2.marvel.JackpotValues;
import com.bralevo.nativecasino.game.ironman2.screen.IronMan2Assets;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.opengateway.service.core.shared.jackpot.MarvelJackpotGameResponseInfo;

import java.util.HashMap;

public class JackpotPanel extends ModalStage {

    /**
     * Holds the grid tiles; JackpotIntroListener makes it touchable only once the intro has ended.
     */
    final Table tileTable;
    private JackpotGrid grid;
    /**
     * One counter per level, keyed by the enum, so updateAmounts and highlightLevel look them up
     * by level and showWinView clears all of them.
     */
    private final HashMap<PowerLevel, JackpotCounter> powerWidgets = new HashMap<PowerLevel, JackpotCounter>();
    final Table rootTable;
    private final Table powerTable;
    final CountdownLabel introLabel;
    private final JackpotWinView winView;
    final Image introImage;
    /**
     * Reset to false by showJackpot and set to true only by showWinningJackpot; finishJackpot
     * reads it to pick which callback to call.
     */
    private boolean won;
    private JackpotCallback callback;
    private final Image logo;
    final JackpotTimer timer;
    private final Image background;
    private final int initialSize = 2;

    public JackpotPanel(Context context, TextureRenderer renderer, JackpotCallback callback) {
        this.callback = callback;
        tileTable = new Table();
        this.grid = new JackpotGrid(this, context,renderer);

        IronMan2Dimens dimens = Services.getTableAssets();
        tileTable.defaults().pad(dimens.jackpotTilePadding);

        background = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/jackpot_bg.jpg"));
        // Align.center makes the given point the image's center, so the background sits centered
        // on the screen.
        background.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2, Align.center);
        addActor(background);
        // Tiles go in outer-then-inner order of grid.getReels(). Each inner array is followed by
        // tileTable.row().
        for (int i = 0; i < grid.getReels().length; i++) {
            for (int j = 0; j < grid.getReels()[i].length; j++) {
                tileTable.add(grid.getReels()[i][j]);
            }
            tileTable.row();
        }

        // Padding grows with the grid's shape (top, left, bottom, right): with padding 10, 3 outer
        // and 5 inner reels this gives 30, 50, 60, 60. It reads grid.getReels()[0], so the grid
        // needs at least one inner array.
        tileTable.pad(dimens.jackpotTilePadding * grid.getReels().length, dimens.jackpotTilePadding * grid.getReels()[0].length,
                dimens.jackpotTilePadding * grid.getReels().length * 2, dimens.jackpotTilePadding * grid.getReels().length * 2);
        tileTable.setBackground(new TextureRegionDrawable(new TextureRegion(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/jackpot_area_left.png"))));

        Label.LabelStyle red = new Label.LabelStyle(IronMan2Assets.getInstance().getFont("iron_man2/fonts/jackpotSizeFont.ttf"), null);
        // Linear filtering on the font texture smooths glyphs when they are scaled.
        red.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // All four counters share the one LabelStyle, so changing red changes every counter.
        powerWidgets.put(PowerLevel.POWER, new JackpotCounter(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/power_bg.png"),
                IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/power_bg_light.png"), red));
        powerWidgets.put(PowerLevel.EXTRA_POWER, new JackpotCounter(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/extra_power_bg.png"),
                IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/extra_power_bg_light.png"), red));
        powerWidgets.put(PowerLevel.SUPER_POWER, new JackpotCounter(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/super_power_bg.png"),
                IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/super_power_bg_light.png"), red));
        powerWidgets.put(PowerLevel.ULTRA_POWER, new JackpotCounter(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/ultimate_power_bg.png"),
                IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/ultimate_power_bg_light.png"), red));

        logo = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/jackpot_logo.png"));
        powerTable = new Table();
        // colspan(2) lets each single item span both columns of the last row, where the TIME_LEFT
        // label and the timer sit side by side.
        powerTable.add(logo).colspan(2);
        powerTable.row();
        // Counters are stacked from the highest level down to POWER.
        powerTable.add(powerWidgets.get(PowerLevel.ULTRA_POWER)).colspan(2);
        powerTable.row();
        powerTable.add(powerWidgets.get(PowerLevel.SUPER_POWER)).colspan(2);
        powerTable.row();
        powerTable.add(powerWidgets.get(PowerLevel.EXTRA_POWER)).colspan(2);
        powerTable.row();
        powerTable.add(powerWidgets.get(PowerLevel.POWER)).colspan(2);
        powerTable.row();

        // The timer gets the grid so it can call grid.spin() when the countdown runs out.
        timer = new JackpotTimer(grid);

        Label.LabelStyle red2 = new Label.LabelStyle(IronMan2Assets.getInstance().getFont("jackpot_time_left_font.ttf"), null);
        red2.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        powerTable.add(new Label(I18nManager.getInstance().translate("TIME_LEFT"), red2)).right();
        powerTable.add(timer).left();

        rootTable = new Table();
        rootTable.add(tileTable);
        rootTable.add(powerTable);
        // Width and height both use jackpotScratchWidth, so the table is square.
        rootTable.setSize(dimens.jackpotScratchWidth, dimens.jackpotScratchWidth);
        rootTable.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2, Align.center);
        // Starts a second row, so hint1 sits under the tile table and hint2 under the power table.
        rootTable.row();

        Label.LabelStyle hintStyle = new Label.LabelStyle(IronMan2Assets.getInstance().getFont("jackpot_hint_font.ttf"), null);
        hintStyle.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        final Label hint1 = new Label(I18nManager.getInstance().translate("CLICK_TO_REVEAL"), hintStyle);
        hint1.setAlignment(Align.center, Align.center);

        Label.LabelStyle hintStyle2 = new Label.LabelStyle(IronMan2Assets.getInstance().getFont("jackpot_hint_font.ttf"), null);
        hintStyle2.font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        final Label hint2 = new Label(I18nManager.getInstance().translate("THE_GAME_WILL_RANDOM_PICK"), hintStyle2);
        hint2.setAlignment(Align.center, Align.center);

        rootTable.add(hint1);
        rootTable.add(hint2);

        introImage = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/jackpot/jackpot_intro_logo.png"));
        introImage.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2, Align.center);

        introLabel = new CountdownLabel(I18nManager.getInstance().translate("TAKING_YOU_TO_THE_JACKPOT_GAME_IN_N_SECONDS"), red2);
        // Centers the label horizontally and puts its top edge at the intro image's bottom edge;
        // the int casts round both coordinates down to whole pixels.
        introLabel.setPosition((float) (int) (Gdx.graphics.getWidth()/2 - introLabel.getWidth()/2), (float) (int) (introImage.getY() - introLabel.getHeight()));

        winView = new JackpotWinView();
    }

    /**
     * Copies each level's amount from the given values into its counter; from must not be null.
     */
    public void updateAmounts(JackpotValues from) {
        powerWidgets.get(PowerLevel.POWER).setAmount(from.getPowerAmount());
        powerWidgets.get(PowerLevel.EXTRA_POWER).setAmount(from.getExtraPowerAmount());
        powerWidgets.get(PowerLevel.SUPER_POWER).setAmount(from.getSuperPowerAmount());
        powerWidgets.get(PowerLevel.ULTRA_POWER).setAmount(from.getUltraPowerAmount());
    }

    public void showJackpot(MarvelJackpotGameResponseInfo info) {
        won = false;
        grid.applyResult(info);

        // The win view is filled in now so it is ready when showWinView is called. The winning
        // level must match one of the four PowerLevel values, because fromLevel returns null for
        // any other number.
        winView.showWin(PowerLevel.fromLevel(info.getWinninglevel()), info.getTotalWin());
        // Both views are removed so a repeated call starts from the intro alone, whatever state
        // the previous round left behind.
        getRoot().removeActor(rootTable, true);
        getRoot().removeActor(winView, true);
        addActor(introImage);
        addActor(introLabel);
        // When the countdown finishes, the listener's onFinished brings in the game table and
        // starts the round timer.
        introLabel.start(info.getStartTime(), new JackpotIntroListener(this));
        // Paired with setEnabled(false) in finishJackpot.
        setEnabled(true);
    }

    public void showWinningJackpot(MarvelJackpotGameResponseInfo info) {
        showJackpot(info);
        // Set only after showJackpot returns, because showJackpot resets won to false; the other
        // order would always report no win.
        won = true;
    }

    /**
     * Replaces the game table with the win view and turns off every counter highlight so the next
     * round starts unlit.
     */
    void showWinView() {
        getRoot().removeActor(rootTable, true);
        addActor(winView);
        for (JackpotCounter jackpotCounter : powerWidgets.values()) {
            jackpotCounter.setHighlighted(false);
        }
    }

    /**
     * Called by the win view's continue button; disables the stage first, then reports the outcome
     * once through the callback.
     */
    void finishJackpot() {
        setEnabled(false);
        if (won) {
            callback.onWinExit();
        } else {
            callback.onNoWinExit();
        }
    }

    /**
     * Stops the countdown without calling grid.spin(), since act only counts while the timer is
     * running.
     */
    void stopTimer() {
        timer.stopCountdown();
    }

    void highlightLevel(PowerLevel powerLevel) {
        // powerLevel must be one of the four keys; any other value gets null from the map.
        powerWidgets.get(powerLevel).setHighlighted(true);
    }
}

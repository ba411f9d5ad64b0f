package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;

/**
 * The free-spins bar. Its title and value Y positions are found by subtracting config offsets from
 * getHeight(), so larger offsets move them further down from that value.
 */
public class FreeSpinsBarView extends Group {
    private IronMan2Dimens config;

    private Label spinsLeftTitle;
    private Label spinsCountLabel;
    private Label multiplierTitle;
    private Label multiplierLabel;
    private Label creditsWonTitle;
    private Label creditsWonLabel;

    public FreeSpinsBarView() {
        config = Services.getTableAssets();

        Image background = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/free_spins_bg.jpg"));
        addActor(background);
        setWidth(background.getWidth());
        setHeight(background.getHeight());

        spinsLeftTitle = new Label(I18nManager.getInstance().translate("SPINS_LEFT"),
                new LabelStyle(IronMan2Assets.getInstance()
                        .getFont("iron_man2/fonts/spins_top_font.fnt"),
                        null));

        addActor(spinsLeftTitle);
        // The double cast turns the result into a whole number before it is widened back to float.
        spinsLeftTitle
                .setPosition((float) config.freeSpinBarPadding, (float) (int) (getHeight() - config.freeSpinBarTitleY));

        // "10", "X2" and "$0.00" are only initial texts. The setters below replace them and
        // re-align the labels.
        spinsCountLabel = new Label("10",
                new LabelStyle(IronMan2Assets.getInstance()
                        .getFont("iron_man2/fonts/spins_bottom_font.fnt"), null));
        addActor(spinsCountLabel);
        spinsCountLabel.setPosition((int) (config.freeSpinBarPadding + spinsLeftTitle.getWidth() / 2),
                (int) (getHeight() - config.freeSpinBarValueY), 1);

        multiplierTitle = new Label(I18nManager.getInstance().translate("MULTIPLIER"),
                new LabelStyle(IronMan2Assets.getInstance()
                        .getFont("iron_man2/fonts/spins_top_font.fnt"),
                        null));
        addActor(multiplierTitle);
        multiplierTitle.setPosition(
                (float) (int) (config.freeSpinBarMultiplierX - multiplierTitle.getWidth() / 2),
                (float) (int) (getHeight() - config.freeSpinBarTitleY));

        multiplierLabel = new Label("X2",
                new LabelStyle(IronMan2Assets.getInstance()
                        .getFont("iron_man2/fonts/spins_bottom_font.fnt"), null));
        addActor(multiplierLabel);
        multiplierLabel.setPosition(config.freeSpinBarMultiplierX,
                (int) (getHeight() - config.freeSpinBarValueY), 1);

        creditsWonTitle = new Label(I18nManager.getInstance().translate("CREDITS_WON"),
                new LabelStyle(IronMan2Assets.getInstance()
                        .getFont("iron_man2/fonts/spins_top_font.fnt"), null));

        addActor(creditsWonTitle);
        // The credits labels are anchored freeSpinBarPadding in from getWidth(). The setCreditsWon
        // recomputation keeps that same right edge.
        creditsWonTitle.setPosition((int) (getWidth() - config.freeSpinBarPadding),
                (int) (getHeight() - config.freeSpinBarTitleY), 20);

        creditsWonLabel = new Label("$0.00",
                new LabelStyle(IronMan2Assets.getInstance()
                        .getFont("iron_man2/fonts/spins_bottom_font.fnt"), null));
        addActor(creditsWonLabel);
        creditsWonLabel.setPosition((int) (getWidth() - config.freeSpinBarPadding),
                (int) (getHeight() - config.freeSpinBarValueY - creditsWonLabel.getHeight() / 2),
                20);

    }

    /**
     * The count stays centred under spinsLeftTitle. With padding 20, a title getWidth() of 100 and
     * a text width of 30, x = 20 + 50 - 15 = 55.
     */
    public void setSpinsCount(int spins) {
        spinsCountLabel.setText(String.valueOf(spins));
        // re-position spins count label to make it center aligned
        spinsCountLabel.setX((float) (int) (config.freeSpinBarPadding + spinsLeftTitle.getWidth()
                / 2 - spinsCountLabel.getGlyphLayout().width / 2));
    }

    /**
     * The multiplier is centred on freeSpinBarMultiplierX. For example, with X 400 and a width of
     * 36 for "X3", x = 382.
     */
    public void setMultiplier(int multiplier) {
        multiplierLabel.setText(String.format("X%d", multiplier));
        // re-position multiplier label to make it center aligned
        multiplierLabel.setX((float) (int) (
                config.freeSpinBarMultiplierX - multiplierLabel.getGlyphLayout().width / 2));
    }

    /**
     * The label is right-aligned. With getWidth() 800, padding 20 and a width of 120, x = 660.
     */
    public void setCreditsWon(long credits) {
        creditsWonLabel.setText(MoneyFormatter.getInstance()
                .format(credits));
        // re-position credits count label to make it right aligned
        creditsWonLabel.setX((float) (int) (getWidth() - config.freeSpinBarPadding
                - creditsWonLabel.getGlyphLayout().width));
    }
}

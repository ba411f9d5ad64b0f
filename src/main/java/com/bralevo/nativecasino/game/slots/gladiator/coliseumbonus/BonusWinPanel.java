/*
 * Builds a framed panel that reports the game win, the feature win and their sum, with a continue
 * button that forwards clicks to the reel event listener. The constructor lays the labels out from
 * top to bottom, deriving each y from the label above it, so the order of the positioning calls
 * matters. The value labels start with fixed text and receive real amounts only through setWins,
 * which formats each long with the shared money formatter.
 */
package com.bralevo.nativecasino.game.slots.gladiator.coliseumbonus;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.GladiatorDimens;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;
import com.bralevo.nativecasino.game.gladiator2.ReelEventListener;

public class BonusWinPanel extends Group {
    /**
     * Only the value labels are fields because setWins rewrites them after construction; the title
     * labels stay local to the constructor.
     */
    private Label gameWinValue;
    private Label featureWinValue;
    private Label totalWinValue;

    public BonusWinPanel(ReelEventListener listener) {
        GladiatorResources resources = GladiatorResources.getInstance();

        Image background = new Image(resources.getTexture("gladiator/coliseumbonus/frame.png"));
        addActor(background);

        GladiatorDimens config = Services.getBackgroundAssets();

        // The group takes the frame's size here, so every centring step below works from the
        // frame's width and height.
        setSize(background.getWidth(), background.getHeight());

        Label congratsLabel = new Label(I18nManager.getInstance().translate("CONGRATULATIONS") + "!",
                new Label.LabelStyle(resources.getFont("coliseumIntroTitleFont.ttf"), null));
        addActor(congratsLabel);
        // The title is centred horizontally and placed introScreenTitleY below the top edge; the
        // (float) (int) casts drop fractions to whole pixels.
        congratsLabel.setPosition((float) (int) (getWidth() / 2F - (congratsLabel.getWidth() / 2F)),
                (float) (int) (getHeight() - congratsLabel.getHeight() -
                        config.introScreenTitleY));

        Label gameWinTitleLabel = new Label(I18nManager.getInstance().translate("GAME_WIN"),
                new Label.LabelStyle(resources.getFont("coliseumIntroFont3.ttf"), null));
        gameWinValue = new Label("$100.00",
                new Label.LabelStyle(resources.getFont("freeGamesResultValueFont.ttf"), null));

        Label featureWinTitleLabel = new Label(I18nManager.getInstance().translate("FEATURE_WIN"),
                new Label.LabelStyle(resources.getFont("coliseumIntroFont3.ttf"), null));
        featureWinValue = new Label("$100.00",
                new Label.LabelStyle(resources.getFont("freeGamesResultValueFont.ttf"), null));

        Label totalWinTitleLabel = new Label(I18nManager.getInstance().translate("TOTAL_WIN"),
                new Label.LabelStyle(resources.getFont("coliseumIntroFont3.ttf"), null));
        totalWinValue = new Label("$100.00",
                new Label.LabelStyle(resources.getFont("freeGamesResultTotalValueFont.ttf"), null));

        // The game and feature titles each take half the panel width, wrapped and centred, so they
        // sit side by side as two columns.
        gameWinTitleLabel.setWidth(getWidth() / 2F);
        gameWinTitleLabel.setWrap(true);
        gameWinTitleLabel.setAlignment(Align.center);
        // The title sits a quarter of its own height below the bottom of the congratulations
        // label; e.g. congrats y 300 and title height 40 give 300 - 50 = 250.
        gameWinTitleLabel.setPosition(0, (int) (congratsLabel.getY() - gameWinTitleLabel.getHeight() * 1.25));

        featureWinTitleLabel.setWidth(getWidth() / 2F);
        featureWinTitleLabel.setWrap(true);
        featureWinTitleLabel.setAlignment(Align.center);
        // The right column starts at half width and reuses the game title's y, so both titles line
        // up.
        featureWinTitleLabel.setPosition((float) (int) (getWidth() / 2F), (float) (int) gameWinTitleLabel.getY());

        gameWinValue.setWidth(getWidth() / 2F);
        gameWinValue.setWrap(true);
        gameWinValue.setAlignment(Align.center);
        // Each value is placed directly beneath its title: the title's y minus the value's own
        // height.
        gameWinValue.setPosition(0, (int) (gameWinTitleLabel.getY() - gameWinValue.getHeight()));

        featureWinValue.setWidth(getWidth() / 2F);
        featureWinValue.setWrap(true);
        featureWinValue.setAlignment(Align.center);
        featureWinValue.setPosition(getWidth() / 2F, (int) (featureWinTitleLabel.getY() - featureWinValue.getHeight()));

        // The total value spans the full width, but its title is not wrapped, so the title is
        // centred by its own width instead.
        totalWinValue.setWidth(getWidth());
        totalWinValue.setWrap(true);
        totalWinValue.setAlignment(Align.center);
        totalWinTitleLabel.setPosition((float) (int) (getWidth() / 2F - (totalWinTitleLabel.getWidth() / 2F)),
                (float) (int) (featureWinValue.getY() - 1.25F * totalWinTitleLabel.getHeight()));
        // The value goes 0.95 of its height below the title, so its top overlaps the title's
        // bottom by 5% of its height.
        totalWinValue.setPosition(0, (int) (totalWinTitleLabel.getY() - 0.95F * totalWinValue.getHeight()));

        addActor(gameWinTitleLabel);
        addActor(gameWinValue);
        addActor(featureWinTitleLabel);
        addActor(featureWinValue);
        addActor(totalWinTitleLabel);
        addActor(totalWinValue);

        BonusContinueButton btn = new BonusContinueButton(this, listener);
        addActor(btn);
        // continueButtonY is an absolute y taken from the dimensions config, not derived from the
        // labels above.
        btn.setPosition((int) (getWidth() / 2F - btn.getWidth() / 2F), config.continueButtonY);
    }

    /**
     * The total is gameWin + featureWin added as longs; e.g. 150 and 250 show the formatted 400.
     */
    public void setWins(long gameWin, long featureWin) {
        gameWinValue.setText(MoneyFormatter.getInstance().format(gameWin));
        featureWinValue.setText(MoneyFormatter.getInstance().format(featureWin));
        totalWinValue.setText(MoneyFormatter.getInstance().format(gameWin + featureWin));
    }

}

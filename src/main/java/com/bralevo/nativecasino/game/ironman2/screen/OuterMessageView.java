/*
 * Win summary panel, centred on screen, that lays out game win, feature win, total win, a credits
 * caption and a close button in a two-column Table. setWinValues fills the three value labels and
 * shows the panel. hide2, reached from the close button, hides it and clears them. The group's own
 * position is the screen centre, and the background and table are both offset around that point so
 * they cover the same rectangle.
 */
package com.bralevo.nativecasino.game.ironman2.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.IronMan2Dimens;
import com.bralevo.nativecasino.game.core.GameCallbacks;
import com.bralevo.nativecasino.game.slot.controls.ThreeStateButton;

public class OuterMessageView extends Group {
    private Image background;
    private Label gameWinTitle;
    private Label featureWinTitle;
    private Label totalWinTitle;
    private Label gameWinValue;
    private Label featureWinValue;
    private Label totalWinValue;
    private Label creditsLabel;

    private ThreeStateButton closeButton;

    public OuterMessageView(GameCallbacks callbacks) {
        super();
        IronMan2Dimens config = Services.getTableAssets();

        background = new Image(IronMan2Assets.getInstance().getTexture("iron_man2/outer_message_bg.png"));

        LabelStyle smallWhiteStyle = new LabelStyle(IronMan2Assets.getInstance().getFont(
                "iron_man2/fonts/outer_message_title_small.fnt"), null);
        gameWinTitle = new Label(I18nManager.getInstance().translate("GAME_WIN"), smallWhiteStyle);
        featureWinTitle = new Label(I18nManager.getInstance().translate("FEATURE_WIN"), smallWhiteStyle);

        LabelStyle titleWhiteStyle = new LabelStyle(IronMan2Assets.getInstance().getFont(
                "iron_man2/fonts/outer_message_title.fnt"), null);
        totalWinTitle = new Label(I18nManager.getInstance().translate("TOTAL_WIN"), titleWhiteStyle);

        LabelStyle smallValueStyle = new LabelStyle(IronMan2Assets.getInstance().getFont("m-machine-bt_small.ttf"),
                null);
        gameWinValue = new Label(null, smallValueStyle);
        featureWinValue = new Label(null, smallValueStyle);

        LabelStyle valueStyle = new LabelStyle(IronMan2Assets.getInstance().getFont("m-machine-bt.ttf"),
                null);
        // The placeholder text is replaced by the first setWinValues call.
        totalWinValue = new Label("TOTAL WIN", valueStyle);

        //to make them smooth
        IronMan2Assets.getInstance().getFont("m-machine-bt_small.ttf").getRegion().getTexture()
                .setFilter(TextureFilter.Linear, TextureFilter.Linear);
        IronMan2Assets.getInstance().getFont("m-machine-bt.ttf").getRegion().getTexture()
                .setFilter(TextureFilter.Linear, TextureFilter.Linear);

        LabelStyle creditsWhiteStyle = new LabelStyle(IronMan2Assets.getInstance().getFont("m-machine-bt_credits.ttf"),
                null);
        creditsLabel = new Label(I18nManager.getInstance().translate("CREDITS"), creditsWhiteStyle);

        // The callbacks go only to the close button, which uses them after hiding this panel.
        closeButton = new OuterMessageCloseButton(this, callbacks);

        // Centre alignment places the background around the group's origin: a 600x400 image ends
        // up at (-300, -200).
        background.setPosition(0.0F, 0.0F, 1);
        addActor(background);

        Table table = new Table();
        table.center();
        // Table.pad(float) applies the same padding to all four sides.
        table.pad(config.outerMessageTableBottomMargin);
        // Sizing the table to the background and then shifting it by half its size makes it cover
        // exactly the background's rectangle.
        table.setSize(background.getWidth(), background.getHeight());
        addActor(table);

        // Both title cells expand to share the spare width, which fixes the two columns that the
        // colspan(2) rows below span.
        table.add(gameWinTitle).expand();
        table.add(featureWinTitle).expand();
        table.row();

        table.add(gameWinValue);
        table.add(featureWinValue);
        table.row();

        // The factor is applied to getPrefHeight() and truncated to an int. For example, 40 becomes
        // 28 (40 × 0.7).
        table.add(totalWinTitle).colspan(2).height((int) (totalWinTitle.getPrefHeight() * 0.7f));
        table.row();

        table.add(totalWinValue).colspan(2).height((int) (totalWinValue.getPrefHeight() * 0.7f));
        table.row();

        table.add(creditsLabel).colspan(2);
        table.row();

        table.add(closeButton).colspan(2);

        // The halves are truncated to ints. For example, a table getWidth() of 601 gives -300, not
        // -300.5.
        table.setPosition((int) (-table.getWidth() / 2), (int) (-table.getHeight() / 2));

        // Screen centre, in whole pixels through integer division for the halves; the background
        // and table offsets are relative to this point.
        setPosition((float) (Gdx.graphics.getWidth() / 2), (float) (Gdx.graphics.getHeight() / 2));

        // setVisible(boolean) is overridden below to throw, so this class must change visibility
        // through super.setVisible.
        super.setVisible(false);
    }

    public void setWinValues (long gameWin, long featureWin){
        gameWinValue.setText(MoneyFormatter.getInstance().formatTrimmed(gameWin));
        featureWinValue.setText(MoneyFormatter.getInstance().formatTrimmed(featureWin));
        // The total is computed here as gameWin + featureWin, not passed in.
        totalWinValue.setText(MoneyFormatter.getInstance().formatTrimmed(gameWin + featureWin));
        super.setVisible(true);
    }

    /**
     * Any outside call to setVisible(boolean) fails here. The only working paths are setWinValues,
     * which shows the panel, and hide2, which hides it.
     */
    @Override
    public void setVisible(boolean visible) {
        throw  new RuntimeException("Use show() and hide() methods to change visibility");
    }

    /**
     * Clearing the texts means the hidden panel holds no stale amounts until the next
     * setWinValues.
     */
    public void hide2() {
        super.setVisible(false);
        gameWinValue.setText("");
        featureWinValue.setText("");
        totalWinValue.setText("");
    }
}

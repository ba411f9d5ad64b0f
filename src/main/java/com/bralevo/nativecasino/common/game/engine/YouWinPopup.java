/*
 * Full-screen win overlay made of four same-sized images stacked at the screen centre, plus a
 * label for the amount; it stays hidden until show is called. show starts parallel scene2d action
 * sequences: a background pulse, a zoom-in for the title and stars, a sun reveal, and an amount
 * that grows in 20 steps. After 4 seconds the group is hidden and the optional callback runs
 * through HideThenCallbackTask.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.format.MoneyFormatter;
import com.bralevo.nativecasino.common.format.Services;
import com.bralevo.nativecasino.common.dimens.CommonDimens;

public class YouWinPopup
    extends Group
{
    /**
     * Current label scale: show resets it to 0.05 and ScaleTextTask advances it. It is
     * package-visible because the tasks read and write it.
     */
    float textScale;
    private Image background;
    private Image stars;
    private Image sun;
    private Image title;
    Label label;

    public YouWinPopup(BaseAssetManager assets)
    {
        setWidth(Gdx.graphics.getWidth());
        setHeight(Gdx.graphics.getHeight());
        CommonDimens commondimens = Services.getTipLayout();
        // The width comes from the configured height divided by 0.58. A height of 290 gives a
        // width of 500, so on a 1280x720 screen the images sit at (390, 215) with their origin at
        // (250, 145), their centre, and scaling pulses around the middle.
        float f = (int)(commondimens.youWinHeight / 0.58F);
        float f1 = commondimens.youWinHeight;
        float f2 = (Gdx.graphics.getWidth() - f) / 2.0F;
        float f3 = (Gdx.graphics.getHeight() - f1) / 2.0F;
        float f4 = f / 2.0F;
        float f5 = f1 / 2.0F;
        // Truncation places every image bound and origin on whole pixels.
        f2 = (int)f2;
        f3 = (int)f3;
        f4 = (int)f4;
        f5 = (int)f5;
        background = new Image(assets.getTexture("common/you_win/popup_background.png"));
        addActor(background);
        background.setOrigin(f4, f5);
        background.setBounds(f2, f3, f, f1);
        stars = new Image(assets.getTexture("common/you_win/popup_stars.png"));
        addActor(stars);
        stars.setOrigin(f4, f5);
        stars.setBounds(f2, f3, f, f1);
        sun = new Image(assets.getTexture("common/you_win/popup_sun.png"));
        addActor(sun);
        sun.setOrigin(f4, f5);
        sun.setBounds(f2, f3, f, f1);
        title = new Image(assets.getTexture("common/you_win/popup_you_win.png"));
        addActor(title);
        title.setOrigin(f4, f5);
        title.setBounds(f2, f3, f, f1);
        label = new Label("", new Label.LabelStyle(assets.getFont("common/fonts/you_win_fnt.fnt"), Color.WHITE));
        addActor(label);
        // Starts hidden; show makes it visible.
        setVisible(false);
    }

    public void show(long l)
    {
        show(l, null);
    }

    public void show(long l, PopupCallback callback)
    {
        setVisible(true);
        // Resetting the scale and text on each call makes a repeated show start the amount again
        // from an empty label.
        textScale = 0.05F;
        label.setText("");
        // At 0.5 s SetAmountTask sets the text at scale 0.0005. Then 20 ScaleTextTask steps, 0.025
        // s apart, raise the scale from 0.05 to 1.0, finishing at about 1.0 s.
        label.addAction(Actions.sequence(Actions.delay(0.5F, Actions.run(new SetAmountTask(this, l))), Actions.repeat(20, Actions.delay(0.025F, Actions.run(new ScaleTextTask(this))))));
        // The background starts at 0.1, grows to full size over 1.5 s, then pulses 0.5, 1.0, 0.5
        // over 2.1 s. It ends at half size at 3.6 s, shortly before the hide at 4 s.
        background.addAction(Actions.sequence(Actions.scaleTo(0.1F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 1.5F), Actions.scaleTo(0.5F, 0.5F, 0.7F), Actions.scaleTo(1.0F, 1.0F, 0.7F), Actions.scaleTo(0.5F, 0.5F, 0.7F)));
        addAction(Actions.delay(4F, Actions.run(new HideThenCallbackTask(this, callback))));
        title.addAction(Actions.sequence(Actions.scaleTo(0.1F, 0.1F), Actions.scaleTo(1.0F, 1.0F, 0.5F)));
        // The stars and the sun stay hidden for the first 0.5 s, then appear; the stars also zoom
        // from 0.1 to full size over the next 0.5 s.
        stars.addAction(Actions.sequence(Actions.hide(), Actions.scaleTo(0.1F, 0.1F), Actions.delay(0.5F), Actions.show(), Actions.scaleTo(1.0F, 1.0F, 0.5F)));
        sun.addAction(Actions.sequence(Actions.hide(), Actions.delay(0.5F), Actions.show()));
    }
}

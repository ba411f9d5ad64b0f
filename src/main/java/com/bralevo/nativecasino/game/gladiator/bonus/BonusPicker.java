/*
 * Builds the scatter bonus picker: a fixed table of seventeen BonusReward entries shown in a
 * scene2d List over a frame image, with a random entry preselected. BonusGameScreen shows it and
 * later reads list.getSelected() to build its request. Whatever is selected when that second press
 * comes is what gets sent.
 */
package com.bralevo.nativecasino.game.gladiator.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.game.gladiator.GladiatorSymbol;
import com.bralevo.nativecasino.game.gladiator2.GladiatorResources;

import java.util.Random;

public class BonusPicker extends Group {
    /**
     * The first eight entries carry a named extra wild and all others a null one; the last four
     * have no extra scatter.
     */
    Array rewards = new Array();
    final List list;

    public BonusPicker() {
        rewards.add(new BonusReward(8, 2, true, GladiatorSymbol.COMMODUS));
        rewards.add(new BonusReward(9, 3, true, GladiatorSymbol.COMMODUS));
        rewards.add(new BonusReward(7, 2, true, GladiatorSymbol.LUCILLA));
        rewards.add(new BonusReward(11, 2, true, GladiatorSymbol.LUCILLA));
        rewards.add(new BonusReward(8, 2, true, GladiatorSymbol.GRACCHUS));
        rewards.add(new BonusReward(10, 2, true, GladiatorSymbol.GRACCHUS));
        rewards.add(new BonusReward(8, 2, true, GladiatorSymbol.PROXIMO));
        rewards.add(new BonusReward(8, 2, true, GladiatorSymbol.JUBA));
        rewards.add(new BonusReward(12, 2, true, null));
        rewards.add(new BonusReward(9, 2, true, null));
        rewards.add(new BonusReward(8, 3, true, null));
        rewards.add(new BonusReward(11, 2, true, null));
        rewards.add(new BonusReward(8, 2, true, null));
        rewards.add(new BonusReward(11, 3, false, null));
        rewards.add(new BonusReward(12, 3, false, null));
        rewards.add(new BonusReward(10, 3, false, null));
        rewards.add(new BonusReward(14, 2, false, null));

        Image background = new Image(GladiatorResources.getInstance().getTexture("gladiator/coliseumbonus/frame.png"));
        addActor(background);

        List.ListStyle largeStyle = new List.ListStyle(GladiatorResources.getInstance().getFont("cheats_font.ttf"),
                                            Color.GREEN,
                                            Color.WHITE,
                                            new TextureRegionDrawable(new TextureRegion(
                                                    GladiatorResources.getInstance().getTexture("gladiator/jackpot/frame-win.png"))));
        list = new List(largeStyle);
        // The List labels each entry with its toString, so BonusReward.toString is both the
        // display text and the request text.
        list.setItems(rewards);
        // Layout runs first so that the preferred size read next reflects the items.
        list.layout();
        list.setSize(list.getPrefWidth(), list.getPrefHeight());
        // A random index from 0 to 16 inclusive, chosen once per picker, so the preselection stays
        // the same each time the picker is shown.
        list.setSelectedIndex(new Random().nextInt(rewards.size));
        // The background spans 80% of screen width and the full height; the list sits 5% in from
        // the lower-left corner.
        background.setSize(0.8f * Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        addActor(list);
        list.setPosition(0.05f * Gdx.graphics.getWidth(), 0.05f * Gdx.graphics.getHeight());
    }

}

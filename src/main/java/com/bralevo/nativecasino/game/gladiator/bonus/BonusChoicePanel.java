/*
 * Full-screen overlay holding nine cycling buttons in a 3x3 grid plus Apply and Random buttons,
 * all drawn over a translucent black fill. Each IncrementButton calls cycleMultiplier with its
 * slot, which advances that slot's entry in choices through the indices of
 * SpinResultGenerator.SYMBOL_VALUES and relabels the button. Apply passes choices to the
 * listener's onSelect and Random calls onRandom. The panel only shows itself through open; hiding
 * it is left to the listener.
 */
package com.bralevo.nativecasino.game.gladiator.bonus;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.format.I18nManager;
import com.bralevo.nativecasino.game.coliseum.SpinResultGenerator;
import com.bralevo.nativecasino.game.view.reel.LabeledBox;

public class BonusChoicePanel extends Group {
    private ShapeRenderer renderer = new ShapeRenderer();
    /**
     * Per-slot index into SpinResultGenerator.SYMBOL_VALUES, not the value itself; ApplyButton
     * hands this same array to onSelect.
     */
    int[] choices;
    private LabeledBox[] multiplierButtons;

    public BonusChoicePanel(BaseAssetManager assets, BonusListener listener) {
        Label.LabelStyle style = new Label.LabelStyle(assets.getFont("cheats_font.ttf"), Color.WHITE);
        setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        choices = new int[9];
        multiplierButtons = new LabeledBox[choices.length];
        float startX = 0.25f * Gdx.graphics.getWidth();
        float startY = Gdx.graphics.getHeight();
        for (int i = 0; i < multiplierButtons.length; i++) {
            LabeledBox button = new IncrementButton(this, style, "BRONZE", i);
            // Three columns, with rows stepping down from the top, e.g. i=4 lands at startX +
            // 1.5*getWidth() and startY - 6*getHeight().
            button.setPosition(startX + (i % 3) * 1.5f * button.getWidth(), startY - (i / 3 + 2) * 2 * button.getHeight());
            multiplierButtons[i] = button;
            // Every slot starts at index 2, while the button keeps the constructor's text BRONZE
            // until its first press relabels it.
            choices[i] = 2;
            addActor(button);
        }
        LabeledBox applyButton = new ApplyButton(this, style, "APPLY", listener);
        addActor(applyButton);
        // Apply starts 1.5*getWidth() left of centre and random 0.5*getWidth() right of it, leaving
        // a gap of getWidth() between them.
        applyButton.setPosition(
                (int) (Gdx.graphics.getWidth() * 0.5 - 1.5 * applyButton.getWidth()),
                (int)(Gdx.graphics.getHeight() * 0.1));
        LabeledBox randomButton = new RandomButton(this, style, "RANDOM", listener);
        addActor(randomButton);
        randomButton.setPosition(
                (int) (Gdx.graphics.getWidth() * 0.5 + randomButton.getWidth() * 0.5),
                (int)(Gdx.graphics.getHeight() * 0.1));
    }

    /**
     * Draws only while visible. The sprite batch is ended so the ShapeRenderer can fill the whole
     * screen, with blending on so that the 0.8 alpha dims what lies beneath. The batch is then
     * restarted before the buttons draw over the fill.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isVisible()) {
            batch.end();
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            renderer.setColor(0, 0, 0, 0.8f);
            renderer.begin(ShapeRenderer.ShapeType.Filled);
            renderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            renderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
            batch.begin();
            super.draw(batch, parentAlpha);
        }
    }

    public void open() {
        setVisible(true);
    }

    /**
     * Advances one slot, wrapping to 0 when the next index would run past the table: with a
     * three-entry table, index 2 wraps to 0 and index 0 becomes 1. The new label comes from the
     * value at that index, not from the index.
     */
    void cycleMultiplier(int index) {
        if (choices[index] + 1 >= SpinResultGenerator.SYMBOL_VALUES.length) {
            choices[index] = 0;
        } else {
            choices[index]++;
        }
        applyLabel(multiplierButtons[index], SpinResultGenerator.SYMBOL_VALUES[choices[index]]);
    }

    /**
     * Only values 1, 2 and 4 change the text; any other value leaves the previous label in place.
     */
    private void applyLabel(LabeledBox box, int value) {

        switch (value) {
            case 1:
                box.setText(I18nManager.getInstance().translate("BRONZE"));
                break;
            case 2:
                box.setText(I18nManager.getInstance().translate("SILVER"));
                break;
            case 4:
                box.setText(I18nManager.getInstance().translate("GOLD"));
                break;
        }
    }
}

/*
 * Draws a full-screen overlay with two grids of CheatCells and an OK button. The left grid has
 * four rows, each holding every PyramidMultiplier. The right grid mirrors BonusItem.layout.
 * firstSelection and secondSelection hold the chosen value for each row. The table listeners write
 * into them and call refreshSelection, which marks the matching cells. reset must run before any
 * click or refresh, because both arrays start empty. Pressing OK passes both arrays to the
 * ConfirmCallback.
 */
package com.bralevo.nativecasino.game.cheats2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.game.bonus.flow.BonusItem;
import com.bralevo.nativecasino.game.bonus.flow.PyramidMultiplier;

public class CheatPanel extends Group {
    private ShapeRenderer shapeRenderer = new ShapeRenderer();
    /**
     * Every cell of each grid in creation order, so refreshSelection can visit them without
     * walking the tables.
     */
    private Array<CheatCell> firstCells = new Array<>();
    private Array<CheatCell> secondCells = new Array<>();

    /**
     * Index is the row and the element is the chosen value: a multiplier ordinal for the first
     * grid, a layout column for the second. These are package-private so the listeners and
     * OkButton can read and write them.
     */
    Array<Integer> firstSelection = new Array<>();
    Array<Integer> secondSelection = new Array<>();

    public CheatPanel(BaseAssetManager assetManager, ConfirmCallback confirmCallback) {
        LabelStyle labelStyle = new LabelStyle(assetManager.getFont("cheats_font.ttf"), Color.WHITE);

        setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        Table firstTable = new Table();

        // Table rows fill from the top, so row 0 is the top row. Each cell's value is its
        // multiplier's ordinal.
        for (int y = 0; y < 4; y++) {
            for (PyramidMultiplier x : PyramidMultiplier.values()) {
                CheatCell cheatCell = new CheatCell(labelStyle, x.getMultiplier(), y, x.ordinal(), new FirstTableListener(this));
                firstCells.add(cheatCell);
                firstTable.add(cheatCell);
            }
            firstTable.row();
        }
        addActor(firstTable);
        firstTable.setPosition((int) (Gdx.graphics.getWidth() * 0.25f), (int) (Gdx.graphics.getHeight() * 0.5f));

        Table secondTable = new Table();

        // Walks layout from its last row down to 0, so the last layout row is shown at the top.
        // Each cell keeps the layout row index y and the column x as its value.
        for (int y = BonusItem.layout.length - 1; y >= 0; y--) {
            for (int x = 0; x < BonusItem.layout[y].length; x++) {
                CheatCell cheatCell = new CheatCell(labelStyle, BonusItem.layout[y][x].getValue(), y, x, new SecondTableListener(this));
                secondCells.add(cheatCell);
                secondTable.add(cheatCell);
            }
            secondTable.row();
        }
        addActor(secondTable);

        secondTable.setPosition((int) (Gdx.graphics.getWidth() * 0.75f), (int) (Gdx.graphics.getHeight() * 0.5f));

        OkButton okButton = new OkButton(this, labelStyle, "OK", confirmCallback);
        addActor(okButton);

        // Half the screen width minus half of okButton.getWidth(), and 10% of the height. A
        // 1280x720 screen with getWidth() = 100 gives 590 and 72.
        okButton.setPosition((int) (Gdx.graphics.getWidth() * 0.5 - okButton.getWidth() * 0.5), (int) (Gdx.graphics.getHeight() * 0.1));

        addListener(new ConsumeTouchListener(this));
    }

    public void reset() {
        setVisible(true);
        firstSelection.clear();
        // One entry per row of the first grid, matching the four rows built above. A value of 0
        // selects the cell whose ordinal is 0 in each row.
        firstSelection.addAll(new Integer[] {0, 0, 0, 0});
        secondSelection.clear();
        // Five entries, one per row of the second grid. refreshSelection reads the entry at every
        // cell's row, so this must cover each row of BonusItem.layout.
        secondSelection.addAll(new Integer[] {0, 0, 0, 0, 0});
        refreshSelection();
    }

    final void refreshSelection() {
        for (int i = 0; i < firstCells.size; i++) {
            CheatCell cell = firstCells.get(i);
            // A cell is selected when its row's stored value equals its own value. For example,
            // [2, 0, 0, 0] selects ordinal 2 in row 0 and ordinal 0 in the other rows.
            cell.setSelected(firstSelection.get(cell.getRow()) == cell.getValue());
        }
        for (int i = 0; i < secondCells.size; i++) {
            CheatCell cell = secondCells.get(i);
            cell.setSelected(secondSelection.get(cell.getRow()) == cell.getValue());
        }
    }

    /**
     * When isVisible() is false nothing is drawn, not even the cells. When it is true, an alpha 0.8
     * fill covers the screen before the children draw over it.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isVisible()) {
            // Dim the whole screen behind the panel
            batch.end();
            // Blending makes the 0.8 alpha darken what is already drawn instead of painting opaque
            // black.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shapeRenderer.setColor(0, 0, 0, 0.8f);
            shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
            shapeRenderer.rect(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            shapeRenderer.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
            batch.begin();
            super.draw(batch, parentAlpha);
        }
    }
}

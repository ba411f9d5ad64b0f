/*
 * Draws a square, clickable cell that shows a number inside an outline. The outline is green, or
 * thicker and blue when the cell is selected. The cell keeps its row and value so CheatPanel can
 * compare them with the current selection, and it hands clicks to a CellClickListener. Drawing
 * pauses the batch to stroke the outline with a ShapeRenderer. That renderer is created on first
 * draw and disposed when the cell leaves its stage.
 */
package com.bralevo.nativecasino.game.cheats2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class CheatCell extends Group {
    private ShapeRenderer renderer;

    private float size;
    private int row, value;
    private boolean selected;
    private Color selectedColor, unselectedColor;

    public CheatCell(LabelStyle labelStyle, int text, int row, int value, CellSelectionListener listener) {
        this.row = row;
        this.value = value;
        LabelStyle newStyle = new LabelStyle(labelStyle);
        Label label = new Label(String.valueOf(text), newStyle);
        // The side is four widths of the digit 0 in the font, so a 0 glyph 12 wide gives a 48 by
        // 48 cell.
        size = 4 * new GlyphLayout(labelStyle.font, "0").width;
        setSize(size, size);
        // Centres the label in the cell, truncated to whole pixels.
        label.setPosition((int) (getWidth() / 2 - label.getWidth() / 2), (int) (getHeight() / 2 - label.getHeight() / 2));
        addActor(label);

        unselectedColor = Color.valueOf("35a044");
        selectedColor = Color.valueOf("0219f9");

        addListener(new CellClickListener(this, listener, text, row, value));
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getRow() {
        return row;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // A Batch and a ShapeRenderer cannot both be drawing at once, so the batch is ended here
        // and begun again before the children draw.
        batch.end();
        Gdx.gl.glLineWidth(selected ? 6.0f : 2.0f);
        if (renderer == null) {
            renderer = new ShapeRenderer();
        }
        // The batch holds the parent's transform here, so translating by the cell's own position
        // puts the rectangle over the cell. The transform is set again from the batch on every
        // draw, so the translation does not add up across frames.
        renderer.setProjectionMatrix(batch.getProjectionMatrix());
        renderer.setTransformMatrix(batch.getTransformMatrix());
        renderer.translate(getX(), getY(), 0);
        renderer.begin(ShapeRenderer.ShapeType.Line);
        renderer.setColor(selected ? selectedColor : unselectedColor);
        renderer.rect(0, 0, size, size);
        renderer.end();
        batch.begin();
        super.draw(batch, parentAlpha);
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Once disposed, the renderer is null again, so a cell added back to a stage builds a
        // fresh one on its next draw.
        if (stage == null && renderer != null) {
            renderer.dispose();
            renderer = null;
        }
    }
}

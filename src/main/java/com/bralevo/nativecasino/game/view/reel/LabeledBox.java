/*
 * Base class for a clickable text label framed by a 2 px outline. The box size comes from the
 * text's glyph layout, and the label is centred in it; clicks go through BoxClickListener to the
 * abstract onPressed. The box owns a ShapeRenderer, released when the box leaves a stage and
 * recreated when it joins one.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public abstract class LabeledBox extends Group {

    private ShapeRenderer renderer;
    private Label label;
    private float width;
    private float height;
    private Color borderColor;

    public LabeledBox(Label.LabelStyle labelStyle, String labelText) {
        renderer = new ShapeRenderer();

        Label.LabelStyle textStyle = new Label.LabelStyle(labelStyle);
        label = new Label(labelText, textStyle);
        // Size comes from the font's layout of the text, 1.2 times its width and twice its height:
        // a 50 x 10 px text gives a 60 x 20 box.
        width = new GlyphLayout(labelStyle.font, labelText).width*1.2f;
        height = new GlyphLayout(labelStyle.font, labelText).height*2;
        setSize(width, height);
        // Centred and cast to int so the text lands on whole pixels.
        label.setPosition(
                (int)(getWidth()/2-label.getWidth()/2),
                (int)(getHeight()/2-label.getHeight()/2)
        );
        addActor(label);
        borderColor = Color.valueOf("35a044");
        addListener(new BoxClickListener(this));
    }

    public void setText(String text) {
        label.setText(text);
    }

    protected abstract void onPressed();

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage == null) {
            if (renderer != null) {
                renderer.dispose();
                renderer = null;
            }
        } else if (renderer == null) {
            renderer = new ShapeRenderer();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Shape drawing has to stay between batch.end() and batch.begin(); children are drawn
        // afterwards by super.
        batch.end();
        Gdx.gl.glLineWidth(2);
        // Copies the batch matrices and shifts to the actor's position, so the outline drawn at
        // 0,0 lines up with the children.
        renderer.setProjectionMatrix(batch.getProjectionMatrix());
        renderer.setTransformMatrix(batch.getTransformMatrix());
        renderer.translate(getX(), getY(), 0);
        renderer.begin(ShapeRenderer.ShapeType.Line);
        renderer.setColor(borderColor);
        renderer.rect(0, 0, width, height);
        renderer.end();
        batch.begin();
        super.draw(batch, parentAlpha);
    }
}

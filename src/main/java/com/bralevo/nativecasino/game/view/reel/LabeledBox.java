package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Label centred in a box outlined at line width 2; subclasses decide what a press does.
 */
public abstract class LabeledBox extends Group {

    private ShapeRenderer renderer;
    private Label label;
    private float width;
    private float height;
    private Color borderColor;

    public LabeledBox(Label.LabelStyle labelStyle, String labelText) {
        renderer = new ShapeRenderer();

        // Copied so changes to this label's style leave the caller's style untouched.
        Label.LabelStyle textStyle = new Label.LabelStyle(labelStyle);
        label = new Label(labelText, textStyle);
        // Box size is 1.2 times and 2 times the values measured for the initial text; setText
        // later does not resize the box.
        width = labelStyle.a.a(labelText).a*1.2f;
        height = labelStyle.a.a(labelText).b*2;
        c(width, height);
        label.a(
                (int)(n()/2-label.n()/2),
                (int)(o()/2-label.o()/2)
        );
        c(label);
        borderColor = Color.a("35a044");
        a(new BoxClickListener(this));
    }

    public void setText(String text) {
        label.a(text);
    }

    protected abstract void onPressed();

    @Override
    public void a(Batch batch, float parentAlpha) {
        // Shape drawing has to stay between batch.b() and batch.a(); children are drawn afterwards
        // by super.
        batch.b();
        // glLineWidth is global GL state and stays at 2 after this draw.
        Gdx.g.glLineWidth(2);
        renderer.a(batch.e());
        renderer.b(batch.f());
        renderer.a(l(), m(), 0);
        renderer.a(ShapeRenderer.ShapeType.Line);
        renderer.a(borderColor);
        renderer.c(0, 0, width, height);
        renderer.c();
        batch.a();
        super.a(batch, parentAlpha);
    }
}

package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Reads menu.reels on every draw, so it follows a ReelRow that applyCheats replaced; it uses the
 * menu's shared ShapeRenderer.
 */
class DimOverlay extends Actor {
    final CheatsMenu menu;

    DimOverlay(CheatsMenu menu) {
        this.menu = menu;
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        // Shape drawing must stay between batch.b() and batch.a(), as in LabeledBox.
        batch.b();
        Gdx.g.glEnable(GL20.GL_BLEND);
        Gdx.g.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        menu.shapes.a(0,0,0,0.8f);
        menu.shapes.a(ShapeRenderer.ShapeType.Filled);
        // darken the strips below and above the reels
        menu.shapes.c(
                0,
                0,
                menu.reels.n(),
                menu.reels.m()
        );
        menu.shapes.c(
                0,
                menu.reels.p(),
                menu.reels.n(),
                menu.reels.m()
        );
        menu.shapes.c();
        Gdx.g.glDisable(GL20.GL_BLEND);
        batch.a();
        super.a(batch, parentAlpha);
    }
}

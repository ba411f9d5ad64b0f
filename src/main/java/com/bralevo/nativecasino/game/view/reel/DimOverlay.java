/*
 * Actor added to the cheat menu that darkens, at 80% black, the screen strips directly below and
 * above the reel row, across the row's width, using the menu's shared shape renderer.
 */
package com.bralevo.nativecasino.game.view.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

class DimOverlay extends Actor {
    final CheatsMenu menu;

    DimOverlay(CheatsMenu menu) {
        this.menu = menu;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Shape drawing must stay between batch.end() and batch.begin(), as in LabeledBox.
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        menu.shapes.setColor(0,0,0,0.8f);
        menu.shapes.begin(ShapeRenderer.ShapeType.Filled);
        // darken the strips below and above the reels
        menu.shapes.rect(
                0,
                0,
                menu.reels.getWidth(),
                menu.reels.getY()
        );
        // Starts at the row's top with the same height as the bottom strip; the row is vertically
        // centred, so this strip reaches the screen top.
        menu.shapes.rect(
                0,
                menu.reels.getTop(),
                menu.reels.getWidth(),
                menu.reels.getY()
        );
        menu.shapes.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        batch.begin();
        super.draw(batch, parentAlpha);
    }
}

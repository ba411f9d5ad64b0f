/*
 * Draw-order sorter for the reel ModelBatch: parts whose material id is bgmaterial (the cylinder
 * material ReelSet builds) are moved behind everything else. The other renderables keep their
 * original relative order, and no depth sorting is done.
 */
package com.bralevo.nativecasino.game.reel;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.utils.RenderableSorter;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

class BackgroundSorter implements RenderableSorter {

    final ReelSet owner;
    private Array backgroundRenderables;


    BackgroundSorter(ReelSet reelSet) {
        owner = reelSet;
        backgroundRenderables = new Array();
    }

    // Moves background renderables to the end of the list
    @Override
    public void sort(Camera camera, Array renderables) {
        Iterator iterator = renderables.iterator();
        while (iterator.hasNext()) {
            Renderable renderable = (Renderable) iterator.next();
            if (renderable.material.id.equals("bgmaterial")) {
                iterator.remove();
                backgroundRenderables.add(renderable);
            }
        }
        // The scratch list is emptied after each call so no renderable is carried into the next
        // frame.
        renderables.addAll(backgroundRenderables);
        backgroundRenderables.clear();
    }
}

/*
 * Shader for the overlay slots that draws with an alpha oscillating between 0 and 1. init fetches
 * the highlight program from GameAssets and must run before begin. Each begin call binds the
 * camera projection and advances the alpha from the wall clock. render draws one renderable with
 * blending on and its diffuse texture on unit 1, and end closes the program.
 */
package com.bralevo.nativecasino.game.reel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.utils.RenderContext;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.bralevo.nativecasino.game.bigwin.GameAssets;

public class FadeShader implements Shader {

    ShaderProgram program;
    Camera camera;
    RenderContext context;
    int projTransLoc;
    int worldTransLoc;
    int colorLoc;
    boolean fadingIn = true;
    long lastSwitchTime = 0;
    float alpha = 0;
    long fadeDuration = 500;

    @Override
    public void init() {
        program = GameAssets.getInstance().getHighlightShader();
        if (!program.isCompiled()) {
            throw new GdxRuntimeException(program.getLog());
        }
        projTransLoc = program.getUniformLocation("u_projTrans");
        worldTransLoc = program.getUniformLocation("u_worldTrans");
        colorLoc = program.getUniformLocation("u_color");
    }

    @Override
    public void dispose() {
        // The highlight program belongs to GameAssets, which disposes it; only the reference is dropped.
        program = null;
    }

    @Override
    public void begin(Camera camera, RenderContext context) {
        this.camera = camera;
        this.context = context;
        program.begin();

        program.setUniformMatrix(projTransLoc, camera.combined);
        context.setCullFace(GL20.GL_BACK);
        // Alpha ramps linearly over fadeDuration ms, reversing direction every period
        if (lastSwitchTime == 0) lastSwitchTime = System.currentTimeMillis();
        else {
            // The first call only records the start time and leaves alpha at 0. Example: 100 ms
            // into a period gives 0.2, which is used as 0.8 while fadingIn is true.
            if (System.currentTimeMillis() - lastSwitchTime < fadeDuration) {
                alpha = System.currentTimeMillis() - lastSwitchTime;
                alpha /= fadeDuration;
                if (fadingIn) alpha = 1.0f - alpha;
            } else {
                // On the frame that flips direction, alpha keeps its previous value.
                fadingIn = !fadingIn;
                lastSwitchTime = System.currentTimeMillis();
            }
        }

    }

    @Override
    public void render(Renderable renderable) {
        // Blending is switched on for this draw only and off again afterwards. The renderable's
        // diffuse texture is bound to unit 1 and passed as u_texture2.
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        ((TextureAttribute) renderable.material.get(TextureAttribute.Diffuse)).textureDescription.texture.bind(1);
        program.setUniformi("u_texture2", 1);

        program.setUniformf("alpha", alpha);
        program.setUniformMatrix(worldTransLoc, renderable.worldTransform);
        renderable.meshPart.mesh.render(program, renderable.meshPart.primitiveType, renderable.meshPart.offset, renderable.meshPart.size);

        Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    @Override
    public void end() {
        program.end();
    }

    @Override
    public boolean canRender(Renderable instance) {
        // Accepts every renderable and ranks equal to every shader; SymbolSlot passes it
        // explicitly to ModelBatch.render.
        return true;
    }

    @Override
    public int compareTo(Shader other) {
        return 0;
    }
}

package com.bralevo.nativecasino.game.handle;

import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Config;
import com.badlogic.gdx.graphics.g3d.utils.DefaultShaderProvider;
import com.bralevo.nativecasino.game.bigwin.GameAssets;

/**
 * Builds the lever's shaders. Whenever the provider needs a new shader for a renderable, it wraps
 * the shader program that GameAssets holds under the combined vertex and fragment key in a
 * DefaultShader with the provider's config.
 */
class HandleShaderProvider extends DefaultShaderProvider {
  final HandleScene handle;

  HandleShaderProvider(HandleScene handle, Config config) {
    super(config);
    this.handle = handle;
  }

  @Override
  protected Shader createShader(Renderable renderable) {
    return new DefaultShader(//
        renderable, config,//
        GameAssets.getInstance().getShader("bc3d/handle.vertex.glsl+bc3d/handle.fragment.glsl"));
  }
}

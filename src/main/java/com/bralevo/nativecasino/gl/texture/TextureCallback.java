package com.bralevo.nativecasino.gl.texture;

/**
 * Called from TextureLayer.updateTexture under the layer's lock, once per layer, when its first
 * frame is consumed.
 */
public interface TextureCallback {
    /**
     * Notifies that texture has been updated
     */
    public void onTextureUpdated(String layerName);
}

/*
 * Video overlay that passes its Android context, renderer, dimensions and assets straight to
 * VideoOverlay, then sets the inherited bigWin element to layer 1.
 */
package com.bralevo.nativecasino.game.table.symbols;

import android.content.Context;
import com.bralevo.nativecasino.callbacks.video.VideoOverlay;
import com.bralevo.nativecasino.gl.texture.TextureRenderer;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.common.dimens.CommonDimens;

public class ContextLayer extends VideoOverlay {

    public ContextLayer(Context context, TextureRenderer renderer, CommonDimens dimens, BaseAssetManager assets) {
        super(context, renderer, dimens, assets);
        bigWin.setLayer(1);
    }

}

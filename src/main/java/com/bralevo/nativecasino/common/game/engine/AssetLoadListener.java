package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.assets.AssetErrorListener;

/**
 * Error listener with extra hooks for the start and end of loading.
 */
public interface AssetLoadListener
    extends AssetErrorListener
{
    public abstract void onLoadStarted();
    public abstract void onLoadFinished();
}

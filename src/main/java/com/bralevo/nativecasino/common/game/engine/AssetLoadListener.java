package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.assets.AssetErrorListener;

/**
 * Error listener with hooks for the end of loading: BaseAssetManager calls onLoadStarted once every
 * asset is in, and onLoadFinished when one failed.
 */
public interface AssetLoadListener
    extends AssetErrorListener
{
    public abstract void onLoadStarted();
    public abstract void onLoadFinished();
}

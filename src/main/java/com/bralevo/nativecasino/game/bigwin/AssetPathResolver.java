/*
 * Turns asset file names into handles through AssetResolver, first cutting off any text before the
 * game's asset folder name. If that name is absent, it cuts before "common"; if both are absent,
 * the name passes through unchanged.
 */
package com.bralevo.nativecasino.game.bigwin;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.bralevo.nativecasino.common.format.AssetResolver;

class AssetPathResolver implements FileHandleResolver {
    final GameAssets owner;

    AssetPathResolver(GameAssets owner) {
        this.owner = owner;
    }

    // Strips everything before the game folder, or else before the common folder.
    @Override
    public FileHandle resolve(String fileName) {
        // indexOf finds the first match. For example, if assetFolder is "bc3d", then
        // "x/bc3d/coin.png" becomes "bc3d/coin.png".
        if (fileName.indexOf(owner.assetFolder) == -1) {
            if (fileName.indexOf("common") != -1) {
                return AssetResolver.resolveFile(fileName.substring(fileName.indexOf("common")));
            } else {
                return AssetResolver.resolveFile(fileName);
            }
        } else {
            return AssetResolver.resolveFile(fileName.substring(fileName.indexOf(owner.assetFolder)));
        }
    }
}

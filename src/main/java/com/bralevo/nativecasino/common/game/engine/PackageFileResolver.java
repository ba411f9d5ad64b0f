/*
 * Maps asset paths to files through AssetResolver after cutting off any leading directories. The
 * same asset therefore resolves whether its path has extra leading directories or not.
 */
package com.bralevo.nativecasino.common.game.engine;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.bralevo.nativecasino.common.format.AssetResolver;

 class PackageFileResolver
    implements FileHandleResolver
{
    final String prefix;

    PackageFileResolver(String s)
    {
        prefix = s;
    }

    // Strips everything before the package prefix (or before "common") from the path.
    @Override
    public FileHandle resolve(String s)
    {
        FileHandle filehandle;
        // With prefix "pkg", "/a/b/pkg/x.png" resolves as "pkg/x.png" and "/a/common/y.png" as
        // "common/y.png", while "z.png" is passed unchanged. The prefix is checked before
        // "common", and the first occurrence of each is used.
        if(s.indexOf(prefix) == -1)
        {
            if(s.indexOf("common") != -1)
                filehandle = AssetResolver.resolveFile(s.substring(s.indexOf("common")));
            else
                filehandle = AssetResolver.resolveFile(s);
        } else
        {
            filehandle = AssetResolver.resolveFile(s.substring(s.indexOf(prefix)));
        }
        return filehandle;
    }
}

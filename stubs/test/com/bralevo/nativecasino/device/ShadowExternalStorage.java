/*
 * Stand-in for the phone's external storage layout (Robolectric shadow of android.app.ContextImpl,
 * registered in robolectric.properties): on Android an app's external files folder is
 * <external storage>/Android/data/<package>/files, the folder where the lobby's download unpacks
 * the game packages and where AssetResolver and the game splash read them. Robolectric's own
 * ContextImpl hands out a folder elsewhere; this one hands out the phone's folder (the rest of
 * ContextImpl stays Robolectric's).
 */
package com.bralevo.nativecasino.device;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowExternalStorage extends ShadowContextImpl {
    @RealObject
    private Context context;

    @Implementation
    @Override
    protected File getExternalFilesDir(String type) {
        File dir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/" + context.getPackageName() + "/files");
        if (type != null) {
            dir = new File(dir, type);
        }
        dir.mkdirs();
        return dir;
    }
}

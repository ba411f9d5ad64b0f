/*
 * Download task with a preset URL and no game attached. The parent builds a URL only from a
 * non-null game, so url is set after the parent constructor runs.
 */
package com.bralevo.nativecasino.lobby.download;

import android.content.Context;

public class PresetUrlDownloadTask extends ResourceDownloadTask {

    public PresetUrlDownloadTask(DownloadManager manager, String url, Context ctx) {
        super(manager, null, ctx);
        this.url = url;
    }

}

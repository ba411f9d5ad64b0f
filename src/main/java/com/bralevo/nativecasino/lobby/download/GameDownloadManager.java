/*
 * Base class for managers that fetch game archives from a CDN and track the download state of each
 * game. The constructor takes the first non-null external files directory as resourcesDir. It then
 * calls the subclass's initialize when the games-resources version in the resources differs from
 * the version stored in shared preferences. Game URIs are built by filling a per-game format
 * pattern with the download version, the asset bucket label and the current language, and
 * appending the result to a CDN base chosen by the nativeCDN config flag.
 */
package com.bralevo.nativecasino.lobby.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.bralevo.nativecasino.common.format.AssetResolver;
import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.resources.ResourceIds;

import java.io.File;

/**
 * Менеджер для скачивания файлов с серверов CDN
 */

public abstract class GameDownloadManager {

    protected final Context context;
    protected final GameRepository gameRepository;
    protected String resourcesDir;

    public GameDownloadManager(Context context, GameRepository gameRepository) {
        this.context = context;

        this.gameRepository = gameRepository;

        // use the first available external files directory
        File[] cacheDirs = ContextCompat.getExternalFilesDirs(context, null);
        // resourcesDir stays null if every returned directory is null, for example when no
        // external storage is available.
        for (File dir : cacheDirs) {
            if (dir != null) {
                resourcesDir = dir.getAbsolutePath();
                break;
            }
        }

        // initialize is abstract and runs during this constructor, before the subclass's
        // constructor body, so it cannot rely on fields the subclass sets.
        if (hasVersionChanged()) {
            initialize();
        }
    }

    private Uri getCdnUri() {
        boolean useNativeCDN = ConfigManager.getBooleanProperty("nativeCDN");
        String uriString = useNativeCDN ? SessionManager.getInstance().getUrl(UrlType.UT_CDN) : context.getString(ResourceIds.default_cdn);
        return Uri.parse(uriString);
    }

    protected final Uri buildGameUri(NativeGame game) {
        // The game name serves as the format pattern, filled with version, bucket label and
        // language in that order. For example, %s/%s/%s/game.zip with version 3, bucket hd and
        // language en gives 3/hd/en/game.zip.
        String fullPath = String.format(game.getName(),
                                            game.getDownloads().getVersion(),
                                            AssetResolver.getBucket().getLabel(),
                                            ConfigManager.getLanguage());
        // appendEncodedPath adds the path without percent-encoding it, so its slashes stay path
        // separators.
        return getCdnUri().buildUpon().appendEncodedPath(fullPath).build();
    }

    protected final Uri buildGameResourceUri(NativeGame game) {
        String path = String.format(game.getDownloads().getCommonLink(),
                                        game.getDownloads().getVersion(),
                                        AssetResolver.getBucket().getLabel(),
                                        ConfigManager.getLanguage());
        return getCdnUri().buildUpon().appendEncodedPath(path).build();
    }

    abstract void initialize();

    protected boolean hasVersionChanged() {
        SharedPreferences prefs = context.getSharedPreferences("com.bralevo.nativecasino.SimpleDownloadManager", Context.MODE_PRIVATE);
        String lastSession = prefs.getString("currentResourcesVersion", "");
        String curSession = context.getString(ResourceIds.games_resources_version);
        // The current version is written back on every call, so only the first call after a
        // version change returns true; later calls return false.
        prefs.edit().putString("currentResourcesVersion", curSession).apply();
        if (!curSession.equals(lastSession)) return true;

        return false;
    }

    public abstract void start();
    public abstract void download(NativeGame game);
    public abstract boolean isReady(NativeGame game);
    public abstract float getProgress(NativeGame game);
    public abstract DownloadState getState(NativeGame game);
    public abstract void stop();
    public abstract boolean isBusy();

    /**
     * Рекурсивно удаляет указанный файл или директорию вместе с содержимым
     *
     * @param directory The object to be deleted.
     * @return              True if the object itself was deleted.
     */
    static boolean deleteRecursively(File directory) {
        // Children are deleted first because File.delete removes a directory only when it is
        // empty. Their results are ignored, so a child that fails makes the final delete fail as
        // well.
        if (directory.isDirectory()) {
            for (File child : directory.listFiles()) {
                deleteRecursively(child);
            }
        }
        // Also handles a plain file or a missing path; for a missing path, delete returns false.
        return directory.delete();
    }
}

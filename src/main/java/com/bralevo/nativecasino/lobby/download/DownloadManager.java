/*
 * Manages per-game resource downloads in a map keyed by game, where the null key is the shared
 * "common" package that game tasks depend on. A game's state comes from that map first: PAUSED or
 * DOWNLOADING while it has a task. Otherwise it is AVAILABLE when its folder exists, deferring to
 * the common package for games. isReady starts or resumes tasks, and the tasks report back through
 * broadcastProgress and onDownloadFinished. Every change is announced with local broadcasts.
 * start() and stop() register and unregister a connectivity receiver in pairs.
 */
package com.bralevo.nativecasino.lobby.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.support.v4.content.LocalBroadcastManager;

import com.bralevo.nativecasino.controller.SessionManager;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;
import com.bralevo.nativecasino.lobby.games.GameRepository;
import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.core.shared.enums.UrlType;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DownloadManager extends GameDownloadManager {

    private final BroadcastReceiver receiver;
    /**
     * A HashMap is not thread-safe; every method here that changes the map is synchronized.
     */
    volatile Map<NativeGame, ResourceDownloadTask> downloads;

    public DownloadManager(Context context, GameRepository gameRepository) {
        super(context, gameRepository);
        downloads = new HashMap<NativeGame, ResourceDownloadTask>();
        receiver = new DownloadReceiver(this);
        removeLegacyFiles();
    }

    // Deletes leftover zip archives together with their extracted folders, for every game and the common resources
    private void removeLegacyFiles() {
        // Folder and zip are deleted only when the zip exists; a folder with no zip beside it is
        // kept.
        for (NativeGame game : gameRepository.getNativeGames()) {
            File gameFile = new File(getGameZipPath(game));
            if (gameFile.exists()) {
                File gameFolderFile = new File(getGameDirPath(game));
                if (gameFolderFile.exists()) {
                    deleteRecursively(gameFolderFile);
                }
                deleteRecursively(gameFile);
            }
        }
        File commonFile = new File(getGameZipPath(null));
        if (commonFile.exists()) {
            File commonFolderFile = new File(getGameDirPath(null));
            if (commonFolderFile.exists()) {
                deleteRecursively(commonFolderFile);
            }
            deleteRecursively(commonFile);
        }
    }

    @Override
    public synchronized boolean isReady(NativeGame game) {
        DownloadState state = getState(game);
        switch (state) {
            case DOWNLOADING:
            case AVAILABLE:
                return false;
            case PAUSED:
                // A paused common task is resumed with the game, since the game's task waits on
                // it.
                downloads.get(game).resume();
                if(downloads.containsKey(null) && downloads.get(null).paused)
                    downloads.get(null).resume();
                break;
            case UNAVAILABLE:
                // With the nativeCDN property on and no CDN URL in the session, nothing starts.
                if (ConfigManager.getBooleanProperty("nativeCDN") && SessionManager.getInstance().getUrl(UrlType.UT_CDN) == null)
                    return false;

                // The common package is started first, from the URI built for this game, only when
                // it is neither on disk nor already queued.
                if (getState(null) == DownloadState.UNAVAILABLE) {
                    downloads.put(null, (ResourceDownloadTask) new PresetUrlDownloadTask(this, buildGameResourceUri(game).toString(), context)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
                }

                // This is the running or paused common task, or null when the common package is
                // already on disk.
                ResourceDownloadTask dependencyTask = downloads.get(null);
                ResourceDownloadTask gameDownloadTask = new ResourceDownloadTask(this, game, context, dependencyTask);
                downloads.put(game, (ResourceDownloadTask) gameDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR));
                break;
        }

        Intent intent = new Intent("com.bralevo.nativecasino.DOWNLOAD_STARTED");
        intent.putExtra("game", game);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        return true;
    }

    public synchronized void cancelDownload(NativeGame game) {
        if (downloads.containsKey(game)) {
            downloads.get(game).cancel(true);
            downloads.remove(game);
            // Common is cancelled only when it is the last entry: with {common, A, B}, cancelling
            // A keeps it, and cancelling B then removes it too.
            if(downloads.size() == 1 && downloads.containsKey(null)) {
                downloads.get(null).cancel(true);
                downloads.remove(null);
            }
        }
    }

    /**
     * Only broadcasts; the map is left unchanged.
     */
    void notifyDownloadCanceled(NativeGame game) {
        Intent intent = new Intent("com.bralevo.nativecasino.DOWNLOAD_CANCELED");
        intent.putExtra("game", game);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public DownloadState getState(NativeGame game) {
        File file = new File(resourcesDir + "/" + (game != null ? game.getSlug() : "common"));
        boolean resourcesAvailable = file.exists() && file.isDirectory();
        // If game "x" has a folder but the common folder is missing and nothing is queued, the
        // result is UNAVAILABLE through getState(null).
        return downloads.containsKey(game) ?
                (downloads.get(game).paused ? DownloadState.PAUSED : DownloadState.DOWNLOADING) :
                resourcesAvailable ? (game == null ? DownloadState.AVAILABLE : getState(null)) : DownloadState.UNAVAILABLE;
    }

    @Override
    public synchronized float getProgress(NativeGame game) {
        // Games without a task report 0.
        return downloads.containsKey(game) ? downloads.get(game).computeProgress() : 0f;
    }

    @Override
    public void start() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public boolean isBusy() {
        // True while any task, including the common package, is in the map.
        return !downloads.isEmpty();
    }

    @Override
    void initialize() {
        // Removes every extracted folder, common included; zip files are not touched.
        for (NativeGame game : gameRepository.getNativeGames()) {
            deleteRecursively(new File(getGameDirPath(game)));
        }
        deleteRecursively(new File(getGameDirPath(null)));
    }

    @Override
    public void download(NativeGame game) {
        if (downloads.containsKey(game)) {
            downloads.get(game).pause();
            // Common is paused only when it serves this game alone: {common, A} pauses both,
            // {common, A, B} pauses only A.
            if(downloads.size() == 2 && downloads.containsKey(null)) {
                downloads.get(null).pause();
            }
            Intent intent = new Intent("com.bralevo.nativecasino.DOWNLOAD_PAUSED");
            intent.putExtra("game", game);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    @Override
    public void stop() {
        // Must follow start(); unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered.
        context.unregisterReceiver(receiver);
    }

    public synchronized void broadcastProgress(NativeGame game) {
        // A null game broadcasts progress for every queued game, one intent each, skipping the
        // common entry.
        if (game == null) {
            for (NativeGame g : downloads.keySet()) {
                if(g != null) {
                    Intent intent = new Intent("com.bralevo.nativecasino.DOWNLOADING_PROGRESS");
                    intent.putExtra("game", g);
                    intent.putExtra("progress", getProgress(g));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }
        } else {
            Intent intent = new Intent("com.bralevo.nativecasino.DOWNLOADING_PROGRESS");
            intent.putExtra("game", game);
            intent.putExtra("progress", getProgress(game));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    synchronized void onDownloadFinished(NativeGame game) {
        // When the common package finishes, each game task already FINISHED while it waited is
        // reported and removed together.
        if(game == null) {
            downloads.remove(null);
            Iterator<Map.Entry<NativeGame, ResourceDownloadTask>> iterator = downloads.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<NativeGame, ResourceDownloadTask> entry = iterator.next();
                if(entry.getValue().getStatus() == AsyncTask.Status.FINISHED) {
                    Intent intent = new Intent("com.bralevo.nativecasino.DOWNLOAD_FINISHED");
                    intent.putExtra("game", entry.getKey());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    iterator.remove();
                }
            }
        } else if(!downloads.containsKey(null)) {
            Intent intent = new Intent("com.bralevo.nativecasino.DOWNLOAD_FINISHED");
            intent.putExtra("game", game);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            downloads.remove(game);
        }

        boolean allDownloaded = true;
        // With no games in the repository the flag stays true and ALL_GAMES_DOWNLOADED is still
        // sent.
        for (NativeGame g : gameRepository.getNativeGames()) {
            allDownloaded &= getState(g).equals(DownloadState.AVAILABLE);
        }

        if(allDownloaded) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.bralevo.nativecasino.ALL_GAMES_DOWNLOADED"));
        }
    }

    String getGameDirPath(NativeGame game) {
        // Yields resourcesDir/slug, or resourcesDir/common for null, the same path getState
        // checks.
        return String.format("%s/%s", resourcesDir, game == null ? "common" : game.getSlug());
    }

    String getGameZipPath(NativeGame game) {
        return getGameDirPath(game) + ".zip";
    }
}

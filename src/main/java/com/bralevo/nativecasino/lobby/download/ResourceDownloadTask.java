/*
 * An AsyncTask that downloads one zip archive from url to the manager's archive path and then
 * unpacks it under the manager's resourcesDir, all inside doInBackground. Each stage returns
 * Success, Cancel or Error, and extraction runs only after a successful download. A partial wake
 * lock is taken in onPreExecute and released in onCancelled or onPostExecute, and both of those
 * clean up files and report to the manager. Progress weights downloaded bytes at 80% and extracted
 * entries at 20%, and is broadcast only after it rises by more than 0.01. pause and resume let
 * another thread hold both loops between chunks or between entries.
 */
package com.bralevo.nativecasino.lobby.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import com.bralevo.nativecasino.lobby.games.NativeGame;
import com.bralevo.nativecasino.opengateway.service.log.CoreUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Асинхронная задача для скачивания и распаковки архива
 */

class ResourceDownloadTask extends AsyncTask<String, Integer, String> {

    /**
     * Built from the game in the constructor, or set by a subclass when game is null.
     */
    protected String url;
    private final NativeGame game;
    /**
     * When set, computeProgress pools this task's byte counts with the parent's, so the reported
     * progress covers both downloads.
     */
    private ResourceDownloadTask parentTask;

    /**
     * The content length from the response, which is -1 when the server gives none; in that case
     * no progress is published while downloading.
     */
    private int totalBytes;
    private long downloadedBytes;
    /**
     * Fraction of zip entries handled, from 0 to 1, which fills the last 20% of computeProgress.
     */
    private float entryProgress = 0.0f;
    private float lastReportedProgress = 0.0f;

    private Context context;
    private PowerManager.WakeLock wakeLock;

    private final String archivePath;
    private final String extractDir;
    private final DownloadManager manager;
    private final Object pauseLock = new Object();
    /**
     * Volatile so the background loops see a pause set from another thread. pauseLock is the
     * monitor that resume notifies.
     */
    volatile boolean paused = false;

    public ResourceDownloadTask(DownloadManager manager, NativeGame game, Context ctx) {
        this(manager, game, ctx, null);
    }

    public ResourceDownloadTask(DownloadManager manager, NativeGame game, Context ctx, ResourceDownloadTask parent) {
        this.context = ctx;
        this.manager = manager;
        this.game = game;
        this.parentTask = parent;

        if (game != null) {
            this.url = manager.buildGameUri(game).toString();
        }
        this.extractDir = manager.getGameDirPath(game);
        this.archivePath = manager.getGameZipPath(game);
    }

    @Override
    protected String doInBackground(String... sUrl) {
        // The execute arguments are ignored; the URL comes from the url field.
        String result = downloadArchive();

        if (result.equals("Success")) {
            result = extractArchive();

            if (result.equals("Success")) {
                result = "Success";
            }
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // take CPU lock to prevent CPU from going off if the user
        // presses the power button during download
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial lock keeps the CPU running, though not the screen, for as long as the task
        // runs.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        wakeLock.acquire();
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls onCancelled instead of onPostExecute once the task is cancelled, so this
        // is the only release on that path.
        wakeLock.release();

        // deletes partially downloaded data
        GameDownloadManager.deleteRecursively(new File(extractDir));
        GameDownloadManager.deleteRecursively(new File(archivePath));

        manager.notifyDownloadCanceled(game);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // The Integer values are ignored and progress is recomputed from the fields. For example,
        // with 0.30 last reported, 0.305 is skipped and 0.315 is broadcast.
        float computedProgress = computeProgress();
        if ((computedProgress - lastReportedProgress) > 0.01f) {
            manager.broadcastProgress(game);
            lastReportedProgress = computedProgress;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        wakeLock.release();
        // Broadcast unconditionally so listeners see the final value even if the last step was
        // throttled.
        manager.broadcastProgress(game);
        // Only Error removes the extracted files, while the archive below is deleted on every
        // path.
        if (result.equals("Error")) {
            // deletes data from the wrong download
            GameDownloadManager.deleteRecursively(new File(extractDir));
        }
        else if (result.equals("Success")) {
            manager.onDownloadFinished(game);
        }

        // Delete archive
        GameDownloadManager.deleteRecursively(new File(archivePath));
    }

    /**
     * Unpacks the archive under manager.resourcesDir in zip order. It returns Cancel if cancelled
     * between entries, Error if an entry cannot be read or written, and Success otherwise.
     */
    public String extractArchive() {
        // makes sure the external files directory exists
        context.getExternalFilesDir(null);

        ZipFile zipFile = null;

        try {
            byte[] buffer = new byte[1024];
            int count;

            zipFile = new ZipFile(archivePath);
            Enumeration<? extends ZipEntry> iter = zipFile.entries();

            int index = 0;  // Order number of the current entry

            while (iter.hasMoreElements()) {
                // Cancel and pause are checked once per entry, so a large entry is written in full
                // before either takes effect.
                if (isCancelled()) {
                    zipFile.close();
                    return "Cancel";
                }

                else if (paused) {
                    synchronized (pauseLock) {
                        while (paused) {
                            // wait releases pauseLock until resume calls notifyAll. The loop
                            // checks paused again after any wakeup, and an interrupt ends
                            // extraction with Error.
                            pauseLock.wait();
                        }
                    }
                }

                ZipEntry currentEntry = iter.nextElement();

                String fileName = currentEntry.getName();

                // Entries whose canonical path leaves resourcesDir, such as ../x, come back null
                // and are skipped, but they still advance index.
                File target = resolveEntryFile(manager.resourcesDir, fileName);
                if (target == null) {
                    index++;
                    continue;
                }

                if (!currentEntry.isDirectory()) {
                    // The parent directory must already exist, for example from an earlier
                    // directory entry; otherwise this throws and the extraction returns Error.
                    OutputStream os = new FileOutputStream(target);
                    try {
                        InputStream is = zipFile.getInputStream(currentEntry);
                        try {
                            while ((count = is.read(buffer)) != -1) {
                                os.write(buffer, 0, count);
                            }
                        }
                        finally {
                            is.close();
                        }
                    }
                    finally {
                        os.close();
                    }

                    // send progress info
                    entryProgress = (index + 1) / ((float) zipFile.size());
                    publishProgress();
                }
                else {
                    File successDir = target;
                    successDir.mkdirs();
                }
                index++;
            }
        }
        catch (IOException e) {
            e.printStackTrace();
            CoreUtils.logMessage(null, e.toString());
            return "Error";
        }
        catch (InterruptedException e) {
            e.printStackTrace();
            return "Error";
        }
        finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                }
                catch (IOException ignored) {
                }
            }
        }

        return "Success";
    }

    private static File resolveEntryFile(String baseDir, String entryName) throws IOException {
        // Both paths are made canonical, which resolves .. segments and symbolic links before the
        // containment test.
        File base = new File(baseDir + "/").getCanonicalFile();
        File target = new File(baseDir + "/" + entryName).getCanonicalFile();
        String basePath = base.getPath();
        // The trailing separator stops a sibling such as /data/files2 from matching the base
        // /data/files.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        // The base directory itself is accepted, for example for an entry named ./.
        if (!target.getPath().equals(basePath) && !target.getPath().startsWith(prefix)) {
            return null;
        }
        return target;
    }

    private String downloadArchive() {
        int count;

        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL downloadUrl = new URL(url);
            connection = (HttpURLConnection) downloadUrl.openConnection();
            connection.connect();

            // Any status other than 200 gives Error before anything is written to the archive
            // path.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Error";
            }

            totalBytes = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            // Overwrites any archive already at this path.
            output = new FileOutputStream(archivePath);

            byte data[] = new byte[4096];
            downloadedBytes = 0L;
            while ((count = input.read(data)) != -1) {
                // allow canceling
                if (isCancelled()) {
                    // The chunk just read is dropped. The output is closed in finally, and
                    // onCancelled deletes the partial file.
                    input.close();

                    return "Cancel";
                }
                else if (paused) {
                    synchronized (pauseLock) {
                        while (paused) {
                            pauseLock.wait();
                        }
                    }
                }

                downloadedBytes += count;

                if (totalBytes > 0) {
                    // The multiplication is done in long, so large files do not overflow; 512000
                    // of 1024000 bytes publishes 50. The value only triggers onProgressUpdate.
                    publishProgress((int) ((downloadedBytes * 100) / totalBytes));
                }

                output.write(data, 0, count);
            }
        }
        catch (Exception e) {
            // Any failure, including a null or malformed url or an interrupted pause wait, becomes
            // Error.
            return "Error";
        }
        finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (input != null) {
                    input.close();
                }
            }
            catch (IOException ignored) {
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        return "Success";
    }

    /**
     * Download counts for 80% and extraction for 20%. For example, 600 of 1000 bytes with no
     * entries done gives 0.6*0.8 = 0.48, and a full download with half the entries done gives
     * 0.8+0.1 = 0.9.
     */
    public float computeProgress() {
        if (parentTask != null) {
            // With a parent, bytes are pooled: 300 of 1000 here plus 500 of 1000 in the parent
            // gives 800/2000*0.8 = 0.32, plus extraction. Only this task's total is checked, so a
            // non-positive total returns 0 even with entries done.
            if (totalBytes > 0) {
                return ((float) downloadedBytes + parentTask.downloadedBytes) / ((float) totalBytes + parentTask.totalBytes) * 0.8f + 0.2f * entryProgress;
            }
        }
        else {
            if (totalBytes > 0) {
                return (float) downloadedBytes / totalBytes * 0.8f + 0.2f * entryProgress;
            }
        }

        return 0.0f;
    }

    public void pause() {
        // Takes no lock; a running loop notices the flag at its next chunk or entry.
        paused = true;
    }

    public void resume() {
        // The flag is cleared before notifying, so woken loops see false and leave their wait.
        paused = false;
        synchronized (pauseLock) {
            pauseLock.notifyAll();
        }
    }
}

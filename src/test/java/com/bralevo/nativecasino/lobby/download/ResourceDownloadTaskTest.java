/*
 * Checks that ResourceDownloadTask.extractArchive answers "Error" when the file at the manager's
 * zip path holds a few bytes that form no zip, so a broken download is never reported as an
 * unpacked package.
 */
package com.bralevo.nativecasino.lobby.download;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bralevo.nativecasino.application.BaseGameApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTaskTest {

    @Test
    public void anArchiveThatCannotBeUnpackedIsAnErrorNotAFinishedPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = new DownloadManager(app, ((BaseGameApplication) app).getGamesManager());
        ResourceDownloadTask common = new ResourceDownloadTask(manager, null, app);
        // a download cut short leaves bytes that are no zip
        File archive = new File(manager.getGameZipPath(null));
        // The parent directory may not exist yet under Robolectric's fresh file system, and
        // without it the write below would fail.
        archive.getParentFile().mkdirs();
        Files.write(archive.toPath(), "PK cut short".getBytes(StandardCharsets.US_ASCII));
        assertEquals("Error", common.extractArchive());
    }
}

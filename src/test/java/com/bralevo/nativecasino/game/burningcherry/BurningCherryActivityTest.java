package com.bralevo.nativecasino.game.burningcherry;

import static org.junit.Assert.assertFalse;

import com.bralevo.nativecasino.game.bigwin.GameAssets;
import com.bralevo.nativecasino.game.bigwin.WheelScreen;
import com.bralevo.nativecasino.game.slotframework.SlotGameStart;
import com.bralevo.nativecasino.game.ui.activities.BurningCherryActivity;
import com.bralevo.nativecasino.gl.GamePackageFiles;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Burning Cherry (3D fruit slot) started from the lobby with the intent it builds (SlotGameStart):
 * its assets load in the headless GL host and the seat picker comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class BurningCherryActivityTest {
    private SlotGameStart<BurningCherryActivity> start;

    @Before
    public void startFromTheLobby() throws Exception {
        start = new SlotGameStart<>("burningcherry", BurningCherryActivity.class, () -> {
            // the CDN stand-in's reel and handle models; placeholders for the rest
            Path models = Paths.get("stubs/test/com/bralevo/nativecasino/cdn/games/bc3d");
            try {
                for (String model : new String[] {"full_weel.g3db", "handle.g3db"}) {
                    Path to = GamePackageFiles.root().toPath().resolve("bc3d/" + model);
                    Files.createDirectories(to.getParent());
                    Files.copy(models.resolve(model), to, StandardCopyOption.REPLACE_EXISTING);
                }
                // the shaders, which the game names in pairs ("vertex+fragment")
                GamePackageFiles.lay("bc3d/handle.vertex.glsl", "bc3d/handle.fragment.glsl",
                        "bc3d/hl.vertex.glsl", "bc3d/hl.fragment.glsl");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            GamePackageFiles.layFor(GameAssets.getInstance(), "bc3d");
        });
    }

    @After
    public void stop() {
        start.close();
    }

    @Test
    public void theGameLoadsAndOffersTheSeats() {
        WheelScreen screen = ReflectionHelpers.getField(start.game.get(), "game2");
        start.host.awaitUntil(() -> ReflectionHelpers.getField(screen, "inputRouter") != null, 60000);
        // every file loaded (a failed load finishes the game), and a new game waits for a seat
        assertFalse(start.game.get().isFinishing());
        assertFalse(ReflectionHelpers.<Boolean>getField(screen, "ready"));
    }
}

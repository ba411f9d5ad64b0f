package com.bralevo.nativecasino.gl;

import android.os.Environment;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.utils.Array;
import com.bralevo.nativecasino.common.game.engine.AssetLoadListener;
import com.bralevo.nativecasino.common.game.engine.BaseAssetManager;
import com.bralevo.nativecasino.opengateway.service.log.ConfigManager;

import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

/**
 * Stand-in for the unpacked game packages (tests only): writes plain placeholder files where the
 * download job unpacks them and AssetResolver reads them (external storage,
 * Android/data/&lt;token&gt;/files/). By extension: images are small solid-colour PNG/JPEG files,
 * ".fnt" a bitmap font (ASCII glyphs) with its PNG page, ".ttf"/".otf" a copy of a font the
 * machine has (Robolectric's Roboto from the classpath, else DejaVu Sans), ".obj" a one-triangle
 * model, anything else (sounds, shaders) an empty file.
 */
public final class GamePackageFiles {
    private GamePackageFiles() {
    }

    /** The folder AssetResolver reads the game packages from. */
    public static File root() {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + ConfigManager.getToken() + "/files");
    }

    /** Writes a placeholder for each path (relative to root()). */
    public static void lay(String... paths) throws IOException {
        for (String path : paths) {
            write(new File(root(), path));
        }
    }

    /**
     * Queues the manager's files (as load(listener) does, without a listener), lays their
     * placeholders, and empties the queue again. Needs the backend (Gdx.files): call it on the
     * game thread, e.g. from HeadlessGameHost.beforeCreate.
     */
    public static void layFor(BaseAssetManager manager, String folder) {
        try {
            manager.load((AssetLoadListener) null);
            layQueued(manager, folder);
            manager.clear();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes placeholders for every file the manager has queued (call between queuing and the
     * first update); a generated font's source font is laid instead of its name. Paths are those
     * PackageFileResolver reads: from the manager's folder, or "common", onwards.
     */
    public static void layQueued(AssetManager manager, String folder) throws IOException {
        Array<AssetDescriptor> queue = ReflectionHelpers.getField(manager, "loadQueue");
        for (AssetDescriptor descriptor : queue) {
            String path = descriptor.fileName;
            if (descriptor.params instanceof FreetypeFontLoader.FreeTypeFontLoaderParameter) {
                path = ((FreetypeFontLoader.FreeTypeFontLoaderParameter) descriptor.params).fontFileName;
            }
            if (path.contains(folder)) {
                path = path.substring(path.indexOf(folder));
            } else if (path.contains("common")) {
                path = path.substring(path.indexOf("common"));
            }
            File file = new File(root(), path);
            if (!file.exists()) {
                write(file);
            }
        }
    }

    private static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        String name = file.getName().toLowerCase();
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "png":
                image(file, "png", BufferedImage.TYPE_INT_ARGB);
                break;
            case "jpg": case "jpeg":
                image(file, "jpg", BufferedImage.TYPE_INT_RGB);
                break;
            case "gif":
                image(file, "gif", BufferedImage.TYPE_INT_ARGB);
                break;
            case "fnt":
                bitmapFont(file);
                break;
            case "ttf": case "otf":
                font(file);
                break;
            case "obj":
                text(file, "v 0 0 0\nv 1 0 0\nv 0 1 0\nvn 0 0 1\nvt 0 0\nf 1/1/1 2/1/1 3/1/1\n");
                break;
            default:
                text(file, "");
                break;
        }
    }

    private static void image(File file, String format, int type) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, type);
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                image.setRGB(x, y, 0xff808080);
            }
        }
        ImageIO.write(image, format, file);
    }

    private static void bitmapFont(File file) throws IOException {
        String page = file.getName().replaceAll("\\.[^.]*$", "") + "_page.png";
        image(new File(file.getParentFile(), page), "png", BufferedImage.TYPE_INT_ARGB);
        StringBuilder fnt = new StringBuilder();
        fnt.append("info face=\"placeholder\" size=8 bold=0 italic=0 charset=\"\" unicode=0 stretchH=100 smooth=1 aa=1 padding=0,0,0,0 spacing=0,0\n");
        fnt.append("common lineHeight=8 base=7 scaleW=8 scaleH=8 pages=1 packed=0\n");
        fnt.append("page id=0 file=\"").append(page).append("\"\n");
        fnt.append("chars count=").append(127 - 32).append('\n');
        for (int c = 32; c < 127; c++) {
            fnt.append("char id=").append(c).append(" x=0 y=0 width=6 height=7 xoffset=0 yoffset=0 xadvance=7 page=0 chnl=0\n");
        }
        text(file, fnt.toString());
    }

    private static void font(File file) throws IOException {
        try (InputStream in = GamePackageFiles.class.getClassLoader().getResourceAsStream("fonts/Roboto-Regular.ttf")) {
            if (in != null) {
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[65536];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return;
            }
        }
        Files.copy(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"), file.toPath());
    }

    private static void text(File file, String content) throws IOException {
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }
}

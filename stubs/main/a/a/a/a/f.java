package a.a.a.a;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crash-report kit's entry class (Fabric, shipped obfuscated as a.a.a.a.f; no
 * served package). f.a(context, kits...) starts each kit once per process, as Fabric.with does.
 */
public final class f {
    private static final List<k> started = new ArrayList<k>();

    private f() {
    }

    public static synchronized void a(Context context, k... kits) {
        for (k kit : kits) {
            for (k running : started) {
                if (running.getClass() == kit.getClass()) {
                    kit = null;
                    break;
                }
            }
            if (kit != null) {
                kit.start(context.getApplicationContext());
                started.add(kit);
                Log.i("Fabric", "kit started: " + kit.getClass().getName());
            }
        }
    }
}

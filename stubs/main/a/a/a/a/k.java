package a.a.a.a;

import android.content.Context;

/**
 * Stand-in for the crash-report kit's Kit base type (no served package): a kit is started once
 * by {@link f#a}.
 */
public abstract class k {
    protected abstract void start(Context context);
}

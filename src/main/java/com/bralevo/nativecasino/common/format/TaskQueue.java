/*
 * Runs tasks at once while active; otherwise it defers them, keeping at most one task per priority
 * key in insertion order, with a newer submit replacing the older task. Acquiring a key holds back
 * its deferred task. Releasing a key, or resuming a paused queue, drains in order every deferred
 * task whose key is not held, as long as the queue stays active.
 */
package com.bralevo.nativecasino.common.format;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class TaskQueue {
    private boolean active;
    private final LinkedHashMap deferred = new LinkedHashMap();
    /**
     * A list, not a set, so a key acquired twice stays held until it is released twice.
     */
    private final ArrayList tokens = new ArrayList();

    public void resume() {
        if (!active) {
            active = true;
            drain();
        }
    }

    public void pause() {
        active = false;
    }

    public void acquire(TaskPriority token) {
        synchronized (tokens) {
            tokens.add(token);
        }
    }

    public void release(TaskPriority token) {
        synchronized (tokens) {
            tokens.remove(token);
        }

        drain();
    }

    public void submit(TaskPriority priority, Runnable task) {
        // Held keys gate only deferred tasks; a task submitted while active runs at once on the
        // caller's thread.
        if (active) {
            task.run();
        } else {
            synchronized (deferred) {
                deferred.put(priority, task);
            }
        }
    }

    public void submitSimple(Runnable task) {
        submit(TaskPriority.SIMPLE, task);
    }

    private boolean isHeld(TaskPriority token) {
        synchronized (tokens) {
            return tokens.contains(token);
        }
    }

    private Runnable pollDeferred() {
        synchronized (deferred) {
            Iterator it = deferred.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry cur = (Map.Entry) it.next();
                // isHeld locks tokens while deferred is locked; elsewhere these locks are taken
                // singly, never in the reverse order.
                if (!isHeld((TaskPriority) cur.getKey())) {
                    Runnable result = (Runnable) cur.getValue();
                    it.remove();
                    return result;
                }
            }
        }

        return null;
    }

    private void drain() {
        synchronized (this) {
            while (active) {
                // Polls again after each run and rechecks active, so a task that calls pause stops
                // the loop and leaves the rest deferred.
                Runnable next = pollDeferred();
                if (next == null) {
                    break;
                }

                next.run();
            }
        }
    }
}

/*
 * Keys for TaskQueue; each key holds at most one deferred task at a time.
 */
package com.bralevo.nativecasino.common.format;

public enum TaskPriority {
    SIMPLE,
    SHOW_LIMITS
}

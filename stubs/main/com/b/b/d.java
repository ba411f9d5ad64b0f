package com.b.b;

/**
 * Stand-in for the app-protection SDK's mode enum (no served package).
 */
public enum d {
    DEBUG,
    RELEASE
}

/*
 * A final class with no members, so it defines no constants and cannot be extended.
 */
package com.bralevo.nativecasino.resources;

public final class EmptyResources {
}

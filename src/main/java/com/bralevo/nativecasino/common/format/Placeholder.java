/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bralevo.nativecasino.common.format;

class Placeholder {
}

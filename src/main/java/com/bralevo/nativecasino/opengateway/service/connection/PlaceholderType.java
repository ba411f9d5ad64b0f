/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.bralevo.nativecasino.opengateway.service.connection;

class PlaceholderType
{
}

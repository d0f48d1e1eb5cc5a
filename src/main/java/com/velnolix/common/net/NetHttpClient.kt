/*
 * Declares NetHttpClient, an empty class with no members or state.
 */
package com.velnolix.common.net

class NetHttpClient

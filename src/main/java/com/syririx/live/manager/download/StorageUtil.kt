/*
 * Declares an empty StorageUtil class that has no members or behavior.
 */
package com.syririx.live.manager.download

class StorageUtil {
}

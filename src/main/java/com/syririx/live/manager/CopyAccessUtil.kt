/*
 * Declares an empty class with no members, state or behavior.
 */
package com.syririx.live.manager

class CopyAccessUtil

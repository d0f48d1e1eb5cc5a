/*
 * Declares an empty class with no members, state or behavior.
 */
package com.syririx.login.util

class Utils

/*
 * Declares an empty public class in the live package, holding no members.
 */
package com.syririx.live;

public class BR {
}

/*
 * Declares an empty public BR class in the common package, with no members.
 */
package com.velnolix.common;

public class BR {
}

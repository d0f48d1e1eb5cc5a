/*
 * Declares an empty public class with no fields or methods.
 */
package com.syririx.dynamicpage.model;

public class DynamicNetWork {
}

/*
 * Declares a member-less marker interface; implementing it adds no behaviour.
 */
package com.syririx.dynamicpage.inter

interface FloorFormat

package com.velnolix.dynamicannotations

/**
 * Marks a floor adapter shown for a floor keyValue.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Adapter

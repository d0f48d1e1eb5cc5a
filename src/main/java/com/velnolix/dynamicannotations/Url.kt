package com.velnolix.dynamicannotations

/**
 * Marks a model function that fills floors from an address.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Url

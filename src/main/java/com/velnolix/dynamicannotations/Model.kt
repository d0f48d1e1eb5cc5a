package com.velnolix.dynamicannotations

/**
 * Marks a dynamic page's data model.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Model

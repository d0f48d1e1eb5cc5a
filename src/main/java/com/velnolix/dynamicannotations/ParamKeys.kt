package com.velnolix.dynamicannotations

/**
 * Marks the class that lists the route parameter keys.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParamKeys

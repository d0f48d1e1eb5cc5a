/*
 * Field marker kept at runtime, so reflection can find it.
 */
package com.velnolix.common.activity.mvp

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectPresenter

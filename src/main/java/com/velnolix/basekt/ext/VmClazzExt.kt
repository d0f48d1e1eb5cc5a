package com.velnolix.basekt.ext

import java.lang.reflect.ParameterizedType

/**
 * The view model class that the owner's direct superclass names as its first type argument.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(owner: Any): Class<VM> =
    (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>

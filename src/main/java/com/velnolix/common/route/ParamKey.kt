/*
 * Declares an empty class, ParamKey, annotated with ParamKeys.
 */
package com.velnolix.common.route

import com.velnolix.dynamicannotations.ParamKeys

@ParamKeys
class ParamKey

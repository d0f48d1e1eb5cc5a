/*
 * Empty marker interface that declares no members for views to implement.
 */
package com.velnolix.basekt.base

interface BaseIView

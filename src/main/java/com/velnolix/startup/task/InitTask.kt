/*
 * StartUp builds implementations by reflection, so each needs a no-argument constructor. Names
 * must be unique, because depends() refers to tasks by name.
 */
package com.velnolix.startup.task

import android.app.Application

/**
 * One start-up step. StartUp runs it after the tasks whose names depends() gives; an anchor task
 * is finished before start() returns, the others go on in the background.
 */
interface InitTask {
    fun name(): String
    fun anchor(): Boolean
    fun depends(): Array<String> = arrayOf()
    suspend fun execute(application: Application)
}

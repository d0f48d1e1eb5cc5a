/*
 * Creates the tasks from manifest meta-data and orders them by dependency. Anchor tasks run on the
 * calling thread before start() returns. The rest run one by one in a single background coroutine.
 * The debug flag only adds timing logs.
 */
package com.velnolix.startup.task

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs the InitTasks registered in the manifest (application meta-data whose value is "InitTask"),
 * each after the tasks named in its depends().
 */
class StartUp(private val application: Application) {

    private var debug = false

    fun isDebug(debug: Boolean): StartUp {
        this.debug = debug
        return this
    }

    fun start() {
        // partition keeps the dependency order within each half.
        val (anchors, others) = sort(registered(application, InitTask::class.java)).partition { it.anchor() }
        // runBlocking waits for each anchor in turn, so start() returns only after every anchor
        // has finished.
        runBlocking { anchors.forEach { run(it) } }
        if (others.isNotEmpty()) {
            // Nothing waits on this coroutine, so start() returns while these tasks may still be
            // running.
            CoroutineScope(Dispatchers.Default).launch { others.forEach { run(it) } }
        }
    }

    private suspend fun run(task: InitTask) {
        val begin = System.currentTimeMillis()
        task.execute(application)
        if (debug) Log.d(TAG, "${task.name()}: ${System.currentTimeMillis() - begin} ms")
    }

    companion object {
        private const val TAG = "StartUp"

        /** Orders tasks so that each comes after the tasks it depends on. */
        fun sort(tasks: List<InitTask>): List<InitTask> {
            // With duplicate names, associateBy keeps the last task, so depends() resolves to that
            // one.
            val byName = tasks.associateBy { it.name() }
            val sorted = LinkedHashSet<InitTask>()
            // Depth-first: path holds the names on the current chain, so meeting one again means a
            // cycle. Example: if A depends on B and B depends on A, visiting B reaches A with path
            // {A, B} and fails.
            fun visit(task: InitTask, path: Set<String>) {
                if (task in sorted) return
                check(task.name() !in path) { "InitTask cycle: $path -> ${task.name()}" }
                task.depends().forEach { name ->
                    visit(byName[name] ?: error("${task.name()} depends on missing task $name"), path + task.name())
                }
                sorted += task
            }
            tasks.forEach { visit(it, emptySet()) }
            return sorted.toList()
        }

        /** Instances of the classes that the manifest registers under the type's simple name. */
        fun <T> registered(context: Context, type: Class<T>): List<T> {
            // An application with no meta-data gives an empty list.
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: return emptyList()
            // The keys are class names. Only a missing class is skipped; other reflection errors,
            // or a failed cast, propagate to the caller.
            return metaData.keySet().sorted().filter { metaData.getString(it) == type.simpleName }.mapNotNull {
                try {
                    type.cast(Class.forName(it).getDeclaredConstructor().newInstance())
                } catch (e: ClassNotFoundException) {
                    Log.w(TAG, "$it is not in this build")
                    null
                }
            }
        }
    }
}

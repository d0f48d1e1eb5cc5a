// Stand-in for rxLife-Coroutine's RxLifeScope and ViewModel.rxLifeScope (in package androidx.lifecycle,
// where the library puts it): the library is not served by any registry here.
package androidx.lifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Coroutines on the main thread that are cancelled when the ViewModel is cleared. */
val ViewModel.rxLifeScope: RxLifeScope
    get() = RxLifeScope(viewModelScope)

class RxLifeScope(private val scope: CoroutineScope) {

    /** Runs [block]; a failure is printed. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

    /**
     * Runs [onStart] and then [block]; a failure goes to [onError] (or is printed when there is none or
     * the scope was cancelled); [onFinally] runs in every case.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onStart: (() -> Unit)? = null,
        onFinally: (() -> Unit)? = null
    ): Job = scope.launch {
        try {
            coroutineScope {
                onStart?.invoke()
                block()
            }
        } catch (e: Throwable) {
            if (onError != null && isActive) {
                try {
                    onError(e)
                } catch (errorInHandler: Throwable) {
                    errorInHandler.printStackTrace()
                }
            } else if (e !is CancellationException) {
                e.printStackTrace()
            }
        } finally {
            onFinally?.invoke()
        }
    }
}

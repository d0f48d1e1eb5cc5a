// Stand-in for RxHttp's IAwait and its extensions: RxHttp is not served by any registry here.
package rxhttp

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/** A request that runs only when awaited; every [await] sends it again. */
interface IAwait<T> {
    /** Sends the request and returns its parsed result; HTTP and IO errors are thrown. */
    suspend fun await(): T
}

/** Like [IAwait.await], but any failure except cancellation comes back as [Result.failure]. */
suspend fun <T> IAwait<T>.awaitResult(): Result<T> =
    try {
        Result.success(await())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

/** Awaits this request in [context]. */
fun <T> IAwait<T>.flowOn(context: CoroutineContext): IAwait<T> = object : IAwait<T> {
    override suspend fun await(): T = withContext(context) { this@flowOn.await() }
}

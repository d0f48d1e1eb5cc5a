// Stand-in for RxHttp's HttpSender: RxHttp is not served by any registry here.
package rxhttp

import okhttp3.OkHttpClient

/** Holds the OkHttpClient every request goes through. */
object HttpSender {

    @Volatile
    private var client: OkHttpClient? = null

    /** Sets the client (with its cookie jar, timeouts and interceptors) used by all later requests. */
    @JvmStatic
    fun setOkClient(okHttpClient: OkHttpClient) {
        client = okHttpClient
    }

    /** The client set by [setOkClient], or a plain client when none was set. */
    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = client ?: OkHttpClient().also { client = it }
}

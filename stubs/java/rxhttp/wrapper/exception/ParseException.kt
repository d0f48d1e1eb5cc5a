// Stand-in for RxHttp's ParseException: RxHttp is not served by any registry here.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** Thrown by a parser when the server's answer reports an error with [errorCode]. */
class ParseException(val errorCode: String, message: String?, response: Response?) :
    IOException(message) {

    val requestUrl: String? = response?.request?.url?.toString()

    override fun toString(): String = "${javaClass.name}: code=$errorCode, message=$message, url=$requestUrl"
}

// Stand-in for RxHttp's HttpStatusCodeException: RxHttp is not served by any registry here.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** Thrown when the server answers with a non-2xx status. */
class HttpStatusCodeException(response: Response) :
    IOException("${response.code} ${response.message} (${response.request.url})") {

    val statusCode: Int = response.code
}

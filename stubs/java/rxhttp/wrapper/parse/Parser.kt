// Stand-in for RxHttp's Parser: RxHttp is not served by any registry here.
package rxhttp.wrapper.parse

import java.io.IOException
import okhttp3.Response

/** Turns a successful response into a value. */
interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}

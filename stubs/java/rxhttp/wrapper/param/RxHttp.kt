// Stand-in for rxhttp.wrapper.param.RxHttp, the class RxHttp's annotation processor generates: neither
// RxHttp nor its processor is served by any registry here.
package rxhttp.wrapper.param

import rxhttp.IRxHttp

/** Entry point for building requests. */
abstract class RxHttp : IRxHttp {

    companion object {

        /** Domain put in front of URLs that still have none when the request is sent (none by default). */
        @JvmStatic
        var defaultDomain: String? = null

        /** A GET request to [url]; parameters added later go into its query string. */
        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam(url)

        /** [url] unchanged when it is absolute, otherwise [domain] joined to it with one slash. */
        internal fun addDomainIfAbsent(url: String, domain: String): String = when {
            url.startsWith("http://") || url.startsWith("https://") -> url
            domain.endsWith("/") && url.startsWith("/") -> domain + url.substring(1)
            domain.endsWith("/") || url.startsWith("/") -> domain + url
            else -> "$domain/$url"
        }
    }
}

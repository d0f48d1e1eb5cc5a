// Stand-in for RxHttp's CookieStore: RxHttp is not served by any registry here.
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps cookies per host in [directory] (one file per host, one Set-Cookie line per cookie), at most
 * [maxSize] bytes in all (the least recently written hosts are dropped first), and in memory as well
 * when [enabledMemory] is true.
 */
class CookieStore(
    private val directory: File?,
    private val maxSize: Long,
    private val enabledMemory: Boolean
) : CookieJar {

    private val memory = mutableMapOf<String, List<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val kept = load(url.host).filter { old ->
            cookies.none { it.name == old.name && it.domain == old.domain && it.path == old.path }
        }
        store(url.host, (kept + cookies).filter { it.expiresAt > System.currentTimeMillis() })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return load(url.host).filter { it.expiresAt > now && it.matches(url) }
    }

    private fun load(host: String): List<Cookie> {
        memory[host]?.let { return it }
        val file = directory?.let { File(it, host) }?.takeIf { it.isFile } ?: return emptyList()
        val url = HttpUrl.Builder().scheme("https").host(host).build()
        val cookies = file.readLines().mapNotNull { Cookie.parse(url, it) }
        if (enabledMemory) memory[host] = cookies
        return cookies
    }

    private fun store(host: String, cookies: List<Cookie>) {
        if (enabledMemory) memory[host] = cookies
        if (directory == null) return
        directory.mkdirs()
        File(directory, host).writeText(cookies.joinToString("") { "$it\n" })
        val files = directory.listFiles().orEmpty().sortedBy { it.lastModified() }.toMutableList()
        while (files.sumOf { it.length() } > maxSize && files.isNotEmpty()) {
            files.removeAt(0).delete()
        }
    }
}

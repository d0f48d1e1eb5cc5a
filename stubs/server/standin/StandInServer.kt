// Envelope of every JSON reply: {"code": Int (0 ok, 10 not logged in / log in again, 1 other failure), "msg": String, "data": T}
// Stand-in for the app's backend (no backend is reachable here): a MockWebServer on loopback that
// serves every address the app calls, from stubs/server/standin-data.json.
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.security.SecureRandom
import java.util.UUID
import javax.imageio.ImageIO

/**
 * All calls are GET with query parameters (a POST form or JSON body is read too). The token comes
 * as query `token` or header `token`. The start configuration's `api` map gives every MyUrl
 * endpoint name as base + name, with base taken from the Host the request reached.
 */
class StandInServer(dataPath: String = "stubs/server/standin-data.json") {

    private class Failure(val code: Int, message: String) : Exception(message)

    /** One request: the address it reached, its parameters and its token (blank = none). */
    private class Call(val base: String, val params: Map<String, String>, val token: String?) {
        fun text(name: String): String = params[name].orEmpty()
        fun long(name: String): Long = params[name]?.toLongOrNull() ?: throw Failure(FAILED, "参数错误：$name")
        fun int(name: String, default: Int): Int =
            if (params[name].isNullOrBlank()) default else params[name]!!.toIntOrNull() ?: throw Failure(FAILED, "参数错误：$name")
    }

    private val gson = Gson()
    private val server = MockWebServer()
    private val random = SecureRandom()

    /** The data file's content; users' passwords change on reset, and tests may change the rest. */
    val data: StandInData = gson.fromJson(File(dataPath).readText(), StandInData::class.java)

    private val sentCodes = HashMap<String, String>()
    private val unusedCodes = HashMap<String, String>()
    private val tokenOwners = HashMap<String, String>()
    private val playAuthVids = HashMap<String, Long>()
    private val watchedVids = HashMap<String, MutableSet<Long>>()
    private val reports = ArrayList<StudyReport>()

    /** The last SMS code sent to each phone (phone -> code), used or not. */
    val smsCodes: Map<String, String> get() = synchronized(this) { HashMap(sentCodes) }

    /** Valid tokens (token -> phone). */
    val tokens: Map<String, String> get() = synchronized(this) { HashMap(tokenOwners) }

    /** Every STUDY_RECORD call accepted, in order. */
    val studyReports: List<StudyReport> get() = synchronized(this) { ArrayList(reports) }

    /** MyUrl endpoint name -> handler; the names are also the paths ("/" + name). */
    private val endpoints: Map<String, (Call) -> Any> = mapOf(
        "schoolStuMobilePasswdLogin" to ::login,
        "schoolStuLoginStatus" to { call -> user(call); JsonObject() },
        "schoolStuResetPasswdByMobileCode" to ::resetPassword,
        "schoolAliSendMobileCode" to ::sendCode,
        "schoolStuMyKe" to { call -> user(call).courses.mapNotNull { kid -> course(kid) }.map(::summary) },
        "schoolAliGetVideoPlayAuth" to ::playAuth,
        "schoolKeList" to ::courseList,
        "schoolKeDetail" to ::courseDetail,
        "schoolStuReportLearnRecord" to ::studyRecord,
    )

    /** Starts on 127.0.0.1 at a free port and returns the base URL, e.g. "http://127.0.0.1:PORT/". */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return "http://127.0.0.1:${server.port}/"
    }

    fun shutdown() = server.shutdown()

    /** The deterministic media bytes served for a vid (whole file), for comparing downloads. */
    fun mediaBytes(vid: Long): ByteArray = bytes(vid, 0, video(vid)!!.size - 1)

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val base = "http://${request.getHeader("Host") ?: "${url.host}:${url.port}"}/"
        val path = url.encodedPath
        return try {
            val params = readParams(request, url)
            val token = params["token"]?.takeIf { it.isNotBlank() } ?: request.getHeader("token")?.takeIf { it.isNotBlank() }
            val call = Call(base, params, token)
            val endpoint = endpoints[path.removePrefix("/")]
            when {
                endpoint != null -> json(base, SUCCESS, "ok", endpoint(call))
                path == "/app/conf/start-v2.0.1.json" -> json(base, SUCCESS, "ok", startConfig(base))
                path == "/front/front/login/getPageMessage" ->
                    json(base, SUCCESS, "ok", data.pages[call.text("key")] ?: throw Failure(FAILED, "页面不存在"))
                path == "/demo/getVideoList" -> json(base, SUCCESS, "ok", demoVideos(call))
                path.startsWith("/media/") -> media(request, path.removePrefix("/media/").toLongOrNull(), call.text("auth"))
                path == "/apk/${data.apk.name}" ->
                    fileResponse(request, data.apk.name.hashCode().toLong(), data.apk.size, "application/vnd.android.package-archive")
                path.startsWith("/img/") && path.endsWith(".png") -> image(path)
                path.startsWith("/pages/") && path.endsWith(".html") ->
                    data.webPages[path.removePrefix("/pages/").removeSuffix(".html")]
                        ?.let { MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(it) }
                        ?: MockResponse().setResponseCode(404)
                else -> MockResponse().setResponseCode(404)
            }
        } catch (failure: Failure) {
            json(base, failure.code, failure.message.orEmpty(), null)
        }
    }

    /** Query parameters, plus the fields of a form or JSON body (the query wins). */
    private fun readParams(request: RecordedRequest, url: HttpUrl): Map<String, String> {
        val params = HashMap<String, String>()
        val body = request.body.clone().readUtf8()
        if (body.trimStart().startsWith("{")) {
            val fields = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
                ?: throw Failure(FAILED, "请求格式错误")
            fields.entrySet().filter { it.value.isJsonPrimitive }.forEach { params[it.key] = it.value.asString }
        } else if (body.isNotBlank()) {
            val form = "http://form/?$body".toHttpUrl()
            form.queryParameterNames.forEach { name -> form.queryParameter(name)?.let { params[name] = it } }
        }
        url.queryParameterNames.forEach { name -> url.queryParameter(name)?.let { params[name] = it } }
        return params
    }

    private fun json(base: String, code: Int, msg: String, data: Any?): MockResponse {
        val envelope = JsonObject()
        envelope.addProperty("code", code)
        envelope.addProperty("msg", msg)
        envelope.add("data", gson.toJsonTree(data))
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(envelope.toString().replace("{base}", base))
    }

    private fun startConfig(base: String): JsonObject {
        val config = JsonObject()
        config.add("api", gson.toJsonTree(endpoints.keys.associateWith { base + it }))
        config.add("banner", data.banner)
        config.add("project", data.projects)
        config.add("recommendProject", data.recommendProject)
        config.add("freeKe", summaries(data.courses.filter { it.isFree == 1 }))
        config.add("recommendKe", summaries(recommended(data.courses)))
        config.add("agreement", data.agreement)
        config.add("startAdvert", data.startAdvert)
        config.add("android", data.android)
        return config
    }

    /** The user of the call's token; a missing or unknown token fails with code 10. */
    private fun user(call: Call): User = optionalUser(call) ?: throw Failure(RELOGIN, "登录已失效，请重新登录")

    private fun optionalUser(call: Call): User? = call.token?.let { tokenOwners[it] }?.let { mobile -> registered(mobile) }

    private fun registered(mobile: String): User? = data.users.find { it.mobile == mobile }

    private fun course(kid: Long): Course? = data.courses.find { it.kid == kid }

    private fun video(vid: Long): Video? = data.courses.flatMap { it.chapterList }.flatMap { it.videoList }.find { it.vid == vid }

    private fun courseOf(vid: Long): Course? = data.courses.find { course -> course.chapterList.any { chapter -> chapter.videoList.any { it.vid == vid } } }

    private fun recommended(courses: List<Course>) = courses.filter { it.recommend > 0 }.sortedByDescending { it.recommend }

    private fun login(call: Call): Any {
        val user = registered(call.text("mobile"))
        if (user == null || user.passwd != call.text("passwd")) throw Failure(FAILED, "手机号或密码错误")
        val token = UUID.randomUUID().toString().replace("-", "")
        tokenOwners[token] = user.mobile
        return mapOf("name" to user.name, "token" to token, "head" to user.head, "appIndexTitle" to user.appIndexTitle)
    }

    private fun sendCode(call: Call): Any {
        val mobile = call.text("mobile")
        registered(mobile) ?: throw Failure(FAILED, "该手机号未注册")
        val code = "%06d".format(random.nextInt(1_000_000))
        sentCodes[mobile] = code
        unusedCodes[mobile] = code
        println("[standin] SMS code for $mobile: $code")
        return "ok"
    }

    /** Checks the code sent to the phone (one use), sets the new password and ends the user's sessions. */
    private fun resetPassword(call: Call): Any {
        val mobile = call.text("mobile")
        val user = registered(mobile) ?: throw Failure(FAILED, "该手机号未注册")
        if (unusedCodes[mobile] == null || unusedCodes[mobile] != call.text("code")) throw Failure(FAILED, "验证码错误")
        val newPasswd = call.text("newPasswd")
        if (newPasswd.length !in 6..32) throw Failure(FAILED, "密码长度应为6-32位")
        unusedCodes.remove(mobile)
        user.passwd = newPasswd
        tokenOwners.values.removeAll { it == mobile }
        return "ok"
    }

    /**
     * project: "" (all), "<parentPid>" or "<parentPid>,<childPid>" (child "0" = whole parent).
     * sortKey: "0" file order, "1" free courses only, "2" recommended courses, highest first.
     * Data: {"list": [...], "page": page, "limit": limit, "total": count before paging}.
     */
    private fun courseList(call: Call): Any {
        val project = call.text("project").split(",").filter { it.isNotBlank() }
        val page = call.int("page", 1)
        val limit = call.int("limit", 10)
        if (page < 1 || limit < 1) throw Failure(FAILED, "分页参数错误")
        val inProject = data.courses.filter { course ->
            (project.isEmpty() || course.project == project[0]) && (project.size < 2 || project[1] == "0" || course.classify == project[1])
        }
        val sorted = when (call.text("sortKey").ifBlank { "0" }) {
            "0" -> inProject
            "1" -> inProject.filter { it.isFree == 1 }
            "2" -> recommended(inProject)
            else -> throw Failure(FAILED, "排序方式错误")
        }
        val list = summaries(sorted.drop((page - 1) * limit).take(limit))
        return mapOf("list" to list, "page" to page, "limit" to limit, "total" to sorted.size)
    }

    private fun summaries(courses: List<Course>) = JsonArray().apply { courses.forEach { add(summary(it)) } }

    private fun summary(course: Course) = JsonObject().apply {
        addProperty("kid", course.kid)
        addProperty("title", course.title)
        addProperty("price", course.price)
        addProperty("oldprice", course.oldprice)
        addProperty("keshi", course.keshi)
        addProperty("cover", course.cover)
        addProperty("isFree", course.isFree)
    }

    /** Param kid. watched = the token's user reported the video completed (reportType 1). */
    private fun courseDetail(call: Call): Any {
        val course = course(call.long("kid")) ?: throw Failure(FAILED, "课程不存在")
        val watched = optionalUser(call)?.let { watchedVids[it.mobile] }.orEmpty()
        val detail = summary(course)
        detail.addProperty("introduce", course.introduce)
        detail.add("loopPlay", JsonArray())
        detail.add("chapterList", JsonArray().apply {
            course.chapterList.forEach { chapter ->
                add(JsonObject().apply {
                    addProperty("cid", chapter.cid)
                    addProperty("title", chapter.title)
                    add("videoList", JsonArray().apply {
                        chapter.videoList.forEach { video ->
                            add(JsonObject().apply {
                                addProperty("vid", video.vid)
                                addProperty("title", video.title)
                                addProperty("cover", video.cover)
                                addProperty("duration", video.duration)
                                addProperty("size", video.size)
                                addProperty("isFree", video.isFree)
                                addProperty("watched", video.vid in watched)
                                addProperty("loopPlayKey", 0)
                            })
                        }
                    })
                })
            }
        })
        return detail
    }

    /**
     * Params vid, useType (1 play, 2 download, 3 play a local file). A video that is not free needs a
     * logged-in owner of its course. playauth = this server's /media/<vid>?auth=<id> (as the Aliyun
     * stand-ins read it), valid for the issued id only.
     */
    private fun playAuth(call: Call): Any {
        val vid = call.long("vid")
        val useType = call.int("useType", 0)
        if (useType !in 1..3) throw Failure(FAILED, "参数错误：useType")
        val video = video(vid) ?: throw Failure(FAILED, "视频不存在")
        val course = courseOf(vid)!!
        if (video.isFree != 1 && course.isFree != 1 && course.kid !in user(call).courses) throw Failure(FAILED, "请先购买该课程")
        val authId = UUID.randomUUID().toString().replace("-", "")
        playAuthVids[authId] = vid
        val playauth = "${call.base}media/$vid?auth=$authId"
        return mapOf("vid" to vid.toString(), "playauth" to playauth, "title" to video.title)
    }

    /** Params kid (0 accepted), vid, reportType (1-4), jindu, online, offline, begin. Repeats are kept. */
    private fun studyRecord(call: Call): Any {
        val vid = call.long("vid")
        val course = courseOf(vid) ?: throw Failure(FAILED, "视频不存在")
        val kid = call.long("kid")
        if (kid != 0L && kid != course.kid) throw Failure(FAILED, "课程与视频不符")
        val reportType = call.int("reportType", 0)
        if (reportType !in 1..4) throw Failure(FAILED, "参数错误：reportType")
        val user = optionalUser(call)
        reports.add(StudyReport(user?.mobile, kid, vid, reportType, call.long("jindu"), call.long("online"), call.long("offline"), call.text("begin")))
        if (user != null && reportType == 1) watchedVids.getOrPut(user.mobile) { HashSet() }.add(vid)
        return "ok"
    }

    /** Param cateId; data {"total": count, "videoList": [...]}. */
    private fun demoVideos(call: Call): Any {
        val videos = data.demoVideos.filter { it.get("cateId")?.asString == call.text("cateId") }
        return mapOf("total" to videos.size, "videoList" to videos)
    }

    private fun media(request: RecordedRequest, vid: Long?, auth: String): MockResponse {
        val video = vid?.let { video(it) } ?: return MockResponse().setResponseCode(404)
        if (playAuthVids[auth] != vid) return MockResponse().setResponseCode(403)
        return fileResponse(request, vid, video.size, "video/mp4")
    }

    /** size deterministic bytes for seed, honouring "Range: bytes=first-[last]" (206). */
    private fun fileResponse(request: RecordedRequest, seed: Long, size: Long, type: String): MockResponse {
        val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(request.getHeader("Range").orEmpty())
        val first = range?.groupValues?.get(1)?.toLong() ?: 0L
        val last = range?.groupValues?.get(2)?.toLongOrNull()?.coerceAtMost(size - 1) ?: (size - 1)
        if (first >= size || first > last) return MockResponse().setResponseCode(416).setHeader("Content-Range", "bytes */$size")
        val response = MockResponse().setHeader("Content-Type", type).setHeader("Accept-Ranges", "bytes")
            .setBody(Buffer().write(bytes(seed, first, last)))
        if (range != null) response.setResponseCode(206).setHeader("Content-Range", "bytes $first-$last/$size")
        return response
    }

    private fun bytes(seed: Long, first: Long, last: Long) = ByteArray((last - first + 1).toInt()) { ((seed * 31 + first + it) % 251).toByte() }

    /** A 96x64 PNG of one colour taken from the file name. */
    private fun image(path: String): MockResponse {
        val image = BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 96, 64, IntArray(96 * 64) { path.hashCode() and 0xFFFFFF }, 0, 96)
        val png = ByteArrayOutputStream()
        ImageIO.write(image, "png", png)
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png.toByteArray()))
    }

    private companion object {
        const val SUCCESS = 0
        const val FAILED = 1
        const val RELOGIN = 10
    }
}

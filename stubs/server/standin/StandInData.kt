// Stand-in for the app's backend data (no backend is reachable here): the shape of
// stubs/server/standin-data.json, read with Gson. "{base}" in any string becomes the server's address.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Everything the server serves. users and courses are typed because the server works on them;
 * the other sections are sent as they are (after "{base}" is replaced).
 */
class StandInData(
    val users: List<User>,
    /** Parent classifies; each child list starts with pid "0" (全部), which means the whole parent. */
    val projects: JsonArray,
    val courses: List<Course>,
    val banner: JsonArray,
    val recommendProject: JsonArray,
    /** Null (set by a test): the configuration has no start advert. */
    var startAdvert: JsonObject?,
    val agreement: JsonObject,
    /** StartDto.android: forceUpdate (version code as text), forceUpdateAndroidUrl, forceUpdateAndroidPage, myButton. */
    val android: JsonObject,
    val apk: Apk,
    /** Web page name -> HTML, served at /pages/<name>.html. */
    val webPages: Map<String, String>,
    /** getPageMessage key -> PageBean. */
    val pages: Map<String, JsonObject>,
    /** Items of /demo/getVideoList, chosen by their cateId. */
    val demoVideos: List<JsonObject>,
)

/** passwd changes when the password is reset; courses holds the kids the user owns (MY_COURSE). */
class User(
    val mobile: String,
    var passwd: String,
    val name: String,
    val head: String,
    val appIndexTitle: String,
    val courses: List<Long>,
)

/**
 * price/oldprice in fen. project = parent pid, classify = child pid (both server-side only).
 * recommend > 0 puts the course in recommendKe and in sort "2", highest first.
 */
class Course(
    val kid: Long,
    val title: String,
    val price: Long,
    val oldprice: Long,
    val cover: String,
    val introduce: String,
    val isFree: Int,
    val project: String,
    val classify: String,
    val recommend: Int,
    val chapterList: List<Chapter>,
) {
    val keshi: Int get() = chapterList.sumOf { it.videoList.size }
}

class Chapter(val cid: Long, val title: String, val videoList: List<Video>)

/** duration in seconds; size = byte count of the media served for this vid. */
class Video(val vid: Long, val title: String, val cover: String, val duration: Long, val size: Long, val isFree: Int)

/** The update APK, served at /apk/<name> with size bytes. */
class Apk(val name: String, val size: Long)

/** One STUDY_RECORD call as received; mobile is the token's user, or null without a valid token. */
data class StudyReport(
    val mobile: String?,
    val kid: Long,
    val vid: Long,
    val reportType: Int,
    val jindu: Long,
    val online: Long,
    val offline: Long,
    val begin: String,
)

/*
 * A Serializable holder for a video's id, vid, playauth, play path, title and Study, with a
 * default for every field.
 */
package com.syririx.live.bean

import com.syririx.live.database.bean.Study
import java.io.Serializable

data class PlayAuthBean(
    var id: Long = 0,
    var vid: String? = null,
    var playauth: String? = null,
    var playPath: String? = null,
    var title: String? = null,
    var study: Study? = null,
) : Serializable

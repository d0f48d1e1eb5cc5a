/*
 * Describes one video download as a Room table row: vid, quality, path, progress, status and the
 * other column fields are saved, while the @Ignore fields (speed, last timestamp and progress,
 * track info, Vid auth, retry count) live only in memory and are lost when a row is reloaded.
 * Equality and hashing look at vid alone, so two records for the same video in different qualities
 * count as one in sets and maps.
 */
package com.velnolix.common.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidAuth
import java.util.Arrays

/**
 * 下载实体类 [status]
 */
@Entity
data class Download(@PrimaryKey(autoGenerate = true) var id: Long = 0L,//自增主键
                    @ColumnInfo(name = "vid") var vid: Long = 0L,//视频ID
                    @ColumnInfo(name = "quality") var quality: String? = null,//视频清晰度
                    @ColumnInfo(name = "title") var title: String? = null,//视频标题
                    @ColumnInfo(name = "coverurl") var coverurl: String? = null,//视频封面
                    @ColumnInfo(name = "duration") var duration: Long = 0L,//视频时长
                    @ColumnInfo(name = "size") var size: Long = 0L,//视频大小
                    @ColumnInfo(name = "progress") var progress: Int = 0,//下载进度
                    @ColumnInfo(name = "status") var status: Int = 0,//下载状态
                    @ColumnInfo(name = "path") var path: String? = null,//视频路径
                    @ColumnInfo(name = "trackindex") var trackindex: Int = 0,//轨道编号
                    @ColumnInfo(name = "format") var format: String? = null,//视频格式
                    //-----------------------------------------仅Download-----------------------------------------------
                    @Ignore var speed: Long = 0L,//速度
                    @Ignore var lastTimeStamp: Long = 0L,//上次更新下载状态时间戳
                    @Ignore var lastProgress: Int = 0,//上次进度
                    @Ignore var trackInfo: TrackInfo? = null,//轨道信息
                    @Ignore var vidAuth: VidAuth? = null,//Vid鉴权
                    @Ignore var retryCount: Int = 0//重试次数
                    ) {

    enum class Status {
        Idle,//空闲
        Prepare,
        Wait,//等待
        Start,//开始
        Stop,//暂停
        Complete,//完成
        Error,//出错！
        Delete,
        File//外部文件
    }
    override fun toString(): String {
        return "Download(id=$id, vid=$vid, quality=$quality, title=$title, coverurl=$coverurl, duration=$duration, size=$size, progress=$progress, status=$status, path=$path, trackindex=$trackindex, format=$format, speed=$speed, lastTimeStamp=$lastTimeStamp, lastProgress=$lastProgress, trackInfo=$trackInfo, vidAuth=$vidAuth, retryCount=$retryCount)"
    }

    /**
     * Hashes a one-element array holding vid, which gives 31 plus vid's hash and so matches
     * equals.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf<Any>(vid))
    }

    /**
     * Compares vid only, so id, quality and progress do not affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val download = other as Download
        return vid == download.vid
    }

    /**
     * Turns the byte count into text: bytes are truncated to whole KB, and from 1024 KB on, that
     * KB count is divided by 1024 without rounding.
     */
    val sizeStr: String
        get() {
            val tempSize: Int = (size / 1024f).toInt()

            // Example: size 500000 gives 488, shown as 488KB; size 5000000 gives 4882 KB, shown as
            // 4.767578MB; anything below 1024 bytes shows as 0KB.
            return if (tempSize < 1024) {
                "$tempSize" + "KB"
            } else {
                "${tempSize / 1024f}" + "MB"
            }
        }

}

package com.syririx.live.database.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room entity matching the table made by the version 1 to 2 migration; an id of 0 lets Room assign
 * the key on insert, and reportType and isOnline are not stored, so they return to their defaults
 * when rows are read back.
 */
@Entity
data class Study(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "kid")
    var kid: Long = 0,

    @ColumnInfo(name = "vid")
    var vid: Long = 0,

    @ColumnInfo(name = "jindu")
    var jindu: Long = 0,

    @ColumnInfo(name = "online")
    var online: Long = 0,

    @ColumnInfo(name = "offline")
    var offline: Long = 0,

    @ColumnInfo(name = "begin")
    var begin: String = "",

    @Ignore
    var reportType: Int = 0,
    
    @Ignore
    var isOnline: Boolean = true
) : Serializable

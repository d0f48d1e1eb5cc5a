/*
 * Extension functions that give any Repository a DAO; each goes through AppDatabase.getInstance,
 * so all share the one lazily built database and the first call opens it.
 */
@file:JvmName("AppDatabaseKt")

package com.syririx.live.database

import com.velnolix.common.repository.Repository
import com.syririx.live.database.dao.CourseDao
import com.syririx.live.database.dao.DownloadDao
import com.syririx.live.database.dao.StudyDao

fun Repository.provideDownloadDao(): DownloadDao {
    return AppDatabase.getInstance().downloadDao()
}

fun Repository.provideCourseDao(): CourseDao {
    return AppDatabase.getInstance().courseDao()
}

fun Repository.provideStudyDao(): StudyDao {
    return AppDatabase.getInstance().studyDao()
}

/*
 * Declares the Room database holding courses, chapters, videos, downloads and study records, and
 * shares one instance of it. The companion builds it lazily on the first getInstance call, named
 * "syririx" and opened with the base application context, with a step that upgrades version 1
 * files by adding the Study table.
 */
package com.syririx.live.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.velnolix.basekt.base.getBaseApplication
import com.velnolix.common.bean.Chapter
import com.velnolix.common.bean.Course
import com.velnolix.common.bean.Download
import com.velnolix.common.bean.Video
import com.syririx.live.database.bean.Study
import com.syririx.live.database.dao.CourseDao
import com.syririx.live.database.dao.DownloadDao
import com.syririx.live.database.dao.StudyDao

/**
 * Raising the version past 2 needs a matching Migration added to the builder, or opening an older
 * database fails.
 */
@Database(
    entities = [Course::class, Chapter::class, Video::class, Download::class, Study::class],
    version = 2
)
@TypeConverters(TypeConverterUtils::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun downloadDao(): DownloadDao
    abstract fun courseDao(): CourseDao
    abstract fun studyDao(): StudyDao

    companion object {

        private val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column names, types and NOT NULL flags must match the Study entity, since
                // Room checks the migrated schema against it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Study` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`kid` INTEGER NOT NULL, " +
                        "`vid` INTEGER NOT NULL, " +
                        "`jindu` INTEGER NOT NULL, " +
                        "`online` INTEGER NOT NULL, " +
                        "`offline` INTEGER NOT NULL, " +
                        "`begin` TEXT NOT NULL)");
            }
        }

        /**
         * lazy is synchronized by default, so concurrent first calls still build only one
         * database.
         */
        private val instanceLazy: Lazy<AppDatabase> = lazy {
            Room.databaseBuilder(getBaseApplication(), AppDatabase::class.java, "syririx")
                .addMigrations(migration1To2)
                .build()
        }

        fun getInstance(): AppDatabase {
            return instanceLazy.value
        }
    }
}

/*
 * Implements CourseDao on SQLite through Room. Each insert and update binds entity fields into a
 * statement held by an adapter. Each query binds its one argument, runs through CoroutinesRoom on
 * Room's executors, and maps cursor rows back into Course, Chapter or Video objects. Prices pass
 * through a TypeConverterUtils owned by this DAO, and booleans are stored as 1 and 0. The two tree
 * methods run CourseDao's own bodies inside withTransaction, so every nested call joins one
 * transaction.
 */
package com.syririx.live.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syririx.live.database.TypeConverterUtils;
import com.velnolix.common.bean.Chapter;
import com.velnolix.common.bean.Course;
import com.velnolix.common.bean.Video;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `Course`, `Chapter` and `Video` tables, written in the style of the committed
 * StudyDao_Impl. Course prices go through TypeConverterUtils.
 */
public final class CourseDao_Impl extends CourseDao {
  /**
   * Every statement, transaction and invalidation listener goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * The converter is created here rather than supplied by the builder, since
   * getRequiredTypeConverters lists none for CourseDao.
   */
  private final TypeConverterUtils __typeConverterUtils = new TypeConverterUtils();

  /**
   * Each adapter shares one compiled statement across calls, and binds fresh values each time.
   */
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  private final EntityDeletionOrUpdateAdapter<Course> __updateAdapterOfCourse;

  private final EntityDeletionOrUpdateAdapter<Video> __updateAdapterOfVideo;

  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite picks the next id. A Course with id 0 might
        // come back as row 8, while a Course with id 8 replaces row 8.
        return "INSERT OR REPLACE INTO `Course` (`id`,`kid`,`title`,`price`,`oldprice`,`keshi`,`cover`,`introduce`,`download`,`watch_vid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // Bind indexes start at 1 and follow the column order in the INSERT above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKid());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // The price goes in as a long, and longToBigDecimal turns it back when rows are read.
        final long _tmpPrice = __typeConverterUtils.bigDecimalToLong(value.getPrice());
        stmt.bindLong(4, _tmpPrice);
        final long _tmpOldprice = __typeConverterUtils.bigDecimalToLong(value.getOldprice());
        stmt.bindLong(5, _tmpOldprice);
        stmt.bindLong(6, value.getKeshi());
        if (value.getCover() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCover());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIntroduce());
        }
        // Booleans are stored as 1 or 0, and reads treat any non-zero value as true.
        final int _tmpDownload = value.getDownload() ? 1 : 0;
        stmt.bindLong(9, _tmpDownload);
        stmt.bindLong(10, value.getWatchVid());
      }
    };
    this.__updateAdapterOfCourse = new EntityDeletionOrUpdateAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint failure undoes this statement and throws.
        return "UPDATE OR ABORT `Course` SET `id` = ?,`kid` = ?,`title` = ?,`price` = ?,`oldprice` = ?,`keshi` = ?,`cover` = ?,`introduce` = ?,`download` = ?,`watch_vid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKid());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final long _tmpPrice = __typeConverterUtils.bigDecimalToLong(value.getPrice());
        stmt.bindLong(4, _tmpPrice);
        final long _tmpOldprice = __typeConverterUtils.bigDecimalToLong(value.getOldprice());
        stmt.bindLong(5, _tmpOldprice);
        stmt.bindLong(6, value.getKeshi());
        if (value.getCover() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCover());
        }
        if (value.getIntroduce() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIntroduce());
        }
        final int _tmpDownload = value.getDownload() ? 1 : 0;
        stmt.bindLong(9, _tmpDownload);
        stmt.bindLong(10, value.getWatchVid());
        // Parameter 11 is the WHERE id. Because parameter 1 carries the same value, the row keeps
        // its key.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // The same nullif rule applies: a Chapter with id 0 becomes a new row.
        return "INSERT OR REPLACE INTO `Chapter` (`id`,`course_id`,`cid`,`title`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        stmt.bindLong(1, value.getId());
        // While foreign keys are on, course_id must name an existing Course row, or the insert
        // fails.
        stmt.bindLong(2, value.getCourseId());
        stmt.bindLong(3, value.getCid());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
      }
    };
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // The same nullif rule applies: a Video with id 0 becomes a new row.
        return "INSERT OR REPLACE INTO `Video` (`id`,`chapter_id`,`vid`,`title`,`loop_play_key`,`cover`,`duration`,`size`,`progress`,`watched`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getId());
        // chapter_id must name an existing Chapter row, under the same foreign-key rule.
        stmt.bindLong(2, value.getChapterId());
        stmt.bindLong(3, value.getVid());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getLoopPlayKey());
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getSize());
        stmt.bindLong(9, value.getProgress());
        final int _tmpWatched = value.getWatched() ? 1 : 0;
        stmt.bindLong(10, _tmpWatched);
      }
    };
    // Video updates match by id, like Course updates; Chapter has no update adapter.
    this.__updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Video` SET `id` = ?,`chapter_id` = ?,`vid` = ?,`title` = ?,`loop_play_key` = ?,`cover` = ?,`duration` = ?,`size` = ?,`progress` = ?,`watched` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChapterId());
        stmt.bindLong(3, value.getVid());
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getLoopPlayKey());
        if (value.getCover() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCover());
        }
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getSize());
        stmt.bindLong(9, value.getProgress());
        final int _tmpWatched = value.getWatched() ? 1 : 0;
        stmt.bindLong(10, _tmpWatched);
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public Object insertCourse(final Course course, Continuation<? super Long> continuation) {
    // true marks this as a write. Outside a transaction the call moves to Room's transaction
    // executor. Inside one, as from insertCourseVideo, it runs at once on the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // row back.
        __db.beginTransaction();
        try {
          // This is the row id SQLite gave or kept, and insertCourseVideo writes it back into the
          // entity.
          long _result = __insertionAdapterOfCourse.insertAndReturnId(course);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertChapter(final Chapter chapter, Continuation<? super Long> continuation) {
    // Same flow as insertCourse, using the Chapter adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfChapter.insertAndReturnId(chapter);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertVideo(final Video video, Continuation<? super Long> continuation) {
    // Same flow as insertCourse, using the Video adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfVideo.insertAndReturnId(video);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Course course, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE. A Course whose id has no row leaves the
          // table unchanged.
          __updateAdapterOfCourse.handle(course);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Video video, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The same rule holds for Video: the row is matched by id, and no match means no change.
          __updateAdapterOfVideo.handle(video);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryCourse(final long kid, Continuation<? super Course> continuation) {
    final String _sql = "SELECT * FROM Course WHERE kid = ?";
    // acquire takes a pooled query with one argument slot, and the finally block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kid);
    final Callable<Course> _callable = new Callable<Course>() {
      @Override
      public Course call() throws Exception {
        // false means the cursor is not copied into memory first, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the rows. A missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOldprice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldprice");
          final int _cursorIndexOfKeshi = CursorUtil.getColumnIndexOrThrow(_cursor, "keshi");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfWatchVid = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_vid");
          final Course _result;
          // Only the first row is read, and no row at all gives null.
          if(_cursor.moveToFirst()) {
            _result = new Course();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpKid;
            _tmpKid = _cursor.getLong(_cursorIndexOfKid);
            _result.setKid(_tmpKid);
            final String _tmpTitle;
            // Nullable text columns are checked with isNull, while NOT NULL columns are read
            // directly.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final BigDecimal _tmpPrice;
            // This reverses the bigDecimalToLong used when the row was written.
            _tmpPrice = __typeConverterUtils.longToBigDecimal(_cursor.getLong(_cursorIndexOfPrice));
            _result.setPrice(_tmpPrice);
            final BigDecimal _tmpOldprice;
            _tmpOldprice = __typeConverterUtils.longToBigDecimal(_cursor.getLong(_cursorIndexOfOldprice));
            _result.setOldprice(_tmpOldprice);
            final int _tmpKeshi;
            _tmpKeshi = _cursor.getInt(_cursorIndexOfKeshi);
            _result.setKeshi(_tmpKeshi);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _result.setCover(_tmpCover);
            final String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            _result.setIntroduce(_tmpIntroduce);
            final boolean _tmpDownload;
            _tmpDownload = _cursor.getInt(_cursorIndexOfDownload) != 0;
            _result.setDownload(_tmpDownload);
            final long _tmpWatchVid;
            _tmpWatchVid = _cursor.getLong(_cursorIndexOfWatchVid);
            _result.setWatchVid(_tmpWatchVid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool, so the pooled query is
          // never reused while still being read.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // false marks a read, which runs on Room's query executor. Inside an open transaction, as from
    // queryCourseDetail, it runs at once instead.
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  @Override
  public Object queryVideoByVid(final long vid, Continuation<? super Video> continuation) {
    // The match is on vid, not on the row id. When several rows share a vid, only the first row
    // read is returned.
    final String _sql = "SELECT * FROM Video WHERE vid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vid);
    final Callable<Video> _callable = new Callable<Video>() {
      @Override
      public Video call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLoopPlayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_play_key");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          final Video _result;
          // No video with this vid gives null.
          if(_cursor.moveToFirst()) {
            _result = new Video();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            _result.setChapterId(_tmpChapterId);
            final long _tmpVid;
            _tmpVid = _cursor.getLong(_cursorIndexOfVid);
            _result.setVid(_tmpVid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final long _tmpLoopPlayKey;
            _tmpLoopPlayKey = _cursor.getLong(_cursorIndexOfLoopPlayKey);
            _result.setLoopPlayKey(_tmpLoopPlayKey);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _result.setCover(_tmpCover);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _result.setSize(_tmpSize);
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            _result.setProgress(_tmpProgress);
            final boolean _tmpWatched;
            _tmpWatched = _cursor.getInt(_cursorIndexOfWatched) != 0;
            _result.setWatched(_tmpWatched);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  @Override
  public Object queryChapters(final long courseId, Continuation<? super List<Chapter>> continuation) {
    // The match is on course_id, the parent Course's row id.
    final String _sql = "SELECT * FROM Chapter WHERE course_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    final Callable<List<Chapter>> _callable = new Callable<List<Chapter>>() {
      @Override
      public List<Chapter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // The list is sized by getCount. No rows give an empty list, never null.
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once.
          while(_cursor.moveToNext()) {
            final Chapter _item;
            _item = new Chapter();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpCourseId;
            _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId);
            _item.setCourseId(_tmpCourseId);
            final long _tmpCid;
            _tmpCid = _cursor.getLong(_cursorIndexOfCid);
            _item.setCid(_tmpCid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  @Override
  public Object queryVideos(final long chapterId, Continuation<? super List<Video>> continuation) {
    // The match is on chapter_id, the parent Chapter's row id.
    final String _sql = "SELECT * FROM Video WHERE chapter_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapterId);
    final Callable<List<Video>> _callable = new Callable<List<Video>>() {
      @Override
      public List<Video> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfLoopPlayKey = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_play_key");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
          // As in queryChapters, no rows give an empty list.
          final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Video _item;
            _item = new Video();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpChapterId;
            _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
            _item.setChapterId(_tmpChapterId);
            final long _tmpVid;
            _tmpVid = _cursor.getLong(_cursorIndexOfVid);
            _item.setVid(_tmpVid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final long _tmpLoopPlayKey;
            _tmpLoopPlayKey = _cursor.getLong(_cursorIndexOfLoopPlayKey);
            _item.setLoopPlayKey(_tmpLoopPlayKey);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _item.setCover(_tmpCover);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final long _tmpProgress;
            _tmpProgress = _cursor.getLong(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final boolean _tmpWatched;
            _tmpWatched = _cursor.getInt(_cursorIndexOfWatched) != 0;
            _item.setWatched(_tmpWatched);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  @Override
  public LiveData<List<Course>> selectDownloadCourse(final boolean download) {
    final String _sql = "SELECT * FROM Course WHERE download = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // true binds 1 and false binds 0, which matches how the insert stores download.
    final int _tmp = download ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The LiveData runs the query again whenever the Course table changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Course"}, false, new Callable<List<Course>>() {
      @Override
      public List<Course> call() throws Exception {
        // Each run opens a fresh cursor on the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfOldprice = CursorUtil.getColumnIndexOrThrow(_cursor, "oldprice");
          final int _cursorIndexOfKeshi = CursorUtil.getColumnIndexOrThrow(_cursor, "keshi");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
          final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
          final int _cursorIndexOfWatchVid = CursorUtil.getColumnIndexOrThrow(_cursor, "watch_vid");
          final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Course _item;
            _item = new Course();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpKid;
            _tmpKid = _cursor.getLong(_cursorIndexOfKid);
            _item.setKid(_tmpKid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final BigDecimal _tmpPrice;
            _tmpPrice = __typeConverterUtils.longToBigDecimal(_cursor.getLong(_cursorIndexOfPrice));
            _item.setPrice(_tmpPrice);
            final BigDecimal _tmpOldprice;
            _tmpOldprice = __typeConverterUtils.longToBigDecimal(_cursor.getLong(_cursorIndexOfOldprice));
            _item.setOldprice(_tmpOldprice);
            final int _tmpKeshi;
            _tmpKeshi = _cursor.getInt(_cursorIndexOfKeshi);
            _item.setKeshi(_tmpKeshi);
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            _item.setCover(_tmpCover);
            final String _tmpIntroduce;
            if (_cursor.isNull(_cursorIndexOfIntroduce)) {
              _tmpIntroduce = null;
            } else {
              _tmpIntroduce = _cursor.getString(_cursorIndexOfIntroduce);
            }
            _item.setIntroduce(_tmpIntroduce);
            final boolean _tmpDownload;
            _tmpDownload = _cursor.getInt(_cursorIndexOfDownload) != 0;
            _item.setDownload(_tmpDownload);
            final long _tmpWatchVid;
            _tmpWatchVid = _cursor.getLong(_cursorIndexOfWatchVid);
            _item.setWatchVid(_tmpWatchVid);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is not released here, because the callable runs again each time Course
          // changes and still needs its bound argument.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when the callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object queryCourseDetail(final long kid, Continuation<? super Course> continuation) {
    // withTransaction runs CourseDao's body in one transaction. queryCourse, queryChapters and
    // queryVideos find it open and join it, so they all see one state of the tables.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CourseDao_Impl.super.queryCourseDetail(kid, __cont), continuation);
  }

  @Override
  public Object insertCourseVideo(final Course course, Continuation<? super Unit> continuation) {
    // If any insert in the body throws, withTransaction rolls back every row the body wrote. The
    // ids already set on the entities stay set in memory.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CourseDao_Impl.super.insertCourseVideo(course, __cont), continuation);
  }
}

/*
 * Maps Download objects to and from rows of the Download table through Room. Writes go through
 * three adapters built once in the constructor, each pairing an SQL string with a bind method that
 * fills its placeholders from a Download. The suspend write methods run those adapters inside an
 * explicit transaction on Room's coroutine path. Reads acquire a pooled query, bind any argument,
 * and copy each cursor row into a new Download column by column, checking strings for NULL and
 * reading numbers directly. selectDownload returns a LiveData that reruns its query on table
 * changes, and updateMedia and deleteMedia wrap the parent class's own logic in one transaction.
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

import com.velnolix.common.bean.Download;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the `Download` table, written in the style of the committed StudyDao_Impl.
 */
public final class DownloadDao_Impl extends DownloadDao {
  /**
   * Database every adapter, query and transaction in this class runs against; all methods share
   * it, so transactions opened here also cover any nested calls made on the same database.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter; its placeholder order in createQuery must match the bindLong and bindString
   * indexes in bind, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

  /**
   * Delete adapter that matches rows by id alone; no other field of the Download affects which row
   * goes.
   */
  private final EntityDeletionOrUpdateAdapter<Download> __deletionAdapterOfDownload;

  /**
   * Update adapter that rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<Download> __updateAdapterOfDownload;

  /**
   * Builds the three adapters up front; they only hold SQL and bind logic, so construction does no
   * database work.
   */
  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh Download with id 0 gets its id
        // assigned by the database instead of being stored as 0. OR REPLACE means a row that
        // clashes with an existing key, such as the same nonzero id, is removed and this one
        // written in its place rather than failing.
        return "INSERT OR REPLACE INTO `Download` (`id`,`vid`,`quality`,`title`,`coverurl`,`duration`,`size`,`progress`,`status`,`path`,`trackindex`,`format`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        // Index 1 is the id slot wrapped by nullif in the SQL; indexes 2 to 12 follow the column
        // list in order.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVid());
        // Nullable strings need bindNull, since bindString cannot take null; each text column
        // repeats this check.
        if (value.getQuality() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuality());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getCoverurl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverurl());
        }
        // Numeric fields are primitives and can never be null, so they bind directly with no
        // check.
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getSize());
        stmt.bindLong(8, value.getProgress());
        stmt.bindLong(9, value.getStatus());
        if (value.getPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPath());
        }
        stmt.bindLong(11, value.getTrackindex());
        if (value.getFormat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFormat());
        }
      }
    };
    this.__updateAdapterOfDownload = new EntityDeletionOrUpdateAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception, which the
        // caller's transaction then rolls back; an id that matches no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `Download` SET `id` = ?,`vid` = ?,`quality` = ?,`title` = ?,`coverurl` = ?,`duration` = ?,`size` = ?,`progress` = ?,`status` = ?,`path` = ?,`trackindex` = ?,`format` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        // Slots 1 to 12 set the new column values, including id itself, so the row keeps the id it
        // is found by.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVid());
        if (value.getQuality() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuality());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getCoverurl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverurl());
        }
        stmt.bindLong(6, value.getDuration());
        stmt.bindLong(7, value.getSize());
        stmt.bindLong(8, value.getProgress());
        stmt.bindLong(9, value.getStatus());
        if (value.getPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPath());
        }
        stmt.bindLong(11, value.getTrackindex());
        if (value.getFormat() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFormat());
        }
        // Slot 13 fills the WHERE clause; because it uses the same getId as slot 1, the update
        // never moves a row to a different id.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__deletionAdapterOfDownload = new EntityDeletionOrUpdateAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key decides the match, so a Download built with just its id set is
        // enough to delete the row.
        return "DELETE FROM `Download` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final Download download, Continuation<? super Long> continuation) {
    // Passing true sends the work to Room's transaction executor and suspends the caller until it
    // finishes; the return value is the suspend result, not the row id itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The adapter call sits between begin and end so a failed insert is rolled back instead of
        // half-applied.
        __db.beginTransaction();
        try {
          // Returns the rowid SQLite assigned or kept for this row, which is the way a caller
          // learns the id chosen when it passed 0.
          long _result = __insertionAdapterOfDownload.insertAndReturnId(download);
          // Reached only if the insert did not throw; without it endTransaction would roll the
          // insert back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and failure alike, committing when marked successful and rolling back
          // otherwise, then lets any exception reach the caller.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Download> downloads, Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in one transaction, so an exception on any element undoes the whole batch;
          // the returned ids keep the order of the input list.
          List<Long> _result = __insertionAdapterOfDownload.insertAndReturnIdsList(downloads);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Download download, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row count that handle reports is dropped, so a caller cannot tell from this method
          // whether a matching row existed.
          __updateAdapterOfDownload.handle(download);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Download download, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction pattern as update; deleting an id that has no row completes quietly.
          __deletionAdapterOfDownload.handle(download);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteList(final List<Download> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each element by id in turn inside the single transaction, so a failure partway
          // leaves none of them deleted; an empty list commits with no change.
          __deletionAdapterOfDownload.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object selectAll(Continuation<? super List<Download>> continuation) {
    final String _sql = "SELECT * FROM Download";
    // Acquires a statement from Room's shared pool with zero arguments; it must be released
    // exactly once, which the finally block below does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<Download>> _callable = new Callable<List<Download>>() {
      @Override
      public List<Download> call() throws Exception {
        // false means the cursor is not copied into memory first, and null passes no cancellation
        // signal, so the query runs to completion once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column position once by name before the loop; a missing column throws
          // here rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverurl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTrackindex = CursorUtil.getColumnIndexOrThrow(_cursor, "trackindex");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          // Sizing the list from the row count avoids regrowth; an empty table yields an empty
          // list, never null.
          final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Download _item;
            _item = new Download();
            final long _tmpId;
            // Numeric columns are read without an isNull check; on Android a NULL in such a column
            // reads back as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpVid;
            _tmpVid = _cursor.getLong(_cursorIndexOfVid);
            _item.setVid(_tmpVid);
            final String _tmpQuality;
            // Text columns are tested for NULL first so the Download field stays null instead of
            // depending on what getString returns for NULL.
            if (_cursor.isNull(_cursorIndexOfQuality)) {
              _tmpQuality = null;
            } else {
              _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
            }
            _item.setQuality(_tmpQuality);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCoverurl;
            if (_cursor.isNull(_cursorIndexOfCoverurl)) {
              _tmpCoverurl = null;
            } else {
              _tmpCoverurl = _cursor.getString(_cursorIndexOfCoverurl);
            }
            _item.setCoverurl(_tmpCoverurl);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final int _tmpProgress;
            // progress, status and trackindex are read as int while duration and size are read as
            // long, matching the setter types.
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final int _tmpTrackindex;
            _tmpTrackindex = _cursor.getInt(_cursorIndexOfTrackindex);
            _item.setTrackindex(_tmpTrackindex);
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _item.setFormat(_tmpFormat);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing after close returns the statement to the pool; since the callable releases
          // it, this prepared query is good for a single run.
          _statement.release();
        }
      }
    };
    // false runs the read off the transaction executor; the caller suspends until the list is
    // built.
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  @Override
  public Object selectListByStatus(final int status, Continuation<? super List<Download>> continuation) {
    final String _sql = "SELECT * FROM Download where Download.status == ?";
    // The second argument gives one bind slot, matching the single placeholder in the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound now, before the callable runs, so the value captured at call time is
    // the one queried; a status of 2 returns only rows whose status column equals 2.
    _statement.bindLong(_argIndex, status);
    final Callable<List<Download>> _callable = new Callable<List<Download>>() {
      @Override
      public List<Download> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverurl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTrackindex = CursorUtil.getColumnIndexOrThrow(_cursor, "trackindex");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Download _item;
            _item = new Download();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpVid;
            _tmpVid = _cursor.getLong(_cursorIndexOfVid);
            _item.setVid(_tmpVid);
            final String _tmpQuality;
            if (_cursor.isNull(_cursorIndexOfQuality)) {
              _tmpQuality = null;
            } else {
              _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
            }
            _item.setQuality(_tmpQuality);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCoverurl;
            if (_cursor.isNull(_cursorIndexOfCoverurl)) {
              _tmpCoverurl = null;
            } else {
              _tmpCoverurl = _cursor.getString(_cursorIndexOfCoverurl);
            }
            _item.setCoverurl(_tmpCoverurl);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final int _tmpTrackindex;
            _tmpTrackindex = _cursor.getInt(_cursorIndexOfTrackindex);
            _item.setTrackindex(_tmpTrackindex);
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _item.setFormat(_tmpFormat);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    };
    // Read path identical to selectAll apart from the filter; no matching rows gives an empty
    // list.
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  @Override
  public Object selectByVid(final long vid, Continuation<? super Download> continuation) {
    final String _sql = "SELECT * FROM Download where Download.vid == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once before execution, like the status query; each call to selectByVid acquires its
    // own statement.
    _statement.bindLong(_argIndex, vid);
    final Callable<Download> _callable = new Callable<Download>() {
      @Override
      public Download call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverurl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTrackindex = CursorUtil.getColumnIndexOrThrow(_cursor, "trackindex");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final Download _result;
          // Only the first row is turned into a Download; if several rows share the vid, the rest
          // are ignored and which one comes first is left to SQLite.
          if(_cursor.moveToFirst()) {
            _result = new Download();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpVid;
            _tmpVid = _cursor.getLong(_cursorIndexOfVid);
            _result.setVid(_tmpVid);
            final String _tmpQuality;
            if (_cursor.isNull(_cursorIndexOfQuality)) {
              _tmpQuality = null;
            } else {
              _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
            }
            _result.setQuality(_tmpQuality);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _result.setTitle(_tmpTitle);
            final String _tmpCoverurl;
            if (_cursor.isNull(_cursorIndexOfCoverurl)) {
              _tmpCoverurl = null;
            } else {
              _tmpCoverurl = _cursor.getString(_cursorIndexOfCoverurl);
            }
            _result.setCoverurl(_tmpCoverurl);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _result.setSize(_tmpSize);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _result.setProgress(_tmpProgress);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _result.setPath(_tmpPath);
            final int _tmpTrackindex;
            _tmpTrackindex = _cursor.getInt(_cursorIndexOfTrackindex);
            _result.setTrackindex(_tmpTrackindex);
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _result.setFormat(_tmpFormat);
          } else {
            // No matching row yields null, so callers must handle a missing download rather than
            // expect an exception.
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
  public LiveData<List<Download>> selectDownload() {
    final String _sql = "SELECT * FROM Download";
    // This statement is reused on every rerun of the LiveData, so unlike the other reads it is not
    // released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData runs the query again whenever the Download table changes.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Download"}, false, new Callable<List<Download>>() {
      @Override
      public List<Download> call() throws Exception {
        // Called again each time the LiveData is active and the Download table has been written,
        // giving a fresh full list per change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverurl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverurl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfTrackindex = CursorUtil.getColumnIndexOrThrow(_cursor, "trackindex");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
          final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Download _item;
            _item = new Download();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpVid;
            _tmpVid = _cursor.getLong(_cursorIndexOfVid);
            _item.setVid(_tmpVid);
            final String _tmpQuality;
            if (_cursor.isNull(_cursorIndexOfQuality)) {
              _tmpQuality = null;
            } else {
              _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
            }
            _item.setQuality(_tmpQuality);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpCoverurl;
            if (_cursor.isNull(_cursorIndexOfCoverurl)) {
              _tmpCoverurl = null;
            } else {
              _tmpCoverurl = _cursor.getString(_cursorIndexOfCoverurl);
            }
            _item.setCoverurl(_tmpCoverurl);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            _item.setSize(_tmpSize);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final int _tmpTrackindex;
            _tmpTrackindex = _cursor.getInt(_cursorIndexOfTrackindex);
            _item.setTrackindex(_tmpTrackindex);
            final String _tmpFormat;
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null;
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
            }
            _item.setFormat(_tmpFormat);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; releasing the statement at this point would break the
          // next rerun, which binds the same statement again.
          _cursor.close();
        }
      }

      // Returns the shared statement to the pool once the callable itself is garbage collected,
      // which is when no rerun can use it any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object updateMedia(final Download media, Continuation<? super Long> continuation) {
    // withTransaction suspends and runs the parent class's updateMedia inside one transaction, so
    // every DAO call it makes on this database commits together or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DownloadDao_Impl.super.updateMedia(media, __cont), continuation);
  }

  @Override
  public Object deleteMedia(final Download media, Continuation<? super Unit> continuation) {
    // Same wrapping for the parent's deleteMedia: its steps share one transaction, and an
    // exception thrown inside it undoes them all before reaching the caller.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DownloadDao_Impl.super.deleteMedia(media, __cont), continuation);
  }
}

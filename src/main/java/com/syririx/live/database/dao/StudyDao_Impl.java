/*
 * Stores and reads Study rows through Room, and every call is a suspend call run by
 * CoroutinesRoom.execute on the one RoomDatabase passed in. The constructor builds three statement
 * adapters that bind a Study's fields to SQL placeholders: insert-or-replace, delete by id, and
 * update by id. Each write method wraps its adapter call in an explicit transaction. Each read
 * method acquires a pooled RoomSQLiteQuery, maps cursor columns by name onto new Study objects,
 * and then closes the cursor and releases the statement in a finally block.
 */
package com.syririx.live.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syririx.live.database.bean.Study;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StudyDao_Impl extends StudyDao {
  /**
   * The database that every query runs on; each adapter is created against this same instance.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Study> __insertionAdapterOfStudy;

  private final EntityDeletionOrUpdateAdapter<Study> __deletionAdapterOfStudy;

  private final EntityDeletionOrUpdateAdapter<Study> __updateAdapterOfStudy;

  public StudyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudy = new EntityInsertionAdapter<Study>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Study with id 0 is not stored under id 0. OR
        // REPLACE means a row that clashes on a unique key is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `Study` (`id`,`kid`,`vid`,`jindu`,`online`,`offline`,`begin`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Study value) {
        // Placeholder positions must follow the column order in createQuery: 1 is id, 2 kid, 3
        // vid, 4 jindu, 5 online, 6 offline and 7 begin.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKid());
        stmt.bindLong(3, value.getVid());
        stmt.bindLong(4, value.getJindu());
        stmt.bindLong(5, value.getOnline());
        stmt.bindLong(6, value.getOffline());
        // begin is the only reference-typed column, so a null value is bound as SQL NULL;
        // Android's bindString rejects a null argument.
        if (value.getBegin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBegin());
        }
      }
    };
    this.__deletionAdapterOfStudy = new EntityDeletionOrUpdateAdapter<Study>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the Study passed in have no effect on which
        // row is deleted.
        return "DELETE FROM `Study` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Study value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStudy = new EntityDeletionOrUpdateAdapter<Study>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on its current id, and the SET clause writes that same id back, so an
        // update cannot move a row to a new id. On a constraint conflict, OR ABORT aborts the
        // statement.
        return "UPDATE OR ABORT `Study` SET `id` = ?,`kid` = ?,`vid` = ?,`jindu` = ?,`online` = ?,`offline` = ?,`begin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Study value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getKid());
        stmt.bindLong(3, value.getVid());
        stmt.bindLong(4, value.getJindu());
        stmt.bindLong(5, value.getOnline());
        stmt.bindLong(6, value.getOffline());
        if (value.getBegin() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBegin());
        }
        // Placeholder 8 is the WHERE id. It repeats the value bound at position 1.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public Object deleteStudy(final Study study, Continuation<? super Unit> continuation) {
    // The true argument marks this as a transactional write, and the returned Object is either the
    // result or the coroutine-suspended marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; an exception from handle rolls the delete back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfStudy.handle(study);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertStudy(final Study study, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id that SQLite reports for the inserted or replacing row, which gives
          // the caller the id the row was stored under.
          long _result = __insertionAdapterOfStudy.insertAndReturnId(study);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object selectStudy(final long kid, final long vid,
      Continuation<? super Study> continuation) {
    final String _sql = "SELECT * FROM Study WHERE kid = ? AND vid = ?";
    // The statement comes from Room's shared pool with room for 2 arguments. It must be released
    // exactly once, which the finally block below does after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, kid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, vid);
    final Callable<Study> _callable = new Callable<Study>() {
      @Override
      public Study call() throws Exception {
        // The false argument means the cursor is not copied into memory first, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a schema missing any of these seven columns throws
          // here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfJindu = CursorUtil.getColumnIndexOrThrow(_cursor, "jindu");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
          final Study _result;
          // Only the first row is mapped. If several rows share this kid and vid, the rest are
          // ignored, and with no match the caller receives null.
          if(_cursor.moveToFirst()) {
            _result = new com.syririx.live.database.bean.Study();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpKid;
            _tmpKid = _cursor.getLong(_cursorIndexOfKid);
            _result.setKid(_tmpKid);
            final long _tmpVid;
            _tmpVid = _cursor.getLong(_cursorIndexOfVid);
            _result.setVid(_tmpVid);
            final long _tmpJindu;
            _tmpJindu = _cursor.getLong(_cursorIndexOfJindu);
            _result.setJindu(_tmpJindu);
            final long _tmpOnline;
            _tmpOnline = _cursor.getLong(_cursorIndexOfOnline);
            _result.setOnline(_tmpOnline);
            final long _tmpOffline;
            _tmpOffline = _cursor.getLong(_cursorIndexOfOffline);
            _result.setOffline(_tmpOffline);
            final String _tmpBegin;
            _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
            _result.setBegin(_tmpBegin);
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
    // The false argument marks this as a non-transactional read.
    return CoroutinesRoom.execute(__db, false, _callable, continuation);
  }

  @Override
  public Object selectStudies(Continuation<? super List<Study>> continuation) {
    final String _sql = "SELECT * FROM Study";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<Study>> _callable = new Callable<List<Study>>() {
      @Override
      public List<Study> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfJindu = CursorUtil.getColumnIndexOrThrow(_cursor, "jindu");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfBegin = CursorUtil.getColumnIndexOrThrow(_cursor, "begin");
          // The list is pre-sized to the row count; an empty table yields an empty list, never
          // null.
          final List<Study> _result = new ArrayList<Study>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Study _item;
            _item = new com.syririx.live.database.bean.Study();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpKid;
            _tmpKid = _cursor.getLong(_cursorIndexOfKid);
            _item.setKid(_tmpKid);
            final long _tmpVid;
            _tmpVid = _cursor.getLong(_cursorIndexOfVid);
            _item.setVid(_tmpVid);
            final long _tmpJindu;
            _tmpJindu = _cursor.getLong(_cursorIndexOfJindu);
            _item.setJindu(_tmpJindu);
            final long _tmpOnline;
            _tmpOnline = _cursor.getLong(_cursorIndexOfOnline);
            _item.setOnline(_tmpOnline);
            final long _tmpOffline;
            _tmpOffline = _cursor.getLong(_cursorIndexOfOffline);
            _item.setOffline(_tmpOffline);
            final String _tmpBegin;
            _tmpBegin = _cursor.getString(_cursorIndexOfBegin);
            _item.setBegin(_tmpBegin);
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
  public Object updateStudy(final Study study, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this Study's id; if no row has that id, nothing changes and
          // no error is raised.
          __updateAdapterOfStudy.handle(study);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}

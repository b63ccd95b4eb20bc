/*
 * Implements the WorkRecordDao reads and writes on the WorkRecord table through Room. Insert,
 * update and delete each run a prebuilt statement adapter inside a transaction that the finally
 * block always ends, so a failure rolls the change back. Each read method binds its arguments into
 * a RoomSQLiteQuery once and hands a Callable to the invalidation tracker. The tracker runs that
 * Callable again whenever the WorkRecord table changes and pushes the new result to LiveData
 * observers. The column-to-field mapping is repeated in every row-reading query and must stay in
 * step with the WorkRecord fields and the insert and update column lists.
 */
package com.lanbenia.jigong.room.dao;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanbenia.jigong.room.entity.WorkRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkRecordDao_Impl implements WorkRecordDao {
  /**
   * Database shared by all three adapters and every query; each method runs its statement on this
   * one instance.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement with eight placeholders in WorkRecord field order; bind must fill them in the
   * same order as the column list.
   */
  private final EntityInsertionAdapter<WorkRecord> __insertionAdapterOfWorkRecord;

  /**
   * Delete statement keyed only on id.
   */
  private final EntityDeletionOrUpdateAdapter<WorkRecord> __deletionAdapterOfWorkRecord;

  /**
   * Update statement that rewrites all eight columns of the row whose id matches.
   */
  private final EntityDeletionOrUpdateAdapter<WorkRecord> __updateAdapterOfWorkRecord;

  public WorkRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkRecord = new EntityInsertionAdapter<WorkRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id, while a
        // nonzero id is inserted as given. OR ABORT makes a clash with an existing id fail the
        // statement instead of replacing the row.
        return "INSERT OR ABORT INTO `WorkRecord` (`id`,`projectId`,`date`,`type`,`duration`,`totalSalary`,`shift`,`remark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.projectId);
        stmt.bindLong(3, value.date);
        stmt.bindLong(4, value.type);
        stmt.bindDouble(5, value.duration);
        stmt.bindDouble(6, value.totalSalary);
        // Null strings must go through bindNull; shift and remark are the only reference-typed
        // fields bound here, so they are the only ones checked.
        if (value.shift == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.shift);
        }
        if (value.remark == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.remark);
        }
      }
    };
    this.__deletionAdapterOfWorkRecord = new EntityDeletionOrUpdateAdapter<WorkRecord>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed record is used, so its other fields can hold any values.
        return "DELETE FROM `WorkRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkRecord value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfWorkRecord = new EntityDeletionOrUpdateAdapter<WorkRecord>(__db) {
      @Override
      public String createQuery() {
        // SET id = ? also writes the key, but slots 1 and 9 are both bound from the same id, so
        // the key stays as it was and only that row changes.
        return "UPDATE OR ABORT `WorkRecord` SET `id` = ?,`projectId` = ?,`date` = ?,`type` = ?,`duration` = ?,`totalSalary` = ?,`shift` = ?,`remark` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.projectId);
        stmt.bindLong(3, value.date);
        stmt.bindLong(4, value.type);
        stmt.bindDouble(5, value.duration);
        stmt.bindDouble(6, value.totalSalary);
        if (value.shift == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.shift);
        }
        if (value.remark == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.remark);
        }
        // Slot 9 is the WHERE key; a record whose id is not in the table updates zero rows and
        // raises no error.
        stmt.bindLong(9, value.id);
      }
    };
  }

  @Override
  public long createWorkRecord(final WorkRecord record) {
    // Room throws here if a suspending transaction is active on this thread, because this blocking
    // call must not run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite stored: the newly assigned one when the record's id was 0,
      // otherwise the id supplied.
      final long _result = __insertionAdapterOfWorkRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached, endTransaction rolls back, so an exception
      // from the insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteWorkRecord(final WorkRecord record) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed: 1 when a row had this id, 0 when none did.
      _total +=__deletionAdapterOfWorkRecord.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<WorkRecord> queryOneDayRecord(final long projectId, final long time) {
    // Matches a one-day window in the same units as date. 24*60*60*1000 is 86,400,000, so with
    // time = 1,000,000 the dates 1,000,000 through 87,399,999 match, both ends inclusive under
    // BETWEEN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECt * FROM WorkRecord where projectId= ? and date between ? and ?+24*60*60*1000-1", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    // time is bound a second time because the SQL uses it both as the start and as the base of the
    // end bound.
    _statement.bindLong(_argIndex, time);
    // Only changes to the WorkRecord table trigger a rerun; false means the Callable runs outside
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkRecord"}, false, new Callable<WorkRecord>() {
      @Override
      public WorkRecord call() {
        // The same bound statement is executed again on every invalidation, so its arguments are
        // fixed for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTotalSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalary");
          final int _cursorIndexOfShift = CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final WorkRecord _result;
          // Only the first matching row is read: if several records fall inside that day the rest
          // are skipped, and no match yields null.
          if (_cursor.moveToFirst()) {
            _result = new WorkRecord();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.projectId = _cursor.getLong(_cursorIndexOfProjectId);
            _result.date = _cursor.getLong(_cursorIndexOfDate);
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _result.totalSalary = _cursor.getDouble(_cursorIndexOfTotalSalary);
            if (_cursor.isNull(_cursorIndexOfShift)) {
              _result.shift = null;
            } else {
              _result.shift = _cursor.getString(_cursorIndexOfShift);
            }
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _result.remark = null;
            } else {
              _result.remark = _cursor.getString(_cursorIndexOfRemark);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement goes back to Room only when the Callable is finalized, since the
        // LiveData may rerun it at any point before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Float> queryProjectAllDuration(final long projectId) {
    // SUM over no matching rows gives SQL NULL, which reaches observers as a null Float, not 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(duration) FROM WorkRecord where projectId= ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkRecord"}, false, new Callable<Float>() {
      @Override
      public Float call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Float _result;
          if (_cursor.moveToFirst()) {
            final Float _tmp;
            // The null check keeps that NULL from being read by getFloat as 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getFloat(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkRecord>> queryProjectAllRecords(final long projectId) {
    // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECt * FROM WorkRecord where projectId= ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkRecord"}, false, new Callable<List<WorkRecord>>() {
      @Override
      public List<WorkRecord> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTotalSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalary");
          final int _cursorIndexOfShift = CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // The list is sized from the row count up front; a project with no records gives an
          // empty list, never null.
          final List<WorkRecord> _result = new ArrayList<WorkRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkRecord _item;
            _item = new WorkRecord();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.projectId = _cursor.getLong(_cursorIndexOfProjectId);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.totalSalary = _cursor.getDouble(_cursorIndexOfTotalSalary);
            if (_cursor.isNull(_cursorIndexOfShift)) {
              _item.shift = null;
            } else {
              _item.shift = _cursor.getString(_cursorIndexOfShift);
            }
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Double> queryProjectTotalSalary(final long projectId) {
    // As with the duration sum, a project with no records yields null rather than 0.0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(totalSalary) FROM WorkRecord where projectId= ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkRecord"}, false, new Callable<Double>() {
      @Override
      public Double call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Double _result;
          if (_cursor.moveToFirst()) {
            final Double _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // getDouble keeps the full precision of the summed salaries.
              _tmp = _cursor.getDouble(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkRecord>> queryRecordBySpan(final long projectId, final long startTime,
      final long endTime) {
    // Both bounds are inclusive: with startTime 100 and endTime 200, rows dated 100 and 200 are
    // both returned. If startTime is greater than endTime, the list is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECt * FROM WorkRecord where projectId= ? and date >= ? and date <= ?", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkRecord"}, false, new Callable<List<WorkRecord>>() {
      @Override
      public List<WorkRecord> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTotalSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalary");
          final int _cursorIndexOfShift = CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final List<WorkRecord> _result = new ArrayList<WorkRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkRecord _item;
            _item = new WorkRecord();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.projectId = _cursor.getLong(_cursorIndexOfProjectId);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.totalSalary = _cursor.getDouble(_cursorIndexOfTotalSalary);
            if (_cursor.isNull(_cursorIndexOfShift)) {
              _item.shift = null;
            } else {
              _item.shift = _cursor.getString(_cursorIndexOfShift);
            }
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _item.remark = null;
            } else {
              _item.remark = _cursor.getString(_cursorIndexOfRemark);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int updateWorkRecord(final WorkRecord record) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated: 1 when the id exists, 0 otherwise.
      _total +=__updateAdapterOfWorkRecord.handle(record);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every mapped column is a primitive or a String.
    return Collections.emptyList();
  }
}

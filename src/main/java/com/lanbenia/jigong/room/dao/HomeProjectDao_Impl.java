/*
 * Builds observable lists of projects joined with their work records: open projects (status 0)
 * with their latest record date, and finished projects (status 1), optionally filtered by a name
 * pattern, with their first and last record dates. Each method acquires a pooled query and binds
 * its arguments once. It then hands a Callable to the database's invalidation tracker, which
 * returns a LiveData that reruns the Callable whenever Project or WorkRecord changes while the
 * LiveData is observed. The Callable maps each cursor row into a fresh bean. The query object is
 * released only when the Callable itself is finalized, because every rerun reuses it.
 */
package com.lanbenia.jigong.room.dao;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.lanbenia.jigong.room.entity.DoneProjectBean;
import com.lanbenia.jigong.room.entity.HomeProjectBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeProjectDao_Impl implements HomeProjectDao {
  /**
   * Database every query runs against; supplied once by the constructor and shared by all three
   * methods.
   */
  private final RoomDatabase __db;

  public HomeProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<HomeProjectBean>> loadHomeProjects() {
    // LEFT JOIN keeps open projects that have no work record yet. GROUP BY Project.id collapses
    // each project's joined rows into one, so MAX(WorkRecord.date) is that project's latest record
    // date, or NULL when it has none. The trailing 0 is the number of bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Project.* , MAX(WorkRecord.date) AS endDate FROM Project LEFT JOIN WorkRecord ON WorkRecord.projectId = Project.id WHERE Project.status = 0 GROUP BY Project.id", 0);
    // The table array lists what the tracker watches, so a write to either table invalidates this
    // LiveData and reruns call(). The false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project","WorkRecord"}, false, new Callable<List<HomeProjectBean>>() {
      @Override
      public List<HomeProjectBean> call() throws Exception {
        // The false and null mean the cursor is not copied into memory first and no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a column missing from the result
          // throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          // Initial capacity equals the row count; an empty result gives an empty list, not null.
          final List<HomeProjectBean> _result = new ArrayList<HomeProjectBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeProjectBean _item;
            _item = new HomeProjectBean();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // name is the only column checked for NULL; the numeric columns are read directly.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.salary = _cursor.getDouble(_cursorIndexOfSalary);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            // For a project with no work records endDate is NULL, and it is read with getLong
            // without an isNull check.
            _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether the loop completes or throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Every rerun of call() reuses the statement, so it goes back to the pool only when this
        // Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DoneProjectBean>> loadDoneProjects() {
    // Same join and grouping as the open-project query but for status 1. It adds
    // MIN(WorkRecord.date), so each row carries both the first and last record dates, and both are
    // NULL for a finished project without records.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Project.*, MAX(WorkRecord.date) AS endDate , MIN(WorkRecord.date) AS startDate FROM Project LEFT JOIN WorkRecord ON WorkRecord.projectId = Project.id WHERE Project.status = 1 GROUP BY Project.id", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project","WorkRecord"}, false, new Callable<List<DoneProjectBean>>() {
      @Override
      public List<DoneProjectBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final List<DoneProjectBean> _result = new ArrayList<DoneProjectBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DoneProjectBean _item;
            _item = new DoneProjectBean();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.salary = _cursor.getDouble(_cursorIndexOfSalary);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
            // startDate reads the MIN column: for records on dates d1 < d2 < d3 the row gets
            // startDate d1 and endDate d3.
            _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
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
  public LiveData<List<DoneProjectBean>> queryDoneProjectsByName(String name) {
    // LIKE matches against a pattern, so any wildcard such as % must already be part of the
    // argument: "%road%" matches names containing road, while plain "road" matches only that exact
    // name, ignoring ASCII case.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Project.*, MAX(WorkRecord.date) AS endDate , MIN(WorkRecord.date) AS startDate FROM Project LEFT JOIN WorkRecord ON WorkRecord.projectId = Project.id WHERE Project.status = 1 and Project.name LIKE ? GROUP BY Project.id", 1);
    int _argIndex = 1;
    // The argument is bound once here, so the returned LiveData keeps filtering by this name on
    // every rerun. A null name binds NULL, and NULL LIKE anything is never true, so the list is
    // empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project","WorkRecord"}, false, new Callable<List<DoneProjectBean>>() {
      @Override
      public List<DoneProjectBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final List<DoneProjectBean> _result = new ArrayList<DoneProjectBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DoneProjectBean _item;
            _item = new DoneProjectBean();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.salary = _cursor.getDouble(_cursorIndexOfSalary);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.endDate = _cursor.getLong(_cursorIndexOfEndDate);
            _item.startDate = _cursor.getLong(_cursorIndexOfStartDate);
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

  /**
   * Lists the type converter classes this DAO depends on; it is empty because every column is read
   * as a primitive or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Computes work-duration and pay statistics from WorkRecord, alone or joined with Project, as
 * LiveData. Per-project totals and per-type totals keep only projects whose status falls in a band
 * around finishStatus, and only records within an inclusive date range. Per-date totals use only
 * the range, and the record time span scans all records. Each method binds its arguments once into
 * a pooled query and lets the invalidation tracker rerun the mapping Callable when a watched table
 * changes. It releases the query when that Callable is finalized.
 */
package com.lanbenia.jigong.room.dao;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.lanbenia.jigong.room.entity.ProjectStatisticsBean;
import com.lanbenia.jigong.room.entity.RecordTimeSpan;
import com.lanbenia.jigong.room.entity.StatisticsTimeMoneyBean;
import com.lanbenia.jigong.room.entity.TimeStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StatisticsDao_Impl implements StatisticsDao {
  private final RoomDatabase __db;

  public StatisticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<ProjectStatisticsBean>> statisticProjects(float finishStatus, long startTime,
      long endTime) {
    // The band status > f AND status < f + 1.5 picks one integer status: f = -1 keeps status 0
    // (between -1 and 0.5), and f = 0 keeps status 1 (between 0 and 1.5). The date test sits in
    // WHERE, so a project with no record between startTime and endTime (both inclusive) yields no
    // row despite the LEFT JOIN.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT Project.*, SUM(WorkRecord.duration) AS duration, SUM(WorkRecord.totalSalary) AS totalSalary FROM Project LEFT JOIN WorkRecord ON WorkRecord.projectId = Project.id WHERE Project.status > ? AND (?+1.5) > Project.status   AND WorkRecord.date BETWEEN ? AND ? GROUP BY Project.id", 4);
    int _argIndex = 1;
    // finishStatus appears twice in the SQL, so it is bound at positions 1 and 2; the times follow
    // at positions 3 and 4.
    _statement.bindDouble(_argIndex, finishStatus);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, finishStatus);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project","WorkRecord"}, false, new Callable<List<ProjectStatisticsBean>>() {
      @Override
      public List<ProjectStatisticsBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // duration and totalSalary are sums over the project's records in the range; duration is
          // read as a float and totalSalary as a double.
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTotalSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSalary");
          final List<ProjectStatisticsBean> _result = new ArrayList<ProjectStatisticsBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProjectStatisticsBean _item;
            _item = new ProjectStatisticsBean();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.salary = _cursor.getDouble(_cursorIndexOfSalary);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.duration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.totalSalary = _cursor.getDouble(_cursorIndexOfTotalSalary);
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
  public LiveData<List<TimeStatistics>> statisticProjectsByTime(long startTime, long endTime) {
    // date is divided by 1000 because it holds milliseconds, and 'localtime' shifts it to the
    // device's time zone before date() formats it as YYYY-MM-DD text. Rows are grouped by the raw
    // millisecond value: two records with the same timestamp and durations 8 and 2 give one row
    // with duration 10. Different timestamps on the same calendar day give separate rows with
    // equal monthDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT  WorkRecord.type, date(datetime(WorkRecord.date/1000, 'unixepoch', 'localtime')) AS monthDate,SUM(WorkRecord.duration) AS duration, SUM(WorkRecord.totalSalary) AS totalSalary FROM WorkRecord WHERE date BETWEEN ? AND ? GROUP BY WorkRecord.date", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // Only WorkRecord is watched, since this query does not read Project.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkRecord"}, false, new Callable<List<TimeStatistics>>() {
      @Override
      public List<TimeStatistics> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TimeStatistics> _result = new ArrayList<TimeStatistics>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TimeStatistics _item;
            _item = new TimeStatistics();
            // Columns are read by position in SELECT order (0 type, 1 monthDate, 2 duration, 3
            // totalSalary), so changing the SELECT list means changing these indexes.
            _item.type = _cursor.getInt(0);
            if (_cursor.isNull(1)) {
              _item.monthDate = null;
            } else {
              _item.monthDate = _cursor.getString(1);
            }
            _item.duration = _cursor.getFloat(2);
            _item.totalSalary = _cursor.getDouble(3);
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
  public LiveData<List<StatisticsTimeMoneyBean>> statisticProjectsTotalData(float finishStatus,
      long startTime, long endTime) {
    // Here the status band sits in an inner JOIN's ON clause, so records of projects outside the
    // band are dropped before grouping. The remaining records in the range are summed into one row
    // per WorkRecord.type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT WorkRecord.type, SUM(WorkRecord.duration) AS duration, SUM(WorkRecord.totalSalary) AS totalSalary FROM WorkRecord JOIN Project ON Project.id = WorkRecord.projectId AND Project.status > ? AND (?+1.5) > Project.status WHERE WorkRecord.date BETWEEN ? AND ? GROUP BY WorkRecord.type", 4);
    int _argIndex = 1;
    _statement.bindDouble(_argIndex, finishStatus);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, finishStatus);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    // Both tables are watched, because changing a project's status moves its records into or out
    // of the band.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkRecord","Project"}, false, new Callable<List<StatisticsTimeMoneyBean>>() {
      @Override
      public List<StatisticsTimeMoneyBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<StatisticsTimeMoneyBean> _result = new ArrayList<StatisticsTimeMoneyBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StatisticsTimeMoneyBean _item;
            _item = new StatisticsTimeMoneyBean();
            // Positions follow the SELECT: 0 type, 1 summed duration, 2 summed totalSalary.
            _item.type = _cursor.getInt(0);
            _item.duration = _cursor.getFloat(1);
            _item.totalSalary = _cursor.getDouble(2);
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
  public LiveData<RecordTimeSpan> queryRecordTimeSpan() {
    // MAX and MIN with no GROUP BY always return exactly one row, so the result is never null. On
    // an empty WorkRecord table both columns are NULL and are read with getLong without an isNull
    // check.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(WorkRecord.date) AS endTime, MIN(WorkRecord.date) AS startTime FROM WorkRecord ", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkRecord"}, false, new Callable<RecordTimeSpan>() {
      @Override
      public RecordTimeSpan call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final RecordTimeSpan _result;
          if (_cursor.moveToFirst()) {
            _result = new RecordTimeSpan();
            // Column 0 holds the MAX, the latest date, and column 1 holds the MIN, the earliest.
            _result.setEndTime(_cursor.getLong(0));
            _result.setStartTime(_cursor.getLong(1));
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

  /**
   * Empty: the mappings here need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Writes and observes rows of the Project table. Inserts and updates go through two statement
 * adapters built in the constructor, and each runs synchronously inside its own transaction. The
 * four reads follow one pattern: acquire a pooled query, bind its arguments once, and wrap the
 * mapping code in a Callable. The invalidation tracker reruns that Callable into a LiveData
 * whenever Project changes. The single-row read and the counts yield null when the cursor has no
 * first row, and the list read yields an empty list.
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

import com.lanbenia.jigong.room.entity.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProjectDao_Impl implements ProjectDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binding for createProject; it is created once and reused for
   * every insert.
   */
  private final EntityInsertionAdapter<Project> __insertionAdapterOfProject;

  /**
   * Holds the UPDATE statement and binding for updateProject, which targets the row by its id.
   */
  private final EntityDeletionOrUpdateAdapter<Project> __updateAdapterOfProject;

  public ProjectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProject = new EntityInsertionAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL so the table assigns the key rather than storing
        // 0. A new Project with id 0 gets a fresh id, while a nonzero id is inserted as given. OR
        // ABORT makes a clash with an existing row fail the statement with an exception.
        return "INSERT OR ABORT INTO `Project` (`id`,`name`,`type`,`salary`,`status`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        // Placeholder positions 1 to 5 follow the column list in createQuery; reordering one side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.id);
        // A null name binds SQL NULL instead of passing null to bindString.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.type);
        stmt.bindDouble(4, value.salary);
        stmt.bindLong(5, value.status);
      }
    };
    this.__updateAdapterOfProject = new EntityDeletionOrUpdateAdapter<Project>(__db) {
      @Override
      public String createQuery() {
        // id is both set and used in the WHERE clause, so an update can change every other column
        // but not which row it targets. A Project whose id matches no row changes nothing.
        return "UPDATE OR ABORT `Project` SET `id` = ?,`name` = ?,`type` = ?,`salary` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Project value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.type);
        stmt.bindDouble(4, value.salary);
        stmt.bindLong(5, value.status);
        // Position 6 is the WHERE id; binding the same value as position 1 leaves the key as it
        // was.
        stmt.bindLong(6, value.id);
      }
    };
  }

  @Override
  public long createProject(Project project) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row id, which for an id of 0 is the key the table
      // assigned.
      long _result = __insertionAdapterOfProject.insertAndReturnId(project);
      // Marking success before returning makes endTransaction commit. If the insert throws, this
      // line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateProject(Project project) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the count of rows whose id matched, so a result of 0 means nothing was
      // updated.
      _total += __updateAdapterOfProject.handle(project);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Project> queryProject(long projectId) {
    // projectId fills the single placeholder. The LiveData watches only Project, so writes to
    // WorkRecord do not rerun it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECt * FROM Project where id=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, projectId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project"}, false, new Callable<Project>() {
      @Override
      public Project call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final Project _result;
          // Only the first row is mapped; with no matching id the LiveData emits null, which
          // observers must handle.
          if (_cursor.moveToFirst()) {
            _result = new Project();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.salary = _cursor.getDouble(_cursorIndexOfSalary);
            _result.status = _cursor.getInt(_cursorIndexOfStatus);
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
  public LiveData<List<Project>> queryProjectsByStatus(int status) {
    // status is bound as a long. The list is rebuilt on any Project change, not only on changes to
    // rows with this status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECt * FROM Project where status=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project"}, false, new Callable<List<Project>>() {
      @Override
      public List<Project> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSalary = CursorUtil.getColumnIndexOrThrow(_cursor, "salary");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<Project> _result = new ArrayList<Project>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Project _item;
            _item = new Project();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.salary = _cursor.getDouble(_cursorIndexOfSalary);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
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
  public LiveData<Long> queryDoneProjectsCount() {
    // count(*) always yields one non-NULL row, so this LiveData emits the number of status-1
    // projects, 0 when there are none. The null branches below are not reached by this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from Project where status=1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Long> countProjectByNameAndType(String name, int type) {
    // Placeholders run type then name, the reverse of the method's parameter order, so type binds
    // at position 1 and name at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from Project where type=? and name=?", 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null name binds NULL, and name = NULL is never true, so the count is 0.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Project"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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
        _statement.release();
      }
    });
  }

  /**
   * Empty: no type converters are needed, as every column is a primitive or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

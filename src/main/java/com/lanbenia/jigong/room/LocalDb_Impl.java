/*
 * Implements LocalDb for Room. createOpenHelper supplies the SQL that creates, drops and checks
 * the Project and WorkRecord tables at schema version 1. createInvalidationTracker names the two
 * tables whose writes refresh observed queries, and each DAO accessor builds its implementation
 * once, bound to this database. The open helper's callbacks run when the file is opened; onOpen
 * hands the open connection to RoomDatabase and starts the invalidation tracker on it, and from
 * then on LiveData queries are notified of writes.
 */
package com.lanbenia.jigong.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanbenia.jigong.room.dao.HomeProjectDao;
import com.lanbenia.jigong.room.dao.HomeProjectDao_Impl;
import com.lanbenia.jigong.room.dao.ProjectDao;
import com.lanbenia.jigong.room.dao.ProjectDao_Impl;
import com.lanbenia.jigong.room.dao.StatisticsDao;
import com.lanbenia.jigong.room.dao.StatisticsDao_Impl;
import com.lanbenia.jigong.room.dao.WorkRecordDao;
import com.lanbenia.jigong.room.dao.WorkRecordDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Written by hand in the shape Room 2.4's annotation processor generates. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDb_Impl extends LocalDb {
  // Each DAO field is volatile and filled at most once by its accessor, so every caller shares one
  // DAO per database instance.
  private volatile ProjectDao _projectDao;

  private volatile WorkRecordDao _workRecordDao;

  private volatile HomeProjectDao _homeProjectDao;

  private volatile StatisticsDao _statisticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) fixes the schema version at 1. The two trailing strings passed to RoomOpenHelper
    // are the identity hashes it compares with the value stored in room_master_table when the file
    // opens; on a mismatch the open fails instead of reading the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops the ids of deleted projects from being handed out again. name may be
        // NULL; type, salary and status may not. These definitions must match the expected columns
        // in onValidateSchema exactly, or validation reports the table as invalid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Project` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `salary` REAL NOT NULL, `status` INTEGER NOT NULL)");
        // WorkRecord refers to a project only through projectId. No foreign key or index is
        // declared, so the database itself does not cascade deletes from Project to WorkRecord.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `type` INTEGER NOT NULL, `duration` REAL NOT NULL, `totalSalary` REAL NOT NULL, `shift` TEXT, `remark` TEXT)");
        // The master table holds the identity hash that RoomOpenHelper reads back when it opens
        // the file. The value written here must equal the hash passed to the RoomOpenHelper
        // constructor below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5c1e3f0d2b4c6e8f0a1b3c5d7e9f1a3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when RoomOpenHelper handles a version change by dropping the tables.
        // createAllTables then recreates them, so every stored project and record is lost.
        _db.execSQL("DROP TABLE IF EXISTS `Project`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkRecord`");
        // mCallbacks holds the callbacks registered on the database builder, and the null check
        // covers the case where none were registered. Each callback is told that a destructive
        // migration happened.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is the connection RoomDatabase uses from now on.
        // internalInitInvalidationTracker prepares change tracking on this same connection, which
        // is how LiveData queries on Project and WorkRecord learn of writes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the sync triggers of FTS tables before migrating. Only Project and WorkRecord are
        // created here, and neither is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected columns mirror the CREATE TABLE statements. The boolean is NOT NULL, and
        // the number is the column's position in the primary key: 1 for id, 0 for the others.
        // TableInfo.read loads what the file actually holds, and equals compares the two
        // descriptions.
        final HashMap<String, TableInfo.Column> _columnsProject = new HashMap<String, TableInfo.Column>(5);
        _columnsProject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("salary", new TableInfo.Column("salary", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProject.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoProject = new TableInfo("Project", _columnsProject, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingProject = TableInfo.read(_db, "Project");
        // A false result makes RoomOpenHelper throw with this expected-versus-found text. For
        // example, if salary were stored as INTEGER instead of REAL, validation would fail here
        // rather than let the DAOs read mismatched data.
        if (! _infoProject.equals(_existingProject)) {
          return new RoomOpenHelper.ValidationResult(false, "Project(com.lanbenia.jigong.room.entity.Project).\n"
                  + " Expected:\n" + _infoProject + "\n"
                  + " Found:\n" + _existingProject);
        }
        // WorkRecord's eight columns are checked the same way. shift and remark are its only
        // nullable columns.
        final HashMap<String, TableInfo.Column> _columnsWorkRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsWorkRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkRecord.put("projectId", new TableInfo.Column("projectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkRecord.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkRecord.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkRecord.put("totalSalary", new TableInfo.Column("totalSalary", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkRecord.put("shift", new TableInfo.Column("shift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkRecord.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoWorkRecord = new TableInfo("WorkRecord", _columnsWorkRecord, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWorkRecord = TableInfo.read(_db, "WorkRecord");
        if (! _infoWorkRecord.equals(_existingWorkRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkRecord(com.lanbenia.jigong.room.entity.WorkRecord).\n"
                  + " Expected:\n" + _infoWorkRecord + "\n"
                  + " Found:\n" + _existingWorkRecord);
        }
        // Both tables matched their expected descriptions, so the schema is accepted.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a5c1e3f0d2b4c6e8f0a1b3c5d7e9f1a3", "a5c1e3f0d2b4c6e8f0a1b3c5d7e9f1a3");
    // The SQLite helper opens the file named in the configuration, which is DB_NAME from LocalDb.
    // It routes create, upgrade and open events to the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Writes to the two
    // listed tables are the ones that notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Project", "WorkRecord");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed on the builder, and
    // LocalDb.getInstance allows them.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so if either fails, neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Project`");
      _db.execSQL("DELETE FROM `WorkRecord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main
      // database file. VACUUM then shrinks the file; it cannot run inside a transaction, so it is
      // skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // No DAO needs type converters, so each DAO maps to an empty list. Room checks this map
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProjectDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(WorkRecordDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(HomeProjectDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StatisticsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set of specs and the migration list below are both
    // empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }


  @Override
  public ProjectDao projectDao() {
    // Same double-checked lazy creation as LocalDb.getInstance, locked on this database. Once the
    // DAO exists, the volatile read returns it without taking the lock.
    if (_projectDao != null) {
      return _projectDao;
    } else {
      synchronized (this) {
        if (_projectDao == null) {
          _projectDao = new ProjectDao_Impl(this);
        }
        return _projectDao;
      }
    }
  }

  @Override
  public WorkRecordDao workRecordDao() {
    // Same lazy, locked single creation as projectDao.
    if (_workRecordDao != null) {
      return _workRecordDao;
    } else {
      synchronized (this) {
        if (_workRecordDao == null) {
          _workRecordDao = new WorkRecordDao_Impl(this);
        }
        return _workRecordDao;
      }
    }
  }

  @Override
  public HomeProjectDao homeProjectDao() {
    // Same lazy, locked single creation as projectDao.
    if (_homeProjectDao != null) {
      return _homeProjectDao;
    } else {
      synchronized (this) {
        if (_homeProjectDao == null) {
          _homeProjectDao = new HomeProjectDao_Impl(this);
        }
        return _homeProjectDao;
      }
    }
  }

  @Override
  public StatisticsDao statisticsDao() {
    // Same lazy, locked single creation as projectDao.
    if (_statisticsDao != null) {
      return _statisticsDao;
    } else {
      synchronized (this) {
        if (_statisticsDao == null) {
          _statisticsDao = new StatisticsDao_Impl(this);
        }
        return _statisticsDao;
      }
    }
  }
}

/*
 * Defines the app's single Room database. getInstance builds it on first use from the application
 * context under the file name DB_NAME and returns that same object afterwards. The four abstract
 * accessors supply the DAOs the screens query.
 */
package com.lanbenia.jigong.room;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.Utils;
import com.lanbenia.jigong.room.dao.HomeProjectDao;
import com.lanbenia.jigong.room.dao.ProjectDao;
import com.lanbenia.jigong.room.dao.StatisticsDao;
import com.lanbenia.jigong.room.dao.WorkRecordDao;

/**
 * The app's database: the tables Project and WorkRecord. The screens write on the main thread and
 * read through LiveData.
 */
public abstract class LocalDb extends RoomDatabase {

    public static final String DB_NAME = "jigong.db";

    /**
     * Package-private and volatile, so the double-checked lock in getInstance sees a fully built
     * database from any thread. Classes in this package can read or replace it directly.
     */
    static volatile LocalDb instance;

    /**
     * Double-checked locking: the first check, outside the lock, keeps later calls cheap. The
     * second check, inside the lock, stops two threads that both saw null from building two
     * databases.
     */
    public static LocalDb getInstance() {
        if (instance == null) {
            synchronized (LocalDb.class) {
                if (instance == null) {
                    // allowMainThreadQueries lets the DAOs run blocking queries on the UI thread;
                    // without it Room throws when a query runs there.
                    instance = Room.databaseBuilder(Utils.getApp(), LocalDb.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ProjectDao projectDao();

    public abstract WorkRecordDao workRecordDao();

    public abstract HomeProjectDao homeProjectDao();

    public abstract StatisticsDao statisticsDao();
}

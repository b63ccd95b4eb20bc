package com.lanbenia.jigong.room;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import java.util.concurrent.Executor;

/** An in-memory LocalDb in place of the singleton, running its queries on the calling thread. */
public final class TestDb {

    private TestDb() {
    }

    public static LocalDb install() {
        Executor direct = Runnable::run;
        LocalDb db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDb.class)
                .allowMainThreadQueries()
                .setQueryExecutor(direct)
                .setTransactionExecutor(direct)
                .build();
        LocalDb.instance = db;
        return db;
    }

    public static void uninstall(LocalDb db) {
        db.close();
        LocalDb.instance = null;
    }

    /** The value that the LiveData holds once the main looper has run. */
    public static <T> T value(LiveData<T> data) {
        Observer<T> observer = t -> { };
        data.observeForever(observer);
        shadowOf(Looper.getMainLooper()).idle();
        T value = data.getValue();
        data.removeObserver(observer);
        return value;
    }
}

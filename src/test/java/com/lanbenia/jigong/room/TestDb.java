package com.lanbenia.jigong.room;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;

import app.util.UiUtils;

/**
 * An in-memory LocalDb in place of the singleton, running its queries on the calling thread. It
 * also forgets the last click of UiUtils' click guard, whose clock starts again with each test.
 */
public final class TestDb {
    /** Query work held back after answerNewestFirst(), until settle() runs it. */
    private static final Deque<Runnable> held = new ArrayDeque<>();
    private static boolean newestFirst;

    private TestDb() {
    }

    public static LocalDb install() {
        Executor direct = Runnable::run;
        newestFirst = false;
        held.clear();
        LocalDb db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDb.class)
                .allowMainThreadQueries()
                .setQueryExecutor(task -> {
                    if (newestFirst) {
                        held.push(task);
                    } else {
                        task.run();
                    }
                })
                .setTransactionExecutor(direct)
                .build();
        LocalDb.instance = db;
        try {
            java.lang.reflect.Field lastClick = UiUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -UiUtils.CLICK_INTERVAL_MS);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return db;
    }

    /**
     * From now on the queries answer only in settle(), the newest first: the order in which a pool
     * of query threads may happen to answer, so that an earlier query's answer arrives last.
     */
    public static void answerNewestFirst() {
        newestFirst = true;
    }

    /** Runs the held queries, the newest first, and the main looper, until neither has work. */
    public static void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
            while (!held.isEmpty()) {
                held.pop().run();
            }
        } while (!shadowOf(Looper.getMainLooper()).isIdle());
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

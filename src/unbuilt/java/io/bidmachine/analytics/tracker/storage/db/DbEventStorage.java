/*
 * Implements EventStorage over SQLite by handing one EventDbHelper to static EventDao operations
 * for insert, delete, update, query and single add. The helper is created once per instance and
 * shared by every call. All methods touch the database and are marked for worker threads.
 */
package io.bidmachine.analytics.tracker.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import eventdb.EventDao;
import eventdb.EventDbHelper;

import io.bidmachine.analytics.entity.EventRecord;
import io.bidmachine.analytics.tracker.storage.EventStorage;

import java.util.List;

public class DbEventStorage implements EventStorage {

    private final SQLiteOpenHelper helper;

    public DbEventStorage(@NonNull Context context) {
        helper = new EventDbHelper(context);
    }

    @WorkerThread
    @Override
    public void insert(@NonNull List<EventRecord> array) {
        EventDao.insertEvents(helper, array);
    }

    @WorkerThread
    @Override
    public void delete(@NonNull List<EventRecord> array) {
        EventDao.deleteEvents(helper, array);
    }

    @WorkerThread
    @Override
    public void update(List<EventRecord> array) {
        EventDao.updateEvents(helper, array);
    }

    @WorkerThread
    @NonNull
    @Override
    public List<EventRecord> getAllEvents() {
        // Shares the query with getEvents and differs only in passing null instead of a limit.
        return EventDao.queryEvents(helper, null);
    }

    @WorkerThread
    public void createTable() {
        // AnalyticsTracker calls this before it builds the tracker on this storage.
        EventDao.createTable(helper);
    }

    @WorkerThread
    @NonNull
    @Override
    public List<EventRecord> getEvents(int limit) {
        return EventDao.queryEvents(helper, limit);
    }

    @WorkerThread
    @Override
    public boolean addEvent(@NonNull EventRecord event) {
        return EventDao.addEvent(helper, event);
    }

}

/*
 * Exposes work-record queries for one project as LiveData, covering either a single day or a whole
 * calendar month, by delegating to the Room DAO.
 */
package app.project.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.WorkRecord;

import java.util.Calendar;
import java.util.List;

public class WorkRecordViewModel extends ViewModel {

    public LiveData<WorkRecord> getOneDayRecord(long projectId, long date) {
        return LocalDb.getInstance().workRecordDao().queryOneDayRecord(projectId, date);
    }

    /** The records of the given month (1-12), from its first to its last millisecond. */
    public LiveData<List<WorkRecord>> getMonthRecords(long projectId, int year, int month) {
        // clear() zeroes every field, so start is local midnight on day 1. Month 3 becomes index
        // 2, and for month 12, adding one month rolls over into January of the next year.
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, month - 1, 1);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        return LocalDb.getInstance().workRecordDao().queryRecordBySpan(projectId, start.getTimeInMillis(), end.getTimeInMillis() - 1);
    }

}

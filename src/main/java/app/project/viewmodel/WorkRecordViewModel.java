package app.project.viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.WorkRecord;

public class WorkRecordViewModel extends ViewModel {

    /**
     * Callers in this code pass a start-of-day timestamp in milliseconds as date.
     */
    public LiveData<WorkRecord> getOneDayRecord(long projectId, long date) {
        return LocalDb.getInstance().workRecordDao().queryOneDayRecord(projectId, date);
    }

}

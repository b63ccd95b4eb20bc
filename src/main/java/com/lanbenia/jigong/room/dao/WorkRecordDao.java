/*
 * Declares WorkRecord operations keyed by project id: three writes taking a record and returning a
 * long or int, plus LiveData reads of one record, record lists over all dates or a time span, a
 * Double and a Float.
 */
package com.lanbenia.jigong.room.dao;

import androidx.lifecycle.LiveData;

import com.lanbenia.jigong.room.entity.WorkRecord;

import java.util.List;

public interface WorkRecordDao {

  LiveData<WorkRecord> queryOneDayRecord(long projectId, long date);

  long createWorkRecord(WorkRecord record);

  int updateWorkRecord(WorkRecord record);

  int deleteWorkRecord(WorkRecord record);

  LiveData<List<WorkRecord>> queryProjectAllRecords(long projectId);

  LiveData<Double> queryProjectTotalSalary(long projectId);

  LiveData<Float> queryProjectAllDuration(long projectId);

  LiveData<List<WorkRecord>> queryRecordBySpan(long projectId, long startTime, long endTime);
}

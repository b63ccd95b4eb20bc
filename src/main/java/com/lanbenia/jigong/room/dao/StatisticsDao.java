/*
 * Declares statistics reads over projects and their work records, filtered by a date range and,
 * for two of them, a finishStatus band; StatisticsDao_Impl shows how that band is compared and how
 * rows are grouped.
 */
package com.lanbenia.jigong.room.dao;

import androidx.lifecycle.LiveData;

import com.lanbenia.jigong.room.entity.ProjectStatisticsBean;
import com.lanbenia.jigong.room.entity.RecordTimeSpan;
import com.lanbenia.jigong.room.entity.StatisticsTimeMoneyBean;
import com.lanbenia.jigong.room.entity.TimeStatistics;

import java.util.List;

public interface StatisticsDao {

  LiveData<List<ProjectStatisticsBean>> statisticProjects(
      float finishStatus, long startTime, long endTime);

  LiveData<List<TimeStatistics>> statisticProjectsByTime(long startTime, long endTime);

  LiveData<List<StatisticsTimeMoneyBean>> statisticProjectsTotalData(float finishStatus, long startTime, long endTime);

  LiveData<RecordTimeSpan> queryRecordTimeSpan();
}

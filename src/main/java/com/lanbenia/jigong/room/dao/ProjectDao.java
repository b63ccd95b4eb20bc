/*
 * Declares writes and LiveData reads for the Project table; ProjectDao_Impl supplies the SQL, and
 * each read reruns when Project changes.
 */
package com.lanbenia.jigong.room.dao;

import androidx.lifecycle.LiveData;

import com.lanbenia.jigong.room.entity.Project;

import java.util.List;

public interface ProjectDao {

  long createProject(Project project);

  int updateProject(Project project);

  LiveData<Project> queryProject(long id);

  LiveData<List<Project>> queryProjectsByStatus(int status);

  LiveData<Long> queryDoneProjectsCount();

  LiveData<Long> countProjectByNameAndType(String name, int type);
}

/*
 * Declares three LiveData reads of project lists, implemented by HomeProjectDao_Impl over the
 * Project and WorkRecord tables.
 */
package com.lanbenia.jigong.room.dao;

import androidx.lifecycle.LiveData;

import com.lanbenia.jigong.room.entity.DoneProjectBean;
import com.lanbenia.jigong.room.entity.HomeProjectBean;

import java.util.List;

public interface HomeProjectDao {

  LiveData<List<HomeProjectBean>> loadHomeProjects();

  LiveData<List<DoneProjectBean>> loadDoneProjects();

  LiveData<List<DoneProjectBean>> queryDoneProjectsByName(String name);

}

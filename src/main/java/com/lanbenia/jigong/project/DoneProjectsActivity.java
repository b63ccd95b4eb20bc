package com.lanbenia.jigong.project;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.DoneProjectBean;

import java.util.List;

import app.project.listener.CloseClickListener;
import app.project.listener.DoneProjectsAdapter;
import app.project.listener.DoneProjectsChildClickListener;
import app.project.listener.DoneProjectsItemDecoration;
import app.project.listener.DoneProjectsListObserver;
import app.project.listener.DoneProjectsRefreshObserver;
import app.project.listener.ProjectSearchWatcher;
import app.project.viewmodel.ProjectViewModel;
import app.schedule.binding.SearchPageBinding;
import app.ui.BaseActivity;

/**
 * The finished projects with their date range, searchable by part of the name. A row's name opens
 * the project's records; its restore button puts the project back in progress.
 */
public class DoneProjectsActivity extends BaseActivity {

    public SearchPageBinding binding;
    public DoneProjectsAdapter adapter;
    /** All done projects, as last loaded. */
    public List<DoneProjectBean> allProjects;
    /** True while the search text is empty. */
    public boolean searchEmpty = true;
    /** The pending search, run 400 ms after the last edit. */
    public Runnable searchRunnable;
    public ProjectViewModel viewModel;
    /** The latest search's query; the earlier ones are no longer observed. */
    public LiveData<List<DoneProjectBean>> search;

    /** Observes the given search in place of the earlier one. */
    public void observeSearch(LiveData<List<DoneProjectBean>> next) {
        if (search != null) {
            search.removeObservers(this);
        }
        search = next;
        search.observe(this, new DoneProjectsRefreshObserver(this));
    }

    /**
     * Shows what the search box asks for, whichever query answered: all done projects while it is
     * empty (or its search has not run yet), else the latest search's result.
     */
    public void showProjects(List<DoneProjectBean> list) {
        adapter.setList(searchEmpty || search == null ? allProjects : search.getValue());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_projects);
        binding = new SearchPageBinding(findViewById(R.id.done_root), null,
                findViewById(R.id.et_search), null, findViewById(R.id.iv_back),
                findViewById(R.id.recycler_view), findViewById(R.id.tv_title));
        binding.backIcon.setOnClickListener(new CloseClickListener(this));
        binding.searchInput.addTextChangedListener(new ProjectSearchWatcher(this));
        viewModel = new ViewModelProvider(this).get(ProjectViewModel.class);

        adapter = new DoneProjectsAdapter(this, R.layout.list_item_done_project, null);
        adapter.addChildClickViewIds(R.id.tv_name, R.id.tv_reset);
        adapter.setOnItemChildClickListener(new DoneProjectsChildClickListener(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DoneProjectsItemDecoration(this, SizeUtils.dp2px(10)));
        binding.recyclerView.setAdapter(adapter);
        LocalDb.getInstance().homeProjectDao().loadDoneProjects().observe(this, new DoneProjectsListObserver(this));
    }
}

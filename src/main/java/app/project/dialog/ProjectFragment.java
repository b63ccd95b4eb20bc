/*
 * Builds the project list screen. It inflates the layout and checks each required child view. It
 * wires the adapter, footer, empty view and click listeners, then observes two database queries
 * that refresh the rows and the done-project count. The listeners, observers and runnable in this
 * package each hold this fragment and reach back into its public binding, projectAdapter and
 * newProjectDialog fields, so onCreateView must set these before any of them run.
 * showNewProjectDialog builds one dialog lazily and reuses it; a saved project scrolls the list,
 * logs an analytics event and opens NewRecordActivity.
 */
package app.project.dialog;

import androidx.lifecycle.ViewModelProvider;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.host.AdsAdapter;
import app.project.viewmodel.ProjectViewModel;
import app.schedule.binding.HeaderListBinding;
import app.ui.adapter.ProjectAdapter;
import app.util.UiUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.base.MyCallBack;
import com.lanbenia.jigong.project.NewRecordActivity;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.Project;

import java.util.HashMap;
import java.util.Objects;

public class ProjectFragment extends AdsAdapter {

    /**
     * Set only in onCreateView once every required view is found; onViewCreated and the helper
     * classes read it afterwards.
     */
    public HeaderListBinding binding;

    /**
     * Built on the first showNewProjectDialog call and reused afterwards, so its callback is
     * attached only once.
     */
    public NewProjectDialog newProjectDialog;
    /**
     * Read by ProjectListObserver, ProjectItemClickListener and ScrollToBottomRunnable.
     */
    public ProjectAdapter projectAdapter;

    /**
     * Scoped to the host activity through ViewModelProvider, so other fragments of that activity
     * get the same instance.
     */
    public ProjectViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root takes no layout params from container.
        View view = getLayoutInflater().inflate(R.layout.fragment_project, null, false);
        // id tracks the view being looked up; when a lookup fails, the exception at the end names
        // it. For example, a missing tv_sub leaves id at R.id.tv_sub.
        int id = R.id.ads_container;
        FrameLayout adsContainer = view.findViewById(R.id.ads_container);
        if (adsContainer != null) {
            id = R.id.recy_project;
            RecyclerView recyclerView = view.findViewById(R.id.recy_project);
            if (recyclerView != null) {
                id = R.id.tv_done;
                TextView tvDone = view.findViewById(R.id.tv_done);
                if (tvDone != null) {
                    id = R.id.tv_sub;
                    TextView tvSub = view.findViewById(R.id.tv_sub);
                    if (tvSub != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            // The root of fragment_project must be a RelativeLayout, or this cast
                            // throws ClassCastException.
                            this.binding = new HeaderListBinding((RelativeLayout) view, adsContainer, recyclerView, tvDone, tvSub, tvTitle);
                            this.viewModel = new ViewModelProvider(getActivity()).get(ProjectViewModel.class);
                            this.binding.doneProjectsText.setOnClickListener(new DoneProjectsClickListener(this));
                            // Starts with no data; ProjectListObserver fills it when the first
                            // query result arrives.
                            this.projectAdapter = new ProjectAdapter(null);
                            View footerView = getLayoutInflater().inflate(R.layout.foot_view_project_list, null, false);
                            View newProjectButton = footerView.findViewById(R.id.btn_new_project);
                            // A missing footer button throws here at once, without going through
                            // the id tracking.
                            if(newProjectButton == null) {
                                String resourceName = footerView.getResources().getResourceName(R.id.btn_new_project);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            } else {
                                newProjectButton.setOnClickListener(new EmptyAddProjectClickListener(this));
                                projectAdapter.addFooterView(footerView);
                                // The empty view's own lookups start here, and id is reset so that
                                // a failure there is reported from this layout's resources.
                                View emptyView = getLayoutInflater().inflate(R.layout.empty_list_item_projects_, null, false);
                                id = R.id.btn_new_project;
                                AppCompatButton emptyNewProjectButton = emptyView.findViewById(R.id.btn_new_project);
                                if(emptyNewProjectButton != null) {
                                    id = R.id.iv_home;
                                    ImageView homeImage = emptyView.findViewById(R.id.iv_home);
                                    if(homeImage != null) {
                                        emptyNewProjectButton.setOnClickListener(new AddProjectClickListener(this));
                                        // The adapter shows this view instead of rows while its
                                        // data is empty.
                                        projectAdapter.setEmptyView(emptyView);
                                                projectAdapter.setAnimationEnable(true);
                                                // Receives clicks on the child views registered in
                                                // ProjectAdapter's constructor.
                                                projectAdapter.setOnItemChildClickListener(new ProjectItemClickListener(this));
                                                binding.recyclerView.setAdapter(projectAdapter);
                                                // 28 dp turned into pixels for the screen density;
                                                // at density 3.0 this gives 84 px.
                                                int spacing = SizeUtils.dp2px(28.0F);
                                                // The gap is added above every row, the first one
                                                // included.
                                                binding.recyclerView.addItemDecoration(new SpaceItemDecoration(this, spacing));
                                                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                                                binding.recyclerView.setLayoutManager(manager);
                                                // The two queries below go straight to LocalDb; the
                                                // view model is only null-checked here.
                                                Objects.requireNonNull(viewModel);
                                                // Both queries are bound to this view's life. The
                                                // home list feeds the adapter, and the done count
                                                // feeds the title.
                                                LocalDb.getInstance().homeProjectDao().loadHomeProjects()
                                                        .observe(getViewLifecycleOwner(), new ProjectListObserver(this));
                                                Objects.requireNonNull(viewModel);
                                                LocalDb.getInstance().projectDao().queryDoneProjectsCount()
                                                        .observe(getViewLifecycleOwner(), new ProjectCountObserver(this));
                                                // Reached only when every required view in all three
                                                // layouts was found.
                                                return binding.rootLayout;
                                    }
                                }
                                // Names whichever empty-view child was missing, btn_new_project or
                                // iv_home.
                                String resourceName = emptyView.getResources().getResourceName(id);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup in fragment_project fails; id holds the missing view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Depends on binding from onCreateView; ads is inherited from AdsAdapter.
        ads.showBanner("ad_banner_bottom", binding.container);
    }

    public final void showNewProjectDialog() {
        // The dialog and its callback are built once; later calls only reset and show it again.
        if(this.newProjectDialog == null) {
            this.newProjectDialog = new NewProjectDialog(getActivity());
            this.newProjectDialog.callback = new MyCallBack<Project>() {
                public void onSuccess(Project project) {
                    // Posted rather than run now, so the scroll happens on a later pass of the
                    // view's message queue.
                    binding.recyclerView.post(new ScrollToBottomRunnable(ProjectFragment.this));
                    // Records the new project's name under an analytics event.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("name", project.name);
                    analytics.trackEvent("um_eve_new_proj_name", hashMap);
                    // Opens the record screen for the new project, passing the project and using
                    // its type as the record action.
                    Intent intent = new Intent(getContext(), NewRecordActivity.class);
                    intent.putExtra("KEY_PROJECT", project);
                    intent.putExtra("NEW_RECORD_ACTION", project.type);
                    ProjectFragment.this.startActivity(intent);
                }

                @Override
                public void onFail() { }
            };
        }
        // The dialog is reused, so each show clears the name and salary and selects the hourly
        // button again.
        newProjectDialog.binding.inputName.setText("");
        newProjectDialog.binding.inputSalary.setText("");
        newProjectDialog.binding.radioGroup.check(R.id.btn_hour);
        UiUtils.show(this.newProjectDialog);
    }
}

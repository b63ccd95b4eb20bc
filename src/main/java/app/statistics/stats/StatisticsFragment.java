/*
 * Statistics screen. onCreateView builds the views by hand and wires the filter spinners, the tabs
 * and the list. loadStatisticsData then runs Room LiveData queries for the selected date span.
 * Observers push the results into the list and the totals. The mode and selectedStatus fields
 * decide which queries run and with which factor. The observed list makes each load drop the
 * previous load's observers. binding and dateSpanAdapter must exist, so onCreateView has to run
 * before loadStatisticsData, selectCurrentMonth or showCustomRange.
 */
package app.statistics.stats;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Transformations;
import com.blankj.utilcode.util.LogUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.host.AdsAdapter;
import app.schedule.ShiftConfig;
import app.schedule.binding.ScheduleBinding;
import app.statistics.popup.PopupTextAdapter;
import app.statistics.viewmodel.StatisticsViewModel;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.lanbenia.jigong.R;
import com.lanbenia.jigong.base.StatisticsDateSpan;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.StatisticsBean;
import com.lanbenia.jigong.statistics.EditCustomDayDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class StatisticsFragment extends AdsAdapter {
    public static final int MODE_ALL = 0;

    public ScheduleBinding binding;
    public StatisticsViewModel viewModel;
    public BaseQuickAdapter<StatisticsBean, BaseViewHolder> adapter;
    public PopupTextAdapter dateSpanAdapter;

    public EditCustomDayDialog customDayDialog;
    public ArrayList<StatisticsDateSpan> allSpans;
    public ArrayList<StatisticsDateSpan> dateSpans;
    public AdapterView.OnItemSelectedListener statusSelectedListener;
    public AdapterView.OnItemSelectedListener dateTypeSelectedListener;
    public AdapterView.OnItemSelectedListener dateSelectedListener;
    public String selectedDateType = ShiftConfig.dateRangeTypes[0];
    public String selectedStatus = ShiftConfig.statusFilters[0];
    /**
     * MODE_ALL runs the per-project queries; any other value runs the time-based query mapped by
     * MonthlyTotalsMapper.
     */
    public int mode = MODE_ALL;
    /** The queries of the current filter, span and mode; the next load stops observing them. */
    private final List<LiveData<?>> observed = new ArrayList<>();

    /**
     * Returns the same LiveData so the call can be chained, and records it so the next load
     * detaches its observers.
     */
    private <T> LiveData<T> track(LiveData<T> data) {
        observed.add(data);
        return data;
    }

    public StatisticsFragment() {
    }

    public final void loadStatisticsData() {
        Object selected = null;
        try {
            // Any exception here leaves selected as null, which the fallback below handles.
            selected = binding.dateSpinner.getSelectedItem();
        } catch (Exception ignored) {
        }
        // The spinner's items must be StatisticsDateSpan objects for this cast to hold.
        StatisticsDateSpan span = (StatisticsDateSpan) selected;
        if (span == null) {
            if (dateSpanAdapter.getCount() > 0) {
                span = dateSpanAdapter.getSpan(0);
            }
        }
        // With no selection and an empty adapter, the method returns before removing observers, so
        // the results already shown stay.
        if (span == null) {
            return;
        }
        LogUtils.d("statistics", "loadStatisticsData：" + span);
        // Old observers are removed before new queries start, so a result for the previous span or
        // filter can't overwrite the new one.
        for (LiveData<?> data : observed) {
            data.removeObservers(getViewLifecycleOwner());
        }
        observed.clear();
        long start = span.getStartTs();
        long end = span.getEndTs();
        if (mode == MODE_ALL) {
            // The factor follows the status filter: statusFilters[1] gives 0 and statusFilters[2]
            // gives -1. Any other value gives -0.3, including the default statusFilters[0]. The
            // DAO receives it as its first argument.
            float minus = -0.3f;
            if (ShiftConfig.statusFilters[1].equals(selectedStatus)) {
                minus = 0f;
            } else if (ShiftConfig.statusFilters[2].equals(selectedStatus)) {
                minus = -1;
            }
            if (mode == MODE_ALL) {
                track(LocalDb.getInstance().statisticsDao().statisticProjectsTotalData(minus, start, end))
                        .observe(getViewLifecycleOwner(), new TotalsObserver(this));
            }

            LogUtils.d("statistics", "call statisticsProjects()");
            track(LocalDb.getInstance().statisticsDao().statisticProjects(minus, start, end))
                    .observe(getViewLifecycleOwner(), new ProjectListObserver(this));
        } else {
            // 按时间段统计，结果经转换后再观察
            LiveData source = LocalDb.getInstance().statisticsDao().statisticProjectsByTime(start, end);
            MonthlyTotalsMapper mapper = new MonthlyTotalsMapper(this);
            // Only the mapped LiveData is tracked. Removing its observers also stops the map from
            // observing the source query.
            LiveData mapped = track(Transformations.map(source, mapper));
            mapped.observe(getViewLifecycleOwner(), new MonthListObserver(this));
        }
    }

    public final void selectCurrentMonth() {
        // This restores the full span list that showCustomRange replaces.
        dateSpanAdapter.dateSpans = allSpans;
        dateSpanAdapter.notifyDataSetChanged();

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; for example, a MONTH value of 0 with year Y
        // gives the title Y年1月.
        String title = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";

        StatisticsDateSpan dateSpan = new StatisticsDateSpan(title);
        // This depends on StatisticsDateSpan.equals matching the span built from just this title.
        int index = allSpans.indexOf(dateSpan);
        binding.dateSpinner.setSelection(index);
    }

    /**
     * Replaces the spinner's items with a single custom span whose label is both ends in MM月dd日
     * form joined by "-". It then selects that span. allSpans is left untouched, so
     * selectCurrentMonth can bring the full list back.
     */
    public static void showCustomRange(StatisticsFragment fragment, long start, long end) {
        ArrayList<StatisticsDateSpan> list = new ArrayList<>();

        String startText = TimeUtils.millis2String(start, "MM月dd日");
        String endText = TimeUtils.millis2String(end, "MM月dd日");
        list.add(new StatisticsDateSpan(startText + "-" + endText, StatisticsDateSpan.TYPE_CUSTOM, start, end));

        fragment.dateSpanAdapter.dateSpans = list;
        fragment.dateSpanAdapter.notifyDataSetChanged();
        fragment.binding.dateSpinner.setSelection(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so it is returned as a standalone view tree.
        View view = getLayoutInflater().inflate(R.layout.fragment_statistics, null, false);
        // Holds the id checked last. A break leaves it at the id of the first view that is
        // missing.
        int id;
        // Each lookup must succeed. The first one that fails breaks out of this block to the
        // exception below, which names that view's resource.
        missingId:
        {
            id = R.id.ads_container;
            FrameLayout adsContainer = view.findViewById(id);
            if (adsContainer == null) {
                break missingId;
            }
            id = R.id.line_v;
            Guideline lineV = view.findViewById(id);
            if (lineV == null) {
                break missingId;
            }
            id = R.id.recy_statistics;
            RecyclerView recyStatistics = view.findViewById(id);
            if (recyStatistics == null) {
                break missingId;
            }
            id = R.id.spinner_date;
            Spinner spinnerDate = view.findViewById(id);
            if (spinnerDate == null) {
                break missingId;
            }
            id = R.id.spinner_date_type;
            Spinner spinnerDateType = view.findViewById(id);
            if (spinnerDateType == null) {
                break missingId;
            }
            id = R.id.spinner_status;
            Spinner spinnerStatus = view.findViewById(id);
            if (spinnerStatus == null) {
                break missingId;
            }
            id = R.id.spinners_bg;
            View spinnersBg = view.findViewById(id);
            if (spinnersBg == null) {
                break missingId;
            }
            id = R.id.tablayout;
            TabLayout tablayout = view.findViewById(id);
            if (tablayout == null) {
                break missingId;
            }
            id = R.id.tv_duration_tip;
            TextView tvDurationTip = view.findViewById(id);
            if (tvDurationTip == null) {
                break missingId;
            }
            id = R.id.tv_total_duration;
            TextView tvTotalDuration = view.findViewById(id);
            if (tvTotalDuration == null) {
                break missingId;
            }
            id = R.id.tv_total_salary;
            TextView tvTotalSalary = view.findViewById(id);
            if (tvTotalSalary == null) {
                break missingId;
            }
            id = R.id.tv_total_salary_tip;
            TextView tvTotalSalaryTip = view.findViewById(id);
            if (tvTotalSalaryTip == null) {
                break missingId;
            }
            id = R.id.view_bg;
            View viewBg = view.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }
            // The root of the inflated layout must be a ConstraintLayout for this cast.
            binding = new ScheduleBinding((ConstraintLayout) view, adsContainer, lineV, recyStatistics, spinnerDate,
                    spinnerDateType, spinnerStatus, spinnersBg, tablayout, tvDurationTip, tvTotalDuration,
                    tvTotalSalary, tvTotalSalaryTip, viewBg);
            // The ViewModel is scoped to this fragment, so it lasts as long as the fragment does.
            viewModel = new ViewModelProvider(this).get(StatisticsViewModel.class);

            TabLayout tabLayout = binding.tabLayout;
            TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
            // Skips registration when an equal listener is already there, so it is not added twice.
            tabLayout.addOnTabSelectedListener(tabSelectedListener);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Row clicks go to StatisticsItemClickHandler, the adapter's item click listener.
            BaseQuickAdapter adapter = this.adapter = new StatisticsItemAdapter(this, R.layout.list_item_project_statistics);
            adapter.setOnItemClickListener(new StatisticsItemClickHandler(this));
            binding.recyclerView.setAdapter(adapter);

            // 状态筛选
            List<String> statusList = Arrays.asList(ShiftConfig.statusFilters);
            ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(getContext(), R.layout.list_item_popup_text, statusList);
            binding.statusSpinner.setAdapter(statusAdapter);
            // The status spinner's listener is created here and kept in a field.
            statusSelectedListener = new SpinnerSelectListener(this, statusAdapter);


            // 日期类型筛选
            List<String> dateSources = Arrays.asList(ShiftConfig.dateRangeTypes);
            ArrayAdapter<String> dateTypeSpinnerAdapter = new ArrayAdapter<>(getContext(), R.layout.list_item_popup_text, dateSources);
            binding.dateTypeSpinner.setAdapter(dateTypeSpinnerAdapter);
            // Listener for the date-type spinner, kept in the dateTypeSelectedListener field.
            dateTypeSelectedListener = new ModeSpinnerListener(this, dateTypeSpinnerAdapter);

            // The adapter starts on the allSpans list, the same list selectCurrentMonth later
            // restores.
            PopupTextAdapter dateSpanAdapter = this.dateSpanAdapter = new PopupTextAdapter(getContext(), allSpans);
            binding.dateSpinner.setAdapter(dateSpanAdapter);
            // Touches on the date spinner are handled by CustomDayTouchListener.
            binding.dateSpinner.setOnTouchListener(new CustomDayTouchListener(this));

            // The date spinner's selection listener; it is kept in a field.
            dateSelectedListener = new RefreshOnSelectListener(this);

            // 查询记录的时间范围
            LocalDb.getInstance().statisticsDao().queryRecordTimeSpan()
                    .observe(getViewLifecycleOwner(), new TimeRangeObserver(this));

            return binding.rootLayout;
        }
        // getResourceName turns the numeric id into a readable name for the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner request is made here because it needs the binding that onCreateView has just
        // built.
        ads.showBanner("ad_banner_bottom", binding.container);
    }

    /**
     * The work is posted on the totals view, so the text changes run on the UI thread even when
     * this is called from another thread. SummaryTextUpdater takes the arguments in the order
     * duration, days, salary, not the order of this method's parameters.
     */
    public final void postSummaryText(final double totalSalary, float totalDuration, final float totalDurationDays) {
        binding.totalDurationText.post(new SummaryTextUpdater(this, totalDuration, totalDurationDays, totalSalary));
    }
}

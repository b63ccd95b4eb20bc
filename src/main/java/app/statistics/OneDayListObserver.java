package app.statistics;

import androidx.lifecycle.Observer;

import com.lanbenia.jigong.statistics.OneDayStatisticsActivity;

import java.util.List;

public class OneDayListObserver implements Observer {
    public final OneDayStatisticsActivity activity;

    public OneDayListObserver(OneDayStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The emitted list goes to the adapter as is, with no filtering or sorting here.
        List data = (List) value;
        this.activity.adapter.setList(data);
    }
}

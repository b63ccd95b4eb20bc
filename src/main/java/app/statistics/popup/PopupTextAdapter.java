package app.statistics.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbenia.jigong.R;
import com.lanbenia.jigong.base.StatisticsDateSpan;

import java.util.ArrayList;

/**
 * The date spinner's adapter: one line per span of dateSpans, showing its title. Item ids come from
 * the titles, so the spinner reports a new selection when another span takes the selected place.
 */
public class PopupTextAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList<StatisticsDateSpan> dateSpans;

    public PopupTextAdapter(Context context, ArrayList<StatisticsDateSpan> dateSpans) {
        this.context = context;
        this.dateSpans = dateSpans;
    }

    public StatisticsDateSpan getSpan(int i) {
        return dateSpans.get(i);
    }

    @Override
    public int getCount() {
        return dateSpans == null ? 0 : dateSpans.size();
    }

    @Override
    public Object getItem(int i) {
        return getSpan(i);
    }

    @Override
    public long getItemId(int i) {
        return getSpan(i).getTitle().hashCode();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_item_popup_text, parent, false));
        view.setText(getSpan(i).getTitle());
        return view;
    }
}

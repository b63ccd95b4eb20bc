package app.ui.adapter;

import android.widget.CheckBox;

import app.schedule.ShiftConfig;

import b.c.a.a.a.c_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.jigong.R;

import java.util.Arrays;

/**
 * Single-choice list over ShiftConfig.shiftNames, where selectedShift holds the chosen name.
 */
public class ShiftAdapter extends c_2<String, BaseViewHolder> {

    public String selectedShift = "";

    public ShiftAdapter() {
        super(R.layout.list_item_shift, Arrays.asList(ShiftConfig.shiftNames));
        i = new ShiftItemClickListener(this);
    }

    @Override
    public void d(BaseViewHolder helper, String item) {
        CheckBox checkBox = helper.getView(R.id.tv_shift);
        checkBox.setText(item);
        // Recomputed on every bind, because recycled CheckBoxes keep their old checked state.
        checkBox.setChecked(item.equals(selectedShift));
    }
}

/*
 * Lists the shift names from ShiftConfig as checkboxes. A row is checked when its name equals
 * selectedShift, and ShiftItemClickListener changes that value and refreshes the rows it touches.
 */
package app.ui.adapter;

import android.widget.CheckBox;

import app.schedule.ShiftConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanbenia.jigong.R;

import java.util.Arrays;

public class ShiftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * An empty string means no shift is selected.
     */
    public String selectedShift = "";

    public ShiftAdapter() {
        // Arrays.asList gives a fixed-size list backed by the array, so rows cannot be added or
        // removed.
        super(R.layout.list_item_shift, Arrays.asList(ShiftConfig.shiftNames));
        setOnItemClickListener(new ShiftItemClickListener(this));
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        CheckBox checkBox = helper.getView(R.id.tv_shift);
        checkBox.setText(item);
        checkBox.setChecked(item.equals(selectedShift));
    }
}

package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import b.c.a.a.a.c_2;
import b.c.a.a.a.d.b_2;

/**
 * Keeps a single selection in ShiftAdapter. Clicking the shift that is already selected clears the
 * selection.
 */
public final class ShiftItemClickListener implements b_2 {

    public final ShiftAdapter adapter;

    @Override
    public final void a(c_2 baseAdapter, View view, int position) {
        ShiftAdapter shiftAdapter = this.adapter;
        // Refresh the previously selected shift so it gets unchecked
        if(!TextUtils.isEmpty(shiftAdapter.selectedShift)) {
            String selected = shiftAdapter.selectedShift;
            int previousPosition = -1;
            if(selected != null && !shiftAdapter.b_4.isEmpty()) {
                previousPosition = shiftAdapter.b_4.indexOf(selected);
            }
            shiftAdapter.notifyItemChanged(previousPosition);
        }
        String item = shiftAdapter.b_4.get(position);
        // Rows rebind after this method returns, so both refreshed rows read the updated
        // selectedShift. Deselecting needs no second notify, because that row was just refreshed
        // as the previous selection.
        if(item.equals(shiftAdapter.selectedShift)) {
            shiftAdapter.selectedShift = "";
        } else {
            shiftAdapter.selectedShift = item;
            shiftAdapter.notifyItemChanged(position);
        }
    }


    public ShiftItemClickListener(ShiftAdapter shiftAdapter) {
        this.adapter = shiftAdapter;
    }
}

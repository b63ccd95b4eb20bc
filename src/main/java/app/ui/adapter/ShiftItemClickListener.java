/*
 * Toggles the shift selection on a row click. Clicking the selected shift clears it, and clicking
 * another selects it. Both the old row and the new row are redrawn.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ShiftItemClickListener implements OnItemClickListener {

    public final ShiftAdapter adapter;

    @Override
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Refresh the previously selected shift so it gets unchecked
        if(!TextUtils.isEmpty(adapter.selectedShift)) {
            String selected = adapter.selectedShift;
            int previousPosition = -1;
            if(selected != null && !adapter.getData().isEmpty()) {
                // indexOf finds the first row holding that name.
                previousPosition = adapter.getData().indexOf(selected);
            }
            adapter.notifyItemChanged(previousPosition);
        }
        String item = adapter.getData().get(position);
        // Clearing needs no extra refresh, because the row was already marked changed above and
        // its rebind runs later, when it sees the empty selection.
        if(item.equals(adapter.selectedShift)) {
            adapter.selectedShift = "";
        } else {
            adapter.selectedShift = item;
            adapter.notifyItemChanged(position);
        }
    }


    public ShiftItemClickListener(ShiftAdapter shiftAdapter) {
        this.adapter = shiftAdapter;
    }
}

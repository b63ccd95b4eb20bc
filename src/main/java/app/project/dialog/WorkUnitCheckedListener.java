/*
 * Sets the dialog's salary unit label whenever the work-unit radio choice changes: the hour button
 * gives a per-hour unit, and any other choice gives a per-workday unit.
 */
package app.project.dialog;

import android.widget.RadioGroup;

public final class WorkUnitCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final NewProjectDialog dialog;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        dialog.binding.unitText.setText(dialog.binding.hourButton.getId() == checkedId ? "元/小时" : "元/工天");
    }

    public WorkUnitCheckedListener(NewProjectDialog newProjectDialog) {
        this.dialog = newProjectDialog;
    }
}

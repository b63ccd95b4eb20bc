/*
 * Handles a dialog button by deleting the record that NewRecordActivity currently holds from the
 * local database.
 */
package app.project.listener;

import android.content.DialogInterface;

import com.blankj.utilcode.util.LogUtils;

import com.lanbenia.jigong.project.NewRecordActivity;
import com.lanbenia.jigong.room.LocalDb;
import com.lanbenia.jigong.room.entity.WorkRecord;

/**
 * description: 删除打工记录
 */
public class DeleteRecordListener implements DialogInterface.OnClickListener
{
    public final NewRecordActivity activity;

    public DeleteRecordListener(NewRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        WorkRecord workRecord = activity.workRecord;
        // With no record loaded, as when a new one is being added, the click does nothing.
        if (workRecord != null)
        {
            int num = LocalDb.getInstance().workRecordDao().deleteWorkRecord(workRecord);
            // The returned count of removed rows is only logged; zero means no row matched, and
            // nothing is logged.
            if (num != 0)
            {
                LogUtils.d("deleteWorkRecord", activity.workRecord.duration + "删除成功" + num);
            }
        }
    }
}

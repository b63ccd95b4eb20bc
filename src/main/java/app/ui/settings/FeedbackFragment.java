/*
 * Feedback form: the no button finishes the host activity. The yes button's listener gets the root
 * view, so it reads the description and contact fields when clicked rather than when wired.
 */
package app.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbenia.jigong.R;

import app.ui.SmartFragment;

public class FeedbackFragment extends SmartFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_no).setOnClickListener(new CloseFeedbackListener(this));
        view.findViewById(R.id.btn_yes).setOnClickListener(new FeedbackSubmitListener(this, view));
    }

    public FeedbackFragment() {
        super(R.layout.smartapp_defaultstyle_activity_feedback);
    }
}

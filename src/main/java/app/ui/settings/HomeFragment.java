package app.ui.settings;

import androidx.fragment.app.Fragment;

import com.lanbenia.jigong.R;

/**
 * The splash screen's content once the privacy policy is accepted: the app's name.
 */
public class HomeFragment extends Fragment {
    public HomeFragment() {
        super(R.layout.smartapp_defaultstyle_splash_home);
    }
}

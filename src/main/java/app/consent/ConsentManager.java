package app.consent;

import android.app.Activity;

import app.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the consent entries and runs the privacy check once per process through the ad provider.
 */
public class ConsentManager {
    private static final ConsentManager INSTANCE = new ConsentManager();

    public final List<ConsentItem> entries = new ArrayList<>();
    public boolean checked;
    public boolean privacyGranted;

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    public List<ConsentItem> getItems() {
        return entries;
    }

    public void checkPrivacy(Activity activity) {
        AdManager.createAdProvider().checkPrivacy(activity, granted -> privacyGranted = granted);
    }
}

// Plain stand-in: ads are not rebuilt here.
package app.ads.launcher;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity that app-open ads return to. Ads are not rebuilt here: this plain stand-in closes
 * at once, back to whatever screen was open.
 */
public class AdLauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

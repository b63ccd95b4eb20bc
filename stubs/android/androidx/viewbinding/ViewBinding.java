// Stand-in for androidx.databinding:viewbinding (not served here).
package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding, which no registry reachable here serves: the one
 * interface that the binding classes implement.
 */
public interface ViewBinding {

    View getRoot();
}

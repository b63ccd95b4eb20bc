package app.statistics.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state; it only extends z.
 */
public class SummaryViewModel extends ViewModel {
}

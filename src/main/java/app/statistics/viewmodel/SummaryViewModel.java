package app.statistics.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state; it only extends ViewModel.
 */
public class SummaryViewModel extends ViewModel {
}

package app.statistics.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state; StatisticsFragment gets it through a0.
 */
public class StatisticsViewModel extends ViewModel {
}

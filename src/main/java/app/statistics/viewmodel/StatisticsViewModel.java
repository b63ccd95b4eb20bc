package app.statistics.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state; StatisticsFragment gets it through ViewModelProvider.
 */
public class StatisticsViewModel extends ViewModel {
}

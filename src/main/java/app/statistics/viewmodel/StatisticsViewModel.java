package app.statistics.viewmodel;

import a.p.z;

/**
 * Holds no state; StatisticsFragment gets it through a0.
 */
public class StatisticsViewModel extends z {
}

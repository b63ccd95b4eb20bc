package app.statistics.viewmodel;

import a.p.z;

/**
 * Holds no state; it only extends z.
 */
public class SummaryViewModel extends z {
}

package app.ui;

/**
 * Hears the send result, which ReportCallback delivers.
 */
public interface ReportListener {
    void onReported(boolean success);
}

package app.ui;

/**
 * Hears the send result. ReportCallback delivers it by casting to FeedbackResultCallback.
 */
public interface ReportListener {
    void onReported(boolean success);
}

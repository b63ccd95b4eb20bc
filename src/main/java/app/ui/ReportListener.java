package app.ui;

/**
 * Has no methods. ReportCallback delivers results by casting to FeedbackResultCallback.
 */
public interface ReportListener {
}

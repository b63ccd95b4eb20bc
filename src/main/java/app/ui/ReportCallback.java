package app.ui;

import app.ui.settings.FeedbackResultCallback;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listener must be a FeedbackResultCallback, otherwise the cast throws ClassCastException. A
 * null listener is ignored.
 */
public class ReportCallback implements Callback<ResponseBody> {
    public final ReportListener listener;

    public ReportCallback(ReportListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Non-2xx HTTP responses report false, the same as network failures.
        if (listener != null) {
            ((FeedbackResultCallback) listener).onReported(response.isSuccessful());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            ((FeedbackResultCallback) listener).onReported(false);
        }
    }
}

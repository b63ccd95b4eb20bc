/*
 * Retrofit callback that reduces a report call to success or failure.
 */
package app.ui;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the send result to the listener. A null listener is ignored.
 */
public class ReportCallback implements Callback<ResponseBody> {
    public final ReportListener listener;

    public ReportCallback(ReportListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // An HTTP error such as 404 still arrives here and reports false, because isSuccessful is
        // true only for 2xx codes, so the listener cannot tell it apart from a network failure.
        if (listener != null) {
            listener.onReported(response.isSuccessful());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            listener.onReported(false);
        }
    }
}

/*
 * Same reduction as ReportCallback, delivered to a ResultListener: 2xx responses give true, any
 * other response or a transport failure gives false, and a null listener is skipped.
 */
package app.ui;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultCallback implements Callback<ResponseBody> {
    public final ResultListener listener;

    public ResultCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (listener != null) {
            listener.onResult(response.isSuccessful());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            listener.onResult(false);
        }
    }
}

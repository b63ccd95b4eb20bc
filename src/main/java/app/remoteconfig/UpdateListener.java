package app.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The remote config request's callback: hands the answer's body to RemoteConfigUpdateTask on the
 * main thread. A failed request or an error status hands on an empty config.
 */
public class UpdateListener implements Callback {
    public final RemoteConfigManager manager;
    public final RemoteConfigManager.UpdateListener callback;

    public UpdateListener(RemoteConfigManager manager, RemoteConfigManager.UpdateListener callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliver("");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            deliver(response.isSuccessful() && response.body() != null ? response.body().string() : "");
        } finally {
            response.close();
        }
    }

    private void deliver(String json) {
        new Handler(Looper.getMainLooper()).post(new RemoteConfigUpdateTask(this, json));
    }
}

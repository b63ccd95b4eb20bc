package app.remoteconfig;

import android.content.Context;

import com.qixinginc.module.smartapp.base.AppConfig;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 远程配置: fetches this app's config from the server at AppConfig.baseUrl and stores each key in
 * the SharedPreferences "remote_config" (RemoteConfigUpdateTask).
 */
public class RemoteConfigManager {
    public static final String TAG = "RemoteConfig";

    /** Hears the end of an update; the splash screen's callback implements it. */
    public interface UpdateListener {
    }

    public final Context context;

    public RemoteConfigManager(Context context) {
        this.context = context;
    }

    /** The stored value of key, or "" when there is none. */
    public static String getString(Context context, String key) {
        return context.getApplicationContext().getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString(key, "");
    }

    public void update(String appId, String channel, int versionCode, UpdateListener listener) {
        HttpUrl url = HttpUrl.get(AppConfig.instance.baseUrl).newBuilder()
                .addPathSegments("remoteconfig/api/config/")
                .addQueryParameter("app_id", appId)
                .addQueryParameter("channel", channel)
                .addQueryParameter("version_code", String.valueOf(versionCode))
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(url).build())
                .enqueue(new app.remoteconfig.UpdateListener(this, listener));
    }
}

/*
 * Runnable that applies one remote configuration payload. If the JSON text is null or empty, it
 * looks at the listener's callback. When that callback is set, the task casts it to
 * PrivacyPolicyCallback, marks its SplashActivity ready and reports the launch. Otherwise it
 * copies each top-level key of the JSON object into the "remote_config" SharedPreferences as a
 * string, using the manager's context.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.ui.settings.PrivacyPolicyCallback;
import app.ui.settings.SplashActivity;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * 远程配置更新任务
 */
public class RemoteConfigUpdateTask implements Runnable {
    public final UpdateListener listener;
    public final String json;

    public RemoteConfigUpdateTask(final UpdateListener listener, final String json) {
        this.listener = listener;
        this.json = json;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true for both null and "", so a missing payload and an empty one
        // take the same path.
        if (TextUtils.isEmpty(json)) {
            if (listener.callback != null) {
                // This cast requires the callback to be a PrivacyPolicyCallback.
                SplashActivity activity = ((PrivacyPolicyCallback) listener.callback).activity;
                activity.ready = true;
                activity.reportLaunch();
            }
        } else {
            RemoteConfigManager manager = listener.manager;
            SharedPreferences.Editor editor = manager.context.getApplicationContext()
                    .getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit();
            try {
                JSONObject object = new JSONObject(json);
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString turns non-string values such as numbers or booleans into their
                    // text form, so every value is saved as a string.
                    String value = object.getString(key);
                    editor.putString(key, value);
                    Log.d(RemoteConfigManager.TAG, "update key: " + key + ", value: " + value);
                }
            } catch (Exception ignored) {
            }
            // This runs even when parsing fails partway. Keys put before the exception are still
            // saved, and apply writes them in the background.
            editor.apply();
        }
    }
}

package app.analytics.umeng;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Umeng's settings, parsed from JSON such as {"appId": "...", "channelName": "..."}. Text that is
 * empty or not JSON leaves both null.
 */
public class UmengConfig {
    public String appId;
    public String channelName;

    public UmengConfig(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(json);
            appId = object.optString("appId", null);
            channelName = object.optString("channelName", null);
        } catch (Exception ignored) {
        }
    }
}

// Stand-in for the maker's smartapp module (not served here), written from the app's calls.
package com.qixinginc.module.smartapp.base;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the maker's smartapp module (not served here): the app's settings, read from the
 * asset smartapp/smartapp_config.json that ships with the app. baseUrl there points at the server
 * stand-in on this machine (stubs/server).
 */
public class AppConfig {
    public static final String ASSET = "smartapp/smartapp_config.json";

    public static AppConfig instance;

    public String appId = "";
    public String appKey = "";
    public String channel = "";
    public String baseUrl = "";
    public int status;
    public String companyName = "";
    public String contactEmail = "";
    public String regAddress = "";
    public String officeAddress = "";
    public String contactName = "";
    public String contactPhone = "";
    public Class<? extends Activity> mainActivityClass;

    public AppConfig(Context context) {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            appId = json.optString("app_id", appId);
            appKey = json.optString("app_key", appKey);
            channel = json.optString("channel", channel);
            baseUrl = json.optString("base_url", baseUrl);
            status = json.optInt("status", status);
            companyName = json.optString("company_name", companyName);
            contactEmail = json.optString("contact_email", contactEmail);
            regAddress = json.optString("reg_address", regAddress);
            officeAddress = json.optString("office_address", officeAddress);
            contactName = json.optString("contact_name", contactName);
            contactPhone = json.optString("contact_phone", contactPhone);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + ASSET, e);
        }
    }
}

/*
 * Static helpers for boolean flags kept in the private SharedPreferences file named by PREFS, and
 * for testing and reading bundled asset files. A failure to open or read an asset yields false or
 * an empty string rather than an exception.
 */
package app.ui.settings;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stored flags (SharedPreferences "smartapp") and the text of assets.
 */
public class FileUtils {
    public static final String PREFS = "smartapp";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, so getBoolean sees the new value at once, but
        // this call does not wait for the write.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean assetExists(Context context, String path) {
        // Opening the stream is the whole existence test; try-with-resources closes it again at
        // once.
        try (InputStream in = context.getAssets().open(path)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The asset's text, or "" when there is no such asset. */
    public static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded as UTF-8 only after the whole asset is read, so a multi-byte
            // character split across two 8192-byte reads stays intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            return "";
        }
    }
}

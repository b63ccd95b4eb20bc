package app.util;

import android.os.Build;
import android.text.TextUtils;

/**
 * The device's ROM for feedback reports (FeedbackSubmitListener). Each list holds the brand names
 * whose devices run the ROM of the version property checked with it; its first entry is the name
 * reported. The lists and the lookup follow utilcodex's RomUtils.
 */
public class RomUtils {
    public static final String[] EMUI_NAMES = {"huawei"};
    public static final String[] VIVO_NAMES = {"vivo"};
    public static final String[] INCREMENTAL_VERSION_NAMES = {"xiaomi"};
    public static final String[] OPPO_NAMES = {"oppo"};
    public static final String[] LETV_NAMES = {"leeco", "letv"};
    public static final String[] UI_VERSION_NAMES = {"360", "qiku"};
    public static final String[] MIFAVOR_NAMES = {"zte"};
    public static final String[] ROM_VERSION_NAMES = {"oneplus"};
    public static final String[] ROM_ID_NAMES = {"nubia"};
    public static final String[] OTHER_ROM_NAMES_1 = {"coolpad", "yulong"};
    public static final String[] OTHER_ROM_NAMES_2 = {"lg", "lge"};
    public static final String[] OTHER_ROM_NAMES_3 = {"google"};
    public static final String[] OTHER_ROM_NAMES_4 = {"samsung"};
    public static final String[] OTHER_ROM_NAMES_5 = {"meizu"};
    public static final String[] OTHER_ROM_NAMES_6 = {"lenovo"};
    public static final String[] OTHER_ROM_NAMES_7 = {"smartisan", "deltainno"};
    public static final String[] OTHER_ROM_NAMES_8 = {"htc"};
    public static final String[] OTHER_ROM_NAMES_9 = {"sony"};
    public static final String[] OTHER_ROM_NAMES_10 = {"gionee", "amigo"};
    public static final String[] OTHER_ROM_NAMES_11 = {"motorola"};

    /** Detected once per process, on the first feedback send. */
    public static RomInfo romInfo;

    public static class RomInfo {
        public String name;
        public String version;
    }

    /** True when the lowercased brand or manufacturer contains one of the names. */
    public static boolean isRightRom(String brand, String manufacturer, String... names) {
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ROM version held by the named system property. Without a name or a value it is
     * Build.DISPLAY, lowercased, and "unknown" when that is empty too.
     */
    public static String getSystemProperty(String name) {
        String value = "";
        if (!TextUtils.isEmpty(name)) {
            try {
                Class<?> properties = Class.forName("android.os.SystemProperties");
                value = (String) properties.getMethod("get", String.class, String.class).invoke(null, name, "");
            } catch (Exception ignored) {
            }
        }
        if (TextUtils.isEmpty(value) || value.equals("unknown")) {
            value = TextUtils.isEmpty(Build.DISPLAY) ? "unknown" : Build.DISPLAY.toLowerCase();
        }
        return value;
    }
}

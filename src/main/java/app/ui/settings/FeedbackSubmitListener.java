/*
 * Handles the feedback form's submit click. It checks the description, detects the device ROM name
 * and version once per process, builds a Retrofit client and sends the feedback asynchronously.
 * Empty input gets an alert and sends nothing. The outcome goes to a FeedbackResultCallback, which
 * shows the matching dialog on the fragment; any exception while building or queueing the request
 * goes there too.
 */
package app.ui.settings;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanbenia.jigong.R;
import com.qixinginc.module.smartapp.base.AppConfig;

import app.ui.FeedbackApi;
import app.ui.ReportCallback;
import app.util.PackageUtils;
import app.util.RomUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FeedbackSubmitListener implements View.OnClickListener {

    public final FeedbackFragment fragment;
    /**
     * The fragment's root view, kept so the fields are read at click time and hold whatever the
     * user has typed by then.
     */
    public final View rootView;

    public FeedbackSubmitListener(FeedbackFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View v) {
        String description = ((TextView) rootView.findViewById(R.id.description)).getText().toString();
        // Removes every ordinary space, so input made only of spaces counts as empty. The
        // spaceless text is also what gets sent, e.g. "app crashes" goes out as "appcrashes"; tabs
        // and line breaks are kept.
        String content = description.replace(" ", "");
        if (TextUtils.isEmpty(content)) {
            // No request is made in this branch; the alert's OK only closes it and the user stays
            // on the form.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
            String message = fragment.getString(R.string.smartapp_default_style_feedback_toast_please_input);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, EmptyDialogClickListener.instance);
            builder.create().show();
        } else {
            String contact = ((TextView) rootView.findViewById(R.id.contact)).getText().toString();
            Context context = fragment.requireContext();
            FeedbackResultCallback callback = new FeedbackResultCallback(fragment);
            // Stays "unknown" unless Build.MANUFACTURER is read below, and it doubles as the ROM
            // name when no list matches.
            String manufacturer = "unknown";
            RomUtils.RomInfo romInfo = RomUtils.romInfo;
            // RomUtils.romInfo is static, so the detection below runs on the first submit only;
            // later clicks reuse the cached name and version.
            if (romInfo == null) {
                // Detect the ROM once from brand and manufacturer and cache it
                RomUtils.romInfo = new RomUtils.RomInfo();
                String brand;
                try {
                    String value = Build.BRAND;
                    if (!TextUtils.isEmpty(value)) {
                        // Lowercased before matching against the name lists; an empty or null
                        // value, or any throwable while reading it, leaves "unknown".
                        brand = value.toLowerCase();
                    } else {
                        brand = "unknown";
                    }
                } catch (Throwable e) {
                    brand = "unknown";
                }
                try {
                    String value = Build.MANUFACTURER;
                    if (!TextUtils.isEmpty(value)) {
                        manufacturer = value.toLowerCase();
                    }
                } catch (Throwable e) {
                }
                // The checks run in this order and the first list that matches wins. The stored
                // name is element 0 of that list, and each of these branches reads its own system
                // property for the version.
                if (RomUtils.isRightRom(brand, manufacturer, RomUtils.EMUI_NAMES)) {
                    RomUtils.romInfo.name = RomUtils.EMUI_NAMES[0];
                    String version = RomUtils.getSystemProperty("ro.build.version.emui");
                    // Keeps only the part after the first underscore. A value such as "X_10.1"
                    // gives parts ["X", "10.1"] and the version "10.1". With no underscore the
                    // whole value is kept, and with several, as in "a_b_c", only "b" is kept.
                    String[] parts = version.split("_");
                    if (parts.length <= 1) {
                        RomUtils.romInfo.version = version;
                    } else {
                        RomUtils.romInfo.version = parts[1];
                    }
                } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.VIVO_NAMES)) {
                    RomUtils.romInfo.name = RomUtils.VIVO_NAMES[0];
                    RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.vivo.os.build.display.id");
                } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.INCREMENTAL_VERSION_NAMES)) {
                    RomUtils.romInfo.name = RomUtils.INCREMENTAL_VERSION_NAMES[0];
                    RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.version.incremental");
                } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OPPO_NAMES)) {
                    RomUtils.romInfo.name = RomUtils.OPPO_NAMES[0];
                    RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.version.opporom");
                } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.LETV_NAMES)) {
                    RomUtils.romInfo.name = RomUtils.LETV_NAMES[0];
                    RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.letv.release.version");
                } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.UI_VERSION_NAMES)) {
                    RomUtils.romInfo.name = RomUtils.UI_VERSION_NAMES[0];
                    RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.uiversion");
                } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.MIFAVOR_NAMES)) {
                    RomUtils.romInfo.name = RomUtils.MIFAVOR_NAMES[0];
                    RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.MiFavor_version");
                } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_VERSION_NAMES)) {
                    RomUtils.romInfo.name = RomUtils.ROM_VERSION_NAMES[0];
                    RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.rom.version");
                } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.ROM_ID_NAMES)) {
                    RomUtils.romInfo.name = RomUtils.ROM_ID_NAMES[0];
                    RomUtils.romInfo.version = RomUtils.getSystemProperty("ro.build.rom.id");
                } else {
                    // These ROMs have no version property of their own
                    if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_1)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_1[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_2)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_2[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_3)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_3[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_4)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_4[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_5)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_5[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_6)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_6[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_7)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_7[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_8)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_8[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_9)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_9[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_10)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_10[0];
                    } else if (RomUtils.isRightRom(brand, manufacturer, RomUtils.OTHER_ROM_NAMES_11)) {
                        RomUtils.romInfo.name = RomUtils.OTHER_ROM_NAMES_11[0];
                    } else {
                        // No list matched, so the lowercased manufacturer, or "unknown", becomes
                        // the name.
                        RomUtils.romInfo.name = manufacturer;
                    }
                    RomUtils.romInfo.version = RomUtils.getSystemProperty("");
                }
                // Points the local at the new cache, so the request below uses the same object
                // that later clicks will read.
                romInfo = RomUtils.romInfo;
            }
            // A new Retrofit client is built on every submit, with a Gson converter and the
            // configured base URL, and FeedbackApi defines the request.
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            retrofitBuilder.addConverterFactory(converterFactory);
            retrofitBuilder.baseUrl(AppConfig.instance.baseUrl);
            FeedbackApi api = retrofitBuilder.build().create(FeedbackApi.class);
            // Any exception from reading device data or from creating and queueing the call is
            // reported as a failure, so the user still sees the failed dialog.
            try {
                String packageName = context.getPackageName();
                String versionName = PackageUtils.getVersionName(context);
                String deviceId = PackageUtils.getDeviceId(context);
                String model = Build.MODEL;
                // enqueue runs the call asynchronously and returns at once; ReportCallback
                // receives the response and is given the same callback. All whitespace is stripped
                // from the model, e.g. "Pixel 7 Pro" becomes "Pixel7Pro", and a null model is sent
                // as an empty string.
                api.submitFeedback(packageName, versionName, content, contact, deviceId,
                        model != null ? model.trim().replaceAll("\\s*", "") : "", romInfo.version, romInfo.name,
                        "Android").enqueue(new ReportCallback(callback));
            } catch (Exception e) {
                callback.onReported(false);
            }
        }
    }
}

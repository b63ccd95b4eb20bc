/*
 * Builds the HTML for the privacy policy and the terms of service. It picks an app-specific asset
 * or a bundled common one, inserts extra sections from an optional JSON asset, and fills company
 * and contact placeholders from the global AppConfig.
 */
package app.ui;

import android.content.Context;

import app.ui.settings.FileUtils;

import com.qixinginc.module.smartapp.base.AppConfig;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolicyLoader {

    public static String loadPolicyHtml(Context context, String assetPath) {
        // 加载 html 文件
        String content = FileUtils.readAsset(context, assetPath);

        // 需要 merge 的内容，类似权限列表
        StringBuilder merged = new StringBuilder();
        String assetFileName = "privacy_policy_merge.json";
        if (FileUtils.assetExists(context, assetFileName)) {
            // Any JSON error ends merging silently, but sections appended before the error stay:
            // with three items where the second lacks description, only the first is kept.
            try {
                JSONObject config = new JSONObject(FileUtils.readAsset(context, assetFileName));
                if (config.has("append_to_access_to_information")) {
                    JSONArray items = config.getJSONArray("append_to_access_to_information");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        // Each item becomes an h4 title followed by a one-item list that holds its
                        // description.
                        merged.append(String.format("<h4>%1s</h4>\n" +
                                "<ul><li class=\"qx-li\">%2s</li></ul>", item.getString("title"), item.getString("description")));
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // 替换占位符，应用真实属性
        content = content
                .replace("@append_to_access_to_information", merged.toString())
                .replace("@app_name", AppUtils.getAppName())
                .replace("@company_name", AppConfig.instance.companyName)
                .replace("@contact_email", AppConfig.instance.contactEmail)
                .replace("@reg_address", AppConfig.instance.regAddress)
                .replace("@office_address", AppConfig.instance.officeAddress)
                .replace("@contact_name", AppConfig.instance.contactName)
                .replace("@contact_phone", AppConfig.instance.contactPhone);

        return content;
    }

    public static String getPrivacyPolicy(Context context) {
        // An asset at the assets root takes precedence over the shared copy under smartapp.
        if (FileUtils.assetExists(context, "privacy_policy.html")) {
            return loadPolicyHtml(context, "privacy_policy.html");
        } else {
            return loadPolicyHtml(context, "smartapp/smartapp_common_privacy_policy.html");
        }
    }

    public static String getTermsOfService(Context context) {
        if (FileUtils.assetExists(context, "terms_service.html")) {
            return loadPolicyHtml(context, "terms_service.html");
        } else {
            return loadPolicyHtml(context, "smartapp/smartapp_common_terms_service.html");
        }
    }
}

/*
 * Robolectric tests of the settings page on the main screen's last tab and of the screens it
 * opens: privacy policy, about and app info, feedback, and the reward-gated remove-ads item. Each
 * test gets a fresh stub server behind AppConfig's base URL. The helpers click a preference,
 * replay the intent it started into a SmartFragmentActivity and return that activity's first
 * fragment view. Feedback tests post to the server and then poll the latest dialog's message,
 * because the reply arrives asynchronously.
 */
package com.lanbenia.jigong;

import static com.lanbenia.jigong.AppTestSupport.await;
import static com.lanbenia.jigong.AppTestSupport.awaitReceived;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanbenia.jigong.main.MainActivity;
import com.qixinginc.module.smartapp.base.AppConfig;
import com.qixinginc.module.smartapp.base.SmartFragmentActivity;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import app.ads.AdManager;
import app.ads.EmptyAdProvider;
import app.consent.ConsentItem;
import app.consent.ConsentManager;
import app.ui.settings.FileUtils;
import app.ui.settings.RewardCallback;
import app.ui.settings.SettingsFragment;
import app.util.RomUtils;
import stubserver.StubServer;

/**
 * instrumentedPackages makes Robolectric instrument the retrofit2 classes as well, so
 * ShadowRetrofitPlatform can take effect on them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = ShadowRetrofitPlatform.class)
public class SettingsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0, Files.createTempDirectory("server"));
        AppConfig.instance.baseUrl = server.baseUrl();
        // romInfo is static and would carry one test's ROM result into the next; setting it to
        // null makes each test detect the ROM again under its own brand and property overrides.
        RomUtils.romInfo = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The preference list of the main screen's settings page. */
    private static SettingsFragment.SettingsPreferenceFragment settingsList() {
        // Builds a new MainActivity on each call. Switching to the last page without animation and
        // then idling creates the settings page's fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.viewPager.setCurrentItem(main.pages.length - 1, false);
        idle();
        // The settings page keeps its preference list as a child fragment in R.id.settings.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof SettingsFragment) {
                return (SettingsFragment.SettingsPreferenceFragment) page.getChildFragmentManager().findFragmentById(R.id.settings);
            }
        }
        throw new AssertionError("no settings page");
    }

    /** Starts the activity that the given one asked for and returns its fragment's view. */
    private static View next(Activity from) {
        return view(screen(from).get());
    }

    private static ActivityController<SmartFragmentActivity> screen(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each requested screen can be
        // built from it only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(SmartFragmentActivity.class, intent).setup();
    }

    private static View view(SmartFragmentActivity activity) {
        idle();
        // The started activity hosts one fragment, and the test treats index 0 as the screen's
        // content.
        return activity.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    private static View open(String key) {
        SettingsFragment.SettingsPreferenceFragment list = settingsList();
        // The click starts an activity from the list's host activity, and next() then builds that
        // activity.
        list.findPreference(key).performClick();
        return next(list.requireActivity());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // android.R.id.message is an AlertDialog's message view. The method returns null when no
        // dialog is showing, so tests can assert that none appeared.
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView(), android.R.id.message) : null;
    }

    private static View send(String description, String contact) {
        View form = open("feedback");
        ((TextView) form.findViewById(R.id.description)).setText(description);
        ((TextView) form.findViewById(R.id.contact)).setText(contact);
        // btn_yes submits the form. Idling runs the main-looper work the click queued.
        form.findViewById(R.id.btn_yes).performClick();
        idle();
        return form;
    }

    private Map<String, String> awaitFeedback(String message) throws Exception {
        // Waits for a dialog with exactly this message, then requires exactly one feedback post on
        // the server, so a duplicate send fails the test.
        await(() -> message.equals(dialogMessage()));
        List<Map<String, String>> sent = server.received("feedback");
        assertEquals(1, sent.size());
        return sent.get(0);
    }

    @Test
    public void settingsPageListsItemsAndHidesRemoveAds() {
        SettingsFragment.SettingsPreferenceFragment list = settingsList();
        // Four rows with remove_ads absent. The item shows once a consent entry for it is
        // registered, as in onlyAGrantedRewardRemovesAds.
        assertEquals(4, list.getListView().getAdapter().getItemCount());
        assertEquals(list.getString(R.string.settings_privacy_policy), list.findPreference("privacy_policy").getTitle());
        assertEquals(list.getString(R.string.settings_terms_service), list.findPreference("terms_service").getTitle());
        assertEquals(list.getString(R.string.settings_feedback), list.findPreference("feedback").getTitle());
        assertEquals("版本 1.0.0", list.findPreference("about").getSummary());
        assertNull(list.findPreference("remove_ads"));
    }

    /**
     * Ad provider that reports a granted reward at once and says the ad was shown, so the reward
     * callback runs inside the click itself.
     */
    public static class GrantingAdProvider extends EmptyAdProvider {
        @Override
        public boolean showRewardAd(String placementId, RewardCallback callback) {
            callback.rewardListener.onResult(true);
            return true;
        }
    }

    @Test
    public void onlyAGrantedRewardRemovesAds() {
        // Registering a consent entry keyed remove_ads makes the page list the item. With the
        // default provider the click leaves ads_enabled true and the item in place.
        ConsentManager.getInstance().entries.add(new ConsentItem("test", "remove_ads"));
        SettingsFragment.SettingsPreferenceFragment list = settingsList();
        list.findPreference("remove_ads").performClick();
        assertTrue(FileUtils.getBoolean(list.requireContext(), "ads_enabled", true));
        assertNotNull(list.findPreference("remove_ads"));

        // With the granting provider, a click on a freshly built page turns ads off both in
        // preferences and in AdManager and removes the item.
        AdManager.adConfig.providerClass = GrantingAdProvider.class;
        list = settingsList();
        list.findPreference("remove_ads").performClick();
        assertFalse(FileUtils.getBoolean(list.requireContext(), "ads_enabled", true));
        assertFalse(AdManager.adsEnabled);
        assertNull(list.findPreference("remove_ads"));
        // adsEnabled is static; it is turned back on so later tests do not start with ads off.
        AdManager.adsEnabled = true;
    }

    @Test
    public void privacyPageShowsPolicyFilledIn() {
        // The configured company name is placed into the policy HTML. The test reads that HTML
        // back from the web view's last loadDataWithBaseURL call.
        AppConfig.instance.companyName = "某某科技有限公司";
        WebView web = open("privacy_policy").findViewById(R.id.web_view);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("记工时 隐私政策"));
        assertTrue(html.contains("由 某某科技有限公司 提供"));
    }

    @Test
    public void aboutShowsVersionAndLongPressOpensAppInfo() {
        View about = open("about");
        assertEquals("记工时", text(about, R.id.app_name));
        assertEquals("版本 1.0.0", text(about, R.id.app_version));

        // Long-pressing the app name opens the app-info screen, which shows the package, the
        // channel and the version code.
        about.findViewById(R.id.app_name).performLongClick();
        View info = next((Activity) about.getContext());
        assertEquals("com.lanbenia.jigong", text(info, R.id.package_name_content));
        assertEquals("huawei", text(info, R.id.channel_name_content));
        assertEquals("1", text(info, R.id.version_code_content));

        // Its button opens the system app-details page for this package through a package: URI.
        info.findViewById(R.id.btn_open_operation_app).performClick();
        Intent details = shadowOf((Activity) info.getContext()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.lanbenia.jigong", details.getDataString());
    }

    @Test
    public void feedbackOfSpacesOnlyAsksForInputAndSendsNothing() throws Exception {
        // A description of only spaces is rejected even though a contact is given.
        send("   ", "qq 123");
        assertEquals("请输入反馈内容", dialogMessage());
        // The pause gives a request that should not have started time to reach the server before
        // the test checks that nothing arrived.
        Thread.sleep(300);
        assertTrue(server.received("feedback").isEmpty());
    }

    @Test
    public void feedbackReachesServerAndShowsSentDialog() throws Exception {
        // The brand and the ROM version property set here become the reported platform and
        // version. The version is the property's value with its prefix stripped, leaving 9.1.0.
        ShadowBuild.setBrand("HUAWEI");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_9.1.0");
        View form = send("工资 算错了 ", " qq 123 ");
        Map<String, String> sent = awaitFeedback("反馈已发送，感谢您的支持");
        // Every space in the description is removed, inner ones included, while the contact is
        // sent exactly as typed, spaces and all.
        assertEquals("工资算错了", sent.get("report_text"));
        assertEquals(" qq 123 ", sent.get("user_contact"));
        assertEquals("huawei", sent.get("sys_platform"));
        assertEquals("9.1.0", sent.get("sys_version"));

        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(((Activity) form.getContext()).isFinishing());
    }

    @Test
    public void leavingBeforeTheReplyShowsNoDialog() throws Exception {
        SettingsFragment.SettingsPreferenceFragment list = settingsList();
        list.findPreference("feedback").performClick();
        ActivityController<SmartFragmentActivity> screen = screen(list.requireActivity());
        View form = view(screen.get());
        ((TextView) form.findViewById(R.id.description)).setText("hello");
        form.findViewById(R.id.btn_yes).performClick();
        // The feedback screen is destroyed before the server replies. Once the reply arrives and
        // the looper runs, no dialog may appear for the closed screen.
        screen.pause().stop().destroy();
        awaitReceived(server, "feedback");
        // Sleeping and then idling ensures that a dialog posted by a late reply, if any, would
        // have been shown before the check.
        Thread.sleep(300);
        idle();
        assertNull(dialogMessage());
    }

    @Test
    public void samsungRomIsNamedWithTheBuildDisplayAsVersion() throws Exception {
        // For this brand, the platform is the lowercased brand name and the version is
        // Build.DISPLAY in lowercase, not a ROM property.
        ShadowBuild.setBrand("Samsung");
        send("hello", "");
        Map<String, String> sent = awaitFeedback("反馈已发送，感谢您的支持");
        assertEquals("samsung", sent.get("sys_platform"));
        assertEquals(Build.DISPLAY.toLowerCase(), sent.get("sys_version"));
    }

    @Test
    public void serverErrorShowsFailedDialog() throws Exception {
        // With the server stopped the request fails, and the screen must show the send-failed
        // dialog.
        server.stop();
        send("hello", "");
        await(() -> "发送失败，请稍后重试".equals(dialogMessage()));
    }
}

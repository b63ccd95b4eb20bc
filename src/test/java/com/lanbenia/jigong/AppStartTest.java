/*
 * Robolectric tests of the first launch. Each test starts a stub server with its own temporary
 * data directory, points AppConfig at it, and drives the splash activity ConfigAdapter through the
 * privacy dialog, the main screen, and the remote-config and missing-config requests. Agreeing to
 * the dialog records the first-install flag and opens MainActivity; disagreeing finishes the
 * splash without recording it; a start with the flag already set skips the dialog. Idling the main
 * looper after each step lets posted work run before the asserts.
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

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.lanbenia.jigong.main.MainActivity;
import com.qixinginc.module.smartapp.base.AppConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.host.ConfigAdapter;
import app.ui.settings.FileUtils;
import app.ui.settings.HomeFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Path data;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        data = Files.createTempDirectory("server");
        server = StubServer.start(0, data);
        // AppConfig.instance is static, so each test sets the base URL before any activity reads
        // it.
        AppConfig.instance.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        // Stops this test's server, so the next test starts with a fresh server and directory.
        server.stop();
    }

    private ConfigAdapter startSplash() {
        ActivityController<ConfigAdapter> controller = Robolectric.buildActivity(ConfigAdapter.class).setup();
        // setup() runs create, start and resume. Idling the main looper then runs posted work,
        // such as the fragment transaction that shows the privacy dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void click(DialogFragment dialog, int id) {
        // Clicks a view inside the dialog fragment's Dialog. Idling afterwards lets effects of the
        // click, such as starting the next activity, become visible to the asserts.
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartAsksPrivacyAndAgreeingOpensMainScreen() {
        ConfigAdapter splash = startSplash();
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacyPolicy");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());

        click(dialog, R.id.btn_agree);
        // Agreeing stores the first_install_versioncode flag as true. The later-start test sets
        // the same flag to skip the dialog.
        assertTrue(FileUtils.getBoolean(splash, "first_install_versioncode", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The captured intent is replayed into a real MainActivity. The tab count must equal
        // pages.length, and tab i must show the string resource titles[i].
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(main.pages.length, tabs.getTabCount());
        for (int i = 0; i < main.pages.length; i++) {
            assertEquals(main.getString(main.titles[i]), tabs.getTabAt(i).getText().toString());
        }
    }

    @Test
    public void comingBackToTheSplashShowsNothingTwice() {
        ActivityController<ConfigAdapter> controller = Robolectric.buildActivity(ConfigAdapter.class).setup();
        ConfigAdapter splash = controller.get();
        // The trip to the background and back runs onStart and onResume again. The splash must
        // still hold a single privacy dialog afterwards.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("one privacy dialog", 1, splash.getSupportFragmentManager().getFragments().size());

        click((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacyPolicy"), R.id.btn_agree);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // getNextStartedActivity removes the intent it returns, so after the one taken above, null
        // here means the second cycle did not start MainActivity again.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the main screen is opened once", shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void disagreeingClosesTheSplash() {
        ConfigAdapter splash = startSplash();
        click((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacyPolicy"), R.id.btn_disagree);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Reading with a default of false shows the flag was never written as true.
        assertFalse(FileUtils.getBoolean(splash, "first_install_versioncode", false));
    }

    @Test
    public void laterStartSkipsTheDialogAndReportsMissingConfig() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // With the flag already set, this run counts as a later start: the splash goes straight to
        // HomeFragment and MainActivity.
        FileUtils.putBoolean(context, "first_install_versioncode", true);
        ConfigAdapter splash = startSplash();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("privacyPolicy"));
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view) instanceof HomeFragment);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The missing-config report arrives asynchronously, so the test polls until the server has
        // stored one. It then requires exactly one report carrying the channel name, the package
        // name and version code 1.
        awaitReceived(server, "missing_config");
        List<Map<String, String>> reports = server.received("missing_config");
        assertEquals(1, reports.size());
        assertEquals("huawei", reports.get(0).get("channel_name"));
        assertEquals(context.getPackageName(), reports.get(0).get("package_name"));
        assertEquals("1", reports.get(0).get("version_code"));
    }

    @Test
    public void remoteConfigIsStored() throws Exception {
        // The server's data directory holds a remote_config.json here. The number 3 is read back
        // from the remote_config preferences as the string "3".
        Files.writeString(data.resolve("remote_config.json"), "{\"notice\": \"hello\", \"limit\": 3}");
        Context context = ApplicationProvider.getApplicationContext();
        startSplash();
        await(() -> "hello".equals(context.getSharedPreferences("remote_config", 0).getString("notice", null)));
        assertEquals("3", context.getSharedPreferences("remote_config", 0).getString("limit", null));
        // Because a config was available, no missing-config report may have been sent.
        assertTrue(server.received("missing_config").isEmpty());
    }
}

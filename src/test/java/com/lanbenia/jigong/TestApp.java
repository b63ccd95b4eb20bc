// The host's part, not the app's: Robolectric creates this class (Test + the manifest application's
// simple name, in its package) in place of App in every run of this project, tests and start
// command alike. It makes the host look like a phone with no network, as this machine has none, so
// that the analytics SDK does not retry its remote config for ever (each try left files open).
package com.lanbenia.jigong;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

public class TestApp extends App {

    @Override
    public void onCreate() {
        shadowOf((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        super.onCreate();
    }
}

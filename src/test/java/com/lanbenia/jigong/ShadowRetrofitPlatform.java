package com.lanbenia.jigong;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On a device Retrofit calls back on the main thread; on the JVM it picks its plain Java platform
 * and calls back on OkHttp's thread. With retrofit2 instrumented, this shadow restores the
 * device's main-thread callbacks.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}

package com.lanbenia.jigong;

import app.host.BaseApplication;

/**
 * The application named in the manifest. All set-up comes from BaseApplication.
 */
public class App extends BaseApplication {
}

package app.ui.settings;

/**
 * Receives the outcome of an ad provider's call: true when it succeeded.
 */
public interface PrivacyCallback {
    void onResult(boolean success);
}

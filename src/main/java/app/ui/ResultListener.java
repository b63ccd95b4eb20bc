/*
 * Receives the boolean outcome that ResultCallback delivers.
 */
package app.ui;

public interface ResultListener {
    void onResult(boolean success);
}

/*
 * Callback interface that hands one String value to its implementer.
 */
package app.listeners;

public interface StringCallback {
    void onResult(String value);
}

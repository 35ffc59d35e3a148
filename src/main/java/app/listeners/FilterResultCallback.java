/*
 * Callback that hands a filter's result back as one string.
 */
package app.listeners;

public interface FilterResultCallback {
	void onResult(String data);
}

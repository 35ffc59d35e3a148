/*
 * Two callbacks, one per button, so the popup can report either outcome to its host.
 */
package app.listeners;

/**
 * The two buttons of the offline pay popup: confirm is "paid", cancel is "abandon payment".
 */
public interface OfflinePayCallback {
    void onConfirm();

    void onCancel();
}

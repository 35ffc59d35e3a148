/*
 * Lets the invoice popup report that invoicing is done without knowing which order host it serves.
 */
package app.listeners;

/**
 * The invoice popup's "already invoiced" action, implemented by each order host's after-sales
 * listener.
 */
public interface AfterSalesCallback {
    void completeInvoicing();
}

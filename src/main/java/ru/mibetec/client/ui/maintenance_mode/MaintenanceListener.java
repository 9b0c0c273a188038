/*
 * Declares a single callback, onRetry, for reacting to a retry request.
 */
package ru.mibetec.client.ui.maintenance_mode;

public interface MaintenanceListener {

    void onRetry();
}

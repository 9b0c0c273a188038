/*
 * Converts UpdateStatus to and from the text in the status column via toString and valueOf,
 * passing null through unchanged in both directions.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local;

public final class UpdateStatusConverter {
    public final String statusToString(UpdateStatus status) {
        if (status != null) {
            return status.toString();
        }
        return null;
    }

    public final UpdateStatus stringToStatus(String string) {
        if (string == null) {
            return null;
        }
        return UpdateStatus.valueOf(string);
    }
}

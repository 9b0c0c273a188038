/*
 * Has only two states; there is no value for an unknown or failed check.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

/** Whether the store offers a newer version; stored by name through UpdateStatusConverter. */
enum class UpdateStatus {
    AVAILABLE,
    NOT_AVAILABLE,
}

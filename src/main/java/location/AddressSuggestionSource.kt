package location

import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType

/**
 * The location permission as the address screens see it: whether it is granted, and whether a
 * caller has already shown the system prompt after a permanent denial.
 */
interface AddressSuggestionSource {
    fun isLocationPermissionGranted(): Boolean
    fun wasPermissionDialogShown(caller: CallerType): Boolean
    fun showPermissionDialog(caller: CallerType)
}

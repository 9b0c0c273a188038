/*
 * Declares the location checks and keeps the dialog flags in key-value storage, one boolean per
 * caller type. The granted check asks the system on every call.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType

/** Whether the app may locate the user, and per caller whether the system permission dialog was already offered. */
interface AddressSuggestionSource {
    fun isLocationPermissionGranted(): Boolean
    fun wasPermissionDialogShown(callerType: CallerType): Boolean
    fun showPermissionDialog(callerType: CallerType)
}

/** Keeps the offered dialogs in storage, so each caller offers the system dialog once across launches. */
class LocationPermissionStore(private val context: Context, private val storage: KeyValueStorage) : AddressSuggestionSource {
    /**
     * Only fine location counts, so a user who granted approximate location alone reads as not
     * granted.
     */
    override fun isLocationPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    override fun wasPermissionDialogShown(callerType: CallerType): Boolean = storage.getBoolean(key(callerType), false)

    /**
     * Only records the flag; nothing is shown here.
     */
    override fun showPermissionDialog(callerType: CallerType) = storage.putBoolean(key(callerType), true)

    /**
     * A caller type named ORDER uses the key location_permission_dialog_shown_ORDER, so renaming a
     * type loses its stored flag.
     */
    private fun key(callerType: CallerType) = "location_permission_dialog_shown_${callerType.name}"
}

/*
 * DEFAULT builds an application-details settings intent for the app's own package as a package URI
 * and starts it from the given fragment.
 */
package settings

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Opens the system settings page of the app, where a permanently denied permission is turned on. */
interface PermissionRouterHolder {
    fun openSystemSettings(fragment: Fragment)

    companion object {
        val DEFAULT = object : PermissionRouterHolder {
            override fun openSystemSettings(fragment: Fragment) {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so call this only while it is.
                val context = fragment.requireContext()
                fragment.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                )
            }
        }
    }
}

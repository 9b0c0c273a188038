/*
 * Gives a stable device id: the lowercase SHA-256 of the platform ANDROID_ID, or of a random
 * installation UUID when that id is null or equals one listed value. Both values are lazy, so
 * preferences are touched only when the fallback is first needed, and each instance computes its
 * hash once.
 */
package ru.mibetec.base.model.device_id

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.core.content.edit
import java.util.UUID
import ru.mibetec.base.utils.sha256
import ru.mibetec.base.utils.toLowerCaseUs

internal class DeviceIdProvider(
    private val context: Context
) : DeviceIdSource {
    /**
     * Reuses the UUID saved under DEVICE_ID, or generates and persists one so the fallback id
     * stays the same across restarts.
     */
    private val uniqueInstallationId: String by lazy {
        val sharedPref = context.getSharedPreferences(KEY_DEVICE_ID, Context.MODE_PRIVATE)

        sharedPref.getString(KEY_DEVICE_ID, null)
            ?: storeNewUniqueInstallationId(sharedPref)
    }

    private val hashedDeviceId: String by lazy {
        val generatedDeviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val deviceIdToUse = if (generatedDeviceId == null ||
            generatedDeviceId == "9774d56d682e549c"
        ) {
            uniqueInstallationId
        } else generatedDeviceId

        deviceIdToUse.sha256().toLowerCaseUs()
    }

    override fun getDeviceId(): String = hashedDeviceId

    private fun storeNewUniqueInstallationId(preferences: SharedPreferences): String {
        val uniqueId = UUID.randomUUID().toString()
        preferences.edit {
            putString(KEY_DEVICE_ID, uniqueId)
        }

        return uniqueId
    }

    companion object {
        private const val KEY_DEVICE_ID = "DEVICE_ID"
    }
}

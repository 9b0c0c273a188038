/*
 * Creates the internal ANDROID_ID-based provider behind the public DeviceIdSource type.
 */
package ru.mibetec.base.model.device_id

import android.app.Application

class DeviceIdProviderFactory {

    fun createDeviceIdProvider(application: Application): DeviceIdSource {
        return DeviceIdProvider(application)
    }
}

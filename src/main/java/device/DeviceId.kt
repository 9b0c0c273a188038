/*
 * Serves the id from key-value storage. It asks the provider only when no value is stored, then
 * stores the provider's answer, and getId is the same call. Every construction overwrites the
 * static instance, so getInstance returns the latest object and throws if none was built yet.
 */
package device

import android.content.Context
import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.base.model.device_id.DeviceIdProvider
import ru.mibetec.base.model.device_id.DeviceIdSource

/**
 * The device identifier (the hashed one of DeviceIdProvider), kept in storage once read and
 * reachable statically for the legacy Api requests.
 */
class DeviceId(context: Context, private val storage: KeyValueStorage) : DeviceIdSource {
    private val provider = DeviceIdProvider(context)

    init {
        instance = this
    }

    override fun getDeviceId(): String =
        storage.getStringOrNull(KEY_DEVICE_ID) ?: provider.getDeviceId().also { storage.putString(KEY_DEVICE_ID, it) }

    fun getId(): String = getDeviceId()

    companion object {
        private const val KEY_DEVICE_ID = "device_id"

        private lateinit var instance: DeviceId

        @JvmStatic
        fun getInstance(): DeviceId = instance
    }
}

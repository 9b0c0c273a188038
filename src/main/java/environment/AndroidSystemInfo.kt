/*
 * Reads each value from Android on every access rather than caching it, so the screen values
 * follow configuration changes. getSummary gathers them into one string map.
 */
package environment

import android.content.Context
import android.os.Build
import buildinfo.AppConfig
import buildinfo.SystemInfo
import ru.mibetec.base.model.device_id.DeviceIdSource

/** The device's model and screen, the app's version and the device id, read from Android. */
class AndroidSystemInfo(private val context: Context, private val deviceIdSource: DeviceIdSource) : SystemInfo {
    private val metrics get() = context.resources.displayMetrics

    /**
     * Manufacturer and model joined by one space.
     */
    override val deviceModel: String get() = "${Build.MANUFACTURER} ${Build.MODEL}"
    override val screenWidth: Int get() = metrics.widthPixels
    override val screenHeight: Int get() = metrics.heightPixels
    override val screenDensity: Int get() = metrics.densityDpi
    // Android offers no public reading of the battery's design capacity.
    override val batteryCapacity: Int? get() = null
    /**
     * Asked of the injected source on each read.
     */
    override val deviceId: String get() = deviceIdSource.deviceId
    override val appVersion: String get() = AppConfig.versionName

    /**
     * Battery capacity is left out. The screen entry joins three values, so width 1080, height
     * 2340 and density 440 give "1080x2340, 440 dpi".
     */
    override fun getSummary(): Map<String, String> = mapOf(
        "device_model" to deviceModel,
        "os_version" to Build.VERSION.RELEASE,
        "api_level" to Build.VERSION.SDK_INT.toString(),
        "app_version" to appVersion,
        "build_number" to AppConfig.buildNumber.toString(),
        "device_id" to deviceId,
        "screen" to "${screenWidth}x$screenHeight, $screenDensity dpi",
    )
}

/*
 * Interface only: implementations supply each device, screen and build value and a getSummary
 * string map; batteryCapacity may be null.
 */
package buildinfo

/** Facts about the device and the build, sent along with problem reports and push tokens. */
interface SystemInfo {
    fun getSummary(): Map<String, String>

    val deviceModel: String
    val screenWidth: Int
    val screenHeight: Int
    val screenDensity: Int
    val batteryCapacity: Int?
    val deviceId: String
    val appVersion: String
}

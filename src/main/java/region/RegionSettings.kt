/*
 * Static region and SDK gating helpers over AppConfig, callable from Java through JvmStatic.
 */
package region

import buildinfo.AppConfig

/** The build region that App.attachBaseContext writes into AppConfig, as the SDK setup reads it. */
object RegionSettings {
    @JvmStatic
    fun getRegionCode(): String = AppConfig.region

    /**
     * An empty region counts as not configured; every call reads AppConfig afresh.
     */
    @JvmStatic
    fun isConfigured(): Boolean = AppConfig.region.isNotEmpty()

    /** Third-party SDKs run only where analytics runs: enabled and not a debug build (as Analytics gates MindBox). */
    @JvmStatic
    fun isRestricted(): Boolean = !AppConfig.analyticsEnabled || AppConfig.debugEnabled
}

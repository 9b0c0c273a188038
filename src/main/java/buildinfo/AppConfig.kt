/*
 * Process-wide mutable build settings held in one Kotlin object; most fields start empty, false,
 * zero or null until written, and every reader sees the same values. Several getters mirror other
 * fields and are read at each call, so isTestEnvironment follows testMode, serviceDomain follows
 * baseDomain and domainDynamic follows domain. The region string alone drives isGlobalRegion,
 * isGlobalApp, isMultiCountry and isWelcomeScreenEnabled.
 */
package buildinfo

/**
 * Constants of the build, written by App.attachBaseContext before anything else reads them.
 */
object AppConfig {
    var testMode: Boolean = false
    /** The chat and other SDKs use their test keys in test mode. */
    val isTestEnvironment: Boolean get() = testMode
    var analyticsEnabled: Boolean = false
    var crashReportingEnabled: Boolean = false
    var debugEnabled: Boolean = false
    var buildNumber: Int = 0
    var versionName: String = ""
    var appVersion: String = ""
    var apiVersion: String = ""
    var region: String = ""
    var apiUrlOverride: String = ""
    var clientType: String = ""
    var chatKey: String = ""
    var domain: String = ""
    var baseDomain: String = ""
    var publicKeyHint: String = ""
    var senderId: String = ""
    var featureFlag: Any? = null
    /** Hosts and ids the API clients and the country model build their URLs from. */
    var externalAppId: String = ""

    /** The global app has no default country: the user picks one on first start. */
    var defaultCountryCode: String = ""
    /**
     * Unlike most strings here, apiSubdomain starts with a value, so it holds "api" even if it is
     * never written.
     */
    var apiSubdomain: String = "api"
    var serviceSubdomain: String = ""
    /** Adjust: the app token, and the scope of its event tokens ("global" or per country). */
    var adjustAppToken: String = ""
    var tokenScope: String = ""
    /** Set once the first-visit event has gone out (the start tracker then sends it no more). */
    var isFirstVisitSent: Boolean = false
    val serviceDomain: String get() = baseDomain
    /** The site relative links resolve against: https:// + domainWww + domainDynamic. */
    var domainWww: String = "www."
    val domainDynamic: String get() = domain

    /**
     * The match is exact and case-sensitive: region "Global", or a region never set and still
     * empty, gives false, and then all four region checks are false together.
     */
    @JvmStatic
    fun isGlobalRegion(): Boolean = region == "global"

    @JvmStatic
    fun isGlobalApp(): Boolean = isGlobalRegion()

    /** The remote config can be overridden from the developer menu in debug builds. */
    @JvmStatic
    val isCustomisableConfigEnabled: Boolean get() = debugEnabled

    /** The global app serves several countries, each with its own session. */
    @JvmStatic
    fun isMultiCountry(): Boolean = isGlobalRegion()

    /** The global app asks for the country on first start. */
    @JvmStatic
    fun isWelcomeScreenEnabled(): Boolean = isGlobalRegion()
}

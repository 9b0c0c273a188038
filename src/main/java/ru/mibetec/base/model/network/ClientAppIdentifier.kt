/*
 * Builds the app identifier string, e.g. country "ru", version 2.1 and build 45 outside the global
 * region give "ru-client-app-main-android/2.1.45".
 */
package ru.mibetec.base.model.network

import buildinfo.AppConfig
import ru.mibetec.base.model.country.Country

class ClientAppIdentifier(
  private val country: Country,
  private val config: AppConfig
) {

  private val countryPrefix: String get() = if (config.isGlobalRegion()) "" else "${country.countryCode}-"
  private val appName: String get() = if (config.isGlobalRegion()) "client-app-global" else "client-app-main"

  val identifier: String = "$countryPrefix$appName-android/${config.versionName}.${config.buildNumber}"
}

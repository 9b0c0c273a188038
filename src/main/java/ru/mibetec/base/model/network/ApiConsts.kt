package ru.mibetec.base.model.network

import buildinfo.AppConfig
import ru.mibetec.base.storage.StorageHolder

object ApiConsts {

  val clientId: String = AppConfig.clientType

  private val storage by lazy { StorageHolder().storage.namespace("network_model") }

  /**
   * The system property api.base.url, when set, wins; otherwise the stored override is honoured
   * only in test builds and elsewhere it is null.
   */
  @JvmStatic
  val baseApiUrlOverride: String?
    get() = System.getProperty("api.base.url") ?: if (!AppConfig.testMode) null
    else storage.getStringOrNull("baseApiUrlOverride")

  /**
   * Passing null clears the stored override so the country URL applies again.
   */
  fun setBaseApiUrlOverride(url: String?) {
    if (url != null) {
      storage.putString("baseApiUrlOverride", url)
      storage.flush()
    } else {
      storage.remove("baseApiUrlOverride")
    }
  }
}

/*
 * Serves tariff-detail items (SyveVia) from a NetworkResource by casting its untyped data to a
 * list. Construction subscribes to auth state, so each emission starts a network update whose
 * result is only logged. The async reads come from the cache and fall back to the first snapshot.
 * getItems and the two flag checks block on the first snapshot instead.
 */
package ru.mibetec.model.tariff_details

import app.logging.logDefault
import app.logging.logError
import io.reactivex.Single
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.tariff_details.error.FormTypeNotFoundException
import ru.mibetec.model.tariff_details.local.SyveVia

class SyveViaProvider(
  private val networkResource: NetworkResource,
  private val authProvider: AuthProviderContract
) : SyveViaStore {

  init {
    authProvider.observeAuthState()
      .subscribe {
        // Each auth-state emission, repeats included, starts its own independent update.
        update()
          .subscribe(
            { logDefault { "Tariff details updated" } },
            { logError(it) { "Failed to update tariff details" } }
          )
      }
  }

  override fun observeData(): Single<List<SyveVia>> {
    return updateIfNeededCatching()
  }

  /**
   * Reads the cache; if that fails, the first emission of observeSnapshots is used instead. Null data
   * becomes an empty list.
   */
  private fun updateIfNeededCatching(): Single<List<SyveVia>> {
    return networkResource
      .loadFromCache()
      .onErrorResumeNext { networkResource.observeSnapshots().firstOrError() }
      .map { (it.data as List<SyveVia>?).orEmpty() }
  }

  /**
   * Blocks the caller until observeSnapshots emits, and throws if its data is null.
   */
  override fun getItems(): List<SyveVia> {
    return networkResource.observeSnapshots().blockingFirst().data!! as List<SyveVia>
  }

  override fun update(): Single<List<SyveVia>> {
    // A failed update reaches the caller as an error, with no fallback to cache or snapshots.
    return networkResource.update().map { (it.data as List<SyveVia>?).orEmpty() }
  }

  /**
   * Gives FormTypeNotFoundException when no item has the requested formType; if several match, the
   * first in list order wins.
   */
  override fun loadForOrderForm(formType: OrderFormType): Single<SyveVia> {
    return updateIfNeededCatching().map { list ->
      list.firstOrNull { it.formType == formType }
        ?: throw FormTypeNotFoundException()
    }
  }

  override fun isLoading(): Boolean {
    // Blocks through getItems, as isEnabled does; it is true when any item has form type SAME_DAY.
    return getItems().any { it.formType == OrderFormType.SAME_DAY }
  }

  override fun isEnabled(): Boolean {
    return getItems().any { it.formType == OrderFormType.TRUCKS }
  }
}

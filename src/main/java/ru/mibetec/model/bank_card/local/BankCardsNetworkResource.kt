/*
 * Caches the user's bank-card list through RoomNetworkResource. fetchRemote unwraps bankCards from
 * the API response, and saveToDatabase converts each DTO to a BankCard and replaces the stored
 * rows. loadData reads those rows back. The base class receives the fixed owner key and the
 * 15-minute update period.
 */
package ru.mibetec.model.bank_card.local

import io.reactivex.Single
import app.model.room.ServiceRegistry
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi
import time.Clock
import zb.BankCardItemDto

class BankCardsNetworkResource(
    private val api: BankCardApi,
    database: ServiceRegistry,
    clock: Clock
) : RoomNetworkResource<List<BankCardItemDto>, List<BankCard>>(clock, database) {

  private val serviceRegistry = database

  private val cacheKey = "single"

  private val refreshPeriod = Period.minutes(15)

  private val dao: BankCardDao = database.getService(BankCardDao::class.java)

  override fun loadData(): List<BankCard>? {
    return dao.getAll()
  }

  override fun saveToDatabase(remoteData: List<BankCardItemDto>) {
    saveData(remoteData)
  }

  override fun fetchRemote(): Single<List<BankCardItemDto>> {
    return api.queryBankCards()
        .map { it.bankCards }
  }

  override fun getOwnerId(): String = cacheKey

  override fun getUpdatePeriod(): Period = refreshPeriod

  /**
   * Empties the table before calling the inherited notifyDataChanged.
   */
  fun clearCache() {
    dao.deleteAll()
    notifyDataChanged()
  }

  protected fun saveData(response: List<BankCardItemDto>) {
    val data = response.map { BankCard(it) }
    // The replace runs inside the block passed to addListener, and deleteAll comes before
    // insertAll so that cards missing from the newest response are dropped.
    serviceRegistry.addListener {
      dao.deleteAll()
      dao.insertAll(data)
    }
  }
}

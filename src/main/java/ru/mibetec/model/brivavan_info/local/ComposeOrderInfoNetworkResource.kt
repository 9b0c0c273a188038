/*
 * Caches compose-order info locally and refreshes it from the API through RoomNetworkResource
 * overrides: fetchRemote queries the API, saveToDatabase maps and stores the response, and
 * loadData reads both lists from the DAO. The owner id and a one-day update period are handed to
 * the base class. saveData maps each item on its own, logging and dropping any that fail. It then
 * deletes and reinserts both tables inside one addListener block, and reset deletes them and calls
 * notifyDataChanged.
 */
package ru.mibetec.model.brivavan_info.local

import io.reactivex.Single
import app.logging.logError
import org.joda.time.Period
import remote.ComposeOrderInfoResponse
import remote.OrderMatterMapper
import remote.RecentAddressMapper
import app.model.room.ServiceRegistry
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.brivavan_info.remote.ComposeOrderInfoApi
import time.Clock

class ComposeOrderInfoNetworkResource(
    private val database: ServiceRegistry,
    private val api: ComposeOrderInfoApi,
    private val clock: Clock
) : RoomNetworkResource<ComposeOrderInfoResponse, ComposeOrderInfo>(
    clock, database
) {

    /**
     * The DAO is resolved once from the registry when the resource is constructed.
     */
    private val dao = database.getService(ComposeOrderInfoDao::class.java)

    override fun getOwnerId(): String = "ComposeOrderInfo"

    override fun getUpdatePeriod(): Period = Period.days(1)

    override fun saveToDatabase(response: ComposeOrderInfoResponse) {
        saveData(response)
    }

    override fun loadData(): ComposeOrderInfo {
        return ComposeOrderInfo(
            matters = dao.getOrderMatters(),
            recentAddresses = dao.getRecentAddresses()
        )
    }

    override fun fetchRemote(): Single<ComposeOrderInfoResponse> {
        return api.queryComposeOrderInfo()
    }

    fun reset() {
        database.addListener {
            dao.deleteAllOrderMatters()
            dao.deleteAllRecentAddresses()
        }
        notifyDataChanged()
    }

    /**
     * Saving the data to the local database.
     */
    protected fun saveData(response: ComposeOrderInfoResponse) {
        // A null list becomes empty, and a matter whose mapping throws is logged and skipped; for
        // example, three matters with one malformed entry store two.
        val matters = response.matters
            .orEmpty()
            .mapNotNull {
                try {
                    OrderMatterMapper.toOrderMatter(matter = it)
                } catch (e: Exception) {
                    logError(throwable = e) { "Failed to parse matter" }
                    null
                }
            }

        val recentAddresses = response.recentAddresses
            .orEmpty()
            .mapNotNull {
                try {
                    RecentAddressMapper.toRecentAddress(recentAddress = it)
                } catch (e: Exception) {
                    logError(throwable = e) { "Failed to parse recent address" }
                    null
                }
            }

        // Deleting before inserting leaves the tables holding only this response's rows instead of
        // accumulating duplicates across updates.
        database.addListener {
            dao.deleteAllOrderMatters()
            dao.deleteAllRecentAddresses()

            dao.insertOrderMatters(matters)
            dao.insertRecentAddresses(recentAddresses)
        }
    }
}

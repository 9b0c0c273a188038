/*
 * Keeps the tariff-details list in the local database and refreshes it from the API through the
 * RoomNetworkResource base. fetchRemote returns the transfer objects from the response.
 * saveToDatabase converts them and replaces the stored rows. loadData reads the stored rows, and
 * when the table is empty it seeds the table from a JSON file bundled in the raw resources. The
 * base class gets a fixed owner id and a zero-minute update period.
 */
package ru.mibetec.model.tariff_details.local

import app.tariff.dto.SyveViaDto
import app.tariff.dto.SyveViaResponse
import app.syvevia.dao.SyveViaDaoBase
import app.model.room.ServiceRegistry
import app.translations.AppResources
import com.google.gson.GsonBuilder
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.model.appconfig.server.local.WeightFeeSettings
import com.zenberel.delivery.client.R
import ru.mibetec.model.tariff_details.remote.SyveViaApi
import ru.mibetec.model.vehicle_type.local.VehicleType
import time.Clock

class SyveViaNetworkResource(
    private val api: SyveViaApi,
    private val database: ServiceRegistry,
    private val resources: AppResources,
    clock: Clock
) : RoomNetworkResource<Any, List<SyveVia>>(clock, database) {

    private val cacheKey = "single"
    private val refreshPeriod = Period.minutes(0)
    private val dao = database.getService(SyveViaDaoBase::class.java)

    // Tariff details bundled with the app, used while the database is empty
    private val precache by lazy {
        // The lazy delegate parses the bundled JSON with Gson only on first access and reuses the
        // result afterwards.
        val bundledSyveVia = resources.readRawResource(R.raw.tariff_details_cache)
        val response = GsonBuilder()
            .create()
            .fromJson(bundledSyveVia, SyveViaResponse::class.java)
        response.syveVia.map { SyveVia(it) }
    }

    override fun getOwnerId() = cacheKey

    override fun getUpdatePeriod() = refreshPeriod

    override fun fetchRemote(): Single<out List<SyveViaDto>> {
        return api.fetchSyveVia().map { response ->
            response.syveVia
        }
    }

    override fun saveToDatabase(response: Any) {
        // Expects the list of transfer objects that fetchRemote emits.
        saveData(response as List<SyveViaDto>)
    }

    override fun loadData(): List<SyveVia> {
        var data: List<SyveVia>? = dao.getAll()
        // An empty result is treated like a missing one, so an empty table also gets the bundled
        // data.
        if (data?.isEmpty() == true) data = null
        if (data == null) {
            data = precache
            // Writes the bundled data to the table, so later reads come from the database.
            dao.insertAll(data)
        }
        return data
    }

    protected fun saveData(response: List<SyveViaDto>) {
        // Entries with an unknown form type label are dropped rather than throwing. An unknown
        // availability id still throws here, while the SyveVia constructor maps it to HIDE.
        val syveViaList = response.mapNotNull { syveViaDto ->
            OrderFormType.fromLabel(syveViaDto.formType)?.let { formType ->
                SyveVia(
                    formType = formType,
                    header = syveViaDto.header?.let { SyveViaHeader(it) },
                    entries = syveViaDto.entries.map { SyveViaEntry(it) },
                    vehicleTypes = syveViaDto.vehicleTypes?.map { vehicleTypeDto ->
                        VehicleType(vehicleTypeDto).also { vehicleType ->
                            vehicleTypeDto.vehicleTypes
                                ?.map { VehicleType(it, vehicleType.vehicleTypeId) }
                                ?.let { vehicleType.subTypes = it }
                        }
                    }.orEmpty(),
                    weightFeeSettings = syveViaDto.weightFeeSettings?.map { WeightFeeSettings(it) },
                    availability = SyveVia.Availability.findById(syveViaDto.availability)!!,
                    isInsuranceVisible = syveViaDto.isInsuranceVisible,
                    stubBannerTitleApiTemplate = syveViaDto.uiComponents?.bannerTitleUiComponentsDto?.let { ApiTemplate(it) },
                    stubBannerTextApiTemplate = syveViaDto.uiComponents?.bannerTextUiComponentsDto?.let { ApiTemplate(it) },
                    stubBannerBadgeApiTemplate = syveViaDto.uiComponents?.bannerBadgeUiComponentsDto?.let { ApiTemplate(it) },
                    defaultWeightKg = syveViaDto.defaultWeightKg,
                    maxWeightKg = syveViaDto.maxWeightKg
                )
            }
        }
        // Stored rows are deleted before the new list is inserted, so the table holds only the
        // latest response and nothing merges with older entries.
        database.addListener {
            dao.deleteAll()
            dao.insertAll(syveViaList)
        }
    }
}

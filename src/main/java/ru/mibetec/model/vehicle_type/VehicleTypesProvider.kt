/*
 * Serves vehicle types held by a network resource and derives weight-input rules from them.
 * Construction stores this object as the singleton behind getInstance and builds a Retrofit API
 * feeding VehicleTypesNetworkResource. Every query starts at getRootVehicleTypes, which blocks
 * until the resource has data. getVehicleTypes then keeps the orderable roots and their orderable
 * subtypes, and the id lookup and weight rules work on that filtered list.
 */
package ru.mibetec.model.vehicle_type

import com.google.gson.GsonBuilder

import app.model.room.ServiceRegistry
import app.translations.AppResources

import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.model.vehicle_type.local.VehicleType
import ru.mibetec.model.vehicle_type.local.VehicleTypesNetworkResource
import ru.mibetec.model.vehicle_type.remote.VehicleTypesApi

import time.Clock

class VehicleTypesProvider(
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    apiBuilder: ApiFactory,
    database: ServiceRegistry,
    resources: AppResources,
    clock: Clock,
) : VehicleTypeRepository {

    companion object {
        private var instance: VehicleTypeRepository? = null

        /**
         * Throws IllegalStateException until a constructor has run; each later construction
         * replaces the stored instance.
         */
        @JvmStatic
        fun getInstance(): VehicleTypeRepository =
            checkNotNull(instance) { "Inject ${Companion::class.java.simpleName} at Application.onCreate()" }
    }

    init {
        instance = this
    }

    /**
     * Because serializeNulls is set on the builder passed to the factory, null fields are written
     * out explicitly in request JSON.
     */
    private val vehicleTypesApi: VehicleTypesApi = run {
        val builder = GsonBuilder()
            .serializeNulls()

        apiBuilder.createApi(
            VehicleTypesApi::class.java,
            gsonBuilder = builder
        )
    }

    private val networkResource =
        VehicleTypesNetworkResource(vehicleTypesApi, database, resources, clock)

    override fun getNetworkResource(): NetworkResource = networkResource

    /**
     * Depth-first search that checks each entry before its subtypes. A parent matching typeId wins
     * over a nested match, and the first hit in list order is returned.
     */
    private fun findVehicleTypeInList(
        typeId: Long,
        list: List<VehicleType>
    ): VehicleType? {
        list.forEach {
            if (it.vehicleTypeId == typeId) {
                return it
            }
            it.subTypes?.let { subTypes ->
                findVehicleTypeInList(typeId, subTypes)?.let { vehicleTypeInList ->
                    return vehicleTypeInList
                }
            }
        }
        return null
    }

    /**
     * Searches only the filtered list, so a type not allowed for order creation yields null.
     */
    override fun getVehicleType(typeId: Long): VehicleType? =
        findVehicleTypeInList(typeId, getVehicleTypes())

    override fun getVehicleWeightViewType(formType: OrderFormType): VehicleWeightViewType {
        return if (formType == OrderFormType.TRUCKS) {
            VehicleWeightViewType.BOTH
        } else {
            getVehicleTypes()
                .filterNot {
                    it.tags.contains(VehicleTag.TRUCK)
                }
                .let { nonTrucks ->
                    if (nonTrucks.isEmpty() || (nonTrucks.size == 1 && firebaseConfigProvider.shouldUseNewWeightSelector)) {
                        VehicleWeightViewType.WEIGHT
                    } else {
                        VehicleWeightViewType.BOTH
                    }
                }
        }
    }

    enum class VehicleWeightViewType {
        NONE,
        WEIGHT,
        VEHICLE,
        BOTH;

        companion object {
            @JvmStatic
            fun fromString(label: String): VehicleWeightViewType {
                // Case-insensitive match on the constant name; labels that match nothing fall back
                // to NONE.
                return entries.firstOrNull { it.name.equals(label, ignoreCase = true) } ?: NONE
            }
        }
    }

    override fun getVehicleTypes(): List<VehicleType> {
        return getRootVehicleTypes().mapNotNull { rootType ->
            if (rootType.isCreateOrderAllowed) {
                // subTypes is declared outside the constructor, so copy() returns it as null.
                // apply then sets a filtered list, leaving the cached root untouched. Only one
                // level of subtypes is filtered.
                rootType.copy().apply {
                    subTypes = rootType.subTypes?.filter { it.isCreateOrderAllowed }
                }
            } else {
                null
            }
        }
    }

    override fun getRootVehicleTypes(): List<VehicleType> {
        // Blocks the calling thread until a snapshot with data arrives. The cast assumes that data
        // is a List of VehicleType.
        return networkResource.observeSnapshots()
            .filter { it.data != null }
            .blockingFirst()
            .data!! as List<VehicleType>
    }

    override fun isWeightEditable(): Boolean {
        val vehicles = getVehicleTypes()
        val singleType = vehicles.size == 1
        // Matches the WEIGHT rule above, but counts all orderable types, trucks included.
        return (singleType && firebaseConfigProvider.shouldUseNewWeightSelector) || vehicles.isEmpty()
    }
}

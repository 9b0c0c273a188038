/*
 * Root Room row holding one form type's tariff details. Entry and header rows point to it through
 * detailsId and are cascade-deleted with it.
 */
package ru.mibetec.model.tariff_details.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.model.appconfig.server.local.WeightFeeSettings
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * Lists, templates and OrderFormType are not native SQLite types, so Room needs type converters
 * for them. The annotated columns declare TEXT affinity for their converted values.
 */
@Entity(tableName = "SyveViaItems")
data class RoomSyveVia(
   val formType: OrderFormType,
   val availability: String,
   val isInsuranceVisible: Boolean,
   val vehicleTypes: List<VehicleType>?,
   @ColumnInfo(name = "weightFeeSettings", typeAffinity = ColumnInfo.TEXT)
   val weightFeeSettings: List<WeightFeeSettings>?,
   @ColumnInfo(name = "stubBannerTitleApiTemplate", typeAffinity = ColumnInfo.TEXT)
   val stubBannerTitleApiTemplate: ApiTemplate?,
   @ColumnInfo(name = "stubBannerTextApiTemplate", typeAffinity = ColumnInfo.TEXT)
   val stubBannerTextApiTemplate: ApiTemplate?,
   @ColumnInfo(name = "stubBannerBadgeApiTemplate", typeAffinity = ColumnInfo.TEXT)
   val stubBannerBadgeApiTemplate: ApiTemplate?,
   val defaultWeightKg: Long?,
   val maxWeightKg: Long?,
) {
   /**
    * This id sits outside the constructor, so data-class equals and hashCode ignore it. When it is
    * 0, Room generates an id on insert, and child rows must store that id as detailsId.
    */
   @PrimaryKey(autoGenerate = true)
   var detailsId: Long = 0
}

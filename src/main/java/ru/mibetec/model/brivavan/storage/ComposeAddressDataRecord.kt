/*
 * Defines the Room row for one address point of a saved order-form draft. Each point is linked to
 * its parent form row through parentId. Rows are built from the in-memory ComposeAddressData by
 * the secondary constructor, which leaves localId and parentId at 0.
 * ComposeOrderFormStorage.saveForm fills in parentId only after the parent form row has been
 * inserted. Each user-edited value is stored next to a flag recording whether the user changed or
 * selected it.
 */
package ru.mibetec.model.brivavan.storage

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.brivavan.local.ComposeAddressData
import ru.mibetec.model.brivavan.local.DeliveryInterval
import ru.mibetec.model.brivavan.local.SameDayDeliveryInterval

/**
 * Deleting a form row, or changing its localId, cascades to its address rows. The parentId index
 * serves both the cascade and the getAddresses lookup.
 */
@Entity(tableName = "brivavan_address_records",
    foreignKeys = [ForeignKey(
        entity = ComposeOrderFormRecord::class,
        parentColumns = arrayOf("localId"),
        childColumns = arrayOf("parentId"),
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE)],
    indices = [Index(value = ["parentId"])])
/**
 * localId and parentId are var, and saveForm rewrites parentId after inserting the parent. The
 * index field orders the points when they are read back, because getAddresses sorts on it in
 * ascending order.
 */
data class ComposeAddressDataRecord(

    /** Local DB ID of the object. */
    @PrimaryKey(autoGenerate = true)
    var localId: Long = 0,

    /** Reference to the parent [ComposeOrderFormRecord] localId value. */
    var parentId: Long = 0,

    val addressId: String?,
    val index: Int,
    val isAddressChangedByUser: Boolean,
    val address: String?,
    val location: GeoLocation?,
    val invisibleMileNavigationInstructions: String?,

    val isContactPhoneChangedByUser: Boolean,
    val contactPhone: String?,

    val isOrderPaymentHere: Boolean,
    val isOrderPaymentHereSelectedByUser: Boolean,

    val isApartmentNumberChangedByUser: Boolean,
    val isApartmentNumberAvailable: Boolean,
    val entranceNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?,
    val isDeliveryIntervalChangedByUser: Boolean,
    val deliveryInterval: DeliveryInterval,
    val sameDayDeliveryInterval: SameDayDeliveryInterval?,
    val sameDayNarrowDeliveryInterval:  SameDayDeliveryInterval?,
    val sameDayMiddleDeliveryInterval:  SameDayDeliveryInterval?,
    val sameDayWideDeliveryInterval:  SameDayDeliveryInterval?,
    val note: String?,
    val contactPerson: String?,
    val clientOrderId: String?,
    val moneyOperation: String,
    val isCodCashVoucherRequired: Boolean,
    val isFinished: Boolean,
    val isContactlessDelivery: Boolean
) {

    // Copies every field one-to-one except moneyOperation, which is stored as its toString() text.
    // localId keeps its default of 0, which tells Room to generate a new key on insert. parentId
    // also stays 0 until saveForm sets it, so inserting the result directly would reference a
    // nonexistent form.
    constructor(data: ComposeAddressData) : this(
        addressId = data.addressId,
        index = data.index,
        isAddressChangedByUser = data.isAddressChangedByUser,
        address = data.address,
        location = data.location,
        invisibleMileNavigationInstructions = data.invisibleMileNavigationInstructions,
        isContactPhoneChangedByUser = data.isContactPhoneChangedByUser,
        contactPhone = data.contactPhone,
        isOrderPaymentHere = data.isOrderPaymentHere,
        isOrderPaymentHereSelectedByUser = data.isOrderPaymentHereSelectedByUser,
        isApartmentNumberChangedByUser = data.isApartmentNumberChangedByUser,
        isApartmentNumberAvailable = data.isApartmentNumberAvailable,
        entranceNumber = data.entranceNumber,
        floorNumber = data.floorNumber,
        apartmentNumber = data.apartmentNumber,
        isDeliveryIntervalChangedByUser = data.isDeliveryIntervalChangedByUser,
        deliveryInterval = data.deliveryInterval,
        sameDayDeliveryInterval = data.sameDayDeliveryInterval,
        sameDayNarrowDeliveryInterval = data.sameDayNarrowDeliveryInterval,
        sameDayMiddleDeliveryInterval = data.sameDayMiddleDeliveryInterval,
        sameDayWideDeliveryInterval = data.sameDayWideDeliveryInterval,
        note = data.note,
        contactPerson = data.contactPerson,
        clientOrderId = data.clientOrderId,
        moneyOperation = data.moneyOperation.toString(),
        isCodCashVoucherRequired = data.isCodCashVoucherRequired,
        isFinished = data.isFinished,
        isContactlessDelivery = data.isContactlessDelivery
    )
}

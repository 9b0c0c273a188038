/*
 * Carries one chosen delivery address, with optional entrance, floor, apartment, navigation,
 * location, exactness, suggestion-source and contact details, so it can travel inside an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order, so both sides must change together. Nullable Booleans and the
 * nullable enum are written as a 0/1 presence int followed by the value. Enums are stored by their
 * constant name.
 */
package ru.mibetec.model.brivavan.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.brivavan.AddressSelectionType

data class AddressSelection(
    val index: Int,

    val selectedType: AddressSelectionType,

    /**
     * Human-readable address
     */
    val address: String,

    val entranceNumber: String? = null,

    val floorNumber: String? = null,

    val apartmentNumberAvailable: Boolean? = null,

    val apartmentNumber: String? = null,

    /**
     * Invisible mile (last delivery mile)
     */
    val invisibleMileNavigationInstructions: String? = null,

    val location: GeoLocation? = null,

    /**
     * Is a precise exact/real address or is it point (crossing, etc)
     */
    val isExactAddress: Boolean? = null,

    /**
     * By which algorithm the suggestion was provided by
     */
    val suggestionProvider: AddressSuggestionsSource? = null,

    val contactName: String? = null,

    val phoneNumber: String? = null,

    val note: String? = null

) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel; inserting or moving a field on
     * one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        // Stored by name, so the reader's valueOf throws IllegalArgumentException if no
        // AddressSelectionType constant has that name.
        parcel.writeString(selectedType.name)
        parcel.writeString(address)
        parcel.writeString(entranceNumber)
        parcel.writeString(floorNumber)
        // A presence int comes first so null stays distinct from false: null writes 0, true writes
        // 1 then 1, false writes 1 then 0.
        if (apartmentNumberAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (apartmentNumberAvailable) 1 else 0)
        }
        parcel.writeString(apartmentNumber)
        parcel.writeString(invisibleMileNavigationInstructions)
        // The reader passes this class's class loader to readParcelable so the GeoLocation class
        // can be found; null is written and read back as null.
        parcel.writeParcelable(location, flags)
        if (isExactAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExactAddress) 1 else 0)
        }
        // Same presence-int scheme as the Booleans, followed by the enum name only when a provider
        // is set.
        if (suggestionProvider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(suggestionProvider.name)
        }
        parcel.writeString(contactName)
        parcel.writeString(phoneNumber)
        parcel.writeString(note)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSelection> = object : Parcelable.Creator<AddressSelection> {
            // The non-null assertions hold for parcels from writeToParcel, because selectedType
            // and address are never null there.
            override fun createFromParcel(parcel: Parcel) =
                AddressSelection(
                    index = parcel.readInt(),
                    selectedType = AddressSelectionType.valueOf(parcel.readString()!!),
                    address = parcel.readString()!!,
                    entranceNumber = parcel.readString(),
                    floorNumber = parcel.readString(),
                    apartmentNumberAvailable = if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else null,
                    apartmentNumber = parcel.readString(),
                    invisibleMileNavigationInstructions = parcel.readString(),
                    location = parcel.readParcelable(AddressSelection::class.java.classLoader),
                    isExactAddress = if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else null,
                    suggestionProvider = if (parcel.readInt() != 0) {
                        AddressSuggestionsSource.valueOf(parcel.readString()!!)
                    } else null,
                    contactName = parcel.readString(),
                    phoneNumber = parcel.readString(),
                    note = parcel.readString()
                )

            // Required by the Parcelable.Creator contract for building typed arrays; every slot
            // starts as null.
            override fun newArray(size: Int) = arrayOfNulls<AddressSelection>(size)
        }
    }
}

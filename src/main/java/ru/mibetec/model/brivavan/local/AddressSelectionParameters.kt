/*
 * Bundles everything needed to open address selection for editing or entry, and makes it a
 * Parcelable that can be passed around in Android. The initial* fields and addressId may be null.
 * The form, analytics, mode, focus and fill-id fields are required. writeToParcel and
 * CREATOR.createFromParcel must keep one shared field order. Nullable values use a 0/1 presence
 * int before the value, enums travel by name, and useContext travels as a Serializable.
 */
package ru.mibetec.model.brivavan.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.analytics.events.AddressSuggestionEvents.UseContext

data class AddressSelectionParameters(
    /**
     * Any previous address to edit
     */
    val initialAddress: String?,

    /**
     * Any previous address location
     */
    val initialAddressLocation: GeoLocation?,

    /**
     * Any previous entrance number to edit
     */
    val initialEntranceNumber: String?,

    /**
     * Any previous floor number to edit
     */
    val initialFloorNumber: String?,

    /**
     * Any previous apartment number availability option to edit
     */
    val initialApartmentNumberAvailable: Boolean?,

    /**
     * Any previous apartment number to edit
     */
    val initialApartmentNumber: String?,

    /**
     * Any previous invisible mile navigation instructions to edit
     */
    val initialInvisibleMileNavigationInstructions: String?,

    /**
     * Any address id to edit
     */
    val addressId: Long?,

    /**
     * Index of address in the list
     */
    val addressIndex: Int,

    val formType: OrderFormType,

    /**
     * Helper flag for analytics
     */
    val useContext: UseContext,

    val mode: AddressSelectionMode,

    val focusNavigationInstructionsOnOpen: Boolean,

    val formFillingId: String

) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Each write below has a matching read, in the same position, in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initialAddress)
        parcel.writeParcelable(initialAddressLocation, flags)
        parcel.writeString(initialEntranceNumber)
        parcel.writeString(initialFloorNumber)
        // null writes only 0; a value writes 1 and then 1 for true or 0 for false.
        if (initialApartmentNumberAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (initialApartmentNumberAvailable) 1 else 0)
        }
        parcel.writeString(initialApartmentNumber)
        parcel.writeString(initialInvisibleMileNavigationInstructions)
        // A presence int lets a null id differ from any real id. For example, id 42 is written as
        // 1 then the long 42.
        if (addressId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(addressId)
        }
        parcel.writeInt(addressIndex)
        parcel.writeString(formType.name)
        // Unlike the enums here, this goes through Java serialization, and the reader casts the
        // result back to UseContext.
        parcel.writeSerializable(useContext)
        parcel.writeString(mode.name)
        // Written as a plain int with no presence flag because the field is non-null: 1 means
        // true, 0 means false.
        parcel.writeInt(if (focusNavigationInstructionsOnOpen) 1 else 0)
        parcel.writeString(formFillingId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressSelectionParameters> = object : Parcelable.Creator<AddressSelectionParameters> {
            // The fields come back in write order. The !! calls and valueOf lookups rely on the
            // writer having stored the required, non-null names and strings.
            override fun createFromParcel(parcel: Parcel) =
                AddressSelectionParameters(
                    initialAddress = parcel.readString(),
                    initialAddressLocation = parcel.readParcelable(AddressSelectionParameters::class.java.classLoader),
                    initialEntranceNumber = parcel.readString(),
                    initialFloorNumber = parcel.readString(),
                    initialApartmentNumberAvailable = if (parcel.readInt() != 0) {
                        // Read only when the preceding presence int was nonzero, mirroring the
                        // two-int write.
                        parcel.readInt() != 0
                    } else null,
                    initialApartmentNumber = parcel.readString(),
                    initialInvisibleMileNavigationInstructions = parcel.readString(),
                    addressId = if (parcel.readInt() != 0) {
                        // As with writing, the long is read only after a nonzero presence int;
                        // otherwise addressId becomes null.
                        parcel.readLong()
                    } else null,
                    addressIndex = parcel.readInt(),
                    formType = OrderFormType.valueOf(parcel.readString()!!),
                    useContext = parcel.readSerializable() as UseContext,
                    mode = AddressSelectionMode.valueOf(parcel.readString()!!),
                    focusNavigationInstructionsOnOpen = parcel.readInt() != 0,
                    formFillingId = parcel.readString()!!
                )

            // Fills the array with nulls, as the Parcelable.Creator contract expects.
            override fun newArray(size: Int) = arrayOfNulls<AddressSelectionParameters>(size)
        }
    }
}

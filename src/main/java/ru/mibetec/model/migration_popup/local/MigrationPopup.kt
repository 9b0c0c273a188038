/*
 * Holds the migration popup settings and carries them through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order, so the
 * writer and the reader must be changed together.
 */
package ru.mibetec.model.migration_popup.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase

data class MigrationPopup(
    val id: Long = 1,
    val phase: MigrationPopupPhase = MigrationPopupPhase.HIDDEN,
    val showingPeriodHours: Int = 72,
    val title: String? = null,
    val message: String? = null,
    val downloadButtonTitle: String? = null,
    val skipButtonTitle: String? = null,
    val logoUrl: String = "https://cdn.example/data/img/global-mobile-logo.png",
    val newAppPackageName: String = "global.mibetec.client",
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            // The phase is stored by its enum constant name and read back with valueOf, which
            // throws if the name matches no constant.
            writeString(phase.name)
            writeInt(showingPeriodHours)
            writeString(title)
            writeString(message)
            writeString(downloadButtonTitle)
            writeString(skipButtonTitle)
            writeString(logoUrl)
            writeString(newAppPackageName)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MigrationPopup> = object : Parcelable.Creator<MigrationPopup> {
            override fun createFromParcel(parcel: Parcel) = MigrationPopup(
                parcel.readLong(),
                MigrationPopupPhase.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<MigrationPopup?> = arrayOfNulls(size)
        }
    }
}

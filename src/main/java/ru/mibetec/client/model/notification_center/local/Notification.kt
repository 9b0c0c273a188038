/*
 * Carries one notification as a Parcelable value. writeToParcel and NotificationCreator must use
 * the same field order: id, title, body, imageUrl, categoryId, then a presence flag and the
 * promocode's own fields.
 */
package ru.mibetec.client.model.notification_center.local

import android.os.Parcel
import android.os.Parcelable

data class Notification(
    val id: Long,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val categoryId: String,
    val promocode: NotificationPromocode?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(title)
        writeString(body)
        writeString(imageUrl)
        writeString(categoryId)
        // 0 marks a missing promocode. 1 means its fields are written inline with no class name,
        // so the reader calls NotificationPromocode.CREATOR directly.
        if (promocode == null) writeInt(0) else {
            writeInt(1)
            promocode.writeToParcel(out, flags)
        }
    }

    class NotificationCreator : Parcelable.Creator<Notification> {
        /**
         * The non-null assertions hold because the writer always stores strings for these fields.
         */
        override fun createFromParcel(parcel: Parcel) = Notification(
            id = parcel.readLong(),
            title = parcel.readString()!!,
            body = parcel.readString()!!,
            imageUrl = parcel.readString(),
            categoryId = parcel.readString()!!,
            promocode = if (parcel.readInt() == 0) null else NotificationPromocode.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = NotificationCreator()
    }
}

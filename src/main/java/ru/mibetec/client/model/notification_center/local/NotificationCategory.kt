/*
 * Wraps a notification category id as a Parcelable whose only field is written and read as a
 * single string.
 */
package ru.mibetec.client.model.notification_center.local

import android.os.Parcel
import android.os.Parcelable

data class NotificationCategory(
    val id: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
    }

    class NotificationCategoryCreator : Parcelable.Creator<NotificationCategory> {
        override fun createFromParcel(parcel: Parcel) = NotificationCategory(
            id = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<NotificationCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCategory> = NotificationCategoryCreator()

        val systemCategoryId = "system"

        /** The aggregate category that holds the notifications of every other one. */
        fun allCategoryId() = "all"
    }
}

/*
 * Carries a promocode's value, optional discount, validity window and order form type as a
 * Parcelable, so a Notification can embed it inline. writeToParcel and
 * NotificationPromocodeCreator must agree on field order and on how each nullable field is
 * encoded. discountPercent and orderFormType use a 0/1 presence flag, while discountAmount and the
 * two dates rely on writeParcelable and writeSerializable to encode null themselves.
 */
package ru.mibetec.client.model.notification_center.local

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDateTime
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType

data class NotificationPromocode(
    val value: String,
    val discountPercent: Float?,
    val discountAmount: Money?,
    val promocodeStartDate: LocalDateTime?,
    val promocodeEndDate: LocalDateTime?,
    val orderFormType: OrderFormType?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(value)
        if (discountPercent == null) writeInt(0) else {
            writeInt(1)
            writeFloat(discountPercent)
        }
        writeParcelable(discountAmount, flags)
        writeSerializable(promocodeStartDate)
        writeSerializable(promocodeEndDate)
        if (orderFormType == null) writeInt(0) else {
            writeInt(1)
            // The enum is stored by name and restored with valueOf, which throws if the name read
            // back is not an OrderFormType constant.
            writeString(orderFormType.name)
        }
    }

    class NotificationPromocodeCreator : Parcelable.Creator<NotificationPromocode> {
        /**
         * The class loader passed to readParcelable lets Android instantiate the Money class for
         * discountAmount.
         */
        override fun createFromParcel(parcel: Parcel) = NotificationPromocode(
            value = parcel.readString()!!,
            discountPercent = if (parcel.readInt() == 0) null else parcel.readFloat(),
            discountAmount = parcel.readParcelable(NotificationPromocode::class.java.classLoader),
            promocodeStartDate = parcel.readSerializable() as LocalDateTime?,
            promocodeEndDate = parcel.readSerializable() as LocalDateTime?,
            orderFormType = if (parcel.readInt() == 0) null else OrderFormType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<NotificationPromocode?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPromocode> = NotificationPromocodeCreator()
    }
}

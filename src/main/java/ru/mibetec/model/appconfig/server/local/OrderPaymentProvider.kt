/*
 * Parcelable value that holds a payment provider id and an optional title, built from
 * OrderPaymentProviderDto. Equality and hashing cover both fields, and parceling writes and reads
 * them in the same order.
 */
package ru.mibetec.model.appconfig.server.local

import android.os.Parcel
import android.os.Parcelable
import app.appconfig.OrderPaymentProviderDto

class OrderPaymentProvider(
    val provider: String,
    val title: String?
) : Parcelable {

    constructor(dto: OrderPaymentProviderDto) : this(dto.provider, dto.title)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPaymentProvider) return false

        if (provider != other.provider) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = provider.hashCode()
        // A null title hashes as 0, which agrees with equals treating two null titles as equal.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderPaymentProvider(provider=$provider, title=$title)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel: provider first, then title.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(provider)
        dest.writeString(title)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderPaymentProvider> = OrderPaymentProviderCreator()
    }

    class OrderPaymentProviderCreator : Parcelable.Creator<OrderPaymentProvider> {
        override fun createFromParcel(source: Parcel): OrderPaymentProvider {
            // The !! relies on provider always being written non-null. Title may read back as
            // null.
            return OrderPaymentProvider(source.readString()!!, source.readString())
        }

        override fun newArray(size: Int): Array<OrderPaymentProvider?> {
            return arrayOfNulls(size)
        }
    }
}

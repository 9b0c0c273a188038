/*
 * Describes the notification screen for the Cicerone router and lets that description be written
 * to a Parcel. Only the order id is stored. writeToParcel and CREATOR write and read that single
 * long in the same order, and they must stay in step.
 */
package ru.mibetec.model.order_notification

import android.os.Parcel
import android.os.Parcelable

import ru.mibetec.base.ui.base.ScreenBuilder

import com.github.terrakok.cicerone.androidx.FragmentScreen

class OrderNotificationScreenBuilder(private val orderId : Long) : ScreenBuilder {

    /**
     * FragmentScreen calls this lambda to create the fragment, which receives orderId through
     * newInstance.
     */
    override fun build(): FragmentScreen = FragmentScreen { OrderNotificationFragment.newInstance(orderId) }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(orderId)
    }

    companion object CREATOR : Parcelable.Creator<OrderNotificationScreenBuilder> {
        override fun createFromParcel(parcel: Parcel): OrderNotificationScreenBuilder =
            OrderNotificationScreenBuilder(parcel.readLong())

        override fun newArray(size: Int): Array<OrderNotificationScreenBuilder?> = arrayOfNulls(size)
    }
}

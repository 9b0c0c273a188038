/*
 * Defines the commands the presenter sends to the screen and the three possible outcomes. It also
 * defines the Parcelable flow parameters carried in the fragment arguments: the order to check and
 * the start, success and failure URLs.
 */
package com.zenberel.delivery.client.payment_system_ui

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import moxy.MvpView

interface PaymentSystemView : MvpView {
    fun showLoading(visible: Boolean)
    fun setTitle(text: String)
    fun loadUrl(url: String)
    fun close()

    sealed class Result {
        class Unresolved : Result()
        class Failed : Result()
        class Succeeded : Result()
    }

    @Parcelize
    @Keep
    data class FlowParameters(
        val orderId: Long,
        val startUrl: String,
        val successUrl: String,
        val failureUrl: String
    ) : Parcelable
}

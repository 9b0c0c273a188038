/*
 * Models the rows of the payment methods list as a sealed hierarchy, so adapter delegates and the
 * diff callback can branch on the exact kind.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import androidx.annotation.DrawableRes
import ru.mibetec.base.ui.adapter.AdapterItem

sealed class PaymentMethodItem : AdapterItem {

    /**
     * Only bank cards carry an id, which the diff callback uses to match cards across updates;
     * removeIcon may be null.
     */
    data class BankCard(
        val id: Int,
        val title: String,
        val subtitle: String?,
        @DrawableRes val icon: Int,
        @DrawableRes val removeIcon: Int?,
    ) : PaymentMethodItem()

    data class LegalEntity(
        val title: String,
        @DrawableRes val icon: Int,
        val subtitle: String?,
        val actionButtonTitle: String?,
    ) : PaymentMethodItem()

    data class Other(
        val title: String,
        @DrawableRes val icon: Int,
    ) : PaymentMethodItem()
}

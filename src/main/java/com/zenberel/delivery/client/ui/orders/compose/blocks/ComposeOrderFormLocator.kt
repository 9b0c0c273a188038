package com.zenberel.delivery.client.ui.orders.compose.blocks

import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragment
import ru.mibetec.model.brivavan.local.ComposeOrderForm

/**
 * Base object for getting compose order form. Mainly used to get the data from blocks
 */
abstract class ComposeOrderFormLocator {

    /**
     * Blocks must be hosted directly by ComposeOrderRootFragment; any other parent makes the cast
     * throw.
     */
    fun findComposeOrderForm(fragment: Fragment): ComposeOrderForm {
        val holder = (fragment.parentFragment as ComposeOrderRootFragment).formSharedReferenceHolder
        return holder.getForm()
    }
}

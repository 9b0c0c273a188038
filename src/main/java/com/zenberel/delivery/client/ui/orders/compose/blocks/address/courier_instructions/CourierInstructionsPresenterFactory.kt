/*
 * Builds a CourierInstructionsPresenter for a courier-instructions fragment. It takes the shared
 * order form from the nearest ComposeOrderRootFragment ancestor and the address index and listener
 * from the fragment itself, so several address screens edit the same form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragment
import currency.input.CurrencyFormatProvider
import strings.StringProvider
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class CourierInstructionsPresenterFactory {
    fun createPresenter(
        strings: StringProvider,
        fragment: CourierInstructionsFragment,
        globalErrorHandler: GlobalApiErrorHandlerContract,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract,
        currencyFormatProvider: CurrencyFormatProvider
    ): CourierInstructionsPresenter {
        return CourierInstructionsPresenter(
            findComposeOrderRoot(fragment).formSharedReferenceHolder.getForm(),
            fragment.addressIndex,
            strings,
            fragment.listener,
            globalErrorHandler,
            appConfigProvider,
            authProvider,
            currencyFormatProvider
        )
    }

    /**
     * Recurses up the parent chain, returning the fragment itself if it is the root. It throws
     * IllegalStateException when the chain ends with no root found.
     */
    fun findComposeOrderRoot(currentFragment: Fragment): ComposeOrderRootFragment {
        return if (currentFragment is ComposeOrderRootFragment) {
            currentFragment
        } else {
            if (currentFragment.parentFragment == null) {
                throw IllegalStateException("Cannot find ${ComposeOrderRootFragment::class.java.simpleName} in hierarchy")
            }
            findComposeOrderRoot(currentFragment.requireParentFragment())
        }
    }
}

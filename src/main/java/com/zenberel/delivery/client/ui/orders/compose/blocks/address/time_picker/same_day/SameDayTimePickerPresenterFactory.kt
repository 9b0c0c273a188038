/*
 * Builds a SameDayTimePickerPresenter for a picker fragment. It climbs the fragment hierarchy to
 * the ComposeOrderRootFragment and reads the current form type from its shared form. It then
 * passes that type, the fragment's own parameters, the fragment's direct parent as the listener
 * and the shared ServerClock to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import androidx.fragment.app.Fragment

import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalProvider
import com.zenberel.delivery.client.ui.orders.compose.ComposeOrderRootFragment

import ru.mibetec.base.formatter.date.DateFormatterContract

import time.ServerClock

import strings.StringProvider

class SameDayTimePickerPresenterFactory {

    /**
     * Recurses one parent at a time. A picker inside fragment X inside the root returns the root
     * after two hops, and the root itself returns immediately.
     */
    fun findOrderRootFragment(currentFragment: Fragment): ComposeOrderRootFragment {
        return if (currentFragment is ComposeOrderRootFragment) {
            currentFragment
        } else {
            // At the top of the hierarchy, with no root found, this throws IllegalStateException
            // naming the root class rather than recursing further.
            check(currentFragment.parentFragment != null) {
                "Cannot find ${ComposeOrderRootFragment::class.java.simpleName} in hierarchy"
            }

            findOrderRootFragment(currentFragment.requireParentFragment())
        }
    }

    fun createPresenter(
        fragment: SameDayTimePickerFragment,
        sameDayIntervalProvider: DeliveryIntervalProvider,
        dateFormatter: DateFormatterContract,
        strings: StringProvider
    ): SameDayTimePickerPresenter {
        val orderRootFragment = findOrderRootFragment(fragment)
        // The form type is read once here. The presenter holds this value and does not read the
        // form again.
        val orderType = orderRootFragment.formSharedReferenceHolder.getForm().currentState.formType

        // The listener is the fragment's direct parent, not the root. That parent must implement
        // TimePickerListener, otherwise the cast throws.
        return SameDayTimePickerPresenter(
            formType = orderType,
            defaultParameters = fragment.parameters,
            listener = fragment.parentFragment as SameDayTimePickerFragment.TimePickerListener,
            deliveryIntervalProvider = sameDayIntervalProvider,
            dateFormatter = dateFormatter,
            clock = ServerClock,
            strings = strings
        )
    }
}

/*
 * Caches compose-order forms per origin and reference order in a process-wide static list, so
 * every caller asking for the same pair gets one shared holder. getOrCreate returns the matching
 * holder or adds a new one. The form comes from the repository either asynchronously through
 * loadFormSingle, which stores it on success, or synchronously on the first getForm.
 * dropCachedInstance removes matching holders, after which ComposeOrderActivity no longer restores
 * its saved state.
 */
package com.zenberel.delivery.client.ui.orders.compose

import io.reactivex.Single
import ru.mibetec.model.brivavan.ComposeOrderRepository
import ru.mibetec.model.brivavan.local.ComposeOrderForm
import ru.mibetec.model.brivavan.local.ComposeOrderOrigin
import ru.mibetec.model.order.local.Order

/**
 * Holds the compose order form for an origin and a reference order. The form is loaded on
 * first access, and holders are shared through a static list of cached instances.
 */
class ComposeOrderFormSharedReferenceHolder private constructor(
    private val origin: ComposeOrderOrigin,
    private val referenceOrderId: Order.OrderId?,
    private val composeOrderProvider: ComposeOrderRepository
) {
    fun getForm(): ComposeOrderForm {
        // blockingGet blocks the calling thread until the repository Single completes and rethrows
        // its error; doOnSuccess has already assigned form by then, so this assignment stores the
        // same value.
        if (!this::form.isInitialized) form = loadFormSingle().blockingGet()
        return form
    }

    /**
     * Whether the form has already been loaded.
     */
    fun hasForm(): Boolean {
        return this::form.isInitialized
    }

    fun loadFormSingle(): Single<ComposeOrderForm> {
        val origin = origin
        val referenceOrderId = referenceOrderId

        // Each call builds a new request, and form is assigned only when the Single is subscribed
        // and succeeds, so an unsubscribed result loads nothing.
        return composeOrderProvider
            .createOrderForm(origin, referenceOrderId)
            .doOnSuccess { form = it }
    }

    private lateinit var form: ComposeOrderForm

    companion object {

        /**
         * Entries live as long as the process and stay until dropCachedInstance removes them.
         */
        private val instances: MutableList<ComposeOrderFormSharedReferenceHolder> =
            mutableListOf()

        fun getOrCreate(
            origin: ComposeOrderOrigin,
            referenceOrderId: Order.OrderId?,
            composeOrderProvider: ComposeOrderRepository
        ): ComposeOrderFormSharedReferenceHolder {
            // Matching uses equality on origin and OrderId; the provider passed in is ignored when
            // a holder already exists.
            return instances.find { it.origin == origin && it.referenceOrderId == referenceOrderId }
                ?: ComposeOrderFormSharedReferenceHolder(
                    origin, referenceOrderId, composeOrderProvider
                )
                    .also {
                        instances.add(it)
                    }
        }

        fun dropCachedInstance(origin: ComposeOrderOrigin, referenceOrderId: Order.OrderId?) {
            instances.removeAll { it.origin == origin && it.referenceOrderId == referenceOrderId }
        }

        fun hasCachedInstance(origin: ComposeOrderOrigin, referenceOrderId: Long?): Boolean {
            // Compares against the raw Long because the activity has only the long extra; a null
            // id matches holders with no reference order.
            return instances.any { it.origin == origin && it.referenceOrderId?.value == referenceOrderId }
        }
    }
}

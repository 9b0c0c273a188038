/*
 * Groups the enums used as analytics parameter values, together with a mapper from the domain
 * OrderFormType to the analytics FormType. The enclosing class has no members of its own and acts
 * only as a namespace for the nested types.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.base.model.order.OrderFormType

class OrderFormEvents {

    /** How the order form was opened: a new order, a copy of an order, or an order's edit. */
    enum class FormContext {
        CREATE,
        CLONE,
        EDIT
    }

    /**
     * Address kind, reported as address_type by AddressFormTypeSelectedEvent.
     */
    enum class AddressType {
        PICKUP,
        DROPOFF
    }

    /**
     * Reported as form_type or as tariff. ASAP is also the fallback when the order form type is
     * missing or not recognised.
     */
    enum class FormType {
        ASAP,
        SCHEDULED,
        SAMEDAY,
        TRUCKS,
        VIP_DELIVERY;

        companion object {
            /**
             * Maps each listed OrderFormType to its counterpart, for example STANDARD to
             * SCHEDULED. Null and any other value give ASAP, so the mapping never throws.
             */
            fun fromOrderFormType(type: OrderFormType?) = when (type) {
                OrderFormType.STANDARD -> SCHEDULED
                OrderFormType.SAME_DAY -> SAMEDAY
                OrderFormType.TRUCKS -> TRUCKS
                OrderFormType.VIP_DELIVERY -> VIP_DELIVERY
                else -> ASAP
            }
        }
    }

    /**
     * Values for the suggestion_type parameter of AddressSelectedEvent.
     */
    enum class AddressSelectionType { MANUAL, BOOK, RECENT, GEO, MAP }

    enum class OrderStatus {
        NOT_CREATED, NEW, AVAILABLE, ACTIVE, COURIER_IS_ON_HIS_WAY, DELAYED, PLANNED, REACTIVATED, COMPLETED, CANCELED
    }

    enum class PaymentType { CASH, BALANCE, BANK_CARD, PAYMENT_SYSTEM }

    enum class PromocodeInputType { PASTED, TYPED, PREFILLED }

    /**
     * Values for the action parameter of TariffComparisonOpenedEvent, which tell a tap from a long
     * tap.
     */
    enum class SyveViaOpenAction { TAP, LONG_TAP }
}

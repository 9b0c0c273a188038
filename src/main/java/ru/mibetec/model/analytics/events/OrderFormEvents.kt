package ru.mibetec.model.analytics.events

import ru.mibetec.base.model.order.OrderFormType

class OrderFormEvents {

    enum class AddressType {
        PICKUP,
        DROPOFF
    }

    enum class FormType {
        ASAP,
        SCHEDULED,
        SAMEDAY,
        TRUCKS,
        VIP_DELIVERY;

        companion object {
            /**
             * Null and any order form type not listed here are reported as ASAP.
             */
            fun fromOrderFormType(type: OrderFormType?) = when (type) {
                OrderFormType.STANDARD -> SCHEDULED
                OrderFormType.SAME_DAY -> SAMEDAY
                OrderFormType.TRUCKS,
                OrderFormType.VIP_DELIVERY,
                -> TRUCKS
                else -> ASAP
            }
        }
    }
}

package com.zenberel.delivery.client.ui.permission_dialog.notification

/** The screen that asks for a permission; each keeps its own record of the user's answer. */
enum class CallerType { MAIN_ACTIVITY, DETAILS_ORDERS_FRAGMENT, ORDER_FORM }

package ru.mibetec.model.order.error

/** The server answered cancel-order without cancelling the order. */
class OrderCancelFailedException : Exception()

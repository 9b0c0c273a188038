package ru.mibetec.client.ui.top_up.payment.error

/** Reported when the top-up payment page fails to load. */
class WebErrorException : Exception("Top-up payment page failed to load")

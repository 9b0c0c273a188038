package ru.mibetec.client.ui.bank_card_binding.error

/** Reported when the binding page fails to load. */
class WebErrorException : Exception("Bank card binding page failed to load")

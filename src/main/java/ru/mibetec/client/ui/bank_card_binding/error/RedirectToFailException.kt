package ru.mibetec.client.ui.bank_card_binding.error

/** Reported when the binding page ends at the fail URL: the card was declined. */
class RedirectToFailException : Exception("Bank card binding page redirected to the fail URL")

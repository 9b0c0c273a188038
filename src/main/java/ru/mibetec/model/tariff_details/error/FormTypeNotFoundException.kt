package ru.mibetec.model.tariff_details.error

/**
 * No tariff details are known for the requested order form type.
 */
class FormTypeNotFoundException : Exception()

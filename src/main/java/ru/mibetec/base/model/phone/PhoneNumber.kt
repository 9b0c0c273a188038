/*
 * Phone number held as a Direct or Masked variant.
 */
package ru.mibetec.base.model.phone

import java.io.Serializable

/**
 * Phone number used in the app. [raw] can be in any form but must not be blank.
 */
sealed class PhoneNumber(raw: String) : Serializable {
    abstract val raw: String

    data class Direct(override val raw: String) : PhoneNumber(raw)
    data class Masked(override val raw: String) : PhoneNumber(raw)

    /**
     * Runs for both subclasses, so constructing either with a blank raw string throws
     * IllegalArgumentException.
     */
    init {
        require(raw.isNotBlank()) { "value of 'raw' should not be blank" }
    }
}

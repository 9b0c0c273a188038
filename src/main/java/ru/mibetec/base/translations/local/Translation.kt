package ru.mibetec.base.translations.local

import ru.mibetec.base.translations.remote.TranslationDto

data class Translation (

    val code: String,
    val value: String,
) {

    /**
     * Throws on a null code or value, so callers filter those out first.
     */
    constructor(dto: TranslationDto) : this(dto.code!!, dto.value!!)
}

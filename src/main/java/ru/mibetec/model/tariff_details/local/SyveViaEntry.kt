/*
 * Holds one tariff-details line, a title with optional icons, converted from its transfer object.
 */
package ru.mibetec.model.tariff_details.local

import app.tariff.dto.SyveViaEntryDto

data class SyveViaEntry(
    val icons: List<SyveViaIcon>?,
    val title: String
) {
    constructor(dto: SyveViaEntryDto) : this(
        icons = dto.icons?.map { SyveViaIcon(it) },
        title = dto.title
    )
}

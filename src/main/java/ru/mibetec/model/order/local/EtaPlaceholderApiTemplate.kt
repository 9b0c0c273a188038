/*
 * Pairs an ApiTemplate placeholder with a placeholder status, both built from the DTO.
 */
package ru.mibetec.model.order.local

import delivery.dto.EtaPlaceholderApiTemplateDto
import ru.mibetec.base.model.templates.local.ApiTemplate

data class EtaPlaceholderApiTemplate(
    val placeholder: ApiTemplate,
    val placeholderStatus: PlaceHolderStatus
) {

    /**
     * A null status in the DTO falls back to "never".
     */
    constructor(dto: EtaPlaceholderApiTemplateDto) : this(
        placeholder = ApiTemplate(dto.placeholder),
        placeholderStatus = PlaceHolderStatus.fromId(dto.placeholderStatus ?: "never")
    )

    enum class PlaceHolderStatus(val id: String) {
        ALL("all"),
        PICKUP("pickup"),
        NEVER("never");

        companion object {
            /**
             * The !! throws NullPointerException for an unmatched id, such as "PICKUP", because
             * ids are compared case-sensitively.
             */
            fun fromId(id: String): PlaceHolderStatus = entries.find { it.id == id }!!
        }
    }
}

/*
 * Converts a courier-assignment DTO into a local model. It parses the optional timestamp with
 * Joda-Time and keeps only each possible courier's photo URL.
 */
package ru.mibetec.model.order.local

import delivery.dto.CourierAssignmentDto
import org.joda.time.DateTime

data class CourierAssignment(
    val dateTime: DateTime?,
    val courierPhotoUrls: List<String?>,
    val assignmentText: String?,
    val assignmentTimeText: String?
) {
    /**
     * A null DTO time gives a null dateTime, while a malformed string makes DateTime.parse throw.
     */
    constructor(dto: CourierAssignmentDto) : this(
        dateTime = dto.dateTime?.let { DateTime.parse(it) },
        courierPhotoUrls = dto.possibleCouriers.map { it.photoUrl },
        assignmentText = dto.assignmentText,
        assignmentTimeText = dto.assignmentTimeText
    )
}

/*
 * Holds one stored volume discount state as an id and JSON text.
 */
package ru.mibetec.model.volume_discount.storage

class VolumeDiscountStateRecord(val id: Long, val volumeDiscountStateJson: String)

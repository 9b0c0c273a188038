/*
 * Describes one region, built directly or from a RegionDto, with its timezone resolved lazily on
 * first use.
 */
package ru.mibetec.model.region.local

import org.joda.time.DateTimeZone
import app.region.RegionDto

data class Region(
    val regionId: Long,
    val regionName: String,
    val timezoneOffsetSeconds: Int,
    val timezoneName: String?,
    val mapCenterLat: Double?,
    val mapCenterLng: Double?,
    val initialZoom: Int?,
    val current: Boolean
) {
    /**
     * Fails on a null id, name or offset; mapCenter is read as [lat, lng].
     */
    internal constructor(dto: RegionDto) : this(
        regionId = dto.regionId!!,
        regionName = dto.regionName!!,
        timezoneOffsetSeconds = dto.timezoneOffsetSeconds!!,
        timezoneName = dto.timezoneName,
        mapCenterLat = dto.mapCenter?.get(0),
        mapCenterLng = dto.mapCenter?.get(1),
        initialZoom = dto.initialZoom,
        current = dto.isCurrentRegion
    )
    val timeZone: DateTimeZone by lazy {
        // Null or unknown zone names fall back to the offset, e.g. 10800 seconds gives +03:00.
        runCatching { DateTimeZone.forID(timezoneName!!) }
            .getOrElse { DateTimeZone.forOffsetMillis(timezoneOffsetSeconds * 1000) }
    }
}

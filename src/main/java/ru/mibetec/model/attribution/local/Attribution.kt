/*
 * Holds one install's attribution record and compares records by all four fields, with campaign
 * allowed to be null. Two checks classify a record: one by its age since install time and one by
 * whether its media source is organic.
 */
package ru.mibetec.model.attribution.local

import org.joda.time.DateTime

class Attribution(
    val attributionSource: AttributionSource,
    val mediaSource: String,
    val campaign: String?,
    val installTime: DateTime
) {
    /**
     * True once the current time is past install time plus seven days, so a record installed eight
     * days ago counts as older and one installed six days ago does not.
     */
    fun isOlderThanWeek(): Boolean = installTime.plusDays(7).isBeforeNow

    fun isOrganic(): Boolean = mediaSource == "organic"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attribution) return false

        if (attributionSource != other.attributionSource) return false
        if (mediaSource != other.mediaSource) return false
        if (campaign != other.campaign) return false
        if (installTime != other.installTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attributionSource.hashCode()
        result = 31 * result + mediaSource.hashCode()
        result = 31 * result + (campaign?.hashCode() ?: 0)
        result = 31 * result + installTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "Attribution(attributionSource=$attributionSource, mediaSource=$mediaSource, campaign=$campaign, installTime=$installTime)"
    }

    companion object
}

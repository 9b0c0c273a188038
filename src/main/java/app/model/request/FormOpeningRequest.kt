/*
 * Request body describing a form being opened. It carries the form type, analytics and campaign
 * context, the operating system and the device type. Gson serializes each field under the
 * snake_case key on its annotation. Every field is nullable, and equals, hashCode and toString all
 * cover the nine fields.
 */
package app.model.request

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their wire keys: context is sent as google_analytics_context and
 * mediaSource as utm_source. Renaming a property leaves the JSON unchanged, but editing an
 * annotation changes what is sent.
 */
class FormOpeningRequest(
    @SerializedName("form_type") private val formType: String?,
    @SerializedName("google_analytics_context") private val context: String?,
    @SerializedName("utm_source") private val mediaSource: String?,
    @SerializedName("utm_campaign") private val campaign: String?,
    @SerializedName("google_analytics_action") private val googleAnalyticsAction: String?,
    @SerializedName("google_analytics_domain") private val googleAnalyticsDomain: String?,
    @SerializedName("google_analytics_event") private val googleAnalyticsEvent: String?,
    @SerializedName("operating_system") private val operatingSystem: String?,
    @SerializedName("device_type") private val deviceType: String?
) {
    /**
     * Compares field by field, with two nulls counting as equal. Requests built from the same
     * values, including the same missing ones, are interchangeable as map keys or set members.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormOpeningRequest) return false

        if (formType != other.formType) return false
        if (context != other.context) return false
        if (mediaSource != other.mediaSource) return false
        if (campaign != other.campaign) return false
        if (googleAnalyticsAction != other.googleAnalyticsAction) return false
        if (googleAnalyticsDomain != other.googleAnalyticsDomain) return false
        if (googleAnalyticsEvent != other.googleAnalyticsEvent) return false
        if (operatingSystem != other.operatingSystem) return false
        if (deviceType != other.deviceType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 before the next multiply by 31, which keeps hashCode
        // consistent with equals.
        var result = formType?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (mediaSource?.hashCode() ?: 0)
        result = 31 * result + (campaign?.hashCode() ?: 0)
        result = 31 * result + (googleAnalyticsAction?.hashCode() ?: 0)
        result = 31 * result + (googleAnalyticsDomain?.hashCode() ?: 0)
        result = 31 * result + (googleAnalyticsEvent?.hashCode() ?: 0)
        result = 31 * result + (operatingSystem?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FormOpeningRequest(formType=$formType, context=$context, mediaSource=$mediaSource, campaign=$campaign, googleAnalyticsAction=$googleAnalyticsAction, googleAnalyticsDomain=$googleAnalyticsDomain, googleAnalyticsEvent=$googleAnalyticsEvent, operatingSystem=$operatingSystem, deviceType=$deviceType)"
    }


}

/*
 * Maps deep-link strings to profile destinations, defaulting to Root.
 */
package com.zenberel.delivery.client.ui.profile.flow

sealed class ProfilePath(val link: String) {

    object Root : ProfilePath("profile")

    object NotificationCenter : ProfilePath("profile/notification-center")

    object TopUp : ProfilePath("profile/top-up")

    object SubscriptionPlan : ProfilePath("profile/subscription-plan")

    object ReferralProgram : ProfilePath("profile/referral-program")

    companion object {
        /**
         * Drops everything up to and including the first "app-links", keeping the whole link if
         * that text is absent. It then trims slashes and matches by reflection. For example,
         * "x/app-links/profile/top-up/" gives TopUp, and unknown paths give Root.
         */
        fun fromLink(link: String?): ProfilePath {
            if (link.isNullOrBlank()) return Root
            val path = link.substringAfter("app-links").trim('/')
            return (
                ProfilePath::class.sealedSubclasses.mapNotNull { it.objectInstance }
                    .firstOrNull { it.link == path } ?: Root
                )
        }
    }
}

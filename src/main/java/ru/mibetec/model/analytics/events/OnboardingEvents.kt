package ru.mibetec.model.analytics.events

/** Values shared by the onboarding events. */
object OnboardingEvents {
    /** Which onboarding the user goes through: the regular carousel or the segmentation survey. */
    enum class FlowType { REGULAR, SURVEY }
}

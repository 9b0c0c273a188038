/*
 * Defines the analytics event sent when the onboarding start screen is shown, carrying the flow
 * type.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class OnboardingStartScreenShownEvent(
    @field:AnalyticsParam("onboarding_type")
    val flowType: OnboardingEvents.FlowType,
) : Event(
    name = "onboarding_startScreen_shown"
)

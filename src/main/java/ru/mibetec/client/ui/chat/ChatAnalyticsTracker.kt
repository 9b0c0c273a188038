package ru.mibetec.client.ui.chat

import analytics.AnalyticsTracker
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Forwards analytics events to the chat.
 */
class ChatAnalyticsTracker(private val chat: ChatMessengerFacade) : AnalyticsTracker() {

    /**
     * Identifies this tracker as the chat system for the analytics layer.
     */
    override fun getSystemType() = AnalyticsSystemType.CHAT

    // User properties are not passed to the chat
    override fun setUserProperty(property: UserProperty) {}

    /**
     * Events go to the chat under their own name and parameters, without conversion.
     */
    override fun logEvent(event: Event) {
        chat.logEvent(event.name, event.parameters)
    }
}

package ru.mibetec.model.analytics.systems.mibetec;

import io.reactivex.x_2;

import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext;

/**
 * Each send method returns a reactive completion; nothing is sent until it is subscribed.
 */
public interface MibetecAnalyticsSystem {
    io.reactivex.a_2 sendScreen(String screenName);

    io.reactivex.a_2 sendOrderFormEvent(FormContext context);

    io.reactivex.a_2 sendEvent(String market);

    x_2 observeEvents();
}

/*
 * Contract for the in-house analytics channel: screens, order-form events and plain events each
 * return a Completable, and observeEvents emits a Boolean.
 */
package ru.mibetec.model.analytics.systems.mibetec;

import io.reactivex.Single;

import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext;

public interface MibetecAnalyticsSystem {
    io.reactivex.Completable sendScreen(String screenName);

    io.reactivex.Completable sendOrderFormEvent(FormContext context);

    io.reactivex.Completable sendEvent(String market);

    Single<Boolean> observeEvents();
}

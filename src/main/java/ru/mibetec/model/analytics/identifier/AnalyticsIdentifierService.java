/*
 * Contract for sending analytics events and fetching an identifier asynchronously through RxJava.
 */
package ru.mibetec.model.analytics.identifier;

import io.reactivex.Single;

public interface AnalyticsIdentifierService {
    io.reactivex.Completable sendEvent(String event);

    Single getIdentifier();
}

package ru.mibetec.model.analytics.identifier;

import io.reactivex.x_2;

/**
 * Returned values come as untyped reactive types, so callers must know the element type
 * themselves.
 */
public interface AnalyticsIdentifierService {
    io.reactivex.a_2 sendEvent(String event);

    x_2 getIdentifier();
}

/*
 * Lookup of services by class, plus adding and clearing of no-argument listeners.
 */
package app.model.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ServiceRegistry {
    <S> S getService(Class<S> service);

    void addListener(Function0<Unit> listener);

    void clearListeners();
}
